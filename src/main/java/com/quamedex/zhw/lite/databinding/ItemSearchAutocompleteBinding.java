/*
 * Holds only a TextView root and returns it from getRoot. No child views are bound and no factory
 * methods exist here.
 */
package com.quamedex.zhw.lite.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSearchAutocompleteBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
