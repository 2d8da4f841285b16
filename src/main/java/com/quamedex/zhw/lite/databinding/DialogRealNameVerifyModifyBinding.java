/*
 * Collects five views from the dialog_real_name_verify_modify layout into final fields: a bottom
 * LinearLayout, three buttons and an error-message TextView. inflate creates the tree and defers
 * to bind, which looks up each ID in a fixed order under one labelled block. The whole lookup
 * fails as soon as any ID is not found, and the exception names that ID. The resulting object only
 * exposes views. It adds no behaviour of its own.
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

public final class DialogRealNameVerifyModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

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

  private DialogRealNameVerifyModifyBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout bottomLine, @NonNull BLTextView btnCancel,
      @NonNull BLTextView btnKnow, @NonNull BLTextView btnModify, @NonNull TextView tvErrorMsg) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.btnCancel = btnCancel;
    this.btnKnow = btnKnow;
    this.btnModify = btnModify;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRealNameVerifyModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. It is added to the parent below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_real_name_verify_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameVerifyModifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom_line, btn_cancel, btn_know, btn_modify, tv_error_msg, and
    // each one overwrites id first. If btn_know and tv_error_msg were both absent, the loop would
    // stop at btn_know and report only that name.
    missingId: {
      id = R.id.bottom_line;
      LinearLayout bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      BLTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_know;
      BLTextView btnKnow = rootView.findViewById(id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      BLTextView btnModify = rootView.findViewById(id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new DialogRealNameVerifyModifyBinding((LinearLayout) rootView, bottomLine, btnCancel,
          btnKnow, btnModify, tvErrorMsg);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
