/*
 * Binds a LinearLayout row showing a channel discount, requiring exactly one child text view and
 * using the root itself as rootContainer.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class LayoutPlaceOrderChannelDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvChannelDiscount;

  private LayoutPlaceOrderChannelDiscountBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootContainer, @NonNull TextView tvChannelDiscount) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.tvChannelDiscount = tvChannelDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutPlaceOrderChannelDiscountBinding bind(@NonNull View rootView) {
    // Casting first means a root of the wrong type fails with ClassCastException before the lookup
    // runs.
    LinearLayout rootContainer = (LinearLayout) rootView;

    TextView tvChannelDiscount = rootView.findViewById(R.id.tv_channel_discount);
    // With only one required view, the check throws directly instead of using a labelled block.
    if (tvChannelDiscount == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_channel_discount);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and rootContainer are the same object passed twice.
    return new LayoutPlaceOrderChannelDiscountBinding((LinearLayout) rootView, rootContainer,
        tvChannelDiscount);
  }
}
