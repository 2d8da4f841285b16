/*
 * Binds the refund-detail list screen: a refreshable RecyclerView and a title bar on a
 * LinearLayout root. inflate creates the layout and passes its root to bind, or callers bind an
 * existing tree. bind either returns a binding with all three views set or throws naming the first
 * absent id.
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

public final class ActivityMyRefundDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewRefundDesc;

  @NonNull
  public final QMUIPullRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMyRefundDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewRefundDesc, @NonNull QMUIPullRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerViewRefundDesc = recyclerViewRefundDesc;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_refund_detail, parent, false);
    // Adding by hand keeps the returned binding's root equal to the inflated view whether or not
    // it is attached. A null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRefundDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The list's id is recyclerViewRefundDesc; a layout that reuses recyclerViewDesc from the
      // money-detail screen would fail this lookup.
      id = R.id.recyclerViewRefundDesc;
      RecyclerView recyclerViewRefundDesc = rootView.findViewById(id);
      if (recyclerViewRefundDesc == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      QMUIPullRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Like the money-detail screen, this one looks up title_bar rather than titleBar.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only once all three lookups are non-null; the root must be a LinearLayout.
      return new ActivityMyRefundDetailBinding((LinearLayout) rootView, recyclerViewRefundDesc,
          refreshLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
