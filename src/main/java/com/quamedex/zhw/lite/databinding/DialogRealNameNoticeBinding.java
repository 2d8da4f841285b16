/*
 * Wraps the views of the dialog_real_name_notice layout in one object with typed fields. inflate
 * builds the view tree from the layout and passes its root to bind. bind finds the two buttons by
 * ID and checks that each exists before building the object. Because of that check, any instance
 * bind returns has both buttons set; if one is absent, bind throws instead.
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

public final class DialogRealNameNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BLTextView btnGo;

  @NonNull
  public final BLTextView btnLater;

  private DialogRealNameNoticeBinding(@NonNull LinearLayout root, @NonNull BLTextView btnGo,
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
  public static DialogRealNameNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater read layout parameters from it. False keeps the new root
    // detached, so attaching is done only by the flag check below. A true flag needs a non-null
    // parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_real_name_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameNoticeBinding bind(@NonNull View rootView) {
    int id;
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

      return new DialogRealNameNoticeBinding((LinearLayout) rootView, btnGo, btnLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
