/*
 * Wraps the red-packet selection layout, whose root is a LinearLayout, exposing a recycler, a
 * pull-refresh container and a title bar. inflate inflates
 * R.layout.activity_order_red_packet_select and passes the root to bind, which checks the three
 * ids in order and throws on the first one absent.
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

public final class ActivityOrderRedPacketSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView redPacketRecycler;

  @NonNull
  public final QMUIPullRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; only bind constructs a binding, once all three views are known.
   */
  private ActivityOrderRedPacketSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView redPacketRecycler, @NonNull QMUIPullRefreshLayout refreshLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.redPacketRecycler = redPacketRecycler;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRedPacketSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRedPacketSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_red_packet_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRedPacketSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id tracks the current lookup, so when a lookup returns null the break leaves that id for the
    // error message, e.g. R.id.title_bar if only the title bar is absent.
    missingId: {
      id = R.id.recyclerViewRedPacket;
      RecyclerView redPacketRecycler = (RecyclerView) rootView.findViewById(id);
      if (redPacketRecycler == null) {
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

      // The cast fails with ClassCastException if the root handed to bind is not a LinearLayout.
      return new ActivityOrderRedPacketSelectBinding((LinearLayout) rootView, redPacketRecycler,
          refreshLayout, titleBar);
    }
    // getResourceName converts the numeric id into "package:id/name" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
