/*
 * Binds the views of the rent detail layout to typed fields for the activity that shows it. Both
 * inflate methods end in bind, which finds each required view by id, in order. bind fails on the
 * first missing id, so a constructed binding never holds a null field. The root view must be a
 * RelativeLayout. The binding keeps references to views it does not own; it creates no views
 * itself.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.ui.detail.view.RentAccountDescWidget;
import com.quamedex.zhw.lite.ui.detail.view.RentAccountTitleWidget;
import com.quamedex.zhw.lite.ui.detail.view.RentAccountWelfareWidget;
import com.quamedex.zhw.lite.ui.detail.view.RentAppraiseWidget;
import com.quamedex.zhw.lite.ui.detail.view.RentQuestionWidget;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLTextView;
import com.youth.banner.Banner;

public final class ActivityRentDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RentAccountDescWidget rentAccountDescWidget;

  @NonNull
  public final RentAccountTitleWidget rentAccountTitleWidget;

  @NonNull
  public final RentAccountWelfareWidget rentAccountWelfareWidget;

  @NonNull
  public final RentAppraiseWidget rentAppraiseWidget;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final BLTextView tvRent;

  /**
   * cardView and rentQuestionWidget are required by bind and passed in here, but are not stored,
   * so callers cannot reach them through this object.
   */
  private ActivityRentDetailBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull CardView cardView, @NonNull LinearLayout llContent, @NonNull NestedScrollView nsv,
      @NonNull RentAccountDescWidget rentAccountDescWidget,
      @NonNull RentAccountTitleWidget rentAccountTitleWidget,
      @NonNull RentAccountWelfareWidget rentAccountWelfareWidget,
      @NonNull RentAppraiseWidget rentAppraiseWidget,
      @NonNull RentQuestionWidget rentQuestionWidget, @NonNull TitleBar titleBar,
      @NonNull BLTextView tvRent) {
    this.rootView = rootView;
    this.banner = banner;
    this.llContent = llContent;
    this.nsv = nsv;
    this.rentAccountDescWidget = rentAccountDescWidget;
    this.rentAccountTitleWidget = rentAccountTitleWidget;
    this.rentAccountWelfareWidget = rentAccountWelfareWidget;
    this.rentAppraiseWidget = rentAppraiseWidget;
    this.titleBar = titleBar;
    this.tvRent = tvRent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a container: there are no parent layout params and the root
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root through layout params, because attachToRoot is always false.
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_rent_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id pointing at the view
    // that was absent. If banner and card_view exist but ll_content does not, the loop stops at
    // the third lookup and the message names ll_content. No later ids are checked.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rentAccountDescWidget;
      RentAccountDescWidget rentAccountDescWidget = rootView.findViewById(id);
      if (rentAccountDescWidget == null) {
        break missingId;
      }

      id = R.id.rentAccountTitleWidget;
      RentAccountTitleWidget rentAccountTitleWidget = rootView.findViewById(id);
      if (rentAccountTitleWidget == null) {
        break missingId;
      }

      id = R.id.rentAccountWelfareWidget;
      RentAccountWelfareWidget rentAccountWelfareWidget = rootView.findViewById(id);
      if (rentAccountWelfareWidget == null) {
        break missingId;
      }

      id = R.id.rentAppraiseWidget;
      RentAppraiseWidget rentAppraiseWidget = rootView.findViewById(id);
      if (rentAppraiseWidget == null) {
        break missingId;
      }

      id = R.id.rentQuestionWidget;
      RentQuestionWidget rentQuestionWidget = rootView.findViewById(id);
      if (rentQuestionWidget == null) {
        break missingId;
      }

      // The layout must use the id titleBar here, spelled exactly this way. An id with a different
      // spelling would not be found.
      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_rent;
      BLTextView tvRent = rootView.findViewById(id);
      if (tvRent == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException after all the lookups have succeeded.
      return new ActivityRentDetailBinding((RelativeLayout) rootView, banner, cardView, llContent,
          nsv, rentAccountDescWidget, rentAccountTitleWidget, rentAccountWelfareWidget,
          rentAppraiseWidget, rentQuestionWidget, titleBar, tvRent);
    }
    // getResourceName returns the full package:type/entry name, which makes the message identify
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
