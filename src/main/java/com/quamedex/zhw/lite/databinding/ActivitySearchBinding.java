/*
 * Binds the views of the search layout, including the search box, its delete icon, four lists and
 * a scroll container, to typed fields. Callers obtain a binding either by inflating the layout or
 * by calling bind on an existing tree. bind checks each of thirteen required ids in a fixed order.
 * The first missing id aborts it with an exception, so a returned binding has every field
 * non-null. The root is cast to LinearLayout.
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
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView etSearch;

  @NonNull
  public final ImageView ivSearchDel;

  @NonNull
  public final CoordinatorLayout llResultCoordinator;

  @NonNull
  public final RecyclerView recyclerViewGame;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RecyclerView recyclerViewHitGame;

  @NonNull
  public final RecyclerView recyclerViewHot;

  @NonNull
  public final NestedScrollView scrollHot;

  @NonNull
  public final TextView tvHitGameTitle;

  @NonNull
  public final TextView tvRightAction;

  /**
   * Takes all thirteen views bind found plus the root, but keeps appbarLayout, ivBack and
   * ivHistoryDelete only as required views. They are checked for presence but are not exposed as
   * fields.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarLayout,
      @NonNull AppCompatAutoCompleteTextView etSearch, @NonNull ImageView ivBack,
      @NonNull ImageView ivHistoryDelete, @NonNull ImageView ivSearchDel,
      @NonNull CoordinatorLayout llResultCoordinator, @NonNull RecyclerView recyclerViewGame,
      @NonNull RecyclerView recyclerViewHistory, @NonNull RecyclerView recyclerViewHitGame,
      @NonNull RecyclerView recyclerViewHot, @NonNull NestedScrollView scrollHot,
      @NonNull TextView tvHitGameTitle, @NonNull TextView tvRightAction) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearchDel = ivSearchDel;
    this.llResultCoordinator = llResultCoordinator;
    this.recyclerViewGame = recyclerViewGame;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewHitGame = recyclerViewHitGame;
    this.recyclerViewHot = recyclerViewHot;
    this.scrollHot = scrollHot;
    this.tvHitGameTitle = tvHitGameTitle;
    this.tvRightAction = tvRightAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment. The caller adds the root where it is needed,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so the returned root is the inflated LinearLayout rather
    // than the parent. An optional attach follows below, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this block with id still set to that view's id. For
    // example, if iv_history_delete is absent, the lookups for appbar_layout, et_search and
    // iv_back succeed, the fourth lookup fails, and the exception reports iv_history_delete.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      AppCompatAutoCompleteTextView etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_history_delete;
      ImageView ivHistoryDelete = rootView.findViewById(id);
      if (ivHistoryDelete == null) {
        break missingId;
      }

      id = R.id.iv_search_del;
      ImageView ivSearchDel = rootView.findViewById(id);
      if (ivSearchDel == null) {
        break missingId;
      }

      id = R.id.ll_result_coordinator;
      CoordinatorLayout llResultCoordinator = rootView.findViewById(id);
      if (llResultCoordinator == null) {
        break missingId;
      }

      // Ids here mix camelCase and underscore styles, as in recyclerView_game and
      // recycler_view_history. Each must match the layout spelling exactly, or the lookup returns
      // null and bind throws.
      id = R.id.recyclerView_game;
      RecyclerView recyclerViewGame = rootView.findViewById(id);
      if (recyclerViewGame == null) {
        break missingId;
      }

      id = R.id.recycler_view_history;
      RecyclerView recyclerViewHistory = rootView.findViewById(id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      id = R.id.recyclerView_hit_game;
      RecyclerView recyclerViewHitGame = rootView.findViewById(id);
      if (recyclerViewHitGame == null) {
        break missingId;
      }

      id = R.id.recycler_view_hot;
      RecyclerView recyclerViewHot = rootView.findViewById(id);
      if (recyclerViewHot == null) {
        break missingId;
      }

      id = R.id.scroll_hot;
      NestedScrollView scrollHot = rootView.findViewById(id);
      if (scrollHot == null) {
        break missingId;
      }

      id = R.id.tv_hit_game_title;
      TextView tvHitGameTitle = rootView.findViewById(id);
      if (tvHitGameTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_action;
      TextView tvRightAction = rootView.findViewById(id);
      if (tvRightAction == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, appbarLayout, etSearch, ivBack,
          ivHistoryDelete, ivSearchDel, llResultCoordinator, recyclerViewGame, recyclerViewHistory,
          recyclerViewHitGame, recyclerViewHot, scrollHot, tvHitGameTitle, tvRightAction);
    }
    // Converts the numeric id left by the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
