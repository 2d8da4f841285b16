/*
 * Wraps the dialog_wheel_order_recall layout in a binding with two TextView buttons and a
 * WheelView under a LinearLayout root. inflate builds the tree, attaches it to parent only when
 * asked, and delegates to bind. bind checks btn_cancel, btn_ok and wv_reason in that order and
 * throws on the first one absent, so a returned binding never holds a null child.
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
import com.quamedex.zhw.lite.widget.wheel.view.WheelView;

public final class DialogWheelOrderRecallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  /**
   * Filled from the view with id wv_reason, not an id matching the field name, so look for
   * wv_reason in the layout when changing it.
   */
  @NonNull
  public final WheelView wheelReason;

  private DialogWheelOrderRecallBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull WheelView wheelReason) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.wheelReason = wheelReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWheelOrderRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wheel_order_recall, parent, false);
    // With attachToParent true, parent must be non-null or addView throws; with false the caller
    // attaches getRoot itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWheelOrderRecallBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.wv_reason;
      WheelView wheelReason = rootView.findViewById(id);
      if (wheelReason == null) {
        break missingId;
      }

      return new DialogWheelOrderRecallBinding((LinearLayout) rootView, btnCancel, btnOk,
          wheelReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
