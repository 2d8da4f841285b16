/*
 * Exposes a RelativeLayout root for the empty state of the order list through getRoot, its only
 * method.
 */
package com.quamedex.zhw.lite.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutOrderListEmptyBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
