/*
 * Gives typed access to the four views of the dialog_app_update layout: a close text, a
 * description, a progress text and a version text. inflate builds the layout and calls bind. bind
 * finds each view by id and throws with the id's resource name if one is absent.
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
 * Every public field is non-null once constructed, because bind passes only views it has checked.
 */
public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final BLTextView progressText;

  @NonNull
  public final TextView versionText;

  private DialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView closeText,
      @NonNull TextView descText, @NonNull BLTextView progressText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.closeText = closeText;
    this.descText = descText;
    this.progressText = progressText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params only; adding to parent happens separately below.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_close;
      TextView closeText = rootView.findViewById(id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // findViewById is generic, so a view of another type under tv_progress fails with
      // ClassCastException at this assignment rather than returning null.
      id = R.id.tv_progress;
      BLTextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Reached only when tv_close, tv_desc, tv_progress and tv_version were all found.
      return new DialogAppUpdateBinding((LinearLayout) rootView, closeText, descText, progressText,
          versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
