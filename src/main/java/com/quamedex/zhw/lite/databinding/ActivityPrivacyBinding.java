/*
 * Binds the views of the activity_privacy layout to typed fields, with a LinearLayout as the root.
 * The inflate overloads create the tree from that layout and pass its root to bind, which can also
 * be used on a tree inflated elsewhere. bind checks four ids in order and throws on the first one
 * absent. Otherwise it builds the binding.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is android.widget.Switch, looked up under the id switch_jpush.
   */
  @NonNull
  public final Switch switchJpush;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private: only bind calls this, once every view it passes has been found.
   */
  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPermission, @NonNull RelativeLayout rlPrivacy,
      @NonNull Switch switchJpush, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.switchJpush = switchJpush;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; the parent, if any, gives layout params, and the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it on the id that failed; e.g. with
      // rl_permission present and rl_privacy absent, the error names rl_privacy.
      id = R.id.rl_permission;
      RelativeLayout rlPermission = rootView.findViewById(id);
      if (rlPermission == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.switch_jpush;
      Switch switchJpush = rootView.findViewById(id);
      if (switchJpush == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new ActivityPrivacyBinding((LinearLayout) rootView, rlPermission, rlPrivacy,
          switchJpush, titleBar);
    }
    // The message carries the failed id's full resource name, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
