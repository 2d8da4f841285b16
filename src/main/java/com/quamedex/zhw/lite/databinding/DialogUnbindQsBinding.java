/*
 * Binds the two buttons of the dialog_unbind_qs layout to final fields on a binding rooted at a
 * LinearLayout. inflate builds the tree without attaching it, adds it to parent only on request,
 * then passes it to bind. bind finds btn_cancel and then btn_unbind, or throws naming the first
 * one absent.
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

public final class DialogUnbindQsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLTextView btnUnbind;

  private DialogUnbindQsBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnCancel,
      @NonNull BLTextView btnUnbind) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUnbind = btnUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindQsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unbind_qs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindQsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      BLTextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_unbind;
      BLTextView btnUnbind = rootView.findViewById(id);
      if (btnUnbind == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new DialogUnbindQsBinding((LinearLayout) rootView, btnCancel, btnUnbind);
    }
    // id still holds the lookup that broke out, for example btn_unbind when btn_cancel was found
    // but btn_unbind was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
