/*
 * Binds the fragment_place_order layout, whose root is a NestedScrollView, to fifteen view fields
 * and four binding fields for included sub-layouts. inflate creates the tree and passes it to
 * bind. bind looks up every id in declaration order. For each included section it hands the found
 * root to that section's own bind, so its views are reached through a nested binding object. The
 * first lookup that returns null stops the search and produces a NullPointerException naming that
 * id. The root is cast only when the instance is built.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.AutoLinkStyleTextView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;
import com.robinhood.ticker.TickerView;

public final class FragmentPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BLTextView btnRent;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final BLImageView ivOrderA;

  @NonNull
  public final BLImageView ivOrderM;

  /**
   * Holds a binding object, not a view, so code reaches the discount section's views through this
   * field's own members. The same holds for the other three layout fields below.
   */
  @NonNull
  public final LayoutPlaceOrderChannelDiscountBinding layoutChannelDiscount;

  @NonNull
  public final LayoutPlaceOrderDepositBinding layoutDeposit;

  @NonNull
  public final LayoutPlaceOrderRpBinding layoutRp;

  @NonNull
  public final LayoutPlaceOrderRpSetMealBinding layoutSetMeal;

  @NonNull
  public final LinearLayout llRentGive;

  @NonNull
  public final RecyclerView recyclerViewRentGive;

  @NonNull
  public final AutoLinkStyleTextView tvAgreement;

  /**
   * tvFactMoney is a TickerView from the ticker library rather than a plain TextView, so text set
   * on it goes through that library's API.
   */
  @NonNull
  public final TickerView tvFactMoney;

  @NonNull
  public final TextView tvGameServer;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final BLTextView tvQuickLoginAccount;

  @NonNull
  public final TextView tvRentItemAmount;

  @NonNull
  public final TextView tvShfs;

  @NonNull
  public final BLTextView tvTimeDuration;

  /**
   * Parameters arrive in the same order as the call at the end of bind. Adding a view means
   * changing the field, this list, the assignments and that call together.
   */
  private FragmentPlaceOrderBinding(@NonNull NestedScrollView rootView,
      @NonNull BLTextView btnRent, @NonNull ImageView ivGame, @NonNull BLImageView ivOrderA,
      @NonNull BLImageView ivOrderM,
      @NonNull LayoutPlaceOrderChannelDiscountBinding layoutChannelDiscount,
      @NonNull LayoutPlaceOrderDepositBinding layoutDeposit, @NonNull LayoutPlaceOrderRpBinding layoutRp,
      @NonNull LayoutPlaceOrderRpSetMealBinding layoutSetMeal, @NonNull LinearLayout llRentGive,
      @NonNull RecyclerView recyclerViewRentGive, @NonNull AutoLinkStyleTextView tvAgreement,
      @NonNull TickerView tvFactMoney, @NonNull TextView tvGameServer,
      @NonNull TextView tvGameTitle, @NonNull TextView tvGive,
      @NonNull BLTextView tvQuickLoginAccount, @NonNull TextView tvRentItemAmount,
      @NonNull TextView tvShfs, @NonNull BLTextView tvTimeDuration) {
    this.rootView = rootView;
    this.btnRent = btnRent;
    this.ivGame = ivGame;
    this.ivOrderA = ivOrderA;
    this.ivOrderM = ivOrderM;
    this.layoutChannelDiscount = layoutChannelDiscount;
    this.layoutDeposit = layoutDeposit;
    this.layoutRp = layoutRp;
    this.layoutSetMeal = layoutSetMeal;
    this.llRentGive = llRentGive;
    this.recyclerViewRentGive = recyclerViewRentGive;
    this.tvAgreement = tvAgreement;
    this.tvFactMoney = tvFactMoney;
    this.tvGameServer = tvGameServer;
    this.tvGameTitle = tvGameTitle;
    this.tvGive = tvGive;
    this.tvQuickLoginAccount = tvQuickLoginAccount;
    this.tvRentItemAmount = tvRentItemAmount;
    this.tvShfs = tvShfs;
    this.tvTimeDuration = tvTimeDuration;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaceOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so on any break id names the view that was just found
    // missing. Views are checked from btn_rent through tv_time_duration in a fixed order. As a
    // result, when several views are absent, only the earliest one in that order is reported.
    missingId: {
      id = R.id.btn_rent;
      BLTextView btnRent = (BLTextView) rootView.findViewById(id);
      if (btnRent == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = (ImageView) rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_order_a;
      BLImageView ivOrderA = (BLImageView) rootView.findViewById(id);
      if (ivOrderA == null) {
        break missingId;
      }

      id = R.id.iv_order_m;
      BLImageView ivOrderM = (BLImageView) rootView.findViewById(id);
      if (ivOrderM == null) {
        break missingId;
      }

      id = R.id.layout_channel_discount;
      // An included layout is found by the id given to the include, which yields the include's
      // root view. That root is then passed to the nested binding.
      View layoutChannelDiscount = rootView.findViewById(id);
      if (layoutChannelDiscount == null) {
        break missingId;
      }
      // The nested bind runs before any later ids are checked. Any exception it throws leaves this
      // method directly, without reaching the missing-view message below.
      LayoutPlaceOrderChannelDiscountBinding binding_layoutChannelDiscount = LayoutPlaceOrderChannelDiscountBinding.bind(layoutChannelDiscount);

      id = R.id.layout_deposit;
      View layoutDeposit = rootView.findViewById(id);
      if (layoutDeposit == null) {
        break missingId;
      }
      LayoutPlaceOrderDepositBinding binding_layoutDeposit = LayoutPlaceOrderDepositBinding.bind(layoutDeposit);

      id = R.id.layout_rp;
      View layoutRp = rootView.findViewById(id);
      if (layoutRp == null) {
        break missingId;
      }
      LayoutPlaceOrderRpBinding binding_layoutRp = LayoutPlaceOrderRpBinding.bind(layoutRp);

      id = R.id.layout_set_meal;
      View layoutSetMeal = rootView.findViewById(id);
      if (layoutSetMeal == null) {
        break missingId;
      }
      // After layout_set_meal, all four included sections have been bound and the remaining
      // lookups are plain views.
      LayoutPlaceOrderRpSetMealBinding binding_layoutSetMeal = LayoutPlaceOrderRpSetMealBinding.bind(layoutSetMeal);

      id = R.id.ll_rent_give;
      LinearLayout llRentGive = (LinearLayout) rootView.findViewById(id);
      if (llRentGive == null) {
        break missingId;
      }

      id = R.id.recycler_view_rent_give;
      RecyclerView recyclerViewRentGive = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewRentGive == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AutoLinkStyleTextView tvAgreement = (AutoLinkStyleTextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_fact_money;
      // The cast trusts the layout to declare a TickerView under this id. A different view type
      // there throws ClassCastException rather than the missing-view error.
      TickerView tvFactMoney = (TickerView) rootView.findViewById(id);
      if (tvFactMoney == null) {
        break missingId;
      }

      id = R.id.tv_game_server;
      TextView tvGameServer = (TextView) rootView.findViewById(id);
      if (tvGameServer == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView tvGameTitle = (TextView) rootView.findViewById(id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_give;
      TextView tvGive = (TextView) rootView.findViewById(id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tv_quick_login_account;
      BLTextView tvQuickLoginAccount = (BLTextView) rootView.findViewById(id);
      if (tvQuickLoginAccount == null) {
        break missingId;
      }

      id = R.id.tv_rent_item_amount;
      TextView tvRentItemAmount = (TextView) rootView.findViewById(id);
      if (tvRentItemAmount == null) {
        break missingId;
      }

      id = R.id.tv_shfs;
      TextView tvShfs = (TextView) rootView.findViewById(id);
      if (tvShfs == null) {
        break missingId;
      }

      id = R.id.tv_time_duration;
      BLTextView tvTimeDuration = (BLTextView) rootView.findViewById(id);
      if (tvTimeDuration == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only here, so a root of another type is detected
      // after all twenty lookups have succeeded.
      return new FragmentPlaceOrderBinding((NestedScrollView) rootView, btnRent, ivGame, ivOrderA,
          ivOrderM, binding_layoutChannelDiscount, binding_layoutDeposit, binding_layoutRp,
          binding_layoutSetMeal, llRentGive, recyclerViewRentGive, tvAgreement, tvFactMoney,
          tvGameServer, tvGameTitle, tvGive, tvQuickLoginAccount, tvRentItemAmount, tvShfs,
          tvTimeDuration);
    }
    // Example: if every view up to tv_give is present but tv_quick_login_account is not, id still
    // holds R.id.tv_quick_login_account. The message then ends with that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
