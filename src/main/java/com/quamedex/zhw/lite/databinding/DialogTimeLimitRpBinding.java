/*
 * Binds the children of the dialog_time_limit_rp layout to typed final fields so callers reach
 * them without repeated findViewById calls. inflate creates the view tree and hands its root to
 * bind. bind looks up the five required children by id in a fixed order and either returns a
 * binding holding all of them or throws. The root must be a LinearLayout because bind casts it,
 * and each field is set once in the private constructor, so one binding always refers to a single
 * view tree.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.CountDownTimerWidget;

public final class DialogTimeLimitRpBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; callers show or attach this view rather
   * than the children.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountDownTimerWidget countDownWidget;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLimitRedDec;

  @NonNull
  public final TextView tvLimitRedPrice;

  @NonNull
  public final TextView tvOk;

  private DialogTimeLimitRpBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownTimerWidget countDownWidget, @NonNull ImageView ivClose,
      @NonNull TextView tvLimitRedDec, @NonNull TextView tvLimitRedPrice, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.countDownWidget = countDownWidget;
    this.ivClose = ivClose;
    this.tvLimitRedDec = tvLimitRedDec;
    this.tvLimitRedPrice = tvLimitRedPrice;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeLimitRpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without adding the root, so the view
    // is added at most once below; with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_time_limit_rp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeLimitRpBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.count_down_widget;
      CountDownTimerWidget countDownWidget = rootView.findViewById(id);
      if (countDownWidget == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_limit_red_dec;
      TextView tvLimitRedDec = rootView.findViewById(id);
      if (tvLimitRedDec == null) {
        break missingId;
      }

      id = R.id.tv_limit_red_price;
      TextView tvLimitRedPrice = rootView.findViewById(id);
      if (tvLimitRedPrice == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogTimeLimitRpBinding((LinearLayout) rootView, countDownWidget, ivClose,
          tvLimitRedDec, tvLimitRedPrice, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
