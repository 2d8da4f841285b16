/*
 * Binds the activity_appraise_detail layout: the LinearLayout root, the RentAppraiseWidget found
 * under R.id.rentAppraiseWigdet and the TitleBar found under R.id.title_bar. bind checks the two
 * children in that order and throws NullPointerException naming the first missing id; otherwise
 * the private constructor stores all three.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.ui.detail.view.RentAppraiseWidget;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;

public final class ActivityAppraiseDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RentAppraiseWidget rentAppraiseWidget;

  @NonNull
  public final TitleBar titleBar;

  /**
   * rentAppraiseWigdetContainer is the root view under another name and is not stored separately.
   */
  private ActivityAppraiseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rentAppraiseWigdetContainer,
      @NonNull RentAppraiseWidget rentAppraiseWidget, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rentAppraiseWidget = rentAppraiseWidget;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppraiseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppraiseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the layout root, which bind requires. addView then
    // attaches it when asked, and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_appraise_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppraiseDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no lookup. Casting it first means a root that is not a LinearLayout throws
      // ClassCastException before any child is searched.
      LinearLayout rentAppraiseWigdetContainer = (LinearLayout) rootView;

      id = R.id.rentAppraiseWigdet;
      RentAppraiseWidget rentAppraiseWidget = rootView.findViewById(id);
      if (rentAppraiseWidget == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityAppraiseDetailBinding((LinearLayout) rootView,
          rentAppraiseWigdetContainer, rentAppraiseWidget, titleBar);
    }
    // id still holds whichever of the two ids returned null when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
