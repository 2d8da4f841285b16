/*
 * Gives typed access to the views of the activity_verify layout. The inflate overloads inflate the
 * layout, add it to the parent only on request, and pass the root to bind. bind looks up twelve
 * child views by ID in a fixed order and throws with the resource name of the first one not found;
 * otherwise it hands them all to the private constructor. The root has to be a LinearLayout, and
 * each found view must be an instance of the class it is cast to.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.AutoLinkStyleTextView;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityVerifyBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. bind casts the view it receives to LinearLayout, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnSubmit;

  @NonNull
  public final AppCompatEditText etCardId;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final ImageView ivTipImage;

  @NonNull
  public final CardView llBottom;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AutoLinkStyleTextView tvChangeRealname;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVerifyGuide;

  /**
   * Private, so instances come only from bind after every required view has been found. The fields
   * are final and set once here.
   */
  private ActivityVerifyBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnSubmit,
      @NonNull AppCompatEditText etCardId, @NonNull AppCompatEditText etName,
      @NonNull ImageView ivTipImage, @NonNull CardView llBottom,
      @NonNull BLLinearLayout llFriendTip, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvCardId, @NonNull AutoLinkStyleTextView tvChangeRealname,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvTip, @NonNull TextView tvVerifyGuide) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCardId = etCardId;
    this.etName = etName;
    this.ivTipImage = ivTipImage;
    this.llBottom = llBottom;
    this.titleBar = titleBar;
    this.tvChangeRealname = tvChangeRealname;
    this.tvTip = tvTip;
    this.tvVerifyGuide = tvVerifyGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and adding is done separately. attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before checking the result. A break out of this block therefore
    // leaves id holding the first lookup that returned null, which the code after the block
    // reports.
    missingId: {
      id = R.id.btn_submit;
      // findViewById searches the root and all its descendants. A view found under this ID whose
      // class is not BLTextView makes the cast throw ClassCastException instead of reaching the
      // missing-ID report.
      BLTextView btnSubmit = (BLTextView) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_card_id;
      AppCompatEditText etCardId = (AppCompatEditText) rootView.findViewById(id);
      if (etCardId == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = (AppCompatEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_tip_image;
      ImageView ivTipImage = (ImageView) rootView.findViewById(id);
      if (ivTipImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      CardView llBottom = (CardView) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // This view, tv_card_id and tv_name are checked like the rest, so bind throws if any of them
      // is absent.
      id = R.id.ll_friend_tip;
      BLLinearLayout llFriendTip = (BLLinearLayout) rootView.findViewById(id);
      if (llFriendTip == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      AppCompatTextView tvCardId = (AppCompatTextView) rootView.findViewById(id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tv_change_realname;
      AutoLinkStyleTextView tvChangeRealname = (AutoLinkStyleTextView) rootView.findViewById(id);
      if (tvChangeRealname == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_verify_guide;
      TextView tvVerifyGuide = (TextView) rootView.findViewById(id);
      if (tvVerifyGuide == null) {
        break missingId;
      }

      return new ActivityVerifyBinding((LinearLayout) rootView, btnSubmit, etCardId, etName,
          ivTipImage, llBottom, llFriendTip, titleBar, tvCardId, tvChangeRealname, tvName, tvTip,
          tvVerifyGuide);
    }
    // Converts the numeric ID into its full resource name, so the message shows which layout ID
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
