/*
 * Binds the dialog_index_ad layout, a Lottie animation view and a close image, to typed fields.
 * inflate creates the layout and calls bind. bind finds iv_ad, then iv_close, and throws naming
 * the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.quamedex.zhw.lite.R;

public final class DialogIndexAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under iv_ad. The view there must be a LottieAnimationView, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView adAnimation;

  @NonNull
  public final ImageView closeImage;

  private DialogIndexAdBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView adAnimation, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.adAnimation = adAnimation;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndexAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with layout params built from parent when it is non-null.
    View root = inflater.inflate(R.layout.dialog_index_ad, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since attachToParent true leads straight to addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndexAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_ad;
      LottieAnimationView adAnimation = rootView.findViewById(id);
      if (adAnimation == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // Reached only when both views were found; the root must be a LinearLayout.
      return new DialogIndexAdBinding((LinearLayout) rootView, adAnimation, closeImage);
    }
    // The message names the id set before the failed lookup, such as iv_close when only that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
