/*
 * Binds the views of the recharge state layout to typed fields, so an activity can reach them
 * without its own lookups. Callers either inflate the layout through an inflate method, which ends
 * in bind, or call bind on a view tree they already have. bind checks every required id in a fixed
 * order and throws on the first one that is missing. As a result, any binding that exists holds a
 * non-null reference in every field.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;

public final class ActivityRechargeStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rvCancel;

  @NonNull
  public final RelativeLayout rvFailed;

  @NonNull
  public final RelativeLayout rvSuccess;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCancelGo;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvFailedGo;

  @NonNull
  public final TextView tvSuccessGo;

  /**
   * Receives every view that bind found, including the three ImageViews and the tvCancel and
   * tvSuccess text views, but keeps only the ones exposed as fields. The others must still be
   * present in the layout for bind to succeed.
   */
  private ActivityRechargeStateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRechargeCancel, @NonNull ImageView ivRechargeFailed,
      @NonNull ImageView ivRechargeSuccess, @NonNull RelativeLayout rvCancel,
      @NonNull RelativeLayout rvFailed, @NonNull RelativeLayout rvSuccess,
      @NonNull TitleBar titleBar, @NonNull TextView tvCancel, @NonNull TextView tvCancelGo,
      @NonNull TextView tvFailed, @NonNull TextView tvFailedGo, @NonNull TextView tvSuccess,
      @NonNull TextView tvSuccessGo) {
    this.rootView = rootView;
    this.rvCancel = rvCancel;
    this.rvFailed = rvFailed;
    this.rvSuccess = rvSuccess;
    this.titleBar = titleBar;
    this.tvCancelGo = tvCancelGo;
    this.tvFailed = tvFailed;
    this.tvFailedGo = tvFailedGo;
    this.tvSuccessGo = tvSuccessGo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_* attributes on the root tag are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the result is the inflated root itself. A given
    // parent only supplies layout params. Attaching happens separately below, so passing true with
    // a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_recharge_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeStateBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was missing.
    int id;
    // Any null lookup leaves this labelled block. For example, if the layout lacks tv_cancel_go,
    // the first eight lookups pass, id becomes R.id.tv_cancel_go, findViewById returns null, and
    // the exception below reports that id.
    missingId: {
      id = R.id.iv_recharge_cancel;
      ImageView ivRechargeCancel = rootView.findViewById(id);
      if (ivRechargeCancel == null) {
        break missingId;
      }

      id = R.id.iv_recharge_failed;
      ImageView ivRechargeFailed = rootView.findViewById(id);
      if (ivRechargeFailed == null) {
        break missingId;
      }

      id = R.id.iv_recharge_success;
      ImageView ivRechargeSuccess = rootView.findViewById(id);
      if (ivRechargeSuccess == null) {
        break missingId;
      }

      id = R.id.rv_cancel;
      RelativeLayout rvCancel = rootView.findViewById(id);
      if (rvCancel == null) {
        break missingId;
      }

      id = R.id.rv_failed;
      RelativeLayout rvFailed = rootView.findViewById(id);
      if (rvFailed == null) {
        break missingId;
      }

      id = R.id.rv_success;
      RelativeLayout rvSuccess = rootView.findViewById(id);
      if (rvSuccess == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_go;
      TextView tvCancelGo = rootView.findViewById(id);
      if (tvCancelGo == null) {
        break missingId;
      }

      id = R.id.tv_failed;
      TextView tvFailed = rootView.findViewById(id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tv_failed_go;
      TextView tvFailedGo = rootView.findViewById(id);
      if (tvFailedGo == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success_go;
      TextView tvSuccessGo = rootView.findViewById(id);
      if (tvSuccessGo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new ActivityRechargeStateBinding((LinearLayout) rootView, ivRechargeCancel,
          ivRechargeFailed, ivRechargeSuccess, rvCancel, rvFailed, rvSuccess, titleBar, tvCancel,
          tvCancelGo, tvFailed, tvFailedGo, tvSuccess, tvSuccessGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
