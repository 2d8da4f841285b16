/*
 * Binds the views of the activity_real_name_verify layout to typed fields under a LinearLayout
 * root. Among them are two edit fields, a submit view, tip views and a bottom card. The inflate
 * overloads build the tree from that layout and pass its root to bind, which works on any tree of
 * that layout. bind resolves twelve ids in a fixed order and throws naming the first one absent.
 * Only when all are found does it cast the root and build the binding, so no field of a returned
 * binding is null.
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

public final class ActivityRealNameVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A BLTextView from the com.noober.background library, found under btn_submit.
   */
  @NonNull
  public final BLTextView btnSubmit;

  /**
   * Bound to the id et_card_id; the field name does not mirror the id, so search the layout for
   * et_card_id, not edit_card_id.
   */
  @NonNull
  public final AppCompatEditText editCardId;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final ImageView ivTipImage;

  /**
   * Despite its name, this field is a CardView, found under ll_bottom.
   */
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
   * Private: only bind builds instances, passing views that have each passed a null check.
   */
  private ActivityRealNameVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView btnSubmit, @NonNull AppCompatEditText editCardId,
      @NonNull AppCompatEditText editName, @NonNull ImageView ivTipImage,
      @NonNull CardView llBottom, @NonNull BLLinearLayout llFriendTip,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvCardId,
      @NonNull AutoLinkStyleTextView tvChangeRealname, @NonNull AppCompatTextView tvName,
      @NonNull TextView tvTip, @NonNull TextView tvVerifyGuide) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.editCardId = editCardId;
    this.editName = editName;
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
  public static ActivityRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is left detached and the root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only provides layout params, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.activity_real_name_verify, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameVerifyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it on the failed id; e.g. if
      // btn_submit is found and et_card_id is not, the error names et_card_id and later ids go
      // unchecked.
      id = R.id.btn_submit;
      BLTextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The lookup order matters when several views are absent: et_card_id is checked before
      // et_name, so a layout missing both reports only et_card_id.
      id = R.id.et_card_id;
      AppCompatEditText editCardId = rootView.findViewById(id);
      if (editCardId == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.iv_tip_image;
      ImageView ivTipImage = rootView.findViewById(id);
      if (ivTipImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      CardView llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // ll_friend_tip must be present as a BLLinearLayout for bind to succeed.
      id = R.id.ll_friend_tip;
      BLLinearLayout llFriendTip = rootView.findViewById(id);
      if (llFriendTip == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      AppCompatTextView tvCardId = rootView.findViewById(id);
      if (tvCardId == null) {
        break missingId;
      }

      // An AutoLinkStyleTextView from the app's widget package, found under tv_change_realname.
      id = R.id.tv_change_realname;
      AutoLinkStyleTextView tvChangeRealname = rootView.findViewById(id);
      if (tvChangeRealname == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_verify_guide;
      TextView tvVerifyGuide = rootView.findViewById(id);
      if (tvVerifyGuide == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even after all
      // twelve lookups succeed.
      return new ActivityRealNameVerifyBinding((LinearLayout) rootView, btnSubmit, editCardId,
          editName, ivTipImage, llBottom, llFriendTip, titleBar, tvCardId, tvChangeRealname,
          tvName, tvTip, tvVerifyGuide);
    }
    // getResourceName turns the failed id into its package:type/entry name, which ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
