/*
 * Binds sheet_searchall, a LinearLayout holding a ProgressBar and a RecyclerView. inflate inflates
 * detached, attaches to parent only on request and calls bind. bind looks up the progress bar
 * first and the recycler second, so when both are missing the error names progressBar2; the
 * binding is created only after both are found.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenia.show.R;

/**
 * Holds the views of sheet_searchall. bind either fills every field or throws.
 */
public final class SheetSearchallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView searchAllRecycler;

  public SheetSearchallBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar2,
      @NonNull RecyclerView searchAllRecycler) {
    this.rootView = rootView;
    this.progressBar2 = progressBar2;
    this.searchAllRecycler = searchAllRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSearchallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSearchallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the sheet root itself, which bind needs for its cast and lookups.
    View root = inflater.inflate(R.layout.sheet_searchall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetSearchallBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // id is overwritten before each lookup so that, after a break, it still identifies the view
      // whose lookup failed.
      id = R.id.search_all_recycler;
      RecyclerView searchAllRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchAllRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SheetSearchallBinding((LinearLayout) rootView, progressBar2, searchAllRecycler);
    }
    // Converts the failed id, R.id.progressBar2 or R.id.search_all_recycler, into its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
