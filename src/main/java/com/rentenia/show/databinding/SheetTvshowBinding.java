/*
 * Binds sheet_tvshow, a LinearLayout with a tip container and a RecyclerView, into typed fields.
 * inflate always inflates detached, attaches to parent only when asked, and calls bind. bind
 * checks tipLayout before tvShowRecycler and throws on the first one missing, naming it by its
 * resource name.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenia.show.R;

/**
 * Holds the views of sheet_tvshow. bind either fills every field or throws.
 */
public final class SheetTvshowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final RecyclerView tvShowRecycler;

  public SheetTvshowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tipLayout,
      @NonNull RecyclerView tvShowRecycler) {
    this.rootView = rootView;
    this.tipLayout = tipLayout;
    this.tvShowRecycler = tvShowRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetTvshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetTvshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the sheet's own root, the view bind requires, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.sheet_tvshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetTvshowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tipLayout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      // Reached only when tipLayout was found; id is reassigned so a failure here reports
      // R.id.tvShowRecycler.
      id = R.id.tvShowRecycler;
      RecyclerView tvShowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tvShowRecycler == null) {
        break missingId;
      }

      // Throws ClassCastException if the sheet's root is not a LinearLayout.
      return new SheetTvshowBinding((LinearLayout) rootView, tipLayout, tvShowRecycler);
    }
    // getResourceName yields the full package:id/name form of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
