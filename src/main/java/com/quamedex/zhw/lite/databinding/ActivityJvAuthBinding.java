/*
 * Binds the layout activity_jv_auth, which exposes no named child views: besides the private root,
 * the only field is the root view itself under another name. inflate creates the tree and bind
 * wraps it without any id lookups.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class ActivityJvAuthBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View contentView;

  private ActivityJvAuthBinding(@NonNull View rootView, @NonNull View contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJvAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJvAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_jv_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJvAuthBinding bind(@NonNull View rootView) {
    // The only failure bind can raise here is a null argument, reported under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentView is the same object as rootView, so getRoot and contentView both return the
    // inflated root.
    View contentView = rootView;

    return new ActivityJvAuthBinding(rootView, contentView);
  }
}
