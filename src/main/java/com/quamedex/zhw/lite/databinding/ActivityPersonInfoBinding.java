/*
 * Binds the views of the activity_person_info layout to typed fields whose root is a
 * RelativeLayout. The inflate overloads build the tree from that layout and hand its root to bind.
 * bind can also be called directly on an existing tree. bind looks up sixteen ids in a fixed order
 * and throws on the first absent one, naming it. Only after every lookup succeeds does it cast the
 * root and construct the binding, so a returned binding always has non-null fields. getRoot
 * returns the view passed to bind.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.quamedex.zhw.lite.widget.titilebar.TitleBar;

public final class ActivityPersonInfoBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAlias;

  @NonNull
  public final AppCompatTextView tvBirthday;

  @NonNull
  public final AppCompatTextView tvCardId;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvRealName;

  @NonNull
  public final AppCompatTextView tvSex;

  /**
   * Private constructor: instances come only from bind, after each argument has passed its null
   * check.
   */
  private ActivityPersonInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPhoto, @NonNull RelativeLayout rlAlias,
      @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlCardId,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlPhoto, @NonNull RelativeLayout rlSex,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvAlias,
      @NonNull AppCompatTextView tvBirthday, @NonNull AppCompatTextView tvCardId,
      @NonNull AppCompatTextView tvPhone, @NonNull AppCompatTextView tvPhoto,
      @NonNull AppCompatTextView tvRealName, @NonNull AppCompatTextView tvSex) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.titleBar = titleBar;
    this.tvAlias = tvAlias;
    this.tvBirthday = tvBirthday;
    this.tvCardId = tvCardId;
    this.tvPhone = tvPhone;
    this.tvRealName = tvRealName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied against a container and
    // the result is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and attaching is
    // left to the addView call below.
    View root = inflater.inflate(R.layout.activity_person_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id the error reports when several are absent;
      // iv_photo is checked first, so a layout missing both iv_photo and tv_sex reports only
      // iv_photo.
      id = R.id.iv_photo;
      AppCompatImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rl_alias;
      RelativeLayout rlAlias = rootView.findViewById(id);
      if (rlAlias == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = rootView.findViewById(id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_card_id;
      RelativeLayout rlCardId = rootView.findViewById(id);
      if (rlCardId == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      RelativeLayout rlPhoto = rootView.findViewById(id);
      if (rlPhoto == null) {
        break missingId;
      }

      // At this point id is R.id.rl_sex; a break here leaves it so, and the message then names
      // rl_sex rather than a later id such as tv_sex.
      id = R.id.rl_sex;
      RelativeLayout rlSex = rootView.findViewById(id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      AppCompatTextView tvAlias = rootView.findViewById(id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      AppCompatTextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      AppCompatTextView tvCardId = rootView.findViewById(id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      AppCompatTextView tvPhoto = rootView.findViewById(id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_real_name;
      AppCompatTextView tvRealName = rootView.findViewById(id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      AppCompatTextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityPersonInfoBinding((RelativeLayout) rootView, ivPhoto, rlAlias, rlBirthday,
          rlCardId, rlName, rlPhone, rlPhoto, rlSex, titleBar, tvAlias, tvBirthday, tvCardId,
          tvPhone, tvPhoto, tvRealName, tvSex);
    }
    // id holds the failed lookup; getResourceName turns it into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
