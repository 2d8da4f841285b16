/*
 * Wraps the dialog_auto_login_help layout: two arrow images, a skip text and a ViewPager2, all
 * looked up from a LinearLayout root. Callers either inflate the layout or bind an existing root.
 * bind either returns a binding with all four views or throws, naming the first id it could not
 * find.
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
import androidx.viewpager2.widget.ViewPager2;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLTextView;

/**
 * Holds only references; this class sets no listeners on the arrows and no adapter on the pager.
 */
public final class DialogAutoLoginHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftArrowImage;

  @NonNull
  public final ImageView rightArrowImage;

  @NonNull
  public final BLTextView skipText;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogAutoLoginHelpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftArrowImage, @NonNull ImageView rightArrowImage,
      @NonNull BLTextView skipText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.leftArrowImage = leftArrowImage;
    this.rightArrowImage = rightArrowImage;
    this.skipText = skipText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoLoginHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, with layout params taken from parent when one is given.
    View root = inflater.inflate(R.layout.dialog_auto_login_help, parent, false);
    if (attachToParent) {
      // Only called when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoLoginHelpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_left_arrow;
      ImageView leftArrowImage = rootView.findViewById(id);
      if (leftArrowImage == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView rightArrowImage = rootView.findViewById(id);
      if (rightArrowImage == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      BLTextView skipText = rootView.findViewById(id);
      if (skipText == null) {
        break missingId;
      }

      // view_pager is the last required view. If only it is missing, the three earlier lookups
      // still succeed and the exception names view_pager.
      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogAutoLoginHelpBinding((LinearLayout) rootView, leftArrowImage,
          rightArrowImage, skipText, viewPager);
    }
    // Runs only after a break, using the id assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
