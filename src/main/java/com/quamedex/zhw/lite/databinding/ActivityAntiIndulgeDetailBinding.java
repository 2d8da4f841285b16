/*
 * Wraps an inflated activity_anti_indulge_detail view tree and keeps a direct, typed reference to
 * each of its required views, so callers reach them without repeated lookups. Both inflate
 * overloads create the tree and pass it to bind. bind looks up every id in a fixed order and
 * either builds the binding or throws, naming the first id it could not find. Every field is final
 * and set once in the private constructor, so a binding that exists has all twenty-three child
 * views present. The root must be a CoordinatorLayout, because bind casts it to that type.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;

/**
 * Binds R.layout.activity_anti_indulge_detail: the anti-addiction limits page, one row (ll_*) with its value (tv_*) per limit.
 */
public final class ActivityAntiIndulgeDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CoordinatorLayout rather
   * than a plain View, so callers can use the coordinator's own API.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Like every public view field here, this is final and never null once the binding exists,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * First of the ten LinearLayout fields; bind checks them in the same order they are declared
   * here.
   */
  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llDayHourLimit;

  @NonNull
  public final LinearLayout llFactName;

  @NonNull
  public final LinearLayout llOrderTimeLimit;

  @NonNull
  public final LinearLayout llRechargeMonthLimit;

  @NonNull
  public final LinearLayout llRechargeOnceLimit;

  @NonNull
  public final LinearLayout llRechargeTimeLimit;

  @NonNull
  public final LinearLayout llSurplusHour;

  @NonNull
  public final LinearLayout llSurplusRecharge;

  @NonNull
  public final LinearLayout llUserName;

  /**
   * TitleBar is the app's own widget class, so the view under R.id.titleBar must be assignable to
   * it, or the generic findViewById assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * First of the ten TextView fields; these are looked up after all rows and the title bar, so a
   * missing row is reported before any missing text.
   */
  @NonNull
  public final TextView tvDayHourLimit;

  @NonNull
  public final TextView tvIsFact;

  @NonNull
  public final TextView tvOrderTimeLimit;

  @NonNull
  public final TextView tvRechargeMonthLimit;

  @NonNull
  public final TextView tvRechargeOnceLimit;

  @NonNull
  public final TextView tvRechargeTimeLimit;

  @NonNull
  public final TextView tvSurplusHour;

  @NonNull
  public final TextView tvSurplusRecharge;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to get a binding is through bind, which passes only non-null views
   * from one tree.
   */
  private ActivityAntiIndulgeDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout llAge, @NonNull LinearLayout llDayHourLimit, @NonNull LinearLayout llFactName, @NonNull LinearLayout llOrderTimeLimit, @NonNull LinearLayout llRechargeMonthLimit, @NonNull LinearLayout llRechargeOnceLimit, @NonNull LinearLayout llRechargeTimeLimit, @NonNull LinearLayout llSurplusHour, @NonNull LinearLayout llSurplusRecharge, @NonNull LinearLayout llUserName, @NonNull TitleBar titleBar, @NonNull TextView tvDayHourLimit, @NonNull TextView tvIsFact, @NonNull TextView tvOrderTimeLimit, @NonNull TextView tvRechargeMonthLimit, @NonNull TextView tvRechargeOnceLimit, @NonNull TextView tvRechargeTimeLimit, @NonNull TextView tvSurplusHour, @NonNull TextView tvSurplusRecharge, @NonNull TextView tvUserAge, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.llAge = llAge;
    this.llDayHourLimit = llDayHourLimit;
    this.llFactName = llFactName;
    this.llOrderTimeLimit = llOrderTimeLimit;
    this.llRechargeMonthLimit = llRechargeMonthLimit;
    this.llRechargeOnceLimit = llRechargeOnceLimit;
    this.llRechargeTimeLimit = llRechargeTimeLimit;
    this.llSurplusHour = llSurplusHour;
    this.llSurplusRecharge = llSurplusRecharge;
    this.llUserName = llUserName;
    this.titleBar = titleBar;
    this.tvDayHourLimit = tvDayHourLimit;
    this.tvIsFact = tvIsFact;
    this.tvOrderTimeLimit = tvOrderTimeLimit;
    this.tvRechargeMonthLimit = tvRechargeMonthLimit;
    this.tvRechargeOnceLimit = tvRechargeOnceLimit;
    this.tvRechargeTimeLimit = tvRechargeTimeLimit;
    this.tvSurplusHour = tvSurplusHour;
    this.tvSurplusRecharge = tvSurplusRecharge;
    this.tvUserAge = tvUserAge;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and stays detached, for callers that
   * attach it themselves.
   */
  @NonNull
  public static ActivityAntiIndulgeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when asked to attach, so the parent still supplies
   * layout params; it then adds the root by hand. This keeps the returned binding built on the
   * inflated layout, not on the parent that LayoutInflater.inflate returns when it attaches.
   */
  @NonNull
  public static ActivityAntiIndulgeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_anti_indulge_detail, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so the first null breaks out of the labeled block with id still
   * holding that id. For example, if ll_age is absent, id equals R.id.ll_age when the block is
   * left, getResourceName turns it into a name of the form package:id/ll_age, and the thrown
   * message shows it. Only when all twenty-three lookups succeed does control reach the
   * constructor.
   */
  @NonNull
  public static ActivityAntiIndulgeDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_day_hour_limit;
      LinearLayout llDayHourLimit = rootView.findViewById(id);
      if (llDayHourLimit == null) {
        break missingId;
      }

      id = R.id.ll_fact_name;
      LinearLayout llFactName = rootView.findViewById(id);
      if (llFactName == null) {
        break missingId;
      }

      id = R.id.ll_order_time_limit;
      LinearLayout llOrderTimeLimit = rootView.findViewById(id);
      if (llOrderTimeLimit == null) {
        break missingId;
      }

      id = R.id.ll_recharge_month_limit;
      LinearLayout llRechargeMonthLimit = rootView.findViewById(id);
      if (llRechargeMonthLimit == null) {
        break missingId;
      }

      id = R.id.ll_recharge_once_limit;
      LinearLayout llRechargeOnceLimit = rootView.findViewById(id);
      if (llRechargeOnceLimit == null) {
        break missingId;
      }

      id = R.id.ll_recharge_time_limit;
      LinearLayout llRechargeTimeLimit = rootView.findViewById(id);
      if (llRechargeTimeLimit == null) {
        break missingId;
      }

      id = R.id.ll_surplus_hour;
      LinearLayout llSurplusHour = rootView.findViewById(id);
      if (llSurplusHour == null) {
        break missingId;
      }

      id = R.id.ll_surplus_recharge;
      LinearLayout llSurplusRecharge = rootView.findViewById(id);
      if (llSurplusRecharge == null) {
        break missingId;
      }

      id = R.id.ll_user_name;
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_day_hour_limit;
      TextView tvDayHourLimit = rootView.findViewById(id);
      if (tvDayHourLimit == null) {
        break missingId;
      }

      id = R.id.tv_is_fact;
      TextView tvIsFact = rootView.findViewById(id);
      if (tvIsFact == null) {
        break missingId;
      }

      id = R.id.tv_order_time_limit;
      TextView tvOrderTimeLimit = rootView.findViewById(id);
      if (tvOrderTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_recharge_month_limit;
      TextView tvRechargeMonthLimit = rootView.findViewById(id);
      if (tvRechargeMonthLimit == null) {
        break missingId;
      }

      id = R.id.tv_recharge_once_limit;
      TextView tvRechargeOnceLimit = rootView.findViewById(id);
      if (tvRechargeOnceLimit == null) {
        break missingId;
      }

      id = R.id.tv_recharge_time_limit;
      TextView tvRechargeTimeLimit = rootView.findViewById(id);
      if (tvRechargeTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_surplus_hour;
      TextView tvSurplusHour = rootView.findViewById(id);
      if (tvSurplusHour == null) {
        break missingId;
      }

      id = R.id.tv_surplus_recharge;
      TextView tvSurplusRecharge = rootView.findViewById(id);
      if (tvSurplusRecharge == null) {
        break missingId;
      }

      id = R.id.tv_user_age;
      TextView tvUserAge = rootView.findViewById(id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // A root element other than CoordinatorLayout fails here with ClassCastException, not with
      // the missing-id error.
      return new ActivityAntiIndulgeDetailBinding((CoordinatorLayout) rootView, appBarLayout, collapsingToolbar, llAge, llDayHourLimit, llFactName, llOrderTimeLimit, llRechargeMonthLimit, llRechargeOnceLimit, llRechargeTimeLimit, llSurplusHour, llSurplusRecharge, llUserName, titleBar, tvDayHourLimit, tvIsFact, tvOrderTimeLimit, tvRechargeMonthLimit, tvRechargeOnceLimit, tvRechargeTimeLimit, tvSurplusHour, tvSurplusRecharge, tvUserAge, tvUserName);
    }
    // Reached only by a break; getResourceName throws Resources.NotFoundException if the id is
    // unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this, so it also propagates out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
