/*
 * Binds the dialog_notification_hint layout, whose LinearLayout root contains the BLTextView
 * buttons btnCancel and btnSetting. inflate builds the views and calls bind. bind finds both by id
 * and returns a binding or throws a NullPointerException naming the missing id.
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

public final class DialogNotificationHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnSetting;

  private DialogNotificationHintBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView btnCancel, @NonNull BLTextView btnSetting) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSetting = btnSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. If attachToParent is true, addView attaches
    // the root, so a null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_notification_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_cancel is checked before btn_setting, so if both are absent the exception names
    // btn_cancel.
    missingId: {
      BLTextView btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        id = R.id.btn_cancel;
        break missingId;
      }
      BLTextView btnSetting = rootView.findViewById(R.id.btn_setting);
      if (btnSetting == null) {
        id = R.id.btn_setting;
        break missingId;
      }
      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogNotificationHintBinding((LinearLayout) rootView, btnCancel, btnSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
