/*
 * Wraps a layout whose root is an EmptyWidget, and getRoot returns the stored rootView field with
 * no child views bound.
 */
package com.quamedex.zhw.lite.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.widget.EmptyWidget;

public final class LayoutDataNullBinding implements ViewBinding {
  @NonNull
  private EmptyWidget rootView;

  @Override
  @NonNull
  public EmptyWidget getRoot() {
    return rootView;
  }
}
