/*
 * Binds the recharge screen: an amount input, a banner image, two RecyclerViews, a title bar,
 * feedback and limit texts, a recharge button, and an included payment section held as its own
 * nested binding. Callers get an instance through inflate, or through bind on an existing tree.
 * bind resolves the views in a fixed order and stops with an exception at the first absent id. The
 * nested payment binding is created during that sequence, so a returned instance carries both this
 * screen's views and the included section's binding.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLTextView;

public final class ActivityNewRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMoneyToRecharge;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LayoutPayCommonBinding layoutPay;

  @NonNull
  public final RecyclerView recyclerViewActivity;

  @NonNull
  public final RecyclerView rvRecharge;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final BLTextView tvRecharge;

  @NonNull
  public final TextView tvRechargeMoneyLimit;

  private ActivityNewRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMoneyToRecharge, @NonNull ImageView ivBanner,
      @NonNull LayoutPayCommonBinding layoutPay, @NonNull RecyclerView recyclerViewActivity,
      @NonNull RecyclerView rvRecharge, @NonNull TitleBar titleBar, @NonNull TextView tvFeedback,
      @NonNull BLTextView tvRecharge, @NonNull TextView tvRechargeMoneyLimit) {
    this.rootView = rootView;
    this.etMoneyToRecharge = etMoneyToRecharge;
    this.ivBanner = ivBanner;
    this.layoutPay = layoutPay;
    this.recyclerViewActivity = recyclerViewActivity;
    this.rvRecharge = rvRecharge;
    this.titleBar = titleBar;
    this.tvFeedback = tvFeedback;
    this.tvRecharge = tvRecharge;
    this.tvRechargeMoneyLimit = tvRechargeMoneyLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout's LinearLayout root;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_new_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_money_to_recharge;
      EditText etMoneyToRecharge = rootView.findViewById(id);
      if (etMoneyToRecharge == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      // The included section is found by the id set on its include tag and kept as a plain View,
      // because its own binding class handles the views inside it.
      View layoutPay = rootView.findViewById(id);
      if (layoutPay == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups run. A later missing view still
      // throws after this step, and the nested binding is then discarded along with the rest.
      LayoutPayCommonBinding binding_layoutPay = LayoutPayCommonBinding.bind(layoutPay);

      // id is reassigned before each lookup, so if this list is missing the exception names
      // recycler_view_activity, not layout_pay.
      id = R.id.recycler_view_activity;
      RecyclerView recyclerViewActivity = rootView.findViewById(id);
      if (recyclerViewActivity == null) {
        break missingId;
      }

      id = R.id.rv_recharge;
      RecyclerView rvRecharge = rootView.findViewById(id);
      if (rvRecharge == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      BLTextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_money_limit;
      TextView tvRechargeMoneyLimit = rootView.findViewById(id);
      if (tvRechargeMoneyLimit == null) {
        break missingId;
      }

      // The nested binding, not the raw included view, is what goes into layoutPay; the cast
      // requires a LinearLayout root.
      return new ActivityNewRechargeBinding((LinearLayout) rootView, etMoneyToRecharge, ivBanner,
          binding_layoutPay, recyclerViewActivity, rvRecharge, titleBar, tvFeedback, tvRecharge,
          tvRechargeMoneyLimit);
    }
    // The message holds the resource name of the one id that failed, which is the first absent
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
