/*
 * Binds the dialog_withdrawal_limit layout, a BLTextView btnOk and a TextView tvMsg, to final
 * fields on a binding rooted at a LinearLayout. inflate inflates without attaching, attaches only
 * on request, and hands the root to bind. bind finds btn_ok and then tv_msg by id and throws on
 * the first one absent.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLTextView;

public final class DialogWithdrawalLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnOk;

  @NonNull
  public final TextView tvMsg;

  private DialogWithdrawalLimitBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnOk,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_withdrawal_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalLimitBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_ok;
      BLTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // Only reached with both children found; the cast requires the root to be a LinearLayout and
      // otherwise throws ClassCastException.
      return new DialogWithdrawalLimitBinding((LinearLayout) rootView, btnOk, tvMsg);
    }
    // getResourceName turns the stored id into its full resource name, for example naming tv_msg
    // when btn_ok existed but tv_msg did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
