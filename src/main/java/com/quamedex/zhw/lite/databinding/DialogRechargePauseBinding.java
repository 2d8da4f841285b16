/*
 * Binds the single button of the dialog_recharge_pause layout together with the root LinearLayout.
 * inflate and bind both end in the same check. The check requires btn_know to be present and
 * throws naming it if not.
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
import com.noober.background.view.BLTextView;

public final class DialogRechargePauseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BLTextView btnKnow;

  private DialogRechargePauseBinding(@NonNull LinearLayout root, @NonNull BLTextView btnKnow) {
    this.root = root;
    this.btnKnow = btnKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRechargePauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call. The new root is added to parent here only on
    // request, and a request needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recharge_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargePauseBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, the labelled block still records the ID before the lookup. That way
    // the failure path below can name btn_know.
    missingId: {
      id = R.id.btn_know;
      BLTextView btnKnow = rootView.findViewById(id);
      if (btnKnow == null) {
        break missingId;
      }

      return new DialogRechargePauseBinding((LinearLayout) rootView, btnKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
