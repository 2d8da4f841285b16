/*
 * Binds the dialog_order_list_question layout, whose LinearLayout root contains the BLTextView
 * views tvKnow and tvService. inflate creates the views and passes the root to bind. bind finds
 * both ids and returns a binding, or throws naming the one that is absent.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLTextView;

public final class DialogOrderListQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView tvKnow;

  @NonNull
  public final BLTextView tvService;

  private DialogOrderListQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvKnow, @NonNull BLTextView tvService) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderListQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params during inflation. Attaching happens via addView
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_order_list_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderListQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_know is looked up before tv_service. When both are missing, tv_know is the id reported.
    missingId: {
      BLTextView tvKnow = rootView.findViewById(R.id.tv_know);
      if (tvKnow == null) {
        id = R.id.tv_know;
        break missingId;
      }
      BLTextView tvService = rootView.findViewById(R.id.tv_service);
      if (tvService == null) {
        id = R.id.tv_service;
        break missingId;
      }
      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogOrderListQuestionBinding((LinearLayout) rootView, tvKnow, tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
