/*
 * Exposes a single AppCompatTextView root through getRoot, with no child view fields and no
 * inflate or bind method.
 */
package com.quamedex.zhw.lite.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class ItemMainGameSignBinding implements ViewBinding {
  @NonNull
  private AppCompatTextView rootView;

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
