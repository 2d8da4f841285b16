/*
 * Binds the two buttons of the dialog_check_phone_binding layout, both BLTextView, to typed
 * fields. inflate builds the layout and calls bind. bind looks up btn_binding, then btn_cancel,
 * and throws with the missing id's name if either is absent.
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

/**
 * Only bind creates instances, and only when both buttons were found.
 */
public final class DialogCheckPhoneBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView bindingButton;

  @NonNull
  public final BLTextView cancelButton;

  private DialogCheckPhoneBindingBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView bindingButton, @NonNull BLTextView cancelButton) {
    this.rootView = rootView;
    this.bindingButton = bindingButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckPhoneBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Created without attaching; parent supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.dialog_check_phone_binding, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckPhoneBindingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_binding;
      BLTextView bindingButton = rootView.findViewById(id);
      if (bindingButton == null) {
        break missingId;
      }

      // If btn_binding exists but btn_cancel does not, id now holds R.id.btn_cancel, which the
      // message below reports.
      id = R.id.btn_cancel;
      BLTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind requires a LinearLayout root.
      return new DialogCheckPhoneBindingBinding((LinearLayout) rootView, bindingButton,
          cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
