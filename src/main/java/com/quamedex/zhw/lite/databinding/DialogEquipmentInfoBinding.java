/*
 * Gives typed access to the dialog_equipment_info layout: a close image, a RecyclerView list and a
 * count text. inflate builds the layout and passes its root to bind. bind resolves the three ids
 * in order and throws on the first missing one.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

/**
 * Holds the RecyclerView but sets no adapter or layout manager on it.
 */
public final class DialogEquipmentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView equipmentList;

  @NonNull
  public final AppCompatTextView equipmentNumText;

  private DialogEquipmentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImage, @NonNull RecyclerView equipmentList,
      @NonNull AppCompatTextView equipmentNumText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.equipmentList = equipmentList;
    this.equipmentNumText = equipmentNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEquipmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_equipment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEquipmentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      // rv_equipment is checked after iv_close, so when both are missing the message names
      // iv_close.
      id = R.id.rv_equipment;
      RecyclerView equipmentList = rootView.findViewById(id);
      if (equipmentList == null) {
        break missingId;
      }

      id = R.id.tv_equipment_num;
      AppCompatTextView equipmentNumText = rootView.findViewById(id);
      if (equipmentNumText == null) {
        break missingId;
      }

      // All three lookups succeeded here; the root must be a LinearLayout for this cast.
      return new DialogEquipmentInfoBinding((LinearLayout) rootView, closeImage, equipmentList,
          equipmentNumText);
    }
    // getResourceName converts the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
