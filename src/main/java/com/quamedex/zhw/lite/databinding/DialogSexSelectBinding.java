/*
 * Binds the dialog_sex_select layout: cancel and OK TextViews and a WheelView, held under a root
 * LinearLayout. bind finds all three by ID in order and requires each one. The first absent ID is
 * reported in the thrown exception. inflate adds only the inflation and optional attaching before
 * calling bind.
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

public final class DialogSexSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final WheelView wheelSex;

  private DialogSexSelectBinding(@NonNull LinearLayout root, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull WheelView wheelSex) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.wheelSex = wheelSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSexSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout parameters without attaching. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_sex_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexSelectBinding bind(@NonNull View rootView) {
    int id;
    // The order is btn_cancel, btn_ok, then wv_sex. When several are missing, only the earliest is
    // named in the error.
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

      // The field is named wheelSex but is found by the ID wv_sex. Renaming either the field or
      // the ID in the layout must keep this lookup in step.
      id = R.id.wv_sex;
      WheelView wheelSex = rootView.findViewById(id);
      if (wheelSex == null) {
        break missingId;
      }

      return new DialogSexSelectBinding((LinearLayout) rootView, btnCancel, btnOk, wheelSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
