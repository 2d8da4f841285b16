/*
 * Binds a BLRelativeLayout to the five text views that show an account duration and its start and
 * end date and time. bind looks these up one by one and throws a NullPointerException naming the
 * first id that is absent. If every lookup succeeds, it casts the root and builds an immutable
 * binding whose getRoot returns that root.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLRelativeLayout;

public final class LayoutAccountTimeLineInOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final BLRelativeLayout rootView;

  @NonNull
  public final TextView tvAccountTimeLong;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  private LayoutAccountTimeLineInOrderSuccessBinding(@NonNull BLRelativeLayout rootView,
      @NonNull TextView tvAccountTimeLong, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.tvAccountTimeLong = tvAccountTimeLong;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public BLRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountTimeLineInOrderSuccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_account_time_long;
      TextView tvAccountTimeLong = rootView.findViewById(id);
      if (tvAccountTimeLong == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // All five views were found. The cast throws ClassCastException if the root is not a
      // BLRelativeLayout, which can only surface after every lookup has passed.
      return new LayoutAccountTimeLineInOrderSuccessBinding((BLRelativeLayout) rootView,
          tvAccountTimeLong, tvEndDate, tvEndTime, tvStartDate, tvStartTime);
    }
    // For example, with tv_end_date missing, id is R.id.tv_end_date here, so getResourceName
    // yields that entry's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
