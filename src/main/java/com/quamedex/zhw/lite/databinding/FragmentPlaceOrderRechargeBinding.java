/*
 * Binds the fragment_place_order_recharge layout: a BLLinearLayout root, a banner ImageView, an
 * included pay section bound through LayoutPayCommonBinding, and three text views. inflate builds
 * the tree and hands it to bind. bind checks the ids in order, binds the included pay section as
 * soon as its root is found, and throws NullPointerException naming the first view that is absent.
 * Only the root, the banner, the pay binding and the three text views are kept in fields.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class FragmentPlaceOrderRechargeBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Holds the nested binding for the pay section, so that section's views are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutPayCommonBinding layoutPay;

  @NonNull
  public final BLTextView tvRecharge;

  @NonNull
  public final TextView tvRechargeLayerLessTip;

  @NonNull
  public final TextView tvRechargeMoney;

  private FragmentPlaceOrderRechargeBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView ivBanner, @NonNull LayoutPayCommonBinding layoutPay,
      @NonNull BLLinearLayout rootLayout, @NonNull BLTextView tvRecharge,
      @NonNull TextView tvRechargeLayerLessTip, @NonNull TextView tvRechargeMoney) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.layoutPay = layoutPay;
    this.tvRecharge = tvRecharge;
    this.tvRechargeLayerLessTip = tvRechargeLayerLessTip;
    this.tvRechargeMoney = tvRechargeMoney;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceOrderRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it happens below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_place_order_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceOrderRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is iv_banner, layout_pay, tv_recharge, tv_recharge_layer_less_tip, then
    // tv_recharge_money. Each id is assigned before its search, so a break leaves id on the view
    // that was missing.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = (ImageView) rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      View layoutPay = rootView.findViewById(id);
      if (layoutPay == null) {
        break missingId;
      }
      // The pay section is bound before the text views are looked up. An exception from the nested
      // bind leaves this method before tv_recharge is checked.
      LayoutPayCommonBinding binding_layoutPay = LayoutPayCommonBinding.bind(layoutPay);

      // The root is cast once here and reused. A root that is not a BLLinearLayout throws
      // ClassCastException at this step, after the banner and pay lookups have passed.
      BLLinearLayout rootView1 = (BLLinearLayout) rootView;

      id = R.id.tv_recharge;
      BLTextView tvRecharge = (BLTextView) rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_layer_less_tip;
      TextView tvRechargeLayerLessTip = (TextView) rootView.findViewById(id);
      if (tvRechargeLayerLessTip == null) {
        break missingId;
      }

      id = R.id.tv_recharge_money;
      TextView tvRechargeMoney = (TextView) rootView.findViewById(id);
      if (tvRechargeMoney == null) {
        break missingId;
      }

      return new FragmentPlaceOrderRechargeBinding(rootView1, ivBanner,
          binding_layoutPay, rootView1, tvRecharge, tvRechargeLayerLessTip, tvRechargeMoney);
    }
    // Example: if the banner and pay section are found but tv_recharge_money is absent, id holds
    // R.id.tv_recharge_money. The exception message then ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
