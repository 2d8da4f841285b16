/*
 * Binds a FrameLayout to a close image, a CountDownTimerWidget and a money text view. It also
 * exposes the root itself as frame. bind checks the three ids in order and throws a
 * NullPointerException naming the first that is absent. The cast of the root to frame sits between
 * the first and second lookups.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.CountDownTimerWidget;

public final class LayoutMainRandomRpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRdRpClose;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final CountDownTimerWidget rpCountDownWidget;

  @NonNull
  public final TextView tvRdRpMoney;

  private LayoutMainRandomRpBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivRdRpClose, @NonNull FrameLayout frame,
      @NonNull CountDownTimerWidget rpCountDownWidget, @NonNull TextView tvRdRpMoney) {
    this.rootView = rootView;
    this.ivRdRpClose = ivRdRpClose;
    this.frame = frame;
    this.rpCountDownWidget = rpCountDownWidget;
    this.tvRdRpMoney = tvRdRpMoney;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainRandomRpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_rd_rp_close;
      ImageView ivRdRpClose = rootView.findViewById(id);
      if (ivRdRpClose == null) {
        break missingId;
      }

      // frame is the root, not a child. A non-FrameLayout root throws ClassCastException here, but
      // only after iv_rd_rp_close was found.
      FrameLayout frame = (FrameLayout) rootView;

      // The view with this id must be a CountDownTimerWidget, or the assignment from findViewById
      // throws ClassCastException.
      id = R.id.rp_count_down_widget;
      CountDownTimerWidget rpCountDownWidget = rootView.findViewById(id);
      if (rpCountDownWidget == null) {
        break missingId;
      }

      id = R.id.tv_rd_rp_money;
      TextView tvRdRpMoney = rootView.findViewById(id);
      if (tvRdRpMoney == null) {
        break missingId;
      }

      // rootView and frame are the same object, so getRoot() and frame return one view.
      return new LayoutMainRandomRpBinding((FrameLayout) rootView, ivRdRpClose, frame,
          rpCountDownWidget, tvRdRpMoney);
    }
    // For example, a missing tv_rd_rp_money with the other two present leaves id at
    // R.id.tv_rd_rp_money for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
