/*
 * Like the guide binding, this has only bind and is applied to an already inflated tree, the
 * verify_info include of the real-name page. It requires btn_next, cv_box and tv_terms, checked in
 * that order, and a LinearLayout root.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

/**
 * Binds the agreement step of the real-name page (included as verify_info).
 */
public final class LayoutPersonVerifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * The layout must declare cv_box as a CheckBox or a subclass, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final CheckBox cvBox;

  @NonNull
  public final TextView tvTerms;

  private LayoutPersonVerifyInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext, @NonNull CheckBox cvBox, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cvBox = cvBox;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonVerifyInfoBinding bind(@NonNull View rootView) {
    // Holds the id under test; after a break it names the missing view in the exception.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cv_box;
      CheckBox cvBox = rootView.findViewById(id);
      if (cvBox == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      return new LayoutPersonVerifyInfoBinding((LinearLayout) rootView, btnNext, cvBox, tvTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
