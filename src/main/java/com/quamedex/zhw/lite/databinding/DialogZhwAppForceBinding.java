/*
 * Binds the dialog_zhw_app_force layout, exposing two TextViews, tvProgress and tvRp, on a binding
 * rooted at a LinearLayout. inflate builds the tree, attaches it only on request, then calls bind.
 * bind requires iv_ti, tv_progress and tv_rp in that order and throws naming the first one absent,
 * so the layout must contain an iv_ti view for binding to succeed.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class DialogZhwAppForceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRp;

  private DialogZhwAppForceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTi,
      @NonNull TextView tvProgress, @NonNull TextView tvRp) {
    this.rootView = rootView;
    this.tvProgress = tvProgress;
    this.tvRp = tvRp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZhwAppForceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_zhw_app_force, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZhwAppForceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_ti;
      ImageView ivTi = rootView.findViewById(id);
      if (ivTi == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_rp;
      TextView tvRp = rootView.findViewById(id);
      if (tvRp == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded; a root that is not a LinearLayout fails
      // this cast.
      return new DialogZhwAppForceBinding((LinearLayout) rootView, ivTi, tvProgress, tvRp);
    }
    // Lookups stop at the first failure, so a layout missing both iv_ti and tv_rp reports only
    // iv_ti.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
