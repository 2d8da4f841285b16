/*
 * Gives typed access to five views of the dialog_verify_modify layout. inflate optionally adds the
 * root to the parent and calls bind. bind looks the views up in order and throws with the resource
 * name of the first one not found. The root must be a LinearLayout, and each found view must be an
 * instance of the class it is cast to.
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

public final class DialogVerifyModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under bottom_line and typed as a LinearLayout, so bind fails with ClassCastException if
   * that ID names a view that is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnKnow;

  @NonNull
  public final BLTextView btnModify;

  @NonNull
  public final TextView tvErrorMsg;

  private DialogVerifyModifyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLine, @NonNull BLTextView btnCancel,
      @NonNull BLTextView btnKnow, @NonNull BLTextView btnModify, @NonNull TextView tvErrorMsg) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.btnCancel = btnCancel;
    this.btnKnow = btnKnow;
    this.btnModify = btnModify;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the root is added through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verify_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyModifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves the failing ID for the exception after the
    // block. The order here decides which ID is named when several are missing.
    missingId: {
      id = R.id.bottom_line;
      LinearLayout bottomLine = (LinearLayout) rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      BLTextView btnCancel = (BLTextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_know;
      BLTextView btnKnow = (BLTextView) rootView.findViewById(id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      BLTextView btnModify = (BLTextView) rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = (TextView) rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new DialogVerifyModifyBinding((LinearLayout) rootView, bottomLine, btnCancel, btnKnow,
          btnModify, tvErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
