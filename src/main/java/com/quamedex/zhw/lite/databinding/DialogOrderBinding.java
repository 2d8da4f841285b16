/*
 * Binds the dialog_order layout, whose two included sub-layouts are each wrapped in their own
 * binding. bind finds each include's root by ID and fails with the first missing ID if one is
 * absent. Otherwise it passes that subtree to the matching nested binding's bind and stores the
 * result.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class DialogOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutDialogOrderPlaceBinding layoutOrder;

  @NonNull
  public final LayoutDialogOrderRechargeBinding layoutRecharge;

  private DialogOrderBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutDialogOrderPlaceBinding layoutOrder,
      @NonNull LayoutDialogOrderRechargeBinding layoutRecharge) {
    this.rootView = rootView;
    this.layoutOrder = layoutOrder;
    this.layoutRecharge = layoutRecharge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_order;
      // Looked up as a plain View, since only the include's root is needed here; its type is not
      // checked before it is handed to the nested bind.
      View layoutOrder = rootView.findViewById(id);
      if (layoutOrder == null) {
        break missingId;
      }
      // Runs before layout_recharge is looked up, so any failure raised inside this nested bind
      // surfaces before the second include is checked.
      LayoutDialogOrderPlaceBinding binding_layoutOrder = LayoutDialogOrderPlaceBinding.bind(layoutOrder);

      id = R.id.layout_recharge;
      View layoutRecharge = rootView.findViewById(id);
      if (layoutRecharge == null) {
        break missingId;
      }
      LayoutDialogOrderRechargeBinding binding_layoutRecharge = LayoutDialogOrderRechargeBinding.bind(layoutRecharge);

      return new DialogOrderBinding((FrameLayout) rootView, binding_layoutOrder,
          binding_layoutRecharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
