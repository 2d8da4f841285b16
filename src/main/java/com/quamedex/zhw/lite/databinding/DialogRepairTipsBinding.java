/*
 * Binds the dialog_repair_tips layout into final fields for two buttons and a content TextView,
 * with a LinearLayout as root. inflate builds the tree and hands it to bind. bind looks up
 * btn_complaint, btn_repair and tv_repair_content in that order, requiring each one. The first
 * lookup that returns null ends binding with a NullPointerException naming that ID, so a returned
 * object always has all three views.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLTextView;

public final class DialogRepairTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BLTextView btnComplaint;

  @NonNull
  public final BLTextView btnRepair;

  @NonNull
  public final TextView tvRepairContent;

  private DialogRepairTipsBinding(@NonNull LinearLayout root, @NonNull BLTextView btnComplaint,
      @NonNull BLTextView btnRepair, @NonNull TextView tvRepairContent) {
    this.root = root;
    this.btnComplaint = btnComplaint;
    this.btnRepair = btnRepair;
    this.tvRepairContent = tvRepairContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRepairTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here stops the inflater from attaching the root itself. Attaching is left to the
    // explicit addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_repair_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepairTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each of the three lookups updates id first. If tv_repair_content alone is missing, the two
    // buttons are found, and the error then names tv_repair_content.
    missingId: {
      id = R.id.btn_complaint;
      BLTextView btnComplaint = rootView.findViewById(id);
      if (btnComplaint == null) {
        break missingId;
      }

      id = R.id.btn_repair;
      BLTextView btnRepair = rootView.findViewById(id);
      if (btnRepair == null) {
        break missingId;
      }

      id = R.id.tv_repair_content;
      TextView tvRepairContent = rootView.findViewById(id);
      if (tvRepairContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view exception.
      return new DialogRepairTipsBinding((LinearLayout) rootView, btnComplaint, btnRepair,
          tvRepairContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
