/*
 * Binds a LinearLayout holding account and password lines with copy buttons and a repair button.
 * The root doubles as the public contentLayout field. bind first casts the root, then looks up
 * seven child ids in order. The first id it cannot find becomes a NullPointerException carrying
 * its resource name, and if all are found it returns a binding of final references.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLTextView;

public final class LayoutOrderAccountLineInOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountCopy;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordCopy;

  @NonNull
  public final BLTextView tvRepair;

  /**
   * Private; bind is the only caller, and it passes views that have all passed their null checks.
   */
  private LayoutOrderAccountLineInOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvA, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountCopy, @NonNull TextView tvP, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordCopy, @NonNull BLTextView tvRepair) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvAccount = tvAccount;
    this.tvAccountCopy = tvAccountCopy;
    this.tvPassword = tvPassword;
    this.tvPasswordCopy = tvPasswordCopy;
    this.tvRepair = tvRepair;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderAccountLineInOrderDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Because the cast comes before any lookup, a root that is not a LinearLayout throws
      // ClassCastException at once, ahead of any missing-id error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // From here on, each lookup sets id first, so a break always leaves id pointing at the child
      // that was absent.
      id = R.id.tv_a;
      TextView tvA = rootView.findViewById(id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_copy;
      TextView tvAccountCopy = rootView.findViewById(id);
      if (tvAccountCopy == null) {
        break missingId;
      }

      id = R.id.tv_p;
      TextView tvP = rootView.findViewById(id);
      if (tvP == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_copy;
      TextView tvPasswordCopy = rootView.findViewById(id);
      if (tvPasswordCopy == null) {
        break missingId;
      }

      id = R.id.tv_repair;
      BLTextView tvRepair = rootView.findViewById(id);
      if (tvRepair == null) {
        break missingId;
      }

      // Reached only when the cast and all seven lookups succeeded, and contentLayout is the same
      // object as rootView.
      return new LayoutOrderAccountLineInOrderDetailBinding((LinearLayout) rootView, contentLayout,
          tvA, tvAccount, tvAccountCopy, tvP, tvPassword, tvPasswordCopy, tvRepair);
    }
    // For example, if tv_a, tv_account and tv_account_copy exist but tv_p does not, the message
    // names R.id.tv_p's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
