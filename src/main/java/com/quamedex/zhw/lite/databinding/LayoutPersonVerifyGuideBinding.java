/*
 * Offers only bind, no inflate, so it works on a tree already inflated elsewhere, such as the
 * verify_guide include that ActivityPersonVerifyBinding finds. bind requires btn_verify,
 * input_idcard and input_name under the given root, in that order, and throws naming the first one
 * missing.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

/**
 * Binds the name and ID card step of the real-name page (included as verify_guide).
 */
public final class LayoutPersonVerifyGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final EditText inputIdcard;

  @NonNull
  public final EditText inputName;

  /**
   * Private; instances come only from bind, so all three fields are non-null.
   */
  private LayoutPersonVerifyGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView btnVerify, @NonNull EditText inputIdcard, @NonNull EditText inputName) {
    this.rootView = rootView;
    this.btnVerify = btnVerify;
    this.inputIdcard = inputIdcard;
    this.inputName = inputName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonVerifyGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_verify;
      TextView btnVerify = rootView.findViewById(id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.input_idcard;
      EditText inputIdcard = rootView.findViewById(id);
      if (inputIdcard == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      // The view passed to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new LayoutPersonVerifyGuideBinding((LinearLayout) rootView, btnVerify, inputIdcard, inputName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
