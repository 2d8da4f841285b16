/*
 * Binds the quick-login-repair dialog layout, which has fourteen child views. They are a
 * CircleProgress, a RadarLayout, an ImageView, three containers from ll_result_fail,
 * ll_result_success and rl_repair_ing, and eight text views. inflate builds the tree from
 * R.layout.dialog_quick_login_repair and passes the root to bind. bind looks up all fourteen IDs
 * in a fixed order and passes them to the private constructor. No public field is ever null,
 * because a single failed lookup throws a NullPointerException naming that ID instead of returning
 * a binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.CircleProgress;
import com.quamedex.zhw.lite.widget.RadarLayout;

public final class DialogQuickLoginRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleProgress progressBar;

  @NonNull
  public final ImageView resultImage;

  /**
   * failLayout and successLayout are LinearLayouts, while repairLayout is a RelativeLayout.
   * findViewById returns whatever type the receiving variable declares, so a view of another class
   * under one of these IDs throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout failLayout;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final RadarLayout radarLayout;

  @NonNull
  public final RelativeLayout repairLayout;

  @NonNull
  public final TextView failCloseText;

  @NonNull
  public final TextView failServiceText;

  @NonNull
  public final TextView hideDialogText;

  @NonNull
  public final TextView launchGameText;

  @NonNull
  public final AppCompatTextView repairTipText;

  @NonNull
  public final TextView successCloseText;

  @NonNull
  public final TextView timeoutCloseText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The parameters follow the same order in which bind finds the views. Many neighbours share a
   * type, such as the run of TextViews. Swapping two of them in a call would still compile but
   * would silently put each view in the other's field.
   */
  private DialogQuickLoginRepairBinding(@NonNull LinearLayout root,
      @NonNull CircleProgress progressBar, @NonNull ImageView resultImage,
      @NonNull LinearLayout failLayout, @NonNull LinearLayout successLayout,
      @NonNull RadarLayout radarLayout, @NonNull RelativeLayout repairLayout,
      @NonNull TextView failCloseText, @NonNull TextView failServiceText,
      @NonNull TextView hideDialogText, @NonNull TextView launchGameText,
      @NonNull AppCompatTextView repairTipText, @NonNull TextView successCloseText,
      @NonNull TextView timeoutCloseText, @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.progressBar = progressBar;
    this.resultImage = resultImage;
    this.failLayout = failLayout;
    this.successLayout = successLayout;
    this.radarLayout = radarLayout;
    this.repairLayout = repairLayout;
    this.failCloseText = failCloseText;
    this.failServiceText = failServiceText;
    this.hideDialogText = hideDialogText;
    this.launchGameText = launchGameText;
    this.repairTipText = repairTipText;
    this.successCloseText = successCloseText;
    this.timeoutCloseText = timeoutCloseText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogQuickLoginRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params. addView then runs when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_quick_login_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuickLoginRepairBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view not found.
    int id;
    // With fourteen lookups, the reported ID is the first missing one in this order. For example,
    // if both tv_launch_game and tv_title are absent, the break happens at tv_launch_game and only
    // that name appears in the exception.
    missingId: {
      id = R.id.circle_progress_bar;
      CircleProgress progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.iv_repair_result;
      ImageView resultImage = rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.ll_result_fail;
      LinearLayout failLayout = rootView.findViewById(id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.ll_result_success;
      LinearLayout successLayout = rootView.findViewById(id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.radar_layout;
      RadarLayout radarLayout = rootView.findViewById(id);
      if (radarLayout == null) {
        break missingId;
      }

      // Unlike the two result containers, this lookup expects a RelativeLayout. A LinearLayout
      // under rl_repair_ing would fail the implicit cast here.
      id = R.id.rl_repair_ing;
      RelativeLayout repairLayout = rootView.findViewById(id);
      if (repairLayout == null) {
        break missingId;
      }

      id = R.id.tv_fail_close;
      TextView failCloseText = rootView.findViewById(id);
      if (failCloseText == null) {
        break missingId;
      }

      // tv_fail_kf fills failServiceText. Renaming the ID in the layout changes its R.id constant,
      // so the build fails until this lookup is updated.
      id = R.id.tv_fail_kf;
      TextView failServiceText = rootView.findViewById(id);
      if (failServiceText == null) {
        break missingId;
      }

      id = R.id.tv_hide_dialog;
      TextView hideDialogText = rootView.findViewById(id);
      if (hideDialogText == null) {
        break missingId;
      }

      id = R.id.tv_launch_game;
      TextView launchGameText = rootView.findViewById(id);
      if (launchGameText == null) {
        break missingId;
      }

      // tv_repair_tip and tv_title are fetched as AppCompatTextView, unlike the plain TextView
      // lookups around them. The layout must supply that class or a subclass.
      id = R.id.tv_repair_tip;
      AppCompatTextView repairTipText = rootView.findViewById(id);
      if (repairTipText == null) {
        break missingId;
      }

      id = R.id.tv_success_close;
      TextView successCloseText = rootView.findViewById(id);
      if (successCloseText == null) {
        break missingId;
      }

      id = R.id.tv_timeout_close;
      TextView timeoutCloseText = rootView.findViewById(id);
      if (timeoutCloseText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments mirror the constructor's parameter order exactly, and the cast requires the
      // layout's top view to be a LinearLayout.
      return new DialogQuickLoginRepairBinding((LinearLayout) rootView, progressBar, resultImage,
          failLayout, successLayout, radarLayout, repairLayout, failCloseText, failServiceText,
          hideDialogText, launchGameText, repairTipText, successCloseText, timeoutCloseText,
          titleText);
    }
    // This point is reached only through a break, so id always holds the ID of a lookup that
    // returned null. getResourceName converts it to a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
