/*
 * Wraps the activity_dfhy_information layout in typed references to its pull-refresh container and
 * two RecyclerViews. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks each required child up by ID and builds the instance only when all of them are found;
 * otherwise it throws, naming the first missing ID. The root must itself be a CoordinatorLayout
 * because bind casts it.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDfhyInformationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final QMUIPullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  private ActivityDfhyInformationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull QMUIPullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewFilter) {
    this.rootView = rootView;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewFilter = recyclerViewFilter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDfhyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDfhyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. Attaching is
    // done by hand below, and it throws a NullPointerException when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_dfhy_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDfhyInformationBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id before the null check, so breaking out of this labeled
    // block leaves the failing ID for the message after it. When several views are missing, the
    // first in this order is reported.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.pull_refresh_layout;
      QMUIPullRefreshLayout pullRefreshLayout = (QMUIPullRefreshLayout) rootView.findViewById(id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_filter;
      RecyclerView recyclerViewFilter = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      return new ActivityDfhyInformationBinding((CoordinatorLayout) rootView, appbarLayout,
          coordinatorLayout, pullRefreshLayout, recyclerView, recyclerViewFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
