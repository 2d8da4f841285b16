/*
 * Binds the password-repair dialog layout, exposing its CircleProgress and RadarLayout as public
 * fields alongside the LinearLayout root. inflate builds the tree from R.layout.dialog_pwd_repair
 * and passes it to bind. bind requires circle_progress_bar, radar_layout and tv_repair_tip before
 * constructing the binding. The first absent ID is reported in a NullPointerException.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.CircleProgress;
import com.quamedex.zhw.lite.widget.RadarLayout;

public final class DialogPwdRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleProgress progressBar;

  @NonNull
  public final RadarLayout radarLayout;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private DialogPwdRepairBinding(@NonNull LinearLayout root, @NonNull CircleProgress progressBar,
      @NonNull RadarLayout radarLayout, @NonNull AppCompatTextView repairTipText) {
    this.root = root;
    this.progressBar = progressBar;
    this.radarLayout = radarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPwdRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pwd_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPwdRepairBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view not found.
    int id;
    // Suppose radar_layout is missing. The first lookup succeeds, id becomes R.id.radar_layout,
    // and the break skips to the throw with that name.
    missingId: {
      id = R.id.circle_progress_bar;
      CircleProgress progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radar_layout;
      RadarLayout radarLayout = rootView.findViewById(id);
      if (radarLayout == null) {
        break missingId;
      }

      id = R.id.tv_repair_tip;
      AppCompatTextView repairTipText = rootView.findViewById(id);
      if (repairTipText == null) {
        break missingId;
      }

      return new DialogPwdRepairBinding((LinearLayout) rootView, progressBar, radarLayout,
          repairTipText);
    }
    // getResourceName yields the package:type/entry form, so the message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
