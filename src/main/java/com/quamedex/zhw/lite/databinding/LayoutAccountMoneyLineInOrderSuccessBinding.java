/*
 * Builds typed, non-null references to a BLLinearLayout row's logo, tag, title, account and
 * password views. The static bind method looks up nine child ids in a fixed order and stops at the
 * first one it cannot find. It then turns that id into a resource name for a NullPointerException.
 * Once built, the binding holds final references, and getRoot returns the same root view that bind
 * was given.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLLinearLayout;

public final class LayoutAccountMoneyLineInOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivAccountLogo;

  @NonNull
  public final LinearLayout llMwsh;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTag;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvPassword;

  /**
   * Private, so the only way to get an instance is through bind, which passes views it has already
   * checked for null.
   */
  private LayoutAccountMoneyLineInOrderSuccessBinding(@NonNull BLLinearLayout rootView,
      @NonNull ImageView ivAccountLogo, @NonNull LinearLayout llMwsh, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountCopy, @NonNull TextView tvAccountTag,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvP, @NonNull TextView tvPassword,
      @NonNull TextView tvPasswordCopy) {
    this.rootView = rootView;
    this.ivAccountLogo = ivAccountLogo;
    this.llMwsh = llMwsh;
    this.tvAccount = tvAccount;
    this.tvAccountTag = tvAccountTag;
    this.tvAccountTitle = tvAccountTitle;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the row's own root, because findViewById searches that view and its
   * descendants, and the cast below throws ClassCastException unless the root is a BLLinearLayout.
   */
  @NonNull
  public static LayoutAccountMoneyLineInOrderSuccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_account_logo;
      ImageView ivAccountLogo = rootView.findViewById(id);
      if (ivAccountLogo == null) {
        break missingId;
      }

      id = R.id.ll_mwsh;
      LinearLayout llMwsh = rootView.findViewById(id);
      if (llMwsh == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_copy;
      TextView tvAccountCopy = rootView.findViewById(id);
      if (tvAccountCopy == null) {
        break missingId;
      }

      id = R.id.tv_account_tag;
      TextView tvAccountTag = rootView.findViewById(id);
      if (tvAccountTag == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = rootView.findViewById(id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_p;
      TextView tvP = rootView.findViewById(id);
      if (tvP == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_password_copy;
      TextView tvPasswordCopy = rootView.findViewById(id);
      if (tvPasswordCopy == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast comes after the lookups, so
      // a root of the wrong type that is also missing a child reports the missing child first.
      return new LayoutAccountMoneyLineInOrderSuccessBinding((BLLinearLayout) rootView,
          ivAccountLogo, llMwsh, tvAccount, tvAccountCopy, tvAccountTag, tvAccountTitle, tvP,
          tvPassword, tvPasswordCopy);
    }
    // id still holds the last id tried. For example, if iv_account_logo and ll_mwsh are found but
    // tv_account is not, the message carries tv_account's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
