/*
 * Wraps the order-list layout, whose root is a LinearLayout, exposing its recycler, pull-refresh
 * container, title bar and question text. inflate inflates R.layout.activity_order_list and hands
 * the root to bind. bind checks four ids in order and throws on the first one missing, so a
 * returned binding always has all four views.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLTextView;

public final class ActivityOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderRecycler;

  @NonNull
  public final QMUIPullRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BLTextView questionText;

  /**
   * Private, so bind is the only path that creates a binding.
   */
  private ActivityOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderRecycler, @NonNull QMUIPullRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar, @NonNull BLTextView questionText) {
    this.rootView = rootView;
    this.orderRecycler = orderRecycler;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the absent view,
    // e.g. R.id.refreshLayout if the recycler was found but the refresh layout was not.
    missingId: {
      id = R.id.recyclerViewOrder;
      RecyclerView orderRecycler = (RecyclerView) rootView.findViewById(id);
      if (orderRecycler == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      QMUIPullRefreshLayout refreshLayout = (QMUIPullRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_order_question;
      BLTextView questionText = (BLTextView) rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new ActivityOrderListBinding((LinearLayout) rootView, orderRecycler, refreshLayout,
          titleBar, questionText);
    }
    // The resource name turns the numeric id back into readable "package:id/name" text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
