/*
 * Binds the dialog_rent_welfare layout: a root LinearLayout with a close ImageView and a
 * RecyclerView. The same lookup-and-check sequence is used whether the tree comes from inflate or
 * is passed to bind directly. A view that cannot be found stops binding and names its ID, so
 * partial objects are never returned.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class DialogRentWelfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvRentWelfare;

  private DialogRentWelfareBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvRentWelfare) {
    this.root = root;
    this.ivClose = ivClose;
    this.rvRentWelfare = rvRentWelfare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching happens separately
    // below, when requested.
    View root = inflater.inflate(R.layout.dialog_rent_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRentWelfareBinding bind(@NonNull View rootView) {
    int id;
    // iv_close is checked before rv_rent_welfare. If both lookups fail, only iv_close appears in
    // the error.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_rent_welfare;
      RecyclerView rvRentWelfare = rootView.findViewById(id);
      if (rvRentWelfare == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose top element is another type would fail
      // here with ClassCastException, after both lookups have succeeded.
      return new DialogRentWelfareBinding((LinearLayout) rootView, ivClose, rvRentWelfare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
