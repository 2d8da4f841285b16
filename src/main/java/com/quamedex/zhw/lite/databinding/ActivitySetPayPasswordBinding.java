/*
 * Binds the four views of the pay password layout to typed fields: two password inputs, a title
 * bar and a submit text. Both inflate paths end in bind. bind throws on the first missing id, so
 * any returned binding has every field set. The root must be a RelativeLayout.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLTextView;

public final class ActivitySetPayPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etPayPassword;

  @NonNull
  public final AppCompatEditText etPayPasswordAgain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BLTextView tvSetPwd;

  private ActivitySetPayPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etPayPassword, @NonNull AppCompatEditText etPayPasswordAgain,
      @NonNull TitleBar titleBar, @NonNull BLTextView tvSetPwd) {
    this.rootView = rootView;
    this.etPayPassword = etPayPassword;
    this.etPayPasswordAgain = etPayPasswordAgain;
    this.titleBar = titleBar;
    this.tvSetPwd = tvSetPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is always the root view. If attachToParent is
    // true, the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPayPasswordBinding bind(@NonNull View rootView) {
    int id;
    // If et_pay_password_again is missing, the first lookup passes and the second fails. id stays
    // R.id.et_pay_password_again, and the exception names it.
    missingId: {
      id = R.id.et_pay_password;
      AppCompatEditText etPayPassword = rootView.findViewById(id);
      if (etPayPassword == null) {
        break missingId;
      }

      id = R.id.et_pay_password_again;
      AppCompatEditText etPayPasswordAgain = rootView.findViewById(id);
      if (etPayPasswordAgain == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_set_pwd;
      BLTextView tvSetPwd = rootView.findViewById(id);
      if (tvSetPwd == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of any other type throws ClassCastException here.
      return new ActivitySetPayPasswordBinding((RelativeLayout) rootView, etPayPassword,
          etPayPasswordAgain, titleBar, tvSetPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
