/*
 * Binds the dialog_verify layout and exposes its go and later buttons. inflate optionally adds the
 * root to the parent and calls bind. bind requires the two buttons and a view with ID line, in
 * that order, before building the instance.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class DialogVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGo;

  @NonNull
  public final AppCompatButton btnLater;

  private DialogVerifyBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnGo,
      @NonNull AppCompatButton btnLater, @NonNull View line) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.btnLater = btnLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_go;
      AppCompatButton btnGo = (AppCompatButton) rootView.findViewById(id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_later;
      AppCompatButton btnLater = (AppCompatButton) rootView.findViewById(id);
      if (btnLater == null) {
        break missingId;
      }

      // The line view is required like the buttons: when it is absent, bind throws naming it,
      // although the binding has no field for it.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      return new DialogVerifyBinding((LinearLayout) rootView, btnGo, btnLater, line);
    }
    // Reached only through break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
