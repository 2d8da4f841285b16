/*
 * Keeps typed references to the views of the dialog_anti_indulge2 layout: a check box, its row, a
 * title, two limit rows and their texts, and two notice texts. inflate creates the layout and
 * passes the root to bind. bind resolves nine children in declaration order and stops at the first
 * absent one with an exception naming it. No state is shared between bindings; each call returns a
 * new object over the given tree.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLTextView;

/**
 * Fields are public and final, so callers read the views directly and cannot swap them after bind
 * has built the binding.
 */
public final class DialogAntiIndulge2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLCheckBox checkBox;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final LinearLayout limitLayout1;

  @NonNull
  public final LinearLayout limitLayout2;

  @NonNull
  public final BLTextView knowText;

  @NonNull
  public final TextView knowLinkText;

  @NonNull
  public final TextView limit1Text;

  @NonNull
  public final TextView limit2Text;

  @NonNull
  public final AppCompatTextView titleText;

  private DialogAntiIndulge2Binding(@NonNull LinearLayout rootView, @NonNull BLCheckBox checkBox,
      @NonNull LinearLayout checkLayout, @NonNull LinearLayout limitLayout1,
      @NonNull LinearLayout limitLayout2, @NonNull BLTextView knowText,
      @NonNull TextView knowLinkText, @NonNull TextView limit1Text, @NonNull TextView limit2Text,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkLayout = checkLayout;
    this.limitLayout1 = limitLayout1;
    this.limitLayout2 = limitLayout2;
    this.knowText = knowText;
    this.knowLinkText = knowLinkText;
    this.limit1Text = limit1Text;
    this.limit2Text = limit2Text;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, the view a caller would attach to show this layout.
    return rootView;
  }

  @NonNull
  public static DialogAntiIndulge2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; the root is not attached at
    // this step.
    View root = inflater.inflate(R.layout.dialog_anti_indulge2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntiIndulge2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. If cb_check is missing, the
      // method throws at once, even when every later view exists.
      id = R.id.cb_check;
      BLCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ll_check;
      LinearLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.ll_limit1;
      LinearLayout limitLayout1 = rootView.findViewById(id);
      if (limitLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_limit2;
      LinearLayout limitLayout2 = rootView.findViewById(id);
      if (limitLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_know;
      BLTextView knowText = rootView.findViewById(id);
      if (knowText == null) {
        break missingId;
      }

      id = R.id.tv_know_link;
      TextView knowLinkText = rootView.findViewById(id);
      if (knowLinkText == null) {
        break missingId;
      }

      id = R.id.tv_limit1;
      TextView limit1Text = rootView.findViewById(id);
      if (limit1Text == null) {
        break missingId;
      }

      id = R.id.tv_limit2;
      TextView limit2Text = rootView.findViewById(id);
      if (limit2Text == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Every local here is non-null, matching the @NonNull fields. A root that is not a
      // LinearLayout fails this cast with ClassCastException.
      return new DialogAntiIndulge2Binding((LinearLayout) rootView, checkBox, checkLayout,
          limitLayout1, limitLayout2, knowText, knowLinkText, limit1Text, limit2Text, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
