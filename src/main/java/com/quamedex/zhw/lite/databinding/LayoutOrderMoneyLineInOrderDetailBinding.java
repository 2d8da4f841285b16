/*
 * Binds the money block of an order detail screen, whose fields hold the order, paid, refund,
 * discount and deposit amounts and the account header views. The static bind method resolves every
 * required child of the inflated LinearLayout root by id, in one fixed order. It builds the holder
 * only after the last lookup succeeds. The first id that cannot be found is kept, and bind then
 * throws a NullPointerException naming that resource, so no partly filled holder is ever returned.
 * The root doubles as rootContainer, so getRoot and rootContainer give the same LinearLayout.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.AutoLinkStyleTextView;
import com.noober.background.view.BLTextView;

/**
 * 订单金额display
 */
public final class LayoutOrderMoneyLineInOrderDetailBinding implements ViewBinding {
  /**
   * Same object as rootContainer, since bind passes the cast rootView for both.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final AutoLinkStyleTextView astRecallMore;

  @NonNull
  public final ImageView ivAccountLogo;

  @NonNull
  public final LinearLayout llReturnMoney;

  /**
   * 服务费退款
   */
  @NonNull
  public final LinearLayout llReturnService;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvAccountTag;

  @NonNull
  public final TextView tvAccountTitle;

  /**
   * 订单金额
   */
  @NonNull
  public final TextView tvOrderMoney;

  /**
   * 支付
   */
  @NonNull
  public final TextView tvPayMoney;

  /**
   * 退款
   */
  @NonNull
  public final TextView tvReturnMoney;

  @NonNull
  public final TextView tvYajinMoney;

  /**
   * 优惠
   */
  @NonNull
  public final TextView tvYouhuiMoney;

  @NonNull
  public final LinearLayout yajinLine;

  /**
   * Private so that only bind creates instances, after each view it passes has been checked for
   * null.
   */
  private LayoutOrderMoneyLineInOrderDetailBinding(@NonNull LinearLayout rootLayout,
      @NonNull AutoLinkStyleTextView astRecallMore, @NonNull ImageView ivAccountLogo,
      @NonNull LinearLayout llReturnMoney, @NonNull LinearLayout llReturnService,
      @NonNull LinearLayout rootContainer, @NonNull TextView tvAccountTag,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvCircle, @NonNull TextView tvOrderMoney,
      @NonNull TextView tvPayMoney, @NonNull TextView tvReturnMoney,
      @NonNull BLTextView tvReturnMoneyService, @NonNull TextView tvTextYajin,
      @NonNull TextView tvYajinMoney, @NonNull TextView tvYouhuiMoney,
      @NonNull LinearLayout yajinLine) {
    this.rootLayout = rootLayout;
    this.astRecallMore = astRecallMore;
    this.ivAccountLogo = ivAccountLogo;
    this.llReturnMoney = llReturnMoney;
    this.llReturnService = llReturnService;
    this.rootContainer = rootContainer;
    this.tvAccountTag = tvAccountTag;
    this.tvAccountTitle = tvAccountTitle;
    this.tvOrderMoney = tvOrderMoney;
    this.tvPayMoney = tvPayMoney;
    this.tvReturnMoney = tvReturnMoney;
    this.tvYajinMoney = tvYajinMoney;
    this.tvYouhuiMoney = tvYouhuiMoney;
    this.yajinLine = yajinLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutOrderMoneyLineInOrderDetailBinding bind(@NonNull View rootView) {
    // Set just before each break and read only below the labelled block, so it always holds the id
    // of the view that ended the lookups.
    int id;
    missingId: {
      // The lookups run top to bottom and stop at the first miss; with both ast_recall_more and
      // tv_circle absent, only ast_recall_more appears in the error.
      AutoLinkStyleTextView astRecallMore = rootView.findViewById(R.id.ast_recall_more);
      if (astRecallMore == null) {
        id = R.id.ast_recall_more;
        break missingId;
      }

      ImageView ivAccountLogo = rootView.findViewById(R.id.iv_account_logo);
      if (ivAccountLogo == null) {
        id = R.id.iv_account_logo;
        break missingId;
      }

      LinearLayout llReturnMoney = rootView.findViewById(R.id.ll_return_money);
      if (llReturnMoney == null) {
        id = R.id.ll_return_money;
        break missingId;
      }

      LinearLayout llReturnService = rootView.findViewById(R.id.ll_return_service);
      if (llReturnService == null) {
        id = R.id.ll_return_service;
        break missingId;
      }

      // A cast and not a lookup, so it cannot fail as a missing view, but a root of another type
      // throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      TextView tvAccountTag = rootView.findViewById(R.id.tv_account_tag);
      if (tvAccountTag == null) {
        id = R.id.tv_account_tag;
        break missingId;
      }

      TextView tvAccountTitle = rootView.findViewById(R.id.tv_account_title);
      if (tvAccountTitle == null) {
        id = R.id.tv_account_title;
        break missingId;
      }

      // Required like every other lookup here: binding stops if tv_circle is absent from the
      // inflated tree.
      TextView tvCircle = rootView.findViewById(R.id.tv_circle);
      if (tvCircle == null) {
        id = R.id.tv_circle;
        break missingId;
      }

      TextView tvOrderMoney = rootView.findViewById(R.id.tv_order_money);
      if (tvOrderMoney == null) {
        id = R.id.tv_order_money;
        break missingId;
      }

      TextView tvPayMoney = rootView.findViewById(R.id.tv_pay_money);
      if (tvPayMoney == null) {
        id = R.id.tv_pay_money;
        break missingId;
      }

      TextView tvReturnMoney = rootView.findViewById(R.id.tv_return_money);
      if (tvReturnMoney == null) {
        id = R.id.tv_return_money;
        break missingId;
      }

      // findViewById is generic, so this assignment casts the found view, and a view with this id
      // that is not a BLTextView fails with ClassCastException rather than the missing-view error.
      BLTextView tvReturnMoneyService = rootView.findViewById(R.id.tv_return_money_service);
      if (tvReturnMoneyService == null) {
        id = R.id.tv_return_money_service;
        break missingId;
      }

      TextView tvTextYajin = rootView.findViewById(R.id.tv_text_yajin);
      if (tvTextYajin == null) {
        id = R.id.tv_text_yajin;
        break missingId;
      }

      TextView tvYajinMoney = rootView.findViewById(R.id.tv_yajin_money);
      if (tvYajinMoney == null) {
        id = R.id.tv_yajin_money;
        break missingId;
      }

      TextView tvYouhuiMoney = rootView.findViewById(R.id.tv_youhui_money);
      if (tvYouhuiMoney == null) {
        id = R.id.tv_youhui_money;
        break missingId;
      }

      // Last lookup; once it passes, every required view is known to be non-null.
      LinearLayout yajinLine = rootView.findViewById(R.id.yajin_line);
      if (yajinLine == null) {
        id = R.id.yajin_line;
        break missingId;
      }

      // Reached only when no break was taken, so every argument here is non-null.
      return new LayoutOrderMoneyLineInOrderDetailBinding((LinearLayout) rootView, astRecallMore,
          ivAccountLogo, llReturnMoney, llReturnService, rootContainer, tvAccountTag, tvAccountTitle,
          tvCircle, tvOrderMoney, tvPayMoney, tvReturnMoney, tvReturnMoneyService, tvTextYajin,
          tvYajinMoney, tvYouhuiMoney, yajinLine);
    }
    // Turns the numeric id into its resource name so the message reads as a view name, for example
    // when yajin_line alone is absent the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
