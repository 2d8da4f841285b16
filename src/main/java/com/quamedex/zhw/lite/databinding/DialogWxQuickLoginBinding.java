/*
 * Binds the dialog_wx_quick_login layout: a ProgressBar and three TextViews, tvHint1, tvHint2 and
 * tvPb, held in final fields under a LinearLayout root. inflate builds the tree without attaching
 * it, adds it to parent only when asked, and passes the root to bind. bind finds progress_bar,
 * tv_hint1, tv_hint2 and tv_pb in that order and throws on the first one absent, so callers can
 * use every field without null checks.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class DialogWxQuickLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvPb;

  private DialogWxQuickLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvPb) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvPb = tvPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_wx_quick_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxQuickLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_pb;
      TextView tvPb = rootView.findViewById(id);
      if (tvPb == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // even though all four children were found.
      return new DialogWxQuickLoginBinding((LinearLayout) rootView, progressBar, tvHint1, tvHint2,
          tvPb);
    }
    // For example, with tv_hint2 absent, id still holds tv_hint2 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
