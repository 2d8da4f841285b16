/*
 * Binds the views of the activity_anti_indulge_young_password layout, whose root must be a
 * LinearLayout, to final public fields. inflate creates the layout and delegates to bind. bind
 * fetches each required id from the root's subtree, stops at the first one that returns null and
 * throws NullPointerException carrying that id's resource name. Only after every lookup succeeds
 * does it call the private constructor, which keeps the root and the named child views.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.PasswordView;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLButton;

public final class ActivityAntiIndulgeYoungPasswordBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLButton btnGetCode;

  /**
   * etPhonePwd, etPwd and etPwd2 are three separate PasswordView instances, looked up under
   * et_phone_pwd, et_pwd and et_pwd2.
   */
  @NonNull
  public final PasswordView etPhonePwd;

  @NonNull
  public final PasswordView etPwd;

  @NonNull
  public final PasswordView etPwd2;

  @NonNull
  public final LinearLayout llCheckPhone;

  @NonNull
  public final ViewFlipper pwdViewFlipper;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSetNumberPwd;

  @NonNull
  public final TextView tvSetNumberPwd2;

  @NonNull
  public final TextView tvSetNumberPwdTips;

  @NonNull
  public final TextView tvSetNumberPwdTips2;

  @NonNull
  public final TextView tvSetPhoneNumberPwd;

  @NonNull
  public final TextView tvSetPhoneNumberPwdTips;

  /**
   * rootLayout is the root itself under a second name; it is accepted here, but only rootView is
   * stored.
   */
  private ActivityAntiIndulgeYoungPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull BLButton btnGetCode, @NonNull PasswordView etPhonePwd, @NonNull PasswordView etPwd,
      @NonNull PasswordView etPwd2, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llCheckPhone, @NonNull ViewFlipper pwdViewFlipper,
      @NonNull TitleBar titleBar, @NonNull TextView tvSetNumberPwd, @NonNull TextView tvSetNumberPwd2,
      @NonNull TextView tvSetNumberPwdTips, @NonNull TextView tvSetNumberPwdTips2,
      @NonNull TextView tvSetPhoneNumberPwd, @NonNull TextView tvSetPhoneNumberPwdTips) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.etPhonePwd = etPhonePwd;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.llCheckPhone = llCheckPhone;
    this.pwdViewFlipper = pwdViewFlipper;
    this.titleBar = titleBar;
    this.tvSetNumberPwd = tvSetNumberPwd;
    this.tvSetNumberPwd2 = tvSetNumberPwd2;
    this.tvSetNumberPwdTips = tvSetNumberPwdTips;
    this.tvSetNumberPwdTips2 = tvSetNumberPwdTips2;
    this.tvSetPhoneNumberPwd = tvSetPhoneNumberPwd;
    this.tvSetPhoneNumberPwdTips = tvSetPhoneNumberPwdTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntiIndulgeYoungPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntiIndulgeYoungPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The real parent, if any, only supplies layout params because attach is fixed to false. The
    // optional addView below then attaches the root, and throws NullPointerException if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_anti_indulge_young_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntiIndulgeYoungPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id before looking it up, so after any break id names the missing view.
    // The checks run in the order listed, and only the first gap is reported.
    missingId: {
      id = R.id.btn_get_code;
      BLButton btnGetCode = rootView.findViewById(id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.et_phone_pwd;
      PasswordView etPhonePwd = rootView.findViewById(id);
      if (etPhonePwd == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      PasswordView etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd2;
      PasswordView etPwd2 = rootView.findViewById(id);
      if (etPwd2 == null) {
        break missingId;
      }

      // The root alias needs no lookup. A root that is not a LinearLayout throws
      // ClassCastException here, after the button and the three PasswordView lookups have passed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_check_phone;
      LinearLayout llCheckPhone = rootView.findViewById(id);
      if (llCheckPhone == null) {
        break missingId;
      }

      id = R.id.pwd_view_flipper;
      ViewFlipper pwdViewFlipper = rootView.findViewById(id);
      if (pwdViewFlipper == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_set_number_pwd;
      TextView tvSetNumberPwd = rootView.findViewById(id);
      if (tvSetNumberPwd == null) {
        break missingId;
      }

      id = R.id.tv_set_number_pwd2;
      TextView tvSetNumberPwd2 = rootView.findViewById(id);
      if (tvSetNumberPwd2 == null) {
        break missingId;
      }

      id = R.id.tv_set_number_pwd_tips;
      TextView tvSetNumberPwdTips = rootView.findViewById(id);
      if (tvSetNumberPwdTips == null) {
        break missingId;
      }

      id = R.id.tv_set_number_pwd_tips2;
      TextView tvSetNumberPwdTips2 = rootView.findViewById(id);
      if (tvSetNumberPwdTips2 == null) {
        break missingId;
      }

      id = R.id.tv_set_phone_number_pwd;
      TextView tvSetPhoneNumberPwd = rootView.findViewById(id);
      if (tvSetPhoneNumberPwd == null) {
        break missingId;
      }

      id = R.id.tv_set_phone_number_pwd_tips;
      TextView tvSetPhoneNumberPwdTips = rootView.findViewById(id);
      if (tvSetPhoneNumberPwdTips == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block, so every view argument is non-null.
      return new ActivityAntiIndulgeYoungPasswordBinding((LinearLayout) rootView, btnGetCode,
          etPhonePwd, etPwd, etPwd2, rootLayout, llCheckPhone, pwdViewFlipper, titleBar,
          tvSetNumberPwd, tvSetNumberPwd2, tvSetNumberPwdTips, tvSetNumberPwdTips2,
          tvSetPhoneNumberPwd, tvSetPhoneNumberPwdTips);
    }
    // For example, a layout lacking tv_set_number_pwd2 passes the first eight lookups and leaves
    // id at R.id.tv_set_number_pwd2, so the exception message ends with id/tv_set_number_pwd2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
