/*
 * Binds the dialog_withdrawal_hint layout: two BLTextView buttons, btnLeft and btnRight, and two
 * TextViews, tvMsg and tvTitle, under a LinearLayout root. inflate inflates without attaching,
 * adds the root to parent only when attachToParent is true, then calls bind. bind finds each child
 * by id in the order btn_left, btn_right, tv_msg, tv_title and builds the binding only if all four
 * exist; otherwise it throws naming the first absent id.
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

public final class DialogWithdrawalHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnLeft;

  @NonNull
  public final BLTextView btnRight;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private DialogWithdrawalHintBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnLeft,
      @NonNull BLTextView btnRight, @NonNull TextView tvMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to inflate only for layout params, and the root is added once here when
    // attachToParent is true; a null parent with true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_withdrawal_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalHintBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_left;
      BLTextView btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      BLTextView btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogWithdrawalHintBinding((LinearLayout) rootView, btnLeft, btnRight, tvMsg,
          tvTitle);
    }
    // For example, if btn_left and btn_right exist but tv_msg does not, id holds tv_msg and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
