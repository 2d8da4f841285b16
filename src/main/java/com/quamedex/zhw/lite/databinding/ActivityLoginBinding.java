/*
 * Gives typed access to the views of the layout activity_login: a login BLTextView, a BLCheckBox,
 * phone and code edit fields, the TitleBar, a code-request BLTextView and an
 * AutoLinkStyleTextView. inflate builds the tree and passes its root to bind, which looks up nine
 * ids in order and throws on the first that is missing. Besides the seven exposed views, bind also
 * requires tv_qq and tv_wx to be present, so a layout without either makes bind throw.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.AutoLinkStyleTextView;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BLTextView btnLogin;

  @NonNull
  public final BLCheckBox cbProtocol;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BLTextView tvGetCode;

  @NonNull
  public final AutoLinkStyleTextView tvProtocol;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull BLTextView btnLogin,
      @NonNull BLCheckBox cbProtocol, @NonNull AppCompatEditText etCode,
      @NonNull AppCompatEditText etPhone, @NonNull RelativeLayout root, @NonNull TitleBar titleBar,
      @NonNull BLTextView tvGetCode, @NonNull AutoLinkStyleTextView tvProtocol,
      @NonNull AppCompatTextView tvQq, @NonNull AppCompatTextView tvWx) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbProtocol = cbProtocol;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the layout root that bind expects; attaching is
    // done by the addView below when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the missing view's id.
    int id;
    // Any lookup that returns null breaks out to the throw with id still set; for instance, a
    // layout with every view except cb_protocol fails right after btn_login and reports
    // cb_protocol.
    missingId: {
      id = R.id.btn_login;
      BLTextView btnLogin = (BLTextView) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      BLCheckBox cbProtocol = (BLCheckBox) rootView.findViewById(id);
      if (cbProtocol == null) {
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

      // root is taken from rootView directly rather than looked up, so it needs no id check; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      BLTextView tvGetCode = (BLTextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      AutoLinkStyleTextView tvProtocol = (AutoLinkStyleTextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // tv_qq and tv_wx are checked last, so a layout missing one of them and also tv_protocol
      // reports tv_protocol.
      id = R.id.tv_qq;
      AppCompatTextView tvQq = (AppCompatTextView) rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      AppCompatTextView tvWx = (AppCompatTextView) rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, cbProtocol, etCode,
          etPhone, root, titleBar, tvGetCode, tvProtocol, tvQq, tvWx);
    }
    // The local holds the id's readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
