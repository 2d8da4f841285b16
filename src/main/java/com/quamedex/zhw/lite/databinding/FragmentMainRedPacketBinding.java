/*
 * Binds the fragment_main_red_packet layout: a RecyclerView, a QMUIPullRefreshLayout and a hint
 * TextView under a LinearLayout root. inflate builds the tree and passes it to bind. bind checks
 * the three ids in order and either returns an instance whose final fields hold the views it
 * found, or throws NullPointerException naming the first one that is absent. findViewById searches
 * the whole subtree, so each view can be nested at any depth below the root.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.qmuirefresh.QMUIPullRefreshLayout;

public final class FragmentMainRedPacketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final QMUIPullRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvHint;

  private FragmentMainRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull QMUIPullRefreshLayout refreshLayout,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. When attachToParent is true, the
    // root is added to the parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_main_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRedPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is recycler_view, then refresh_layout, then tv_hint. For example, if only
    // tv_hint is missing, id holds R.id.tv_hint when the block is left.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      QMUIPullRefreshLayout refreshLayout = (QMUIPullRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      return new FragmentMainRedPacketBinding((LinearLayout) rootView, recyclerView, refreshLayout,
          tvHint);
    }
    // The id reaching this point is always the one whose lookup just returned null, because every
    // break follows right after that id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
