/*
 * Binds the phone-change screen: next button, bound-phone and code inputs, title bar, phone label
 * and get-code button. Callers use inflate, or bind on an existing tree. bind throws a
 * NullPointerException that names the first absent id instead of returning a partial binding.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLTextView;

public final class ActivityModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnNext;

  @NonNull
  public final AppCompatEditText etBindedPhone;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvBinderPhone;

  @NonNull
  public final BLTextView tvGetCode;

  private ActivityModifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnNext,
      @NonNull AppCompatEditText etBindedPhone, @NonNull AppCompatEditText etCode,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvBinderPhone,
      @NonNull BLTextView tvGetCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etBindedPhone = etBindedPhone;
    this.etCode = etCode;
    this.titleBar = titleBar;
    this.tvBinderPhone = tvBinderPhone;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached with no parent-derived layout params, so the caller places
    // getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is always false here, root is the layout's own top view. It is then added by
    // hand when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order and stop at the first null. If two views are missing, only
    // the earlier one in this sequence appears in the exception.
    missingId: {
      id = R.id.btn_next;
      BLTextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_binded_phone;
      AppCompatEditText etBindedPhone = rootView.findViewById(id);
      if (etBindedPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_binder_phone;
      AppCompatTextView tvBinderPhone = rootView.findViewById(id);
      if (tvBinderPhone == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      BLTextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // The cast is reached only when all six lookups succeeded; it needs the layout root to be a
      // LinearLayout.
      return new ActivityModifyPhoneBinding((LinearLayout) rootView, btnNext, etBindedPhone, etCode,
          titleBar, tvBinderPhone, tvGetCode);
    }
    // getResourceName turns the numeric id held in id into its full resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
