/*
 * Binds the views of the activity_permission layout to typed fields, so callers can reach them
 * without looking each one up. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind is also public, for a tree that was inflated elsewhere. It resolves
 * every required id under the root and throws if any is absent; otherwise it builds the binding,
 * and getRoot returns the same root it was given.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;

public final class ActivityPermissionBinding implements ViewBinding {
  /**
   * The root handed to bind; it must be a LinearLayout because bind casts it to that type before
   * storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvRead;

  /**
   * Private, so bind is the only way to get an instance and every argument has already been
   * checked for null.
   */
  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlCamera, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlRead, @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvCamera,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvRead) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvCamera = tvCamera;
    this.tvPhone = tvPhone;
    this.tvRead = tvRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to be resolved against, and
    // the tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only lends its layout params; the optional
    // attach is done by addView below so the tree is added at most once.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it still holds the id that failed;
      // e.g. if rl_camera is found and rl_phone is not, the error names rl_phone and no later id
      // is checked.
      id = R.id.rl_camera;
      RelativeLayout rlCamera = rootView.findViewById(id);
      if (rlCamera == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_read;
      RelativeLayout rlRead = rootView.findViewById(id);
      if (rlRead == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      AppCompatTextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_read;
      AppCompatTextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even if every child was
      // found.
      return new ActivityPermissionBinding((LinearLayout) rootView, rlCamera, rlPhone, rlRead,
          titleBar, tvCamera, tvPhone, tvRead);
    }
    // getResourceName gives the full package:type/entry name, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
