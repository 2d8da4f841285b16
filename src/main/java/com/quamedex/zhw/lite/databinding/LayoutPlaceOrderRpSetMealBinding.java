/*
 * Binds an already inflated set-meal section and offers only bind, since it has no inflate method.
 * bind checks eight ids in field order, checkbox first. It either returns a binding holding all of
 * them or throws, naming the first one absent. The view passed in must be a LinearLayout, while
 * the view under cl_set_meal must be a ConstraintLayout.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

/**
 * Binds the red-packet set meal line of the order form (included as layout_set_meal).
 */
public final class LayoutPlaceOrderRpSetMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSetMeal;

  /**
   * Because this is typed as ConstraintLayout, a LinearLayout under cl_set_meal would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clSetMeal;

  @NonNull
  public final LinearLayout llSelectSetMeal;

  @NonNull
  public final TextView tvSetMealCount;

  @NonNull
  public final TextView tvSetMealDesc;

  @NonNull
  public final TextView tvSetMealName;

  /**
   * Looked up just before tvSetMealPrice; since the check order is fixed, a layout missing both
   * reports this one.
   */
  @NonNull
  public final TextView tvSetMealOriginalPrice;

  @NonNull
  public final TextView tvSetMealPrice;

  private LayoutPlaceOrderRpSetMealBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSetMeal, @NonNull ConstraintLayout clSetMeal, @NonNull LinearLayout llSelectSetMeal, @NonNull TextView tvSetMealCount, @NonNull TextView tvSetMealDesc, @NonNull TextView tvSetMealName, @NonNull TextView tvSetMealOriginalPrice, @NonNull TextView tvSetMealPrice) {
    this.rootView = rootView;
    this.cbSetMeal = cbSetMeal;
    this.clSetMeal = clSetMeal;
    this.llSelectSetMeal = llSelectSetMeal;
    this.tvSetMealCount = tvSetMealCount;
    this.tvSetMealDesc = tvSetMealDesc;
    this.tvSetMealName = tvSetMealName;
    this.tvSetMealOriginalPrice = tvSetMealOriginalPrice;
    this.tvSetMealPrice = tvSetMealPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaceOrderRpSetMealBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it holds the id of the view not
    // found. For example, if tv_set_meal_desc is missing, the message names it once cb_set_meal
    // through tv_set_meal_count have passed.
    int id;
    missingId: {
      id = R.id.cb_set_meal;
      CheckBox cbSetMeal = rootView.findViewById(id);
      if (cbSetMeal == null) {
        break missingId;
      }

      id = R.id.cl_set_meal;
      ConstraintLayout clSetMeal = rootView.findViewById(id);
      if (clSetMeal == null) {
        break missingId;
      }

      id = R.id.ll_select_set_meal;
      LinearLayout llSelectSetMeal = rootView.findViewById(id);
      if (llSelectSetMeal == null) {
        break missingId;
      }

      id = R.id.tv_set_meal_count;
      TextView tvSetMealCount = rootView.findViewById(id);
      if (tvSetMealCount == null) {
        break missingId;
      }

      id = R.id.tv_set_meal_desc;
      TextView tvSetMealDesc = rootView.findViewById(id);
      if (tvSetMealDesc == null) {
        break missingId;
      }

      id = R.id.tv_set_meal_name;
      TextView tvSetMealName = rootView.findViewById(id);
      if (tvSetMealName == null) {
        break missingId;
      }

      id = R.id.tv_set_meal_original_price;
      TextView tvSetMealOriginalPrice = rootView.findViewById(id);
      if (tvSetMealOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_set_meal_price;
      TextView tvSetMealPrice = rootView.findViewById(id);
      if (tvSetMealPrice == null) {
        break missingId;
      }

      return new LayoutPlaceOrderRpSetMealBinding((LinearLayout) rootView, cbSetMeal, clSetMeal, llSelectSetMeal, tvSetMealCount, tvSetMealDesc, tvSetMealName, tvSetMealOriginalPrice, tvSetMealPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
