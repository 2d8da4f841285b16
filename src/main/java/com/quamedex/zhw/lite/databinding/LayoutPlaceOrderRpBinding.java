/*
 * Binds a LinearLayout row showing a red-package amount, requiring one child text view and reusing
 * the root as rootContainer.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class LayoutPlaceOrderRpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvRedPackage;

  private LayoutPlaceOrderRpBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootContainer, @NonNull TextView tvRedPackage) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.tvRedPackage = tvRedPackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutPlaceOrderRpBinding bind(@NonNull View rootView) {
    // The cast precedes the lookup, so a root of the wrong type fails with ClassCastException
    // instead of the missing-view error.
    LinearLayout rootContainer = (LinearLayout) rootView;

    TextView tvRedPackage = rootView.findViewById(R.id.tv_red_package);
    // The only required view: if it is absent, binding ends with a NullPointerException naming
    // tv_red_package.
    if (tvRedPackage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_red_package);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same cast rootView fills both the root and the rootContainer slots.
    return new LayoutPlaceOrderRpBinding((LinearLayout) rootView, rootContainer, tvRedPackage);
  }
}
