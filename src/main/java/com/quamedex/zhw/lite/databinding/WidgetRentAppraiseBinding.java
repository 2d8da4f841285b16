/*
 * Binds the widget_rent_appraise tree, so code driving the section reaches its two RecyclerViews,
 * the pull-refresh container and the label views through typed fields. inflate builds the tree,
 * and bind resolves eight ids in field order, throwing on the first missing one. The fields are
 * final and set once, so a binding belongs only to the tree it was built from. Inflating again
 * yields a new binding with new views.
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

/**
 * Binds R.layout.widget_rent_appraise, the reviews section: its header, the sort switch, the tag list and the review list.
 */
public final class WidgetRentAppraiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAppraiseSort;

  @NonNull
  public final LinearLayout llAppraise;

  /**
   * Typed as the app's QMUIPullRefreshLayout, so the layout must use that class under
   * refreshLayout for the assignment in bind to succeed.
   */
  @NonNull
  public final QMUIPullRefreshLayout refreshLayout;

  /**
   * rvAppraise and rvAppraiseTag are two distinct lists under separate ids; the binding sets no
   * adapter on either, so callers must.
   */
  @NonNull
  public final RecyclerView rvAppraise;

  @NonNull
  public final RecyclerView rvAppraiseTag;

  @NonNull
  public final TextView tvAppraiseHot;

  @NonNull
  public final TextView tvAppraiseNew;

  @NonNull
  public final TextView tvAppraiseSwitch;

  private WidgetRentAppraiseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAppraiseSort, @NonNull LinearLayout llAppraise, @NonNull QMUIPullRefreshLayout refreshLayout, @NonNull RecyclerView rvAppraise, @NonNull RecyclerView rvAppraiseTag, @NonNull TextView tvAppraiseHot, @NonNull TextView tvAppraiseNew, @NonNull TextView tvAppraiseSwitch) {
    this.rootView = rootView;
    this.layoutAppraiseSort = layoutAppraiseSort;
    this.llAppraise = llAppraise;
    this.refreshLayout = refreshLayout;
    this.rvAppraise = rvAppraise;
    this.rvAppraiseTag = rvAppraiseTag;
    this.tvAppraiseHot = tvAppraiseHot;
    this.tvAppraiseNew = tvAppraiseNew;
    this.tvAppraiseSwitch = tvAppraiseSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRentAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and, if asked, adds the root to parent by hand, so the binding always wraps
   * the new root; passing true with a null parent throws at addView.
   */
  @NonNull
  public static WidgetRentAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_rent_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRentAppraiseBinding bind(@NonNull View rootView) {
    // Holds the id being checked; a break leaves it on the missing one for the message below.
    int id;
    missingId: {
      id = R.id.layout_appraise_sort;
      LinearLayout layoutAppraiseSort = rootView.findViewById(id);
      if (layoutAppraiseSort == null) {
        break missingId;
      }

      id = R.id.ll_appraise;
      LinearLayout llAppraise = rootView.findViewById(id);
      if (llAppraise == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      QMUIPullRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_appraise;
      RecyclerView rvAppraise = rootView.findViewById(id);
      if (rvAppraise == null) {
        break missingId;
      }

      id = R.id.rv_appraise_tag;
      RecyclerView rvAppraiseTag = rootView.findViewById(id);
      if (rvAppraiseTag == null) {
        break missingId;
      }

      id = R.id.tv_appraise_hot;
      TextView tvAppraiseHot = rootView.findViewById(id);
      if (tvAppraiseHot == null) {
        break missingId;
      }

      id = R.id.tv_appraise_new;
      TextView tvAppraiseNew = rootView.findViewById(id);
      if (tvAppraiseNew == null) {
        break missingId;
      }

      id = R.id.tv_appraise_switch;
      TextView tvAppraiseSwitch = rootView.findViewById(id);
      if (tvAppraiseSwitch == null) {
        break missingId;
      }

      // Requires the root element of widget_rent_appraise to be a LinearLayout.
      return new WidgetRentAppraiseBinding((LinearLayout) rootView, layoutAppraiseSort, llAppraise, refreshLayout, rvAppraise, rvAppraiseTag, tvAppraiseHot, tvAppraiseNew, tvAppraiseSwitch);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
