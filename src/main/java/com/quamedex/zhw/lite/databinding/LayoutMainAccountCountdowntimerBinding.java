/*
 * Exposes a LinearLayout root through ViewBinding, with getRoot returning the rootView field and
 * no children bound at all.
 */
package com.quamedex.zhw.lite.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutMainAccountCountdowntimerBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
