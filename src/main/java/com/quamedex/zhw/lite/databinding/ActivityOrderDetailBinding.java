/*
 * Wraps the inflated order-detail layout, whose root is a LinearLayout, and exposes its views and
 * five included sub-layouts as final fields. Callers either call inflate, which inflates
 * R.layout.activity_order_detail and then calls bind, or call bind on a view they already have.
 * bind looks up every required id in a fixed order and resolves each included layout through that
 * sub-binding's own bind. Only when every lookup succeeds does it call the private constructor, so
 * a finished binding has every field set.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLTextView;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root view handed to bind and returned by getRoot; bind casts it to LinearLayout, so a root of
   * any other type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Sub-binding built from the subtree under R.id.layout_account by that binding's own bind.
   */
  @NonNull
  public final LayoutOrderAccountLineInOrderDetailBinding layoutAccount;

  /**
   * Built from the view with id layout_info1, not from an id that matches this field's name.
   */
  @NonNull
  public final LayoutOrderMoneyLineInOrderDetailBinding layoutMoney;

  /**
   * Built from the view with id layout_info2.
   */
  @NonNull
  public final LayoutOrderInfoLineInOrderDetailBinding layoutInfo;

  /**
   * Built from the view with id layout_sh.
   */
  @NonNull
  public final LayoutOrderQuickStartGameRepairBinding layoutQuickStart;

  @NonNull
  public final LayoutOrderTimeLineInOrderDetailBinding layoutTime;

  @NonNull
  public final CardView autoLoginCard;

  @NonNull
  public final LinearLayout orderStateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BLTextView autoLoginText;

  @NonNull
  public final TextView orderStatusText;

  @NonNull
  public final TextView orderStatusDescText;

  @NonNull
  public final BLTextView topCustomerServiceText;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutOrderAccountLineInOrderDetailBinding layoutAccount,
      @NonNull LayoutOrderMoneyLineInOrderDetailBinding layoutMoney,
      @NonNull LayoutOrderInfoLineInOrderDetailBinding layoutInfo,
      @NonNull LayoutOrderQuickStartGameRepairBinding layoutQuickStart,
      @NonNull LayoutOrderTimeLineInOrderDetailBinding layoutTime,
      @NonNull CardView autoLoginCard, @NonNull LinearLayout orderStateLayout,
      @NonNull TitleBar titleBar, @NonNull BLTextView autoLoginText,
      @NonNull TextView orderStatusText, @NonNull TextView orderStatusDescText,
      @NonNull BLTextView topCustomerServiceText) {
    this.rootView = rootView;
    this.layoutAccount = layoutAccount;
    this.layoutMoney = layoutMoney;
    this.layoutInfo = layoutInfo;
    this.layoutQuickStart = layoutQuickStart;
    this.layoutTime = layoutTime;
    this.autoLoginCard = autoLoginCard;
    this.orderStateLayout = orderStateLayout;
    this.titleBar = titleBar;
    this.autoLoginText = autoLoginText;
    this.orderStatusText = orderStatusText;
    this.orderStatusDescText = orderStatusDescText;
    this.topCustomerServiceText = topCustomerServiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params for the root, with
    // attach left false. Attaching is done by addView below, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id always holds the last id looked up, so after a break it names the view that was missing.
    // Lookups run in the order written, and the first absent one is the one reported.
    missingId: {
      id = R.id.layout_account;
      View layoutAccount = rootView.findViewById(id);
      if (layoutAccount == null) {
        break missingId;
      }
      // The nested bind runs against the included subtree only; its own required views are checked
      // there.
      LayoutOrderAccountLineInOrderDetailBinding binding_layoutAccount = LayoutOrderAccountLineInOrderDetailBinding.bind(layoutAccount);

      id = R.id.layout_info1;
      View layoutInfo1 = rootView.findViewById(id);
      if (layoutInfo1 == null) {
        break missingId;
      }
      LayoutOrderMoneyLineInOrderDetailBinding binding_layoutMoney = LayoutOrderMoneyLineInOrderDetailBinding.bind(layoutInfo1);

      id = R.id.layout_info2;
      View layoutInfo2 = rootView.findViewById(id);
      if (layoutInfo2 == null) {
        break missingId;
      }
      LayoutOrderInfoLineInOrderDetailBinding binding_layoutInfo = LayoutOrderInfoLineInOrderDetailBinding.bind(layoutInfo2);

      id = R.id.layout_sh;
      View layoutSh = rootView.findViewById(id);
      if (layoutSh == null) {
        break missingId;
      }
      LayoutOrderQuickStartGameRepairBinding binding_layoutQuickStart = LayoutOrderQuickStartGameRepairBinding.bind(layoutSh);

      id = R.id.layout_time;
      View layoutTime = rootView.findViewById(id);
      if (layoutTime == null) {
        break missingId;
      }
      LayoutOrderTimeLineInOrderDetailBinding binding_layoutTime = LayoutOrderTimeLineInOrderDetailBinding.bind(layoutTime);

      id = R.id.ll_auto_login;
      // The cast throws ClassCastException if the view with this id exists but is not a CardView.
      CardView autoLoginCard = (CardView) rootView.findViewById(id);
      if (autoLoginCard == null) {
        break missingId;
      }

      id = R.id.ll_order_state;
      LinearLayout orderStateLayout = (LinearLayout) rootView.findViewById(id);
      if (orderStateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_auto_login;
      BLTextView autoLoginText = (BLTextView) rootView.findViewById(id);
      if (autoLoginText == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView orderStatusText = (TextView) rootView.findViewById(id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.tv_order_status_desc;
      TextView orderStatusDescText = (TextView) rootView.findViewById(id);
      if (orderStatusDescText == null) {
        break missingId;
      }

      id = R.id.tv_top_customer_service;
      BLTextView topCustomerServiceText = (BLTextView) rootView.findViewById(id);
      if (topCustomerServiceText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, binding_layoutAccount,
          binding_layoutMoney, binding_layoutInfo, binding_layoutQuickStart, binding_layoutTime,
          autoLoginCard, orderStateLayout, titleBar, autoLoginText, orderStatusText,
          orderStatusDescText, topCustomerServiceText);
    }
    // getResourceName returns the "package:type/entry" form, so a missing title_bar produces
    // "Missing required view with ID: <package>:id/title_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
