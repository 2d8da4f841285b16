/*
 * Binds the place-order dialog layout. Its CoordinatorLayout root holds a BLFrameLayout bottom
 * sheet and two FragmentContainerViews, resolved from fragment_place_order and
 * fragment_place_order_recharge. The one-argument inflate delegates with no parent and no
 * attaching. The three-argument inflate builds the tree and hands the root to bind, which resolves
 * the three children by ID. A missing child makes bind throw a NullPointerException naming its ID.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLFrameLayout;

public final class DialogPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final FragmentContainerView orderFragment;

  @NonNull
  public final FragmentContainerView rechargeFragment;

  @NonNull
  public final BLFrameLayout bottomSheet;

  private DialogPlaceOrderBinding(@NonNull CoordinatorLayout root,
      @NonNull FragmentContainerView orderFragment,
      @NonNull FragmentContainerView rechargeFragment, @NonNull BLFrameLayout bottomSheet) {
    this.root = root;
    this.orderFragment = orderFragment;
    this.rechargeFragment = rechargeFragment;
    this.bottomSheet = bottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation generates no layout params for the root. Because
    // attachToParent is false, the null parent never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaceOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view not found.
    int id;
    // The three lookups run in order. For example, if fragment_place_order_recharge is absent, the
    // break leaves id on that ID and the throw below names it.
    missingId: {
      id = R.id.fragment_place_order;
      FragmentContainerView orderFragment = rootView.findViewById(id);
      if (orderFragment == null) {
        break missingId;
      }

      id = R.id.fragment_place_order_recharge;
      FragmentContainerView rechargeFragment = rootView.findViewById(id);
      if (rechargeFragment == null) {
        break missingId;
      }

      id = R.id.root_bottom_sheet;
      BLFrameLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The layout's top view must be a CoordinatorLayout, or this cast fails with
      // ClassCastException.
      return new DialogPlaceOrderBinding((CoordinatorLayout) rootView, orderFragment,
          rechargeFragment, bottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
