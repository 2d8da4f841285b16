/*
 * Binds the views of the fragment_anti_yong_mode layout. inflate builds the view tree and passes
 * its root to bind, which looks up each required child by id and stores the views in the final
 * fields of a new instance. The root is cast to LinearLayout and is used as both rootView and
 * contentLayout, so those two fields refer to the same object.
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
import com.noober.background.view.BLTextView;

public final class FragmentAntiYongModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView tvAntiYoung;

  @NonNull
  public final BLTextView tvAntiYoungDetail;

  private FragmentAntiYongModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView tvAntiYoung,
      @NonNull BLTextView tvAntiYoungDetail) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvAntiYoung = tvAntiYoung;
    this.tvAntiYoungDetail = tvAntiYoungDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntiYongModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params that
    // suit the parent, while adding it to the parent is left to the next step. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_anti_yong_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntiYongModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before it searches, so a break leaves id holding the first view
    // that is missing. For example, if only tv_anti_young_detail is absent, id ends as
    // R.id.tv_anti_young_detail.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_anti_young;
      TextView tvAntiYoung = (TextView) rootView.findViewById(id);
      if (tvAntiYoung == null) {
        break missingId;
      }

      id = R.id.tv_anti_young_detail;
      BLTextView tvAntiYoungDetail = (BLTextView) rootView.findViewById(id);
      if (tvAntiYoungDetail == null) {
        break missingId;
      }

      return new FragmentAntiYongModeBinding((LinearLayout) rootView, contentLayout, tvAntiYoung,
          tvAntiYoungDetail);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
