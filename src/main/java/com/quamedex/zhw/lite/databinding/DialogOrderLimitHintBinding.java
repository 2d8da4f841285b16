/*
 * Binds the dialog_order_limit_hint layout: a LinearLayout root holding a LinearLayout llAction,
 * three BLTextView views (tvClose, tvClose2, tvCustomerService) and three TextView views
 * (tvHintMessage2, tvHintTitle, tvMessage). inflate builds the tree and calls bind. bind looks up
 * all seven ids in order and either returns a binding with every field set or throws naming the
 * first missing id.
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

public final class DialogOrderLimitHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final BLTextView tvClose;

  /**
   * tvClose2 is bound from its own id, tv_close2, separately from tvClose, so the layout must
   * contain both.
   */
  @NonNull
  public final BLTextView tvClose2;

  @NonNull
  public final BLTextView tvCustomerService;

  @NonNull
  public final TextView tvHintMessage2;

  @NonNull
  public final TextView tvHintTitle;

  @NonNull
  public final TextView tvMessage;

  private DialogOrderLimitHintBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAction, @NonNull BLTextView tvClose, @NonNull BLTextView tvClose2,
      @NonNull BLTextView tvCustomerService, @NonNull TextView tvHintMessage2,
      @NonNull TextView tvHintTitle, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.llAction = llAction;
    this.tvClose = tvClose;
    this.tvClose2 = tvClose2;
    this.tvCustomerService = tvCustomerService;
    this.tvHintMessage2 = tvHintMessage2;
    this.tvHintTitle = tvHintTitle;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderLimitHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. attachToParent true adds the root with addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_limit_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderLimitHintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go ll_action, tv_close, tv_close2, tv_customer_service, tv_hint_message2,
    // tv_hint_title, tv_message, stopping at the first null. For example, if tv_close is missing,
    // the exception names tv_close, whether or not the later five exist.
    missingId: {
      LinearLayout llAction = rootView.findViewById(R.id.ll_action);
      if (llAction == null) {
        id = R.id.ll_action;
        break missingId;
      }
      BLTextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        id = R.id.tv_close;
        break missingId;
      }
      BLTextView tvClose2 = rootView.findViewById(R.id.tv_close2);
      if (tvClose2 == null) {
        id = R.id.tv_close2;
        break missingId;
      }
      // findViewById checks the root itself and then its descendants. A matching view anywhere
      // beneath the root satisfies the lookup, whatever its nesting.
      BLTextView tvCustomerService = rootView.findViewById(R.id.tv_customer_service);
      if (tvCustomerService == null) {
        id = R.id.tv_customer_service;
        break missingId;
      }
      TextView tvHintMessage2 = rootView.findViewById(R.id.tv_hint_message2);
      if (tvHintMessage2 == null) {
        id = R.id.tv_hint_message2;
        break missingId;
      }
      TextView tvHintTitle = rootView.findViewById(R.id.tv_hint_title);
      if (tvHintTitle == null) {
        id = R.id.tv_hint_title;
        break missingId;
      }
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        id = R.id.tv_message;
        break missingId;
      }
      // Every lookup has succeeded here. The root must be a LinearLayout for this cast to pass.
      return new DialogOrderLimitHintBinding((LinearLayout) rootView, llAction, tvClose, tvClose2,
          tvCustomerService, tvHintMessage2, tvHintTitle, tvMessage);
    }
    // The id recorded at the break is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
