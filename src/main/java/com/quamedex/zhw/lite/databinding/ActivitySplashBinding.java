/*
 * Binds the splash layout to typed fields: a RelativeLayout root holding a launch image, a
 * ShimmerFrameLayout and a count text. inflate creates the layout and passes its root to bind,
 * which finds the three children in order and throws on the first one that is absent.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.ShimmerFrameLayout;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLaunch;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvCount;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLaunch,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivLaunch = ivLaunch;
    this.shimmer = shimmer;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only lends layout params. Attaching, when asked
    // for, is the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The return is reached only if iv_launch, shimmer and tv_count are all found. Any null breaks
    // to the throw with id still set to the lookup that failed.
    missingId: {
      id = R.id.iv_launch;
      ImageView ivLaunch = (ImageView) rootView.findViewById(id);
      if (ivLaunch == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, matching getRoot's return type.
      return new ActivitySplashBinding((RelativeLayout) rootView, ivLaunch, shimmer, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tv_count gets past the first two lookups and is reported as
    // package:id/tv_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
