/*
 * Binds the dialog_login_out layout, whose LinearLayout root holds the BLTextView buttons
 * btnCancle and btnSure. inflate creates the views and hands the root to bind. bind finds each
 * button by id and throws if either is absent, so any binding it returns has both fields non-null.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLTextView;

public final class DialogLoginOutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnCancle;

  @NonNull
  public final BLTextView btnSure;

  private DialogLoginOutBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnCancle,
      @NonNull BLTextView btnSure) {
    this.rootView = rootView;
    this.btnCancle = btnCancle;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true the root is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginOutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btn_cancle, then btn_sure. The first one that returns null stores
    // its id and breaks out to the throw below. If both are missing, btn_cancle is the one
    // reported.
    missingId: {
      BLTextView btnCancle = rootView.findViewById(R.id.btn_cancle);
      if (btnCancle == null) {
        id = R.id.btn_cancle;
        break missingId;
      }
      BLTextView btnSure = rootView.findViewById(R.id.btn_sure);
      if (btnSure == null) {
        id = R.id.btn_sure;
        break missingId;
      }
      // The cast throws ClassCastException if the root view passed in is not a LinearLayout.
      return new DialogLoginOutBinding((LinearLayout) rootView, btnCancle, btnSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
