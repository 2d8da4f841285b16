/*
 * Binds the views of the activity_qq_weblogin layout to typed fields under a LinearLayout root.
 * Among them are a progress container, a progress bar, a tip text and a WebView. Both inflate
 * overloads create the tree from that layout and give its root to bind. bind looks up six ids in
 * order, throws on the first absent one and otherwise builds the binding. getRoot hands back the
 * root that bind received.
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

import com.airbnb.lottie.LottieAnimationView;
import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.tencent.smtt.sdk.WebView;

public final class ActivityQqWebloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as com.tencent.smtt.sdk.WebView, not android.webkit.WebView, so code using this field
   * gets that SDK's class.
   */
  @NonNull
  public final WebView webView;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private ActivityQqWebloginBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProgress, @NonNull LottieAnimationView lottieLoading,
      @NonNull ProgressBar progressBar, @NonNull TitleBar titleBar, @NonNull TextView tvTip,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQqWebloginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tree stays detached and its root's layout_ attributes are not
    // resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQqWebloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the addView below adds
    // the tree when asked.
    View root = inflater.inflate(R.layout.activity_qq_weblogin, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQqWebloginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      // lottie_loading must be present for bind to succeed; if ll_progress is found but this is
      // not, the error names lottie_loading.
      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = rootView.findViewById(id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The id looked up here is title_bar, so the layout must use that id for the title bar.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The id is webView, and the view found must be of the SDK WebView type above.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even when all
      // six views were found.
      return new ActivityQqWebloginBinding((LinearLayout) rootView, llProgress, lottieLoading,
          progressBar, titleBar, tvTip, webView);
    }
    // id still holds the lookup that failed, so the message names that view's package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
