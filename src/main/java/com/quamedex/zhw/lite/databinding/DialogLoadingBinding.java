/*
 * Binds the dialog_loading layout, whose root is a LinearLayout. inflate builds the view tree and
 * passes its root to bind. bind checks that a view with id lottie_image exists at or under that
 * root, then wraps the root so that getRoot returns it.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quamedex.zhw.lite.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This constructor is private and is only called from bind, after bind has found lottie_image.
   */
  private DialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root's layout params suit the parent's type, but attaching is always
    // false here. When attachToParent is true, addView below does the attaching, so parent must
    // not be null in that case.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      LottieAnimationView lottieImage = rootView.findViewById(R.id.lottie_image);
      if (lottieImage == null) {
        id = R.id.lottie_image;
        break missingId;
      }
      return new DialogLoadingBinding((LinearLayout) rootView, lottieImage);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
