/*
 * Binds the fragment_main_top_ad layout. Its LinearLayout root is exposed both as rootView and as
 * contentLayout, and one ImageView is bound from iv_bottom_ad. inflate builds the tree and hands
 * it to bind. bind throws NullPointerException naming iv_bottom_ad when that view is absent.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class FragmentMainTopAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomAd;

  @NonNull
  public final LinearLayout contentLayout;

  private FragmentMainTopAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottomAd,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.ivBottomAd = ivBottomAd;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTopAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_top_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTopAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_bottom_ad;
      ImageView ivBottomAd = (ImageView) rootView.findViewById(id);
      if (ivBottomAd == null) {
        break missingId;
      }

      // This is the root itself cast, not a looked-up child, so it can never be missing. A root
      // that is not a LinearLayout throws ClassCastException here, after the image lookup.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new FragmentMainTopAdBinding((LinearLayout) rootView, ivBottomAd, contentLayout);
    }
    // iv_bottom_ad is the only id that can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
