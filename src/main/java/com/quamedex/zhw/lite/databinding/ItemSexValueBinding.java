/*
 * Holds only a LinearLayout root and returns it from getRoot. No child views are bound and no
 * factory methods exist here.
 */
package com.quamedex.zhw.lite.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSexValueBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
