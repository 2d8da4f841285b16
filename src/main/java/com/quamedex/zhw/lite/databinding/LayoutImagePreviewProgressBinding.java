/*
 * Gives ViewBinding access to a RelativeLayout root; getRoot returns the rootView field, and the
 * class holds no child views.
 */
package com.quamedex.zhw.lite.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutImagePreviewProgressBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
