/*
 * Binds the views of the dialog_anti_indulge_young_agree layout to typed fields, either through
 * inflate or through a direct bind call on an existing root. bind checks four ids in order
 * (tv_agree, tv_cancel, tv_protocol, tv_title) and throws on the first missing one.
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
import com.quamedex.zhw.lite.widget.AutoLinkStyleTextView;

/**
 * Exposes three public view fields next to the root; instances come only from bind.
 */
public final class DialogAntiIndulgeYoungAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final AutoLinkStyleTextView protocolText;

  private DialogAntiIndulgeYoungAgreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreeText, @NonNull TextView cancelText,
      @NonNull AutoLinkStyleTextView protocolText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.cancelText = cancelText;
    this.protocolText = protocolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAntiIndulgeYoungAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout params come from parent while the add stays under the
    // caller's control.
    View root = inflater.inflate(R.layout.dialog_anti_indulge_young_agree, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntiIndulgeYoungAgreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_agree;
      TextView agreeText = rootView.findViewById(id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      AutoLinkStyleTextView protocolText = rootView.findViewById(id);
      if (protocolText == null) {
        break missingId;
      }

      // tv_title must be present as well. If it is absent, bind throws even though the other three
      // views were found.
      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogAntiIndulgeYoungAgreeBinding((LinearLayout) rootView, agreeText, cancelText,
          protocolText, titleText);
    }
    // For a missing tv_protocol, id still holds R.id.tv_protocol here, and getResourceName turns
    // it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
