/*
 * Binds a BLLinearLayout to three text views and checks them in order tv_sh1, tv_sh2, tv_sh3. The
 * first one that is absent ends the lookup with a NullPointerException naming its resource.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLLinearLayout;

public final class LayoutAutoLoginInOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final TextView tvSh1;

  @NonNull
  public final TextView tvSh2;

  @NonNull
  public final TextView tvSh3;

  private LayoutAutoLoginInOrderSuccessBinding(@NonNull BLLinearLayout rootView,
      @NonNull TextView tvSh1, @NonNull TextView tvSh2, @NonNull TextView tvSh3) {
    this.rootView = rootView;
    this.tvSh1 = tvSh1;
    this.tvSh2 = tvSh2;
    this.tvSh3 = tvSh3;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoLoginInOrderSuccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_sh1;
      TextView tvSh1 = rootView.findViewById(id);
      if (tvSh1 == null) {
        break missingId;
      }

      id = R.id.tv_sh2;
      TextView tvSh2 = rootView.findViewById(id);
      if (tvSh2 == null) {
        break missingId;
      }

      id = R.id.tv_sh3;
      TextView tvSh3 = rootView.findViewById(id);
      if (tvSh3 == null) {
        break missingId;
      }

      // Built only after all three views are non-null. The root must be a BLLinearLayout or the
      // cast throws.
      return new LayoutAutoLoginInOrderSuccessBinding((BLLinearLayout) rootView, tvSh1, tvSh2,
          tvSh3);
    }
    // id is whichever of the three lookups failed first, because each break leaves id at the value
    // set just before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
