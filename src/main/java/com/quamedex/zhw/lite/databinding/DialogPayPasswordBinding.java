/*
 * Binds the pay-password dialog layout to typed view references. inflate builds the view tree from
 * R.layout.dialog_pay_password and passes its root to bind, which looks up five child views by ID
 * and hands them to the private constructor. Every lookup must succeed, so a returned binding
 * never holds a null view field; a missing ID ends in a NullPointerException that names it.
 * getRoot returns the top LinearLayout, which callers can set as the dialog's content.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLButton;
import com.noober.background.view.BLEditText;

public final class DialogPayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BLButton payButton;

  @NonNull
  public final AppCompatTextView aliasText;

  @NonNull
  public final BLEditText payPasswordInput;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatTextView forgetText;

  /**
   * Private, so instances come only from bind, and only after each view has been found.
   */
  private DialogPayPasswordBinding(@NonNull LinearLayout root, @NonNull BLButton payButton,
      @NonNull AppCompatTextView aliasText, @NonNull BLEditText payPasswordInput,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatTextView forgetText) {
    this.root = root;
    this.payButton = payButton;
    this.aliasText = aliasText;
    this.payPasswordInput = payPasswordInput;
    this.closeImage = closeImage;
    this.forgetText = forgetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view not found.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the missing
    // view. For example, if btn_pay is found but et_alias is not, the throw below reports
    // et_alias.
    missingId: {
      id = R.id.btn_pay;
      BLButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.et_alias;
      AppCompatTextView aliasText = rootView.findViewById(id);
      if (aliasText == null) {
        break missingId;
      }

      id = R.id.et_pay_password;
      BLEditText payPasswordInput = rootView.findViewById(id);
      if (payPasswordInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      AppCompatTextView forgetText = rootView.findViewById(id);
      if (forgetText == null) {
        break missingId;
      }

      // The top view of the layout must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPayPasswordBinding((LinearLayout) rootView, payButton, aliasText,
          payPasswordInput, closeImage, forgetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
