/*
 * Binds the dialog_alias layout, a LinearLayout with an AppCompatEditText and an AppCompatButton,
 * to typed fields. As with the delete dialog binding, only the three-argument inflate is offered.
 * It inflates the layout, optionally adds the root to the parent, and passes the root to bind,
 * which throws if either child is missing.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class DialogAliasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatEditText etAlias;

  private DialogAliasBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnOk,
      @NonNull AppCompatEditText etAlias) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etAlias = etAlias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_alias, parent, false);
    // A true attachToParent requires a non-null parent; a null parent with true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAliasBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      // The views found must be AppCompatButton and AppCompatEditText instances, or the casts
      // throw ClassCastException before the null checks run.
      AppCompatButton btnOk = (AppCompatButton) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_alias;
      AppCompatEditText etAlias = (AppCompatEditText) rootView.findViewById(id);
      if (etAlias == null) {
        break missingId;
      }

      // Returned only when both lookups succeed, and the root must be a LinearLayout for the cast.
      return new DialogAliasBinding((LinearLayout) rootView, btnOk, etAlias);
    }
    // If btn_ok is present but et_alias is not, id is R.id.et_alias and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
