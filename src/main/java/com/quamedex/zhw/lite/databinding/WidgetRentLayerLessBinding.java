/*
 * Binds widget_rent_layer_less, a small tree whose root is a LinearLayout holding the required
 * hint_layout and hint_text. inflate creates the tree, and bind checks both ids and throws, naming
 * whichever is missing first.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

/**
 * Binds R.layout.widget_rent_layer_less: the hint line about the rent hours and recharge left.
 */
public final class WidgetRentLayerLessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id, and findViewById also matches the root itself, so this is the root when the root
   * carries the id hint_layout.
   */
  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final TextView hintText;

  private WidgetRentLayerLessBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hintLayout, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.hintLayout = hintLayout;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRentLayerLessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only for layout params, then attaches by hand when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static WidgetRentLayerLessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_rent_layer_less, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRentLayerLessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint_layout;
      LinearLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      // hint_layout is checked before hint_text, so if both are absent the exception names
      // hint_layout.
      return new WidgetRentLayerLessBinding((LinearLayout) rootView, hintLayout, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
