/*
 * Binds the repair-help block of a quick-start order view: bind checks for the three tv_sh text
 * views and the help text under a LinearLayout root and returns a holder for them, or throws a
 * NullPointerException naming the first view it cannot find.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class LayoutOrderQuickStartGameRepairBinding implements ViewBinding {
  /**
   * Same object as rootContainer; both come from the cast rootView in bind.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvSh1;

  @NonNull
  public final TextView tvSh2;

  @NonNull
  public final TextView tvSh3;

  /**
   * 修复帮助
   */
  @NonNull
  public final TextView tvShHelp;

  private LayoutOrderQuickStartGameRepairBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout rootContainer, @NonNull TextView tvSh1, @NonNull TextView tvSh2,
      @NonNull TextView tvSh3, @NonNull TextView tvShHelp) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.tvSh1 = tvSh1;
    this.tvSh2 = tvSh2;
    this.tvSh3 = tvSh3;
    this.tvShHelp = tvShHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutOrderQuickStartGameRepairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout rootContainer = (LinearLayout) rootView;

      TextView tvSh1 = rootView.findViewById(R.id.tv_sh1);
      if (tvSh1 == null) {
        id = R.id.tv_sh1;
        break missingId;
      }

      TextView tvSh2 = rootView.findViewById(R.id.tv_sh2);
      if (tvSh2 == null) {
        id = R.id.tv_sh2;
        break missingId;
      }

      TextView tvSh3 = rootView.findViewById(R.id.tv_sh3);
      if (tvSh3 == null) {
        id = R.id.tv_sh3;
        break missingId;
      }

      TextView tvShHelp = rootView.findViewById(R.id.tv_sh_help);
      if (tvShHelp == null) {
        id = R.id.tv_sh_help;
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new LayoutOrderQuickStartGameRepairBinding((LinearLayout) rootView, rootContainer,
          tvSh1, tvSh2, tvSh3, tvShHelp);
    }
    // If tv_sh2 is absent, id holds R.id.tv_sh2 and the message ends with that resource's name,
    // even if tv_sh3 is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
