/*
 * Binds the dialog_order_fail layout, a LinearLayout root holding ten child views. These are two
 * BLTextView buttons (btnLeft, btnRight), an ImageView, a plain LinearLayout and a BLLinearLayout,
 * and five TextView fields. inflate builds the tree and hands the root to bind. bind resolves
 * every id in a fixed order and returns a binding only when all ten are found, so every public
 * field of a returned binding is non-null. The first absent id ends the lookup and is reported in
 * a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogOrderFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field keeps the view found for the matching id. The fields are final, so they keep
   * pointing at the views of this one inflation.
   */
  @NonNull
  public final BLTextView btnLeft;

  @NonNull
  public final BLTextView btnRight;

  @NonNull
  public final ImageView ivRecommendLogo;

  @NonNull
  public final LinearLayout llAmountHint;

  @NonNull
  public final BLLinearLayout llRecommend;

  @NonNull
  public final TextView tvAccountPrice;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvErrorMsg;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvWallet;

  private DialogOrderFailBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnLeft,
      @NonNull BLTextView btnRight, @NonNull ImageView ivRecommendLogo,
      @NonNull LinearLayout llAmountHint, @NonNull BLLinearLayout llRecommend,
      @NonNull TextView tvAccountPrice, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvErrorMsg, @NonNull TextView tvMoney, @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivRecommendLogo = ivRecommendLogo;
    this.llAmountHint = llAmountHint;
    this.llRecommend = llRecommend;
    this.tvAccountPrice = tvAccountPrice;
    this.tvAccountTitle = tvAccountTitle;
    this.tvErrorMsg = tvErrorMsg;
    this.tvMoney = tvMoney;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false at inflation. With attachToParent true, the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_order_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in field order: btn_left, btn_right, iv_recommend_logo, ll_amount_hint,
    // ll_recommend, tv_account_price, tv_account_title, tv_error_msg, tv_money, tv_wallet. For
    // example, if only tv_money and tv_wallet are missing, the first eight succeed, id is set to
    // R.id.tv_money, and tv_wallet is never looked up.
    missingId: {
      BLTextView btnLeft = rootView.findViewById(R.id.btn_left);
      if (btnLeft == null) {
        id = R.id.btn_left;
        break missingId;
      }
      BLTextView btnRight = rootView.findViewById(R.id.btn_right);
      if (btnRight == null) {
        id = R.id.btn_right;
        break missingId;
      }
      ImageView ivRecommendLogo = rootView.findViewById(R.id.iv_recommend_logo);
      if (ivRecommendLogo == null) {
        id = R.id.iv_recommend_logo;
        break missingId;
      }
      // The view under ll_amount_hint must be a LinearLayout, a subclass of it, or a view whose
      // class is LinearLayout-compatible. A view of another class with this id throws
      // ClassCastException here rather than the missing-view exception.
      LinearLayout llAmountHint = rootView.findViewById(R.id.ll_amount_hint);
      if (llAmountHint == null) {
        id = R.id.ll_amount_hint;
        break missingId;
      }
      BLLinearLayout llRecommend = rootView.findViewById(R.id.ll_recommend);
      if (llRecommend == null) {
        id = R.id.ll_recommend;
        break missingId;
      }
      TextView tvAccountPrice = rootView.findViewById(R.id.tv_account_price);
      if (tvAccountPrice == null) {
        id = R.id.tv_account_price;
        break missingId;
      }
      TextView tvAccountTitle = rootView.findViewById(R.id.tv_account_title);
      if (tvAccountTitle == null) {
        id = R.id.tv_account_title;
        break missingId;
      }
      TextView tvErrorMsg = rootView.findViewById(R.id.tv_error_msg);
      if (tvErrorMsg == null) {
        id = R.id.tv_error_msg;
        break missingId;
      }
      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        id = R.id.tv_money;
        break missingId;
      }
      TextView tvWallet = rootView.findViewById(R.id.tv_wallet);
      if (tvWallet == null) {
        id = R.id.tv_wallet;
        break missingId;
      }
      // All ten views have been found at this point. The root itself is cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new DialogOrderFailBinding((LinearLayout) rootView, btnLeft, btnRight, ivRecommendLogo,
          llAmountHint, llRecommend, tvAccountPrice, tvAccountTitle, tvErrorMsg, tvMoney, tvWallet);
    }
    // Only reached through a break, which always sets id first, so getResourceName receives the id
    // of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
