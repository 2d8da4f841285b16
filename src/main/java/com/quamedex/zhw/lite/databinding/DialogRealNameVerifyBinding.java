/*
 * Turns a dialog_real_name_verify view tree into an object holding its root LinearLayout and two
 * buttons. The layout is either inflated here or supplied already built. Each button is checked
 * for existence before the object is created. A missing button ends binding with a
 * NullPointerException that names its resource ID.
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

public final class DialogRealNameVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BLTextView btnGo;

  @NonNull
  public final BLTextView btnLater;

  private DialogRealNameVerifyBinding(@NonNull LinearLayout root, @NonNull BLTextView btnGo,
      @NonNull BLTextView btnLater) {
    this.root = root;
    this.btnGo = btnGo;
    this.btnLater = btnLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_real_name_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameVerifyBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried. A null lookup breaks out of the block with that value, so the
    // error names the first missing view in lookup order. If both buttons are missing, only btn_go
    // is reported.
    missingId: {
      id = R.id.btn_go;
      BLTextView btnGo = rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_later;
      BLTextView btnLater = rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogRealNameVerifyBinding((LinearLayout) rootView, btnGo, btnLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
