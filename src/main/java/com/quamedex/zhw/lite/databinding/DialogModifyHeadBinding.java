/*
 * Binds the dialog_modify_head layout, a LinearLayout holding three AppCompatTextView entries:
 * tvAlbum, tvCamera and tvCancle. inflate builds the tree and calls bind. bind resolves the three
 * ids in order and either returns a binding with every field set or throws naming the first id it
 * could not find.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class DialogModifyHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAlbum;

  @NonNull
  public final AppCompatTextView tvCamera;

  @NonNull
  public final AppCompatTextView tvCancle;

  private DialogModifyHeadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAlbum, @NonNull AppCompatTextView tvCamera,
      @NonNull AppCompatTextView tvCancle) {
    this.rootView = rootView;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it. With false,
    // the root is returned detached, and parent is used only to build its layout params.
    View root = inflater.inflate(R.layout.dialog_modify_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stops the block on its first miss. For example, if tv_album is found but
    // tv_camera is not, id becomes R.id.tv_camera, tv_cancle is never looked up, and the message
    // names tv_camera.
    missingId: {
      AppCompatTextView tvAlbum = rootView.findViewById(R.id.tv_album);
      if (tvAlbum == null) {
        id = R.id.tv_album;
        break missingId;
      }
      AppCompatTextView tvCamera = rootView.findViewById(R.id.tv_camera);
      if (tvCamera == null) {
        id = R.id.tv_camera;
        break missingId;
      }
      AppCompatTextView tvCancle = rootView.findViewById(R.id.tv_cancle);
      if (tvCancle == null) {
        id = R.id.tv_cancle;
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException instead of the
      // NullPointerException used for missing children.
      return new DialogModifyHeadBinding((LinearLayout) rootView, tvAlbum, tvCamera, tvCancle);
    }
    // The resource name comes from the root's Resources, so the id must belong to the same
    // package's resources for the lookup to succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
