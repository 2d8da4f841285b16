/*
 * Holds the root LinearLayout of the dialog_rent_give layout with its close image and
 * RecyclerView. bind finds them by ID and requires both. The first one missing, in the order
 * iv_close then rv_rent_give, is named in the exception. inflate only builds the tree, optionally
 * attaches it, and returns bind's result.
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

public final class DialogRentGiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvRentGive;

  private DialogRentGiveBinding(@NonNull LinearLayout root, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvRentGive) {
    this.root = root;
    this.ivClose = ivClose;
    this.rvRentGive = rvRentGive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRentGiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, since addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.dialog_rent_give, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRentGiveBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches only below rootView. The common iv_close ID therefore resolves to this
    // dialog's image and not to a view in another tree.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_rent_give;
      RecyclerView rvRentGive = rootView.findViewById(id);
      if (rvRentGive == null) {
        break missingId;
      }

      // Every field passed here has already been checked as non-null, so the NonNull annotations
      // hold for the returned object.
      return new DialogRentGiveBinding((LinearLayout) rootView, ivClose, rvRentGive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
