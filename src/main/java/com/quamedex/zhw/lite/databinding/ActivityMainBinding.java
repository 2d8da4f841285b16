/*
 * Binds the layout activity_main, whose root is a DrawerLayout, exposing an AdvTextSwitcher, app
 * bar, header image, hot-search container, MagicIndicator, QMUIPullRefreshLayout, title bar and
 * ViewPager, plus four included sub-layouts as their own bindings. inflate builds the tree and
 * calls bind, which resolves each id in order and, for each included layout, finds the included
 * root view and delegates to that layout's own bind. A binding is returned only when every lookup
 * and every nested bind succeeds; the first failure throws and stops the rest.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.AdvTextSwitcher;
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.view.BLLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AdvTextSwitcher advTextSwitcher;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivHead;

  /**
   * Nested binding for an included layout, built by that layout's own bind during this class's
   * bind.
   */
  @NonNull
  public final LayoutMainBottomAdBinding layoutBottomAd;

  @NonNull
  public final LayoutMainOrderingBinding layoutOrdering;

  @NonNull
  public final LayoutMainRandomRpBinding layoutRandomRp;

  @NonNull
  public final LayoutMainLeftMenuBinding leftLayout;

  @NonNull
  public final BLLinearLayout llHotSearch;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final QMUIPullRefreshLayout pullRefreshLayout;

  /**
   * Here title_bar is a plain LinearLayout, unlike the TitleBar type the other bindings use for
   * their title views.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AdvTextSwitcher advTextSwitcher, @NonNull AppBarLayout appbarLayout,
      @NonNull CoordinatorLayout coordinator, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView ivHead, @NonNull ImageView ivIndicatorEdge,
      @NonNull LayoutMainBottomAdBinding layoutBottomAd,
      @NonNull LayoutMainOrderingBinding layoutOrdering,
      @NonNull LayoutMainRandomRpBinding layoutRandomRp,
      @NonNull LayoutMainLeftMenuBinding leftLayout, @NonNull BLLinearLayout llHotSearch,
      @NonNull MagicIndicator magicIndicator, @NonNull QMUIPullRefreshLayout pullRefreshLayout,
      @NonNull LinearLayout titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.advTextSwitcher = advTextSwitcher;
    this.appbarLayout = appbarLayout;
    this.drawerLayout = drawerLayout;
    this.ivHead = ivHead;
    this.layoutBottomAd = layoutBottomAd;
    this.layoutOrdering = layoutOrdering;
    this.layoutRandomRp = layoutRandomRp;
    this.leftLayout = leftLayout;
    this.llHotSearch = llHotSearch;
    this.magicIndicator = magicIndicator;
    this.pullRefreshLayout = pullRefreshLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the DrawerLayout root that bind casts;
    // the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on a miss, id holds the missing view's id.
    int id;
    // Lookups run top to bottom and stop at the first null, leaving id at that view; an included
    // layout whose root is missing reports its include id, such as layout_ordering, rather than an
    // id inside it.
    missingId: {
      id = R.id.adv_text_switcher;
      AdvTextSwitcher advTextSwitcher = (AdvTextSwitcher) rootView.findViewById(id);
      if (advTextSwitcher == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      // coordinator and iv_indicator_edge are checked like the exposed views, so the layout must
      // contain both or bind throws.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      // drawerLayout is the root itself rather than a lookup, so it needs no id check and is the
      // same object getRoot returns; the cast throws ClassCastException if the root is another
      // type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_indicator_edge;
      ImageView ivIndicatorEdge = (ImageView) rootView.findViewById(id);
      if (ivIndicatorEdge == null) {
        break missingId;
      }

      // Included layouts are located by their include id as plain Views, then wrapped by the
      // nested binding's bind.
      id = R.id.layout_bottom_ad;
      View layoutBottomAd = rootView.findViewById(id);
      if (layoutBottomAd == null) {
        break missingId;
      }
      // If the nested bind throws, the exception propagates out of this bind and the ids below are
      // never checked.
      LayoutMainBottomAdBinding binding_layoutBottomAd = LayoutMainBottomAdBinding.bind(layoutBottomAd);

      id = R.id.layout_ordering;
      View layoutOrdering = rootView.findViewById(id);
      if (layoutOrdering == null) {
        break missingId;
      }
      LayoutMainOrderingBinding binding_layoutOrdering = LayoutMainOrderingBinding.bind(layoutOrdering);

      id = R.id.layout_random_rp;
      View layoutRandomRp = rootView.findViewById(id);
      if (layoutRandomRp == null) {
        break missingId;
      }
      LayoutMainRandomRpBinding binding_layoutRandomRp = LayoutMainRandomRpBinding.bind(layoutRandomRp);

      id = R.id.left_layout;
      View leftLayout = rootView.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }
      // The field stores this nested binding, not the raw included view found above.
      LayoutMainLeftMenuBinding binding_leftLayout = LayoutMainLeftMenuBinding.bind(leftLayout);

      id = R.id.ll_hot_search;
      BLLinearLayout llHotSearch = (BLLinearLayout) rootView.findViewById(id);
      if (llHotSearch == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.pull_refresh_layout;
      QMUIPullRefreshLayout pullRefreshLayout = (QMUIPullRefreshLayout) rootView.findViewById(id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = (LinearLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen id lookups and four nested binds succeeded.
      return new ActivityMainBinding((DrawerLayout) rootView, advTextSwitcher, appbarLayout,
          coordinator, drawerLayout, ivHead, ivIndicatorEdge, binding_layoutBottomAd,
          binding_layoutOrdering, binding_layoutRandomRp, binding_leftLayout, llHotSearch,
          magicIndicator, pullRefreshLayout, titleBar, viewPager);
    }
    // getResourceName yields the package:type/entry form of the failing id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
