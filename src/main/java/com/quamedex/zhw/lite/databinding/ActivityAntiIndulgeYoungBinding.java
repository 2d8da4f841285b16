/*
 * Holds direct references to the views of the activity_anti_indulge_young layout, so callers skip
 * repeated findViewById lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind looks up each required id in a fixed order and throws NullPointerException naming the
 * first id it cannot find. A successful bind passes every found view to the private constructor,
 * which keeps the root and the public view fields. The app bar, collapsing toolbar, toolbar and
 * root alias are checked for presence but not kept, and no field changes after construction.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.AutoLinkStyleTextView;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLTextView;

public final class ActivityAntiIndulgeYoungBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to CoordinatorLayout, so a layout whose
   * top element is another type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field holds the view found under the matching id, this one under
   * R.id.btn_anti_indulge_young. Because only bind calls the constructor, none of them is null
   * once bind has returned.
   */
  @NonNull
  public final BLTextView btnAntiIndulgeYoung;

  @NonNull
  public final BLCheckBox cbProtocol;

  @NonNull
  public final ImageView ivAntiIndulgeYoung;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llRecharge;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAntiIndulgeYoung;

  @NonNull
  public final AutoLinkStyleTextView tvChangeOrResetPassword;

  @NonNull
  public final AppCompatTextView tvDailyRechargeTimeRange;

  @NonNull
  public final AppCompatTextView tvOrderDailyTimeRange;

  @NonNull
  public final AppCompatTextView tvOrderHourDay;

  @NonNull
  public final AppCompatTextView tvOrderHourHoliday;

  @NonNull
  public final AutoLinkStyleTextView tvProtocol;

  @NonNull
  public final AppCompatTextView tvRechargeLimitMoneyEvery;

  @NonNull
  public final AppCompatTextView tvRechargeLimitMoneyMonth;

  /**
   * Only reachable through bind, which has already null-checked every view argument. appBarLayout,
   * collapsing, mainContent and toolbar are accepted but not assigned, so their lookups act only
   * as presence checks.
   */
  private ActivityAntiIndulgeYoungBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BLTextView btnAntiIndulgeYoung,
      @NonNull BLCheckBox cbProtocol, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull ImageView ivAntiIndulgeYoung, @NonNull CoordinatorLayout mainContent,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llOrder, @NonNull LinearLayout llRecharge,
      @NonNull TitleBar titleBar, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAntiIndulgeYoung,
      @NonNull AutoLinkStyleTextView tvChangeOrResetPassword,
      @NonNull AppCompatTextView tvDailyRechargeTimeRange,
      @NonNull AppCompatTextView tvOrderDailyTimeRange, @NonNull AppCompatTextView tvOrderHourDay,
      @NonNull AppCompatTextView tvOrderHourHoliday, @NonNull AutoLinkStyleTextView tvProtocol,
      @NonNull AppCompatTextView tvRechargeLimitMoneyEvery,
      @NonNull AppCompatTextView tvRechargeLimitMoneyMonth) {
    this.rootView = rootView;
    this.btnAntiIndulgeYoung = btnAntiIndulgeYoung;
    this.cbProtocol = cbProtocol;
    this.ivAntiIndulgeYoung = ivAntiIndulgeYoung;
    this.llBottom = llBottom;
    this.llOrder = llOrder;
    this.llRecharge = llRecharge;
    this.titleBar = titleBar;
    this.tvAntiIndulgeYoung = tvAntiIndulgeYoung;
    this.tvChangeOrResetPassword = tvChangeOrResetPassword;
    this.tvDailyRechargeTimeRange = tvDailyRechargeTimeRange;
    this.tvOrderDailyTimeRange = tvOrderDailyTimeRange;
    this.tvOrderHourDay = tvOrderHourDay;
    this.tvOrderHourHoliday = tvOrderHourHoliday;
    this.tvProtocol = tvProtocol;
    this.tvRechargeLimitMoneyEvery = tvRechargeLimitMoneyEvery;
    this.tvRechargeLimitMoneyMonth = tvRechargeLimitMoneyMonth;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root instance that bind received, typed narrower than View so
    // CoordinatorLayout methods need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityAntiIndulgeYoungBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to generate layout params from, so the
    // root's layout_width and layout_height attributes are not applied until the view is added to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAntiIndulgeYoungBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and attach is forced to false, so the layout
    // root itself comes back and can be bound; attaching is done by hand on the next lines.
    // Passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_anti_indulge_young, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntiIndulgeYoungBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below stores its id in id before testing it, so a break leaves id on the first
    // missing view. Lookups search only rootView's subtree.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_anti_indulge_young;
      BLTextView btnAntiIndulgeYoung = rootView.findViewById(id);
      if (btnAntiIndulgeYoung == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      BLCheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = rootView.findViewById(id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.iv_anti_indulge_young;
      ImageView ivAntiIndulgeYoung = rootView.findViewById(id);
      if (ivAntiIndulgeYoung == null) {
        break missingId;
      }

      // The root itself serves as mainContent and needs no lookup or null check. This cast runs
      // after the first five lookups, so a wrong root type surfaces only once those have passed.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_recharge;
      LinearLayout llRecharge = rootView.findViewById(id);
      if (llRecharge == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_anti_indulge_young;
      AppCompatTextView tvAntiIndulgeYoung = rootView.findViewById(id);
      if (tvAntiIndulgeYoung == null) {
        break missingId;
      }

      id = R.id.tv_change_or_reset_password;
      AutoLinkStyleTextView tvChangeOrResetPassword = rootView.findViewById(id);
      if (tvChangeOrResetPassword == null) {
        break missingId;
      }

      id = R.id.tv_daily_recharge_time_range;
      AppCompatTextView tvDailyRechargeTimeRange = rootView.findViewById(id);
      if (tvDailyRechargeTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_order_daily_time_range;
      AppCompatTextView tvOrderDailyTimeRange = rootView.findViewById(id);
      if (tvOrderDailyTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_order_hour_day;
      AppCompatTextView tvOrderHourDay = rootView.findViewById(id);
      if (tvOrderHourDay == null) {
        break missingId;
      }

      id = R.id.tv_order_hour_holiday;
      AppCompatTextView tvOrderHourHoliday = rootView.findViewById(id);
      if (tvOrderHourHoliday == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      AutoLinkStyleTextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_recharge_limit_money_every;
      AppCompatTextView tvRechargeLimitMoneyEvery = rootView.findViewById(id);
      if (tvRechargeLimitMoneyEvery == null) {
        break missingId;
      }

      id = R.id.tv_recharge_limit_money_month;
      AppCompatTextView tvRechargeLimitMoneyMonth = rootView.findViewById(id);
      if (tvRechargeLimitMoneyMonth == null) {
        break missingId;
      }

      // The root is cast again here and reaches the constructor both as rootView and as
      // mainContent.
      return new ActivityAntiIndulgeYoungBinding((CoordinatorLayout) rootView, appBarLayout,
          btnAntiIndulgeYoung, cbProtocol, collapsing, ivAntiIndulgeYoung, mainContent, llBottom,
          llOrder, llRecharge, titleBar, toolbar, tvAntiIndulgeYoung, tvChangeOrResetPassword,
          tvDailyRechargeTimeRange, tvOrderDailyTimeRange, tvOrderHourDay, tvOrderHourHoliday,
          tvProtocol, tvRechargeLimitMoneyEvery, tvRechargeLimitMoneyMonth);
    }
    // Resolves the id left by the failed lookup to its full resource name. For example, if only
    // cb_protocol is absent, the first two lookups pass, id holds R.id.cb_protocol and the message
    // ends with id/cb_protocol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
