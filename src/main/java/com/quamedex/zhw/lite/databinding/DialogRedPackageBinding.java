/*
 * Wraps the dialog_red_package layout, whose root is a RelativeLayout holding a RecyclerView and a
 * text button. bind checks both children by ID, the list first and the button second. Either one
 * missing aborts binding with an exception that carries its resource name. inflate is a shortcut
 * that builds the tree from the layout and then runs the same bind.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;
import com.noober.background.view.BLTextView;

public final class DialogRedPackageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView rvRedPackage;

  @NonNull
  public final BLTextView tvUseRedPackage;

  private DialogRedPackageBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView rvRedPackage, @NonNull BLTextView tvUseRedPackage) {
    this.root = root;
    this.rvRedPackage = rvRedPackage;
    this.tvUseRedPackage = tvUseRedPackage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout parameters. The
    // addView below then attaches only when the flag is true.
    View root = inflater.inflate(R.layout.dialog_red_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPackageBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up before the text button, so if both are missing the message
    // names rv_red_package.
    missingId: {
      id = R.id.rv_red_package;
      RecyclerView rvRedPackage = rootView.findViewById(id);
      if (rvRedPackage == null) {
        break missingId;
      }

      id = R.id.tv_use_red_package;
      BLTextView tvUseRedPackage = rootView.findViewById(id);
      if (tvUseRedPackage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, not LinearLayout, matching the getRoot return type. A
      // different root type in the layout would throw ClassCastException.
      return new DialogRedPackageBinding((RelativeLayout) rootView, rvRedPackage,
          tvUseRedPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
