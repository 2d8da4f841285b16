/*
 * Binds the order-information block of an order detail screen, whose fields callers read to show
 * the order number, the start, end and pay times and the unlock code. The static bind method looks
 * up each required child of an inflated LinearLayout root by id. Only when all of them are found
 * does it build an immutable holder. One absent view stops binding with a NullPointerException
 * that names that view's resource, so callers must pass the root of the matching layout and not a
 * parent or sibling.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLTextView;

/**
 * 订单信息display
 */
public final class LayoutOrderInfoLineInOrderDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot and is the very same object as rootContainer, because bind passes the cast
   * rootView for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llUnlockCode;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * 结束时间
   */
  @NonNull
  public final TextView tvOrderEndTime;

  /**
   * 订单号
   */
  @NonNull
  public final TextView tvOrderId;

  /**
   * 支付时间
   */
  @NonNull
  public final TextView tvOrderPayTime;

  /**
   *开始时间
   */
  @NonNull
  public final TextView tvOrderStartTime;

  /**
   *解锁码
   */
  @NonNull
  public final TextView tvUnlockCode;

  /**
   * 复制解锁码
   */
  @NonNull
  public final BLTextView tvUnlockCopy;

  /**
   * Private, so instances come only from bind, which has already checked every argument it looked
   * up for null.
   */
  private LayoutOrderInfoLineInOrderDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llUnlockCode, @NonNull LinearLayout rootContainer,
      @NonNull TextView tvOrderEndTime, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderPayTime, @NonNull TextView tvOrderStartTime,
      @NonNull TextView tvUnlockCode, @NonNull BLTextView tvUnlockCopy) {
    this.rootLayout = rootLayout;
    this.llUnlockCode = llUnlockCode;
    this.rootContainer = rootContainer;
    this.tvOrderEndTime = tvOrderEndTime;
    this.tvOrderId = tvOrderId;
    this.tvOrderPayTime = tvOrderPayTime;
    this.tvOrderStartTime = tvOrderStartTime;
    this.tvUnlockCode = tvUnlockCode;
    this.tvUnlockCopy = tvUnlockCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutOrderInfoLineInOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the first view found missing and is read only after the labelled block is
    // left by a break, the only way control reaches the code below the block.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, and the lookups run in a fixed order,
      // so when several views are absent only the first one in this order is reported.
      LinearLayout llUnlockCode = rootView.findViewById(R.id.ll_unlock_code);
      if (llUnlockCode == null) {
        id = R.id.ll_unlock_code;
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with a ClassCastException instead of the missing-view error.
      LinearLayout rootContainer = (LinearLayout) rootView;

      TextView tvOrderEndTime = rootView.findViewById(R.id.tv_order_end_time);
      if (tvOrderEndTime == null) {
        id = R.id.tv_order_end_time;
        break missingId;
      }

      TextView tvOrderId = rootView.findViewById(R.id.tv_order_id);
      if (tvOrderId == null) {
        id = R.id.tv_order_id;
        break missingId;
      }

      TextView tvOrderPayTime = rootView.findViewById(R.id.tv_order_pay_time);
      if (tvOrderPayTime == null) {
        id = R.id.tv_order_pay_time;
        break missingId;
      }

      TextView tvOrderStartTime = rootView.findViewById(R.id.tv_order_start_time);
      if (tvOrderStartTime == null) {
        id = R.id.tv_order_start_time;
        break missingId;
      }

      TextView tvUnlockCode = rootView.findViewById(R.id.tv_unlock_code);
      if (tvUnlockCode == null) {
        id = R.id.tv_unlock_code;
        break missingId;
      }

      BLTextView tvUnlockCopy = rootView.findViewById(R.id.tv_unlock_copy);
      if (tvUnlockCopy == null) {
        id = R.id.tv_unlock_copy;
        break missingId;
      }

      return new LayoutOrderInfoLineInOrderDetailBinding((LinearLayout) rootView, llUnlockCode,
          rootContainer, tvOrderEndTime, tvOrderId, tvOrderPayTime, tvOrderStartTime, tvUnlockCode,
          tvUnlockCopy);
    }
    // Reached only through a break: if tv_order_id is absent while ll_unlock_code and
    // tv_order_end_time exist, id holds R.id.tv_order_id and the message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
