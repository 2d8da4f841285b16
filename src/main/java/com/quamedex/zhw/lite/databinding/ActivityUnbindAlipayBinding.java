/*
 * Binds the activity_unbind_alipay layout, whose root is a ConstraintLayout, to typed references
 * for its title bar, account text and unbind button. inflate creates the layout and passes the
 * root to bind. bind looks up six ids in order, including tv_id1, tv_id2 and v_id3, and throws for
 * the first one it cannot find. The layout must therefore keep all six ids for bind to succeed.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLTextView;

public final class ActivityUnbindAlipayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAlipayAccount;

  @NonNull
  public final BLTextView tvUnbind;

  private ActivityUnbindAlipayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvAlipayAccount, @NonNull TextView tvId1,
      @NonNull TextView tvId2, @NonNull BLTextView tvUnbind, @NonNull View vId3) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAlipayAccount = tvAlipayAccount;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root and supplies its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, and a non-null parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.activity_unbind_alipay, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindAlipayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This binding expects the id title_bar, while the settings binding expects titleBar. They
      // are distinct resources, so each layout must use the exact id its binding looks up.
      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_alipay_account;
      TextView tvAlipayAccount = (TextView) rootView.findViewById(id);
      if (tvAlipayAccount == null) {
        break missingId;
      }

      id = R.id.tv_id1;
      TextView tvId1 = (TextView) rootView.findViewById(id);
      if (tvId1 == null) {
        break missingId;
      }

      id = R.id.tv_id2;
      TextView tvId2 = (TextView) rootView.findViewById(id);
      if (tvId2 == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      // The cast needs tv_unbind to be a BLTextView or a subclass of it; a plain TextView fails
      // with ClassCastException.
      BLTextView tvUnbind = (BLTextView) rootView.findViewById(id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.v_id3;
      // v_id3 is fetched as a plain View with no cast, so a view of any type with that id
      // satisfies bind.
      View vId3 = rootView.findViewById(id);
      if (vId3 == null) {
        break missingId;
      }

      return new ActivityUnbindAlipayBinding((ConstraintLayout) rootView, titleBar,
          tvAlipayAccount, tvId1, tvId2, tvUnbind, vId3);
    }
    // The message names the first id not found. For example, if tv_id1 is present but tv_id2 is
    // not, the message names tv_id2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
