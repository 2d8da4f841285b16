/*
 * Gives typed access to the views of the layout activity_forget_pay_password: three edit fields,
 * an image view, the TitleBar and two BLTextViews. inflate creates the tree and hands its root to
 * bind, which checks the seven ids in turn and builds the binding only when every one resolves.
 * The root here is a RelativeLayout, so getRoot and the final cast both use that type.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLTextView;

public final class ActivityForgetPayPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatImageView ivPasswordSwitch;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final BLTextView tvGetCode;

  private ActivityForgetPayPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etCode, @NonNull AppCompatEditText etPassword,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatImageView ivPasswordSwitch,
      @NonNull TitleBar titleBar, @NonNull BLTextView tvConfirm, @NonNull BLTextView tvGetCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivPasswordSwitch = ivPasswordSwitch;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root take layout params from parent but keeps
    // the returned view as the layout root.
    View root = inflater.inflate(R.layout.activity_forget_pay_password, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent is acceptable when it is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPayPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the missing view's id.
    int id;
    // On a missing view the break leaves id holding that view's id; because lookups stop at the
    // first miss, a layout lacking both et_password and tv_confirm reports only et_password.
    missingId: {
      id = R.id.et_code;
      AppCompatEditText etCode = (AppCompatEditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = (AppCompatEditText) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = (AppCompatEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_password_switch;
      AppCompatImageView ivPasswordSwitch = (AppCompatImageView) rootView.findViewById(id);
      if (ivPasswordSwitch == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      BLTextView tvConfirm = (BLTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      BLTextView tvGetCode = (BLTextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; this cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityForgetPayPasswordBinding((RelativeLayout) rootView, etCode, etPassword,
          etPhone, ivPasswordSwitch, titleBar, tvConfirm, tvGetCode);
    }
    // The failure surfaces as NullPointerException although nothing was dereferenced; the message
    // carries the id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
