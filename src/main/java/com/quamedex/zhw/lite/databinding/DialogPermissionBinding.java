/*
 * Binds the permission dialog layout. inflate builds the tree from R.layout.dialog_permission and
 * passes it to bind, which checks five child IDs in order and builds the binding. The binding
 * exposes the agree and cancel buttons and the permission-name text as public fields. Any ID
 * absent from the tree makes bind throw a NullPointerException carrying its resource name, so a
 * binding exists only for a layout that has all five views.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatButton agreeButton;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatTextView permissionNameText;

  /**
   * Private, so instances come only from bind, after every lookup has passed.
   */
  private DialogPermissionBinding(@NonNull LinearLayout root, @NonNull AppCompatButton agreeButton,
      @NonNull AppCompatButton cancelButton, @NonNull View line,
      @NonNull AppCompatTextView permissionNameText, @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.agreeButton = agreeButton;
    this.cancelButton = cancelButton;
    this.permissionNameText = permissionNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards puts attachment under the caller's flag.
    // The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view not found.
    int id;
    // The order of lookups decides which ID is reported. For example, if btn_agree and btn_cancel
    // are present but line is missing, id still equals R.id.line when the break runs.
    missingId: {
      id = R.id.btn_agree;
      AppCompatButton agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_permission_name;
      AppCompatTextView permissionNameText = rootView.findViewById(id);
      if (permissionNameText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogPermissionBinding((LinearLayout) rootView, agreeButton, cancelButton, line,
          permissionNameText, titleText);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
