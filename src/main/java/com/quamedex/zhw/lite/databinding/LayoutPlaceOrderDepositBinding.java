/*
 * Binds a LinearLayout row showing the deposit amount, requiring one child text view and reusing
 * the root as rootContainer.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class LayoutPlaceOrderDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvYajinMoney;

  private LayoutPlaceOrderDepositBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootContainer, @NonNull TextView tvYajinMoney) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.tvYajinMoney = tvYajinMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutPlaceOrderDepositBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
    LinearLayout rootContainer = (LinearLayout) rootView;

    TextView tvYajinMoney = rootView.findViewById(R.id.tv_yajin_money);
    // The single required view is checked inline, and its absence throws a NullPointerException
    // carrying the resource name of tv_yajin_money.
    if (tvYajinMoney == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_yajin_money);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Both the root argument and rootContainer are the same cast rootView.
    return new LayoutPlaceOrderDepositBinding((LinearLayout) rootView, rootContainer, tvYajinMoney);
  }
}
