/*
 * Wraps the order-success layout, whose root is a RelativeLayout, exposing three included
 * sub-bindings, a bottom card, an auto-login text, two button texts and a description text.
 * inflate inflates R.layout.activity_order_success and calls bind. bind requires eleven ids in a
 * fixed order, including iv_back and nestedScrollView, and resolves each include through its own
 * bind. It throws on the first id it cannot find.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLTextView;

public final class ActivityOrderSuccessBinding implements ViewBinding {
  /**
   * The RelativeLayout that bind received; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built from the subtree under R.id.layout_account.
   */
  @NonNull
  public final LayoutAccountMoneyLineInOrderSuccessBinding accountMoneyLine;

  /**
   * Built from R.id.layout_account_time.
   */
  @NonNull
  public final LayoutAccountTimeLineInOrderSuccessBinding accountTimeLine;

  /**
   * Built from R.id.layout_auto_login.
   */
  @NonNull
  public final LayoutAutoLoginInOrderSuccessBinding autoLoginLine;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final BLTextView autoLoginText;

  /**
   * Bound from R.id.tv_order_detail_both.
   */
  @NonNull
  public final BLTextView orderDetailButton;

  /**
   * Bound from R.id.tv_play_game_both.
   */
  @NonNull
  public final BLTextView playGameButton;

  @NonNull
  public final TextView successDescText;

  /**
   * Private, so only bind creates instances; its arguments follow the lookup order in bind.
   */
  private ActivityOrderSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backView,
      @NonNull LayoutAccountMoneyLineInOrderSuccessBinding accountMoneyLine,
      @NonNull LayoutAccountTimeLineInOrderSuccessBinding accountTimeLine,
      @NonNull LayoutAutoLoginInOrderSuccessBinding autoLoginLine,
      @NonNull CardView bottomCard, @NonNull NestedScrollView nestedScrollview,
      @NonNull BLTextView autoLoginText, @NonNull BLTextView orderDetailButton,
      @NonNull BLTextView playGameButton, @NonNull TextView successDescText) {
    this.rootView = rootView;
    this.accountMoneyLine = accountMoneyLine;
    this.accountTimeLine = accountTimeLine;
    this.autoLoginLine = autoLoginLine;
    this.bottomCard = bottomCard;
    this.autoLoginText = autoLoginText;
    this.orderDetailButton = orderDetailButton;
    this.playGameButton = playGameButton;
    this.successDescText = successDescText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there is no attach and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; addView does the attaching, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups run top to bottom and id always holds the one being checked, so the first null
    // result decides the reported id.
    missingId: {
      id = R.id.iv_back;
      // This id is required like every other one here, so a layout without it makes bind throw.
      ImageView backView = (ImageView) rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.layout_account;
      View layoutAccount = rootView.findViewById(id);
      if (layoutAccount == null) {
        break missingId;
      }
      // The nested bind checks the included subtree's own views against that subtree only.
      LayoutAccountMoneyLineInOrderSuccessBinding binding_accountMoneyLine = LayoutAccountMoneyLineInOrderSuccessBinding.bind(layoutAccount);

      id = R.id.layout_account_time;
      View layoutAccountTime = rootView.findViewById(id);
      if (layoutAccountTime == null) {
        break missingId;
      }
      LayoutAccountTimeLineInOrderSuccessBinding binding_accountTimeLine = LayoutAccountTimeLineInOrderSuccessBinding.bind(layoutAccountTime);

      id = R.id.layout_auto_login;
      View layoutAutoLogin = rootView.findViewById(id);
      if (layoutAutoLogin == null) {
        break missingId;
      }
      LayoutAutoLoginInOrderSuccessBinding binding_autoLoginLine = LayoutAutoLoginInOrderSuccessBinding.bind(layoutAutoLogin);

      id = R.id.ll_bottom;
      CardView bottomCard = (CardView) rootView.findViewById(id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // NestedScrollView comes from androidx.core; the cast throws ClassCastException if the view
      // with this id is a different class.
      NestedScrollView nestedScrollview = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.tv_auto_login;
      BLTextView autoLoginText = (BLTextView) rootView.findViewById(id);
      if (autoLoginText == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_both;
      BLTextView orderDetailButton = (BLTextView) rootView.findViewById(id);
      if (orderDetailButton == null) {
        break missingId;
      }

      id = R.id.tv_play_game_both;
      BLTextView playGameButton = (BLTextView) rootView.findViewById(id);
      if (playGameButton == null) {
        break missingId;
      }

      id = R.id.tv_success_des;
      TextView successDescText = (TextView) rootView.findViewById(id);
      if (successDescText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root cast requires a RelativeLayout.
      return new ActivityOrderSuccessBinding((RelativeLayout) rootView, backView,
          binding_accountMoneyLine, binding_accountTimeLine, binding_autoLoginLine, bottomCard,
          nestedScrollview, autoLoginText, orderDetailButton, playGameButton, successDescText);
    }
    // For example, a missing bottom card gives "Missing required view with ID:
    // <package>:id/ll_bottom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
