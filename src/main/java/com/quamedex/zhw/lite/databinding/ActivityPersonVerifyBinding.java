/*
 * Binds the activity_person_verify tree: a back button, a text view and two included sub-layouts,
 * each wrapped in its own binding class rather than stored as a raw view. bind finds the root of
 * each include by id and hands it to that layout's own bind. A missing view inside an include is
 * therefore reported by the nested binding's exception, not by this class.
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

/**
 * Binds R.layout.activity_person_verify: the real-name page with its agreement step and its name and ID card step.
 */
public final class ActivityPersonVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvChangeRealname;

  /**
   * A nested binding, not a View, so its views are reached through it, for example
   * verifyGuide.inputName.
   */
  @NonNull
  public final LayoutPersonVerifyGuideBinding verifyGuide;

  @NonNull
  public final LayoutPersonVerifyInfoBinding verifyInfo;

  private ActivityPersonVerifyBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull TextView tvChangeRealname, @NonNull LayoutPersonVerifyGuideBinding verifyGuide, @NonNull LayoutPersonVerifyInfoBinding verifyInfo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvChangeRealname = tvChangeRealname;
    this.verifyGuide = verifyGuide;
    this.verifyInfo = verifyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand below, as in the other bindings with inflate;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_change_realname;
      TextView tvChangeRealname = rootView.findViewById(id);
      if (tvChangeRealname == null) {
        break missingId;
      }

      id = R.id.verify_guide;
      View verifyGuideView = rootView.findViewById(id);
      if (verifyGuideView == null) {
        break missingId;
      }
      // The guide is bound as soon as it is found, before verify_info is looked up. If its layout
      // is incomplete, it throws its own missing-id error first, even when verify_info is also
      // absent.
      LayoutPersonVerifyGuideBinding verifyGuide = LayoutPersonVerifyGuideBinding.bind(verifyGuideView);

      id = R.id.verify_info;
      View verifyInfoView = rootView.findViewById(id);
      if (verifyInfoView == null) {
        break missingId;
      }
      LayoutPersonVerifyInfoBinding verifyInfo = LayoutPersonVerifyInfoBinding.bind(verifyInfoView);

      // A root element other than LinearLayout fails this cast with ClassCastException.
      return new ActivityPersonVerifyBinding((LinearLayout) rootView, btnBack, tvChangeRealname, verifyGuide, verifyInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
