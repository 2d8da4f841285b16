/*
 * Binds the activity_withdrawal layout, rooted at a FrameLayout, to ten typed child references.
 * These are an amount EditText, a clear icon, a BLLinearLayout, a switch, the title bar, several
 * texts and the BLTextView tv_withdrawal. Callers get an instance from inflate, which feeds the
 * new root to bind, or from bind on an existing root. bind resolves the ten ids in a fixed order.
 * It either returns a binding with every field set or throws for the first id that is absent, so
 * no field is null on a returned instance.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class ActivityWithdrawalBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, whose return type is narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etMoneyWithdrawal;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final BLLinearLayout llQuickDo;

  @NonNull
  public final Switch switchQuick;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllWithdrawal;

  @NonNull
  public final TextView tvCanWithdrawal;

  @NonNull
  public final TextView tvHintHelp;

  @NonNull
  public final BLTextView tvWithdrawal;

  @NonNull
  public final TextView tvZfbAccount;

  private ActivityWithdrawalBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etMoneyWithdrawal, @NonNull ImageView ivClear,
      @NonNull BLLinearLayout llQuickDo, @NonNull Switch switchQuick, @NonNull TitleBar titleBar,
      @NonNull TextView tvAllWithdrawal, @NonNull TextView tvCanWithdrawal,
      @NonNull TextView tvHintHelp, @NonNull BLTextView tvWithdrawal,
      @NonNull TextView tvZfbAccount) {
    this.rootView = rootView;
    this.etMoneyWithdrawal = etMoneyWithdrawal;
    this.ivClear = ivClear;
    this.llQuickDo = llQuickDo;
    this.switchQuick = switchQuick;
    this.titleBar = titleBar;
    this.tvAllWithdrawal = tvAllWithdrawal;
    this.tvCanWithdrawal = tvCanWithdrawal;
    this.tvHintHelp = tvHintHelp;
    this.tvWithdrawal = tvWithdrawal;
    this.tvZfbAccount = tvZfbAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no container layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned even when a parent is given, and the
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. parent must then be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block shared by all ten lookups: a null result breaks to the throw and skips the
    // constructor.
    missingId: {
      id = R.id.et_money_withdrawal;
      // The view with id et_money_withdrawal must be an EditText or a subclass, or the cast throws
      // ClassCastException.
      EditText etMoneyWithdrawal = (EditText) rootView.findViewById(id);
      if (etMoneyWithdrawal == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_quick_do;
      BLLinearLayout llQuickDo = (BLLinearLayout) rootView.findViewById(id);
      if (llQuickDo == null) {
        break missingId;
      }

      id = R.id.switch_quick;
      Switch switchQuick = (Switch) rootView.findViewById(id);
      if (switchQuick == null) {
        break missingId;
      }

      // Uses title_bar, as the unbind and web bindings do, not the titleBar id used by the
      // settings binding.
      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_withdrawal;
      TextView tvAllWithdrawal = (TextView) rootView.findViewById(id);
      if (tvAllWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_can_withdrawal;
      TextView tvCanWithdrawal = (TextView) rootView.findViewById(id);
      if (tvCanWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_hint_help;
      TextView tvHintHelp = (TextView) rootView.findViewById(id);
      if (tvHintHelp == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      BLTextView tvWithdrawal = (BLTextView) rootView.findViewById(id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_zfb_account;
      TextView tvZfbAccount = (TextView) rootView.findViewById(id);
      if (tvZfbAccount == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ActivityWithdrawalBinding((FrameLayout) rootView, etMoneyWithdrawal, ivClear,
          llQuickDo, switchQuick, titleBar, tvAllWithdrawal, tvCanWithdrawal, tvHintHelp,
          tvWithdrawal, tvZfbAccount);
    }
    // id still holds the failed lookup. For example, a missing tv_hint_help leaves id at
    // R.id.tv_hint_help, and the message ends in id/tv_hint_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
