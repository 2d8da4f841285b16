/*
 * Wraps the order-recall layout, whose root is a LinearLayout: a reason text field, game and
 * upload images with a delete image, reason and upload containers, a title bar, four labels and a
 * submit text. The inflate overloads inflate R.layout.activity_order_recall and pass the root to
 * bind. bind looks up twelve ids in the order written and only builds the binding when all are
 * found; otherwise it throws naming the first missing id.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLTextView;

public final class ActivityOrderRecallBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.et_reason.
   */
  @NonNull
  public final EditText reasonEdit;

  @NonNull
  public final ImageView gameImage;

  /**
   * Bound from R.id.iv_upload, with its companion delete image from R.id.iv_upload_del.
   */
  @NonNull
  public final ImageView uploadImage;

  @NonNull
  public final ImageView uploadDeleteImage;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final LinearLayout uploadLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView accountTagText;

  @NonNull
  public final TextView gameTitleText;

  @NonNull
  public final TextView limitMsgText;

  @NonNull
  public final TextView reasonTypeText;

  /**
   * A BLTextView rather than a plain TextView; bind casts the view with R.id.tv_submit to that
   * type.
   */
  @NonNull
  public final BLTextView submitText;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private ActivityOrderRecallBinding(@NonNull LinearLayout rootView, @NonNull EditText reasonEdit,
      @NonNull ImageView gameImage, @NonNull ImageView uploadImage,
      @NonNull ImageView uploadDeleteImage, @NonNull LinearLayout reasonLayout,
      @NonNull LinearLayout uploadLayout, @NonNull TitleBar titleBar,
      @NonNull TextView accountTagText, @NonNull TextView gameTitleText,
      @NonNull TextView limitMsgText, @NonNull TextView reasonTypeText,
      @NonNull BLTextView submitText) {
    this.rootView = rootView;
    this.reasonEdit = reasonEdit;
    this.gameImage = gameImage;
    this.uploadImage = uploadImage;
    this.uploadDeleteImage = uploadDeleteImage;
    this.reasonLayout = reasonLayout;
    this.uploadLayout = uploadLayout;
    this.titleBar = titleBar;
    this.accountTagText = accountTagText;
    this.gameTitleText = gameTitleText;
    this.limitMsgText = limitMsgText;
    this.reasonTypeText = reasonTypeText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRecallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the parent only shapes the root's layout
    // params; the explicit addView then attaches when requested, and needs a non-null parent to do
    // so.
    View root = inflater.inflate(R.layout.activity_order_recall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRecallBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // A break from anywhere in this block skips the constructor call and falls through to the
    // exception, with id holding the id whose lookup returned null.
    missingId: {
      id = R.id.et_reason;
      // Each cast throws ClassCastException instead of null if the id exists but names a view of
      // another type.
      EditText reasonEdit = (EditText) rootView.findViewById(id);
      if (reasonEdit == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView gameImage = (ImageView) rootView.findViewById(id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView uploadImage = (ImageView) rootView.findViewById(id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.iv_upload_del;
      ImageView uploadDeleteImage = (ImageView) rootView.findViewById(id);
      if (uploadDeleteImage == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout reasonLayout = (LinearLayout) rootView.findViewById(id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      LinearLayout uploadLayout = (LinearLayout) rootView.findViewById(id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_account_tag;
      TextView accountTagText = (TextView) rootView.findViewById(id);
      if (accountTagText == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView gameTitleText = (TextView) rootView.findViewById(id);
      if (gameTitleText == null) {
        break missingId;
      }

      id = R.id.tv_limit_msg;
      TextView limitMsgText = (TextView) rootView.findViewById(id);
      if (limitMsgText == null) {
        break missingId;
      }

      id = R.id.tv_reason_type;
      TextView reasonTypeText = (TextView) rootView.findViewById(id);
      if (reasonTypeText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      BLTextView submitText = (BLTextView) rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded, so every field of the new binding is set.
      return new ActivityOrderRecallBinding((LinearLayout) rootView, reasonEdit, gameImage,
          uploadImage, uploadDeleteImage, reasonLayout, uploadLayout, titleBar, accountTagText,
          gameTitleText, limitMsgText, reasonTypeText, submitText);
    }
    // For example, a missing submit view gives "Missing required view with ID:
    // <package>:id/tv_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
