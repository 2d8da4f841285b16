/*
 * Binds the two RecyclerViews of the fragment_index_game layout to final fields. inflate creates
 * the tree and hands it to bind. bind searches the root for each id in a fixed order and throws
 * NullPointerException naming the first id it cannot find. When both are found, it casts the root
 * to LinearLayout and returns a new instance.
 */
package com.quamedex.zhw.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quamedex.zhw.lite.R;

public final class FragmentIndexGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewFilter;

  @NonNull
  public final RecyclerView recyclerViewGame;

  private FragmentIndexGameBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewFilter, @NonNull RecyclerView recyclerViewGame) {
    this.rootView = rootView;
    this.recyclerViewFilter = recyclerViewFilter;
    this.recyclerViewGame = recyclerViewGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to produce layout params. Attaching happens below when
    // requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_index_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The filter list is looked up before the game list, so when both are absent the message names
    // recyclerView_filter.
    missingId: {
      id = R.id.recyclerView_filter;
      RecyclerView recyclerViewFilter = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.recyclerView_game;
      RecyclerView recyclerViewGame = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewGame == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type shows up
      // here as a ClassCastException.
      return new FragmentIndexGameBinding((LinearLayout) rootView, recyclerViewFilter,
          recyclerViewGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
