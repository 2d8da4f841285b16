/*
 * Binds the shared payment-option block, which has a row and selection marker for each payment
 * method plus an expandable item for more options. The static bind method resolves every required
 * child of a LinearLayout root in a fixed order. It constructs the holder only after all lookups
 * pass. The first absent id is reported through a NullPointerException that carries its resource
 * name, so callers never get a holder with null views. Callers read the public fields to toggle
 * the selection markers and the active labels.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

/**
 * 支付选像common display
 */
public final class LayoutPayCommonBinding implements ViewBinding {
  /**
   * Same object as the root passed for the rootContainer argument, since bind uses the cast
   * rootView for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * 支付更多
   */
  @NonNull
  public final LinearLayout llPayMore;

  /**
   * 支付宝选框
   */
  @NonNull
  public final ImageView rbPayAlipay;

  /**
   * 花呗选框
   */
  @NonNull
  public final ImageView rbPayHuabei;

  /**
   * 微信选框
   */
  @NonNull
  public final ImageView rbPayWeixin;

  /**
   * 花呗layout
   */
  @NonNull
  public final RelativeLayout rvHuabei;

  /**
   * 微信layout
   */
  @NonNull
  public final RelativeLayout rvWx;

  /**
   * 支付宝layout
   */
  @NonNull
  public final RelativeLayout rvZfb;

  @NonNull
  public final TextView tvHb;

  @NonNull
  public final TextView tvHbActive;

  @NonNull
  public final TextView tvPayMore;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView tvWxActive;

  @NonNull
  public final TextView tvZfb;

  @NonNull
  public final TextView tvZfbActive;

  /**
   * Private; the only caller is bind, which has null-checked every view before passing it.
   */
  private LayoutPayCommonBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivHuabei,
      @NonNull ImageView ivWx, @NonNull ImageView ivZfb, @NonNull LinearLayout llPayMore,
      @NonNull LinearLayout rootContainer,
      @NonNull ImageView rbPayAlipay, @NonNull ImageView rbPayHuabei,
      @NonNull ImageView rbPayWeixin, @NonNull RelativeLayout rvHuabei,
      @NonNull RelativeLayout rvWx, @NonNull RelativeLayout rvZfb, @NonNull TextView tvHb,
      @NonNull TextView tvHbActive, @NonNull TextView tvPayMore, @NonNull TextView tvWx,
      @NonNull TextView tvWxActive, @NonNull TextView tvZfb, @NonNull TextView tvZfbActive) {
    this.rootLayout = rootLayout;
    this.llPayMore = llPayMore;
    this.rbPayAlipay = rbPayAlipay;
    this.rbPayHuabei = rbPayHuabei;
    this.rbPayWeixin = rbPayWeixin;
    this.rvHuabei = rvHuabei;
    this.rvWx = rvWx;
    this.rvZfb = rvZfb;
    this.tvHb = tvHb;
    this.tvHbActive = tvHbActive;
    this.tvPayMore = tvPayMore;
    this.tvWx = tvWx;
    this.tvWxActive = tvWxActive;
    this.tvZfb = tvZfb;
    this.tvZfbActive = tvZfbActive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutPayCommonBinding bind(@NonNull View rootView) {
    // Written just before each break and read only below the labelled block, so it always names
    // the first view that failed.
    int id;
    missingId: {
      // Lookups stop at the first miss, so when iv_huabei and tv_zfb are both absent, only
      // iv_huabei is reported.
      ImageView ivHuabei = rootView.findViewById(R.id.iv_huabei);
      if (ivHuabei == null) {
        id = R.id.iv_huabei;
        break missingId;
      }

      ImageView ivWx = rootView.findViewById(R.id.iv_wx);
      if (ivWx == null) {
        id = R.id.iv_wx;
        break missingId;
      }

      ImageView ivZfb = rootView.findViewById(R.id.iv_zfb);
      if (ivZfb == null) {
        id = R.id.iv_zfb;
        break missingId;
      }

      LinearLayout llPayMore = rootView.findViewById(R.id.ll_pay_more);
      if (llPayMore == null) {
        id = R.id.ll_pay_more;
        break missingId;
      }

      // This local reuses the field's name but is simply the cast root; a root that is not a
      // LinearLayout fails here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The selection markers are plain ImageViews, so the checked state must be shown by callers
      // changing the image; there is no checkable widget here.
      ImageView rbPayAlipay = rootView.findViewById(R.id.rb_pay_alipay);
      if (rbPayAlipay == null) {
        id = R.id.rb_pay_alipay;
        break missingId;
      }

      ImageView rbPayHuabei = rootView.findViewById(R.id.rb_pay_huabei);
      if (rbPayHuabei == null) {
        id = R.id.rb_pay_huabei;
        break missingId;
      }

      ImageView rbPayWeixin = rootView.findViewById(R.id.rb_pay_weixin);
      if (rbPayWeixin == null) {
        id = R.id.rb_pay_weixin;
        break missingId;
      }

      // The generic findViewById casts on assignment, so a view with this id that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout rvHuabei = rootView.findViewById(R.id.rv_huabei);
      if (rvHuabei == null) {
        id = R.id.rv_huabei;
        break missingId;
      }

      RelativeLayout rvWx = rootView.findViewById(R.id.rv_wx);
      if (rvWx == null) {
        id = R.id.rv_wx;
        break missingId;
      }

      RelativeLayout rvZfb = rootView.findViewById(R.id.rv_zfb);
      if (rvZfb == null) {
        id = R.id.rv_zfb;
        break missingId;
      }

      // Each payment method contributes a name text and an active text, and all six are required
      // even if a screen hides some of them.
      TextView tvHb = rootView.findViewById(R.id.tv_hb);
      if (tvHb == null) {
        id = R.id.tv_hb;
        break missingId;
      }

      TextView tvHbActive = rootView.findViewById(R.id.tv_hb_active);
      if (tvHbActive == null) {
        id = R.id.tv_hb_active;
        break missingId;
      }

      TextView tvPayMore = rootView.findViewById(R.id.tv_pay_more);
      if (tvPayMore == null) {
        id = R.id.tv_pay_more;
        break missingId;
      }

      TextView tvWx = rootView.findViewById(R.id.tv_wx);
      if (tvWx == null) {
        id = R.id.tv_wx;
        break missingId;
      }

      TextView tvWxActive = rootView.findViewById(R.id.tv_wx_active);
      if (tvWxActive == null) {
        id = R.id.tv_wx_active;
        break missingId;
      }

      TextView tvZfb = rootView.findViewById(R.id.tv_zfb);
      if (tvZfb == null) {
        id = R.id.tv_zfb;
        break missingId;
      }

      TextView tvZfbActive = rootView.findViewById(R.id.tv_zfb_active);
      if (tvZfbActive == null) {
        id = R.id.tv_zfb_active;
        break missingId;
      }

      // Reached only when no break fired; the cast rootView and the local rootLayout are the same
      // object passed into two argument slots.
      return new LayoutPayCommonBinding((LinearLayout) rootView, ivHuabei, ivWx, ivZfb, llPayMore,
          rootLayout, rbPayAlipay, rbPayHuabei, rbPayWeixin, rvHuabei, rvWx, rvZfb, tvHb, tvHbActive,
          tvPayMore, tvWx, tvWxActive, tvZfb, tvZfbActive);
    }
    // Converts the numeric id into its resource name so that the message identifies the view, for
    // example the name of tv_wx_active when that is the only absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
