/*
 * Binds a FrameLayout to a floating ad image and its close image. The root is also exposed as the
 * public field frame, so getRoot and frame refer to one object. bind checks the two image ids in
 * order and throws a NullPointerException naming the first one missing.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class LayoutMainBottomAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBottomFloatAd;

  @NonNull
  public final ImageView ivBottomFloatAdClose;

  @NonNull
  public final FrameLayout frame;

  private LayoutMainBottomAdBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBottomFloatAd, @NonNull ImageView ivBottomFloatAdClose,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.ivBottomFloatAd = ivBottomFloatAd;
    this.ivBottomFloatAdClose = ivBottomFloatAdClose;
    this.frame = frame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBottomAdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_bottom_float_ad;
      ImageView ivBottomFloatAd = rootView.findViewById(id);
      if (ivBottomFloatAd == null) {
        break missingId;
      }

      id = R.id.iv_bottom_float_ad_close;
      ImageView ivBottomFloatAdClose = rootView.findViewById(id);
      if (ivBottomFloatAdClose == null) {
        break missingId;
      }

      // The root is itself the frame, so this is a cast rather than a lookup. It runs after both
      // images were found, so a non-FrameLayout root throws ClassCastException only then.
      FrameLayout frame = (FrameLayout) rootView;

      // rootView and frame are passed as the same object, which keeps getRoot() and frame
      // identical.
      return new LayoutMainBottomAdBinding((FrameLayout) rootView, ivBottomFloatAd,
          ivBottomFloatAdClose, frame);
    }
    // id ends at iv_bottom_float_ad or iv_bottom_float_ad_close, depending on which lookup broke
    // out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
