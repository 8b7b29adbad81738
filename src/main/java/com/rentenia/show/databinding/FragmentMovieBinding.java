/*
 * Binds fragment_movie, whose root is a SmartRefreshLayout containing a banner and a category
 * container. bind checks the two children in order and fails with the name of the first one
 * missing. The refresh layout field is not looked up at all: it is the root itself, so rootView
 * and refreshLayout always refer to the same object and can never be reported missing.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenia.show.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Holds the views of fragment_movie. bind either fills every field or throws.
 */
public final class FragmentMovieBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final Banner movieBanner;

  @NonNull
  public final LinearLayout movieCategoryLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentMovieBinding(@NonNull SmartRefreshLayout rootView, @NonNull Banner movieBanner,
      @NonNull LinearLayout movieCategoryLayout, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.movieBanner = movieBanner;
    this.movieCategoryLayout = movieCategoryLayout;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind must receive; addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.fragment_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.movieBanner;
      Banner movieBanner = ViewBindings.findChildViewById(rootView, id);
      if (movieBanner == null) {
        break missingId;
      }

      id = R.id.movie_category_layout;
      LinearLayout movieCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieCategoryLayout == null) {
        break missingId;
      }

      // No lookup is needed because the layout's root is the refresh layout; the cast throws
      // ClassCastException if the root type differs.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentMovieBinding((SmartRefreshLayout) rootView, movieBanner,
          movieCategoryLayout, refreshLayout);
    }
    // Resolves whichever id was assigned last, R.id.movieBanner or R.id.movie_category_layout,
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
