/*
 * Binds the time block of an order detail screen, with the start and end dates and times, the
 * duration and the quick login-repair button. The static bind method resolves six required views
 * under a LinearLayout root in a fixed order. It returns a holder only when all six exist.
 * Otherwise it throws a NullPointerException naming the first one that is missing.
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
 * order时间display
 */
public final class LayoutOrderTimeLineInOrderDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to rootContainer, as bind passes the cast rootView for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * 时长
   */
  @NonNull
  public final TextView tvAccountTimeLong;

  /**
   * 结束日期
   */
  @NonNull
  public final TextView tvEndDate;

  /**
   * 结束时间
   */
  @NonNull
  public final TextView tvEndTime;

  /**
   * 快速修复登陆
   */
  @NonNull
  public final BLTextView tvQuickLoginRepair;

  /**
   * 开始日期
   */
  @NonNull
  public final TextView tvStartDate;

  /**
   * 开始时间
   */
  @NonNull
  public final TextView tvStartTime;

  private LayoutOrderTimeLineInOrderDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootContainer, @NonNull TextView tvAccountTimeLong,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull BLTextView tvQuickLoginRepair, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.tvAccountTimeLong = tvAccountTimeLong;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvQuickLoginRepair = tvQuickLoginRepair;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutOrderTimeLineInOrderDetailBinding bind(@NonNull View rootView) {
    // Assigned only on the path that breaks out of the labelled block, so it is always set before
    // it is read below.
    int id;
    missingId: {
      // The cast runs first, so a root of the wrong type fails with ClassCastException before any
      // missing view can be reported.
      LinearLayout rootContainer = (LinearLayout) rootView;

      TextView tvAccountTimeLong = rootView.findViewById(R.id.tv_account_time_long);
      if (tvAccountTimeLong == null) {
        id = R.id.tv_account_time_long;
        break missingId;
      }

      TextView tvEndDate = rootView.findViewById(R.id.tv_end_date);
      if (tvEndDate == null) {
        id = R.id.tv_end_date;
        break missingId;
      }

      TextView tvEndTime = rootView.findViewById(R.id.tv_end_time);
      if (tvEndTime == null) {
        id = R.id.tv_end_time;
        break missingId;
      }

      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // a BLTextView throws ClassCastException.
      BLTextView tvQuickLoginRepair = rootView.findViewById(R.id.tv_quick_login_repair);
      if (tvQuickLoginRepair == null) {
        id = R.id.tv_quick_login_repair;
        break missingId;
      }

      TextView tvStartDate = rootView.findViewById(R.id.tv_start_date);
      if (tvStartDate == null) {
        id = R.id.tv_start_date;
        break missingId;
      }

      TextView tvStartTime = rootView.findViewById(R.id.tv_start_time);
      if (tvStartTime == null) {
        id = R.id.tv_start_time;
        break missingId;
      }

      return new LayoutOrderTimeLineInOrderDetailBinding((LinearLayout) rootView, rootContainer,
          tvAccountTimeLong, tvEndDate, tvEndTime, tvQuickLoginRepair, tvStartDate, tvStartTime);
    }
    // For example, if only tv_start_date is absent, the five earlier lookups pass and the message
    // ends with the name of tv_start_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
