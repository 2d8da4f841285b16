/*
 * Exposes the views of the dialog_renter_account_health layout: two buttons and an error-message
 * TextView under a root LinearLayout. bind resolves and checks the three IDs in the order
 * btn_cancel, btn_renter, tv_error_msg. On the first ID that is not found, it converts the ID to
 * its resource name and throws. inflate creates the tree and then delegates all lookup work to
 * bind, so both paths share one check.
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

public final class DialogRenterAccountHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnRenter;

  @NonNull
  public final TextView tvErrorMsg;

  private DialogRenterAccountHealthBinding(@NonNull LinearLayout root,
      @NonNull BLTextView btnCancel, @NonNull BLTextView btnRenter, @NonNull TextView tvErrorMsg) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnRenter = btnRenter;
    this.tvErrorMsg = tvErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRenterAccountHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching preserves its layout parameters. The flag
    // below decides whether the root is added, and true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_renter_account_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenterAccountHealthBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup is what lets the code after the block report which view
    // failed. For example, if btn_renter is missing, id equals R.id.btn_renter when the break
    // happens.
    missingId: {
      id = R.id.btn_cancel;
      BLTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_renter;
      BLTextView btnRenter = rootView.findViewById(id);
      if (btnRenter == null) {
        break missingId;
      }

      id = R.id.tv_error_msg;
      TextView tvErrorMsg = rootView.findViewById(id);
      if (tvErrorMsg == null) {
        break missingId;
      }

      return new DialogRenterAccountHealthBinding((LinearLayout) rootView, btnCancel, btnRenter,
          tvErrorMsg);
    }
    // The message is built from the resource name, not the raw number, so it reads as the layout's
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
