/*
 * Binds the privacy dialog layout. The AutoLinkStyleTextView ast_privacy becomes privacyText, and
 * the BLTextViews tv_privacy_n and tv_privacy_y become declineText and confirmText. inflate builds
 * the tree from R.layout.dialog_privacy and defers to bind. bind requires all three IDs and
 * otherwise throws a NullPointerException naming the first one missing.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.AutoLinkStyleTextView;
import com.noober.background.view.BLTextView;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AutoLinkStyleTextView privacyText;

  @NonNull
  public final BLTextView declineText;

  @NonNull
  public final BLTextView confirmText;

  private DialogPrivacyBinding(@NonNull LinearLayout root,
      @NonNull AutoLinkStyleTextView privacyText, @NonNull BLTextView declineText,
      @NonNull BLTextView confirmText) {
    this.root = root;
    this.privacyText = privacyText;
    this.declineText = declineText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so one path serves both attach modes. Attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view not found.
    int id;
    // The lookups run in field order. For example, a layout lacking tv_privacy_y passes the first
    // two checks and breaks with id set to R.id.tv_privacy_y.
    missingId: {
      id = R.id.ast_privacy;
      AutoLinkStyleTextView privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_privacy_n;
      BLTextView declineText = rootView.findViewById(id);
      if (declineText == null) {
        break missingId;
      }

      id = R.id.tv_privacy_y;
      BLTextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // The layout must have a LinearLayout at the top for this cast to succeed.
      return new DialogPrivacyBinding((LinearLayout) rootView, privacyText, declineText,
          confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
