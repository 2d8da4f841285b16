/*
 * Binds the privacy-agreement dialog layout, exposing the agree and cancel TextViews and the
 * AutoLinkStyleTextView for the protocol text. inflate builds the tree from
 * R.layout.dialog_privacy_agree and passes the root to bind. bind requires four IDs, tv_agree,
 * tv_cancel, tv_protocol and tv_title, before calling the private constructor. If one is missing,
 * bind throws a NullPointerException with its resource name.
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

public final class DialogPrivacyAgreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final AutoLinkStyleTextView protocolText;

  private DialogPrivacyAgreeBinding(@NonNull LinearLayout root, @NonNull TextView agreeText,
      @NonNull TextView cancelText, @NonNull AutoLinkStyleTextView protocolText,
      @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.agreeText = agreeText;
    this.cancelText = cancelText;
    this.protocolText = protocolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPrivacyAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching happens through addView
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAgreeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view not found.
    int id;
    // id is set before each lookup, so on a break it names the first absent view. If all four
    // views are present, the return exits the method and the throw is never reached.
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

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogPrivacyAgreeBinding((LinearLayout) rootView, agreeText, cancelText,
          protocolText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
