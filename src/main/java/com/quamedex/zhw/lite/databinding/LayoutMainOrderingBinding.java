/*
 * Binds a LinearLayout that shows an in-progress order: a CountDownTimerWidget, a BLTextView and
 * two text views. The root is also exposed as contentLayout, so both names refer to one view. bind
 * looks up four ids in order, with the root cast placed after the first lookup. It fails with a
 * NullPointerException naming the first id not found.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.CountDownTimerWidget;
import com.noober.background.view.BLTextView;

public final class LayoutMainOrderingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountDownTimerWidget accountTimerDown;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final BLTextView tvIngDo;

  @NonNull
  public final TextView tvOrderGameName;

  @NonNull
  public final TextView tvOrderName;

  private LayoutMainOrderingBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownTimerWidget accountTimerDown, @NonNull LinearLayout contentLayout,
      @NonNull BLTextView tvIngDo, @NonNull TextView tvOrderGameName,
      @NonNull TextView tvOrderName) {
    this.rootView = rootView;
    this.accountTimerDown = accountTimerDown;
    this.contentLayout = contentLayout;
    this.tvIngDo = tvIngDo;
    this.tvOrderGameName = tvOrderGameName;
    this.tvOrderName = tvOrderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainOrderingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.account_timer_down;
      CountDownTimerWidget accountTimerDown = rootView.findViewById(id);
      if (accountTimerDown == null) {
        break missingId;
      }

      // contentLayout is the root itself, cast rather than looked up. If account_timer_down is
      // missing, the NullPointerException comes first; otherwise a non-LinearLayout root throws
      // ClassCastException here, before the remaining lookups.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The lookup must yield a BLTextView, because findViewById's generic return is assigned to
      // that type.
      id = R.id.tv_ing_do;
      BLTextView tvIngDo = rootView.findViewById(id);
      if (tvIngDo == null) {
        break missingId;
      }

      id = R.id.tv_order_game_name;
      TextView tvOrderGameName = rootView.findViewById(id);
      if (tvOrderGameName == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = rootView.findViewById(id);
      if (tvOrderName == null) {
        break missingId;
      }

      // rootView and contentLayout are passed as the same object, so getRoot() and contentLayout
      // always match.
      return new LayoutMainOrderingBinding((LinearLayout) rootView, accountTimerDown, contentLayout,
          tvIngDo, tvOrderGameName, tvOrderName);
    }
    // id is one of account_timer_down, tv_ing_do, tv_order_game_name or tv_order_name, whichever
    // broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
