/*
 * Caches the views of the activity_bind_alipay layout, rooted in a LinearLayout, in final public
 * fields. Callers inflate through either inflate overload, which hands the new root to bind. bind
 * looks up eight ids in order (three EditText fields, the title bar and four text views) and
 * throws NullPointerException naming the first id that returns null. When all are present, the
 * private constructor stores each view.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLTextView;

public final class ActivityBindAlipayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAliAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPayPwd;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAliFactName;

  /**
   * tvBind and tvGetCode are BLTextView instances rather than plain TextView, bound to
   * R.id.tv_bind and R.id.tv_get_code.
   */
  @NonNull
  public final BLTextView tvBind;

  @NonNull
  public final BLTextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  private ActivityBindAlipayBinding(@NonNull LinearLayout rootView, @NonNull EditText etAliAccount,
      @NonNull EditText etCode, @NonNull EditText etPayPwd, @NonNull TitleBar titleBar,
      @NonNull TextView tvAliFactName, @NonNull BLTextView tvBind, @NonNull BLTextView tvGetCode,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.etAliAccount = etAliAccount;
    this.etCode = etCode;
    this.etPayPwd = etPayPwd;
    this.titleBar = titleBar;
    this.tvAliFactName = tvAliFactName;
    this.tvBind = tvBind;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false returns the layout root itself. addView below attaches it on request
    // and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.activity_bind_alipay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAlipayBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so breaking out leaves id on the missing view.
    missingId: {
      id = R.id.et_ali_account;
      EditText etAliAccount = rootView.findViewById(id);
      if (etAliAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_pay_pwd;
      EditText etPayPwd = rootView.findViewById(id);
      if (etPayPwd == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_ali_fact_name;
      TextView tvAliFactName = rootView.findViewById(id);
      if (tvAliFactName == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      BLTextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      BLTextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup, so a root of another type
      // fails with ClassCastException at this point.
      return new ActivityBindAlipayBinding((LinearLayout) rootView, etAliAccount, etCode, etPayPwd,
          titleBar, tvAliFactName, tvBind, tvGetCode, tvPhone);
    }
    // For example, a layout without et_pay_pwd leaves id at R.id.et_pay_pwd, and the message ends
    // with id/et_pay_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
