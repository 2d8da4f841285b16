/*
 * Binds the settings screen's layout to typed view references, so callers skip repeated
 * findViewById calls. Callers either use one of the two inflate methods, which hand the new root
 * to bind, or call bind on a root they already inflated. bind looks up eighteen child ids in a
 * fixed order and builds the instance only when every one is found. The first missing id stops the
 * lookups and is reported by name in the exception.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and non-null on any returned instance, because bind checks every
   * lookup before it calls the constructor.
   */
  @NonNull
  public final RelativeLayout rlAntiIndulgeYoung;

  @NonNull
  public final Switch switchQuickPay;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCopyright;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvVerify;

  @NonNull
  public final AppCompatTextView tvVersion;

  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAliPayBind, @NonNull RelativeLayout rlAntiIndulge,
      @NonNull RelativeLayout rlAntiIndulgeYoung, @NonNull RelativeLayout rlCheckVersion,
      @NonNull RelativeLayout rlDeleteAccount, @NonNull RelativeLayout rlPayPassword,
      @NonNull RelativeLayout rlPersonInfo, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlPolicy, @NonNull RelativeLayout rlQuickPay,
      @NonNull RelativeLayout rlVerify, @NonNull Switch switchQuickPay, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvCopyright, @NonNull AppCompatTextView tvExit,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvVerify,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.rlAntiIndulgeYoung = rlAntiIndulgeYoung;
    this.switchQuickPay = switchQuickPay;
    this.titleBar = titleBar;
    this.tvCopyright = tvCopyright;
    this.tvPhone = tvPhone;
    this.tvVerify = tvVerify;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. A non-null parent still supplies
    // layout params for the root, the explicit addView below does the attaching, and inflate
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first child that was not
    // found.
    int id;
    // Labelled block: any failed lookup breaks past the return to the throw below. The return is
    // reached only when all eighteen lookups succeed.
    missingId: {
      id = R.id.rl_ali_pay_bind;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // type fails the cast with ClassCastException before the null check.
      RelativeLayout rlAliPayBind = (RelativeLayout) rootView.findViewById(id);
      if (rlAliPayBind == null) {
        break missingId;
      }

      id = R.id.rl_anti_indulge;
      RelativeLayout rlAntiIndulge = (RelativeLayout) rootView.findViewById(id);
      if (rlAntiIndulge == null) {
        break missingId;
      }

      id = R.id.rl_anti_indulge_young;
      RelativeLayout rlAntiIndulgeYoung = (RelativeLayout) rootView.findViewById(id);
      if (rlAntiIndulgeYoung == null) {
        break missingId;
      }

      id = R.id.rl_check_version;
      RelativeLayout rlCheckVersion = (RelativeLayout) rootView.findViewById(id);
      if (rlCheckVersion == null) {
        break missingId;
      }

      id = R.id.rl_delete_account;
      RelativeLayout rlDeleteAccount = (RelativeLayout) rootView.findViewById(id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rl_pay_password;
      RelativeLayout rlPayPassword = (RelativeLayout) rootView.findViewById(id);
      if (rlPayPassword == null) {
        break missingId;
      }

      id = R.id.rl_person_info;
      RelativeLayout rlPersonInfo = (RelativeLayout) rootView.findViewById(id);
      if (rlPersonInfo == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_policy;
      RelativeLayout rlPolicy = (RelativeLayout) rootView.findViewById(id);
      if (rlPolicy == null) {
        break missingId;
      }

      id = R.id.rl_quick_pay;
      RelativeLayout rlQuickPay = (RelativeLayout) rootView.findViewById(id);
      if (rlQuickPay == null) {
        break missingId;
      }

      id = R.id.rl_verify;
      RelativeLayout rlVerify = (RelativeLayout) rootView.findViewById(id);
      if (rlVerify == null) {
        break missingId;
      }

      id = R.id.switch_quick_pay;
      Switch switchQuickPay = (Switch) rootView.findViewById(id);
      if (switchQuickPay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      AppCompatTextView tvCopyright = (AppCompatTextView) rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      AppCompatTextView tvExit = (AppCompatTextView) rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = (AppCompatTextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_verify;
      AppCompatTextView tvVerify = (AppCompatTextView) rootView.findViewById(id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = (AppCompatTextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivitySettingBinding((LinearLayout) rootView, rlAliPayBind, rlAntiIndulge,
          rlAntiIndulgeYoung, rlCheckVersion, rlDeleteAccount, rlPayPassword, rlPersonInfo, rlPhone,
          rlPolicy, rlQuickPay, rlVerify, switchQuickPay, titleBar, tvCopyright, tvExit, tvPhone,
          tvVerify, tvVersion);
    }
    // Example: if the layout lacks tv_exit, the lookups stop there with id set to R.id.tv_exit,
    // and getResourceName gives a name of the form package:id/tv_exit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
