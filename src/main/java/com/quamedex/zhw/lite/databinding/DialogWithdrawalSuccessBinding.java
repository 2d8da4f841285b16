/*
 * Binds the dialog_withdrawal_success layout to a binding with one BLTextView button and five
 * TextViews under a LinearLayout root. inflate creates the tree, adds it to parent only when
 * attachToParent is true, then calls bind. bind looks up all six children in the order btn_ok,
 * tv_bind_account, tv_confirm_msg, tv_notice1, tv_withdrawal_charge, tv_withdrawal_money, and
 * builds the binding only if each one exists. Fields are final, so a binding stays tied to the
 * tree it was made from.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLTextView;

public final class DialogWithdrawalSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnOk;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvConfirmMsg;

  @NonNull
  public final TextView tvNotice1;

  @NonNull
  public final TextView tvWithdrawalCharge;

  @NonNull
  public final TextView tvWithdrawalMoney;

  private DialogWithdrawalSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView btnOk, @NonNull TextView tvBindAccount, @NonNull TextView tvConfirmMsg,
      @NonNull TextView tvNotice1, @NonNull TextView tvWithdrawalCharge,
      @NonNull TextView tvWithdrawalMoney) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvBindAccount = tvBindAccount;
    this.tvConfirmMsg = tvConfirmMsg;
    this.tvNotice1 = tvNotice1;
    this.tvWithdrawalCharge = tvWithdrawalCharge;
    this.tvWithdrawalMoney = tvWithdrawalMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawalSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards means the root joins parent at most once;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_withdrawal_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawalSuccessBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id kept for the error below.
    int id;
    // Because lookups stop at the first failure, a layout missing both tv_notice1 and
    // tv_withdrawal_money reports only tv_notice1.
    missingId: {
      id = R.id.btn_ok;
      BLTextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_bind_account;
      TextView tvBindAccount = rootView.findViewById(id);
      if (tvBindAccount == null) {
        break missingId;
      }

      id = R.id.tv_confirm_msg;
      TextView tvConfirmMsg = rootView.findViewById(id);
      if (tvConfirmMsg == null) {
        break missingId;
      }

      id = R.id.tv_notice1;
      TextView tvNotice1 = rootView.findViewById(id);
      if (tvNotice1 == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_charge;
      TextView tvWithdrawalCharge = rootView.findViewById(id);
      if (tvWithdrawalCharge == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal_money;
      TextView tvWithdrawalMoney = rootView.findViewById(id);
      if (tvWithdrawalMoney == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new DialogWithdrawalSuccessBinding((LinearLayout) rootView, btnOk, tvBindAccount,
          tvConfirmMsg, tvNotice1, tvWithdrawalCharge, tvWithdrawalMoney);
    }
    // The message carries the full resource name from getResourceName, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
