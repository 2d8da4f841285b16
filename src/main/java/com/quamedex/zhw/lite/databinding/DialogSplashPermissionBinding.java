/*
 * Wraps the dialog_splash_permission layout: a root LinearLayout with cancel and open text
 * buttons. bind requires both IDs and looks up tv_cancel before tv_open. Whichever is missing
 * first is named in the exception. inflate only creates the tree, attaches it on request, and
 * returns bind's result.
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

public final class DialogSplashPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvOpen;

  private DialogSplashPermissionBinding(@NonNull LinearLayout root, @NonNull BLTextView tvCancel,
      @NonNull BLTextView tvOpen) {
    this.root = root;
    this.tvCancel = tvCancel;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSplashPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater. The new root is added to parent below only when
    // requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_splash_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashPermissionBinding bind(@NonNull View rootView) {
    int id;
    // If both text buttons are missing, the break happens at tv_cancel, so tv_open is never looked
    // up or reported.
    missingId: {
      id = R.id.tv_cancel;
      BLTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BLTextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned views. The cast still needs the layout's
      // root to be a LinearLayout.
      return new DialogSplashPermissionBinding((LinearLayout) rootView, tvCancel, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
