/*
 * Binds the order-placing dialog layout to typed view references. The static bind method looks up
 * each required child by resource id under a given root, then hands the results to the private
 * constructor, which keeps most of them as public final fields. The root must be a LinearLayout
 * and is exposed both through getRoot and as contentLayout. bind is the only way to get an
 * instance, and it throws with the first missing id's name rather than returning a partly filled
 * binding.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.AutoLinkStyleTextView;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLTextView;

public final class LayoutDialogOrderPlaceBinding implements ViewBinding {
    /**
     * The view that getRoot returns, so callers can attach the whole inflated tree; it is the same
     * object as contentLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout hongbaoLine;

    @NonNull
    public final ImageView ivGame;

    @NonNull
    public final BLImageView ivOrderA;

    @NonNull
    public final BLImageView ivOrderM;

    @NonNull
    public final LinearLayout llRentGive;

    /**
     * bind does not look this up as a child; it is the root view cast to LinearLayout, so it and
     * rootView always refer to the same view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerViewRentGive;

    @NonNull
    public final TextView tvFactMoney;

    @NonNull
    public final TextView tvGameServer;

    @NonNull
    public final TextView tvGameTitle;

    @NonNull
    public final TextView tvGive;

    @NonNull
    public final BLTextView tvQuickLoginAccount;

    @NonNull
    public final TextView tvRedPackage;

    @NonNull
    public final TextView tvRentItemAmount;

    @NonNull
    public final TextView tvShfs;

    @NonNull
    public final BLTextView tvTimeDuration;

    @NonNull
    public final TextView tvYajinMoney;

    @NonNull
    public final LinearLayout yajinLine;

    /**
     * Arguments follow the order in which bind looks the views up, with the root first.
     */
    private LayoutDialogOrderPlaceBinding(@NonNull LinearLayout rootView, @NonNull BLTextView btnRent,
            @NonNull LinearLayout hongbaoLine, @NonNull ImageView ivGame, @NonNull BLImageView ivOrderA,
            @NonNull BLImageView ivOrderM, @NonNull LinearLayout llRentGive, @NonNull LinearLayout contentLayout,
            @NonNull RecyclerView recyclerViewRentGive, @NonNull AutoLinkStyleTextView tvAgreement,
            @NonNull TextView tvFactMoney, @NonNull TextView tvGameServer, @NonNull TextView tvGameTitle,
            @NonNull TextView tvGive, @NonNull BLTextView tvQuickLoginAccount, @NonNull TextView tvRedPackage,
            @NonNull TextView tvRentItemAmount, @NonNull TextView tvShfs, @NonNull BLTextView tvTimeDuration,
            @NonNull TextView tvYajinMoney, @NonNull LinearLayout yajinLine) {
        this.rootView = rootView;
        this.hongbaoLine = hongbaoLine;
        this.ivGame = ivGame;
        this.ivOrderA = ivOrderA;
        this.ivOrderM = ivOrderM;
        this.llRentGive = llRentGive;
        this.contentLayout = contentLayout;
        this.recyclerViewRentGive = recyclerViewRentGive;
        this.tvFactMoney = tvFactMoney;
        this.tvGameServer = tvGameServer;
        this.tvGameTitle = tvGameTitle;
        this.tvGive = tvGive;
        this.tvQuickLoginAccount = tvQuickLoginAccount;
        this.tvRedPackage = tvRedPackage;
        this.tvRentItemAmount = tvRentItemAmount;
        this.tvShfs = tvShfs;
        this.tvTimeDuration = tvTimeDuration;
        this.tvYajinMoney = tvYajinMoney;
        this.yajinLine = yajinLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each child is found with findViewById under rootView, in a fixed order, inside the labelled
     * block; a null result breaks out of the block and skips the return. For example, if tv_give
     * is absent, id still holds R.id.tv_give at the break, and the exception message carries that
     * id's resource name. Views checked earlier than the missing one are found normally, and later
     * ones are never looked up.
     */
    @NonNull
    public static LayoutDialogOrderPlaceBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that its last assigned value survives the break
        // and identifies which lookup failed.
        int id;
        missingId: {
            // Every step assigns id before its lookup; moving or dropping that assignment would
            // make the error name the wrong view.
            id = R.id.btn_rent;
            BLTextView btnRent = (BLTextView) rootView.findViewById(id);
            if (btnRent == null) {
                break missingId;
            }

            id = R.id.hongbao_line;
            LinearLayout hongbaoLine = (LinearLayout) rootView.findViewById(id);
            if (hongbaoLine == null) {
                break missingId;
            }

            id = R.id.iv_game;
            ImageView ivGame = (ImageView) rootView.findViewById(id);
            if (ivGame == null) {
                break missingId;
            }

            id = R.id.iv_order_a;
            BLImageView ivOrderA = (BLImageView) rootView.findViewById(id);
            if (ivOrderA == null) {
                break missingId;
            }

            id = R.id.iv_order_m;
            BLImageView ivOrderM = (BLImageView) rootView.findViewById(id);
            if (ivOrderM == null) {
                break missingId;
            }

            id = R.id.ll_rent_give;
            LinearLayout llRentGive = (LinearLayout) rootView.findViewById(id);
            if (llRentGive == null) {
                break missingId;
            }

            // No lookup here: the root is cast directly, so a layout whose root is not a
            // LinearLayout fails with ClassCastException instead of the missing-view exception.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.recycler_view_rent_give;
            RecyclerView recyclerViewRentGive = (RecyclerView) rootView.findViewById(id);
            if (recyclerViewRentGive == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            AutoLinkStyleTextView tvAgreement = (AutoLinkStyleTextView) rootView.findViewById(id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_fact_money;
            TextView tvFactMoney = (TextView) rootView.findViewById(id);
            if (tvFactMoney == null) {
                break missingId;
            }

            id = R.id.tv_game_server;
            TextView tvGameServer = (TextView) rootView.findViewById(id);
            if (tvGameServer == null) {
                break missingId;
            }

            id = R.id.tv_game_title;
            TextView tvGameTitle = (TextView) rootView.findViewById(id);
            if (tvGameTitle == null) {
                break missingId;
            }

            id = R.id.tv_give;
            TextView tvGive = (TextView) rootView.findViewById(id);
            if (tvGive == null) {
                break missingId;
            }

            id = R.id.tv_quick_login_account;
            BLTextView tvQuickLoginAccount = (BLTextView) rootView.findViewById(id);
            if (tvQuickLoginAccount == null) {
                break missingId;
            }

            id = R.id.tv_red_package;
            TextView tvRedPackage = (TextView) rootView.findViewById(id);
            if (tvRedPackage == null) {
                break missingId;
            }

            id = R.id.tv_rent_item_amount;
            TextView tvRentItemAmount = (TextView) rootView.findViewById(id);
            if (tvRentItemAmount == null) {
                break missingId;
            }

            id = R.id.tv_shfs;
            TextView tvShfs = (TextView) rootView.findViewById(id);
            if (tvShfs == null) {
                break missingId;
            }

            id = R.id.tv_time_duration;
            BLTextView tvTimeDuration = (BLTextView) rootView.findViewById(id);
            if (tvTimeDuration == null) {
                break missingId;
            }

            id = R.id.tv_yajin_money;
            TextView tvYajinMoney = (TextView) rootView.findViewById(id);
            if (tvYajinMoney == null) {
                break missingId;
            }

            id = R.id.yajin_line;
            LinearLayout yajinLine = (LinearLayout) rootView.findViewById(id);
            if (yajinLine == null) {
                break missingId;
            }

            // Reached only when every lookup found its view; rootView is cast again for the first
            // argument, so rootView and contentLayout end up as the same object.
            return new LayoutDialogOrderPlaceBinding((LinearLayout) rootView, btnRent, hongbaoLine, ivGame,
                    ivOrderA, ivOrderM, llRentGive, contentLayout, recyclerViewRentGive, tvAgreement, tvFactMoney,
                    tvGameServer, tvGameTitle, tvGive, tvQuickLoginAccount, tvRedPackage, tvRentItemAmount, tvShfs,
                    tvTimeDuration, tvYajinMoney, yajinLine);
        }
        // getResourceName turns the numeric id into its package:type/entry form, such as an
        // id/tv_give entry, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers never get a null or partial binding; a missing view always ends in this
        // exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
