/*
 * Binds the order-recharge dialog layout to typed references. bind finds the required children
 * under a LinearLayout root and builds a nested LayoutPayCommonBinding from the layout_pay view,
 * then passes everything to the private constructor. A missing id ends in an exception that names
 * it.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLTextView;

public final class LayoutDialogOrderRechargeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBanner;

    /**
     * Holds a nested binding built from the layout_pay view rather than the view itself; that
     * section's children are reached through this object.
     */
    @NonNull
    public final LayoutPayCommonBinding layoutPay;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView tvRechargeLayerLessTip;

    @NonNull
    public final TextView tvRechargeMoney;

    private LayoutDialogOrderRechargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
            @NonNull LayoutPayCommonBinding layoutPay, @NonNull LinearLayout contentLayout,
            @NonNull BLTextView tvRecharge, @NonNull TextView tvRechargeLayerLessTip,
            @NonNull TextView tvRechargeMoney) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.layoutPay = layoutPay;
        this.contentLayout = contentLayout;
        this.tvRechargeLayerLessTip = tvRechargeLayerLessTip;
        this.tvRechargeMoney = tvRechargeMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogOrderRechargeBinding bind(@NonNull View rootView) {
        int id;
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
            // The nested bind runs before the remaining lookups, and nothing here catches what it
            // throws, so its failure surfaces before a missing tv_recharge or later view would be
            // reported.
            LayoutPayCommonBinding binding_layoutPay = LayoutPayCommonBinding.bind(layoutPay);

            // Cast before the remaining checks, so a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout contentLayout = (LinearLayout) rootView;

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

            // contentLayout fills both the rootView and the contentLayout parameters, so getRoot
            // and contentLayout return the same view.
            return new LayoutDialogOrderRechargeBinding(contentLayout, ivBanner, binding_layoutPay,
                    contentLayout, tvRecharge, tvRechargeLayerLessTip, tvRechargeMoney);
        }
        // id still holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
