/*
 * Binds the dialog_order_rp_set_meal layout, whose root is a BLConstraintLayout rather than a
 * LinearLayout. The root holds an ImageView ivClose, a RecyclerView, a BLTextView tvBuy and a
 * TextView tvSetMealName. inflate builds the tree and calls bind. bind checks each id in order,
 * and the returned binding's getRoot gives the root typed as BLConstraintLayout.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public final class DialogOrderRpSetMealBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLTextView tvBuy;

  @NonNull
  public final TextView tvSetMealName;

  private DialogOrderRpSetMealBinding(@NonNull BLConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull BLConstraintLayout rootView0,
      @NonNull RecyclerView recyclerView, @NonNull BLTextView tvBuy,
      @NonNull TextView tvSetMealName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvBuy = tvBuy;
    this.tvSetMealName = tvSetMealName;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderRpSetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. attachToParent true adds it with addView, so parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.dialog_order_rp_set_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderRpSetMealBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_close is checked first. If it is missing, the NullPointerException is thrown before the
    // root's type is ever tested.
    missingId: {
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }
      // The cast runs after the iv_close check. A root that is not a BLConstraintLayout therefore
      // throws ClassCastException before recycler_view, tv_buy or tv_set_meal_name are looked up.
      BLConstraintLayout rootView2 = (BLConstraintLayout) rootView;

      // Lookup order after the cast is recycler_view, tv_buy, tv_set_meal_name. The first missing
      // one is reported and the rest are skipped.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }
      BLTextView tvBuy = rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        id = R.id.tv_buy;
        break missingId;
      }
      TextView tvSetMealName = rootView.findViewById(R.id.tv_set_meal_name);
      if (tvSetMealName == null) {
        id = R.id.tv_set_meal_name;
        break missingId;
      }
      // The same root object is passed both as rootView and, through rootView2, as rootView0. Only
      // rootView is stored and returned by getRoot.
      return new DialogOrderRpSetMealBinding((BLConstraintLayout) rootView, ivClose, rootView2,
          recyclerView, tvBuy, tvSetMealName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
