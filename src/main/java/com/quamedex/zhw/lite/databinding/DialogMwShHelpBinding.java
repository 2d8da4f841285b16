/*
 * Binds the dialog_mw_sh_help layout: a LinearLayout root with an ImageView ivHint and two
 * BLTextView views, tvHint and tvSkip. inflate creates the views and passes the root to bind. bind
 * looks each one up by id in a fixed order and builds the binding only when all three are present.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLTextView;

public final class DialogMwShHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final BLTextView tvHint;

  @NonNull
  public final BLTextView tvSkip;

  private DialogMwShHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHint,
      @NonNull BLTextView tvHint, @NonNull BLTextView tvSkip) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.tvHint = tvHint;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMwShHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false. Attaching, when requested, is done by
    // addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_mw_sh_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMwShHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is iv_hint, tv_hint, tv_skip. The first missing id is recorded and control jumps
    // past the return to the throw. A view found under the right id but of another class fails
    // with ClassCastException at the assignment instead.
    missingId: {
      ImageView ivHint = rootView.findViewById(R.id.iv_hint);
      if (ivHint == null) {
        id = R.id.iv_hint;
        break missingId;
      }
      BLTextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        id = R.id.tv_hint;
        break missingId;
      }
      BLTextView tvSkip = rootView.findViewById(R.id.tv_skip);
      if (tvSkip == null) {
        id = R.id.tv_skip;
        break missingId;
      }
      // Reached only when all three lookups succeeded. The root is cast to LinearLayout to match
      // getRoot's return type.
      return new DialogMwShHelpBinding((LinearLayout) rootView, ivHint, tvHint, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
