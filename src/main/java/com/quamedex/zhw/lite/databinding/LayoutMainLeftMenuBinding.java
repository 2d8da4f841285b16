/*
 * Binds a LinearLayout side menu and keeps its head image and user-name text as public fields.
 * bind requires eight child ids, found in a fixed order from iv_left_menu_head to tv_user_name. If
 * any one is absent, the binding is refused with a NullPointerException naming that id.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class LayoutMainLeftMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftMenuHead;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, and fed by bind only after all eight lookups succeed. The RelativeLayout and TextView
   * arguments are all non-null when it runs.
   */
  private LayoutMainLeftMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftMenuHead, @NonNull RelativeLayout rlTop, @NonNull TextView tvCs,
      @NonNull TextView tvHb, @NonNull TextView tvMp, @NonNull TextView tvOrder,
      @NonNull TextView tvSetting, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivLeftMenuHead = ivLeftMenuHead;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainLeftMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_left_menu_head;
      ImageView ivLeftMenuHead = rootView.findViewById(id);
      if (ivLeftMenuHead == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_cs;
      TextView tvCs = rootView.findViewById(id);
      if (tvCs == null) {
        break missingId;
      }

      id = R.id.tv_hb;
      TextView tvHb = rootView.findViewById(id);
      if (tvHb == null) {
        break missingId;
      }

      id = R.id.tv_mp;
      TextView tvMp = rootView.findViewById(id);
      if (tvMp == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a wrong root type is detected only when no child is
      // missing.
      return new LayoutMainLeftMenuBinding((LinearLayout) rootView, ivLeftMenuHead, rlTop, tvCs,
          tvHb, tvMp, tvOrder, tvSetting, tvUserName);
    }
    // For example, if the head image, rl_top and tv_cs are found but tv_hb is not, id is
    // R.id.tv_hb and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
