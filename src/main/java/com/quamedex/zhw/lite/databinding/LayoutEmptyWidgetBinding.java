/*
 * Holds a FrameLayout root for a layout without named children, and getRoot simply hands back that
 * rootView field.
 */
package com.quamedex.zhw.lite.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyWidgetBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
