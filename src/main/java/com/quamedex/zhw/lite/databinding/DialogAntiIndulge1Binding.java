/*
 * Keeps typed references to the views of the dialog_anti_indulge1 layout. inflate builds that
 * layout and hands its root to bind, and bind can also be called on a root that already exists.
 * bind looks up eight children in a fixed order and throws on the first one it cannot find, so a
 * returned binding has every field set.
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

/**
 * Only bind creates instances, through the private constructor. All fields are final, so a binding
 * keeps the same views once it is made.
 */
public final class DialogAntiIndulge1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout limitLayout1;

  @NonNull
  public final LinearLayout limitLayout2;

  @NonNull
  public final BLTextView knowText;

  @NonNull
  public final TextView knowLinkText;

  @NonNull
  public final TextView orderLimit1Text;

  @NonNull
  public final TextView orderLimit2Text;

  @NonNull
  public final TextView rechargeLimit1Text;

  @NonNull
  public final TextView rechargeLimit2Text;

  private DialogAntiIndulge1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout limitLayout1, @NonNull LinearLayout limitLayout2,
      @NonNull BLTextView knowText, @NonNull TextView knowLinkText,
      @NonNull TextView orderLimit1Text, @NonNull TextView orderLimit2Text,
      @NonNull TextView rechargeLimit1Text, @NonNull TextView rechargeLimit2Text) {
    this.rootView = rootView;
    this.limitLayout1 = limitLayout1;
    this.limitLayout2 = limitLayout2;
    this.knowText = knowText;
    this.knowLinkText = knowLinkText;
    this.orderLimit1Text = orderLimit1Text;
    this.orderLimit2Text = orderLimit2Text;
    this.rechargeLimit1Text = rechargeLimit1Text;
    this.rechargeLimit2Text = rechargeLimit2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAntiIndulge1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets LayoutInflater build layout params for the
    // root from the parent without adding it; addView below does the adding when asked.
    View root = inflater.inflate(R.layout.dialog_anti_indulge1, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, since it is used here directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntiIndulge1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break it names the view that failed. If
      // ll_limit1 is found but ll_limit2 is not, id holds R.id.ll_limit2 when the block is left.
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

      id = R.id.tv_order_limit1;
      TextView orderLimit1Text = rootView.findViewById(id);
      if (orderLimit1Text == null) {
        break missingId;
      }

      id = R.id.tv_order_limit2;
      TextView orderLimit2Text = rootView.findViewById(id);
      if (orderLimit2Text == null) {
        break missingId;
      }

      id = R.id.tv_recharge_limit1;
      TextView rechargeLimit1Text = rootView.findViewById(id);
      if (rechargeLimit1Text == null) {
        break missingId;
      }

      id = R.id.tv_recharge_limit2;
      TextView rechargeLimit2Text = rootView.findViewById(id);
      if (rechargeLimit2Text == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new DialogAntiIndulge1Binding((LinearLayout) rootView, limitLayout1, limitLayout2,
          knowText, knowLinkText, orderLimit1Text, orderLimit2Text, rechargeLimit1Text,
          rechargeLimit2Text);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
