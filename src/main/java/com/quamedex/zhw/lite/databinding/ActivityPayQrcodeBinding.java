/*
 * Wraps the pay-QR-code layout, whose root is a ScrollView, exposing a button, a QR code image and
 * two texts. inflate inflates R.layout.activity_pay_qrcode and hands the root to bind. bind
 * requires six ids, including tv_title2 and tv_title3, and throws naming the first one that is
 * missing.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLButton;

public final class ActivityPayQrcodeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A BLButton bound from R.id.btn_okjt.
   */
  @NonNull
  public final BLButton okButton;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView title1Text;

  /**
   * Private, so only bind creates a binding, after all six lookups succeed.
   */
  private ActivityPayQrcodeBinding(@NonNull ScrollView rootView, @NonNull BLButton okButton,
      @NonNull ImageView qrcodeImage, @NonNull TextView selectText, @NonNull TextView title1Text,
      @NonNull TextView title2Text, @NonNull TextView title3Text) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.qrcodeImage = qrcodeImage;
    this.selectText = selectText;
    this.title1Text = title1Text;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches afterwards and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayQrcodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id keeps the most recent id looked up, so a break leaves it pointing at the absent view.
    missingId: {
      id = R.id.btn_okjt;
      BLButton okButton = (BLButton) rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.img_qrcode;
      ImageView qrcodeImage = (ImageView) rootView.findViewById(id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView selectText = (TextView) rootView.findViewById(id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView title1Text = (TextView) rootView.findViewById(id);
      if (title1Text == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView title2Text = (TextView) rootView.findViewById(id);
      if (title2Text == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView title3Text = (TextView) rootView.findViewById(id);
      if (title3Text == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a ScrollView, otherwise ClassCastException
      // is thrown.
      return new ActivityPayQrcodeBinding((ScrollView) rootView, okButton, qrcodeImage, selectText,
          title1Text, title2Text, title3Text);
    }
    // For example, a missing QR image gives "Missing required view with ID:
    // <package>:id/img_qrcode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
