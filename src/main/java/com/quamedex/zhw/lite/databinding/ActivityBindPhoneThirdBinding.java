/*
 * Holds typed references to the views of the layout activity_bind_phone_third: a BLTextView
 * button, two edit fields, a TitleBar, two TextViews and a second BLTextView. A caller gets an
 * instance through inflate, which builds the view tree and passes its root to bind, or by calling
 * bind on an existing tree. bind resolves every required child by id and throws a named exception
 * if any is absent, so a returned binding never holds a null view field.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLTextView;

public final class ActivityBindPhoneThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnBindPhone;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBindMustHint;

  @NonNull
  public final TextView tvBindNo;

  @NonNull
  public final BLTextView tvGetCode;

  private ActivityBindPhoneThirdBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView btnBindPhone, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etPhone, @NonNull TitleBar titleBar,
      @NonNull TextView tvBindMustHint, @NonNull TextView tvBindNo,
      @NonNull BLTextView tvGetCode) {
    this.rootView = rootView;
    this.btnBindPhone = btnBindPhone;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvBindMustHint = tvBindMustHint;
    this.tvBindNo = tvBindNo;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which is the view bind expects; a non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_bind_phone_third, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps bind working on the layout root; when attachToParent is true,
      // parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneThirdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the missing view's id.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw with id still set to the view that was not found; lookups run in the
    // order listed, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_bind_phone;
      BLTextView btnBindPhone = (BLTextView) rootView.findViewById(id);
      if (btnBindPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      AppCompatEditText etCode = (AppCompatEditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = (AppCompatEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_bind_must_hint;
      TextView tvBindMustHint = (TextView) rootView.findViewById(id);
      if (tvBindMustHint == null) {
        break missingId;
      }

      id = R.id.tv_bind_no;
      TextView tvBindNo = (TextView) rootView.findViewById(id);
      if (tvBindNo == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      BLTextView tvGetCode = (BLTextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // tree's root is not a LinearLayout.
      return new ActivityBindPhoneThirdBinding((LinearLayout) rootView, btnBindPhone, etCode,
          etPhone, titleBar, tvBindMustHint, tvBindNo, tvGetCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
