/*
 * Binds the views of the fragment_category layout into typed final fields, either by inflating the
 * layout or by wrapping a view tree that already exists. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and fails on the first one that is absent. The
 * category title is an included layout, so bind also builds its own ModuleTitleBinding.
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

import com.google.android.ads.nativetemplates.TemplateView;
import com.rentenia.show.R;
import com.rentenia.show.framework.base.RecyclerViewAtViewPager2;

/**
 * Holds the views of fragment_category. bind either fills every field or throws.
 */
public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TemplateView adTemplate;

  @NonNull
  public final LinearLayout categoryContentLayout;

  @NonNull
  public final ModuleTitleBinding categoryTitle;

  @NonNull
  public final RecyclerViewAtViewPager2 movieRecyclerView;

  public FragmentCategoryBinding(@NonNull LinearLayout rootView, @NonNull TemplateView adTemplate,
      @NonNull LinearLayout categoryContentLayout, @NonNull ModuleTitleBinding categoryTitle,
      @NonNull RecyclerViewAtViewPager2 movieRecyclerView) {
    this.rootView = rootView;
    this.adTemplate = adTemplate;
    this.categoryContentLayout = categoryContentLayout;
    this.categoryTitle = categoryTitle;
    this.movieRecyclerView = movieRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the layout's own root, which is what bind expects; the explicit addView below then
    // does any attaching.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ad_template;
      TemplateView adTemplate = ViewBindings.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      id = R.id.category_content_layout;
      LinearLayout categoryContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryContentLayout == null) {
        break missingId;
      }

      id = R.id.category_title;
      // Fetched as a plain View because the included layout is wrapped by ModuleTitleBinding.bind,
      // which throws with its own missing id if the include lacks one of its children.
      View categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }
      ModuleTitleBinding binding_categoryTitle = ModuleTitleBinding.bind(categoryTitle);

      id = R.id.movie_recycler_view;
      RecyclerViewAtViewPager2 movieRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (movieRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCategoryBinding((LinearLayout) rootView, adTemplate, categoryContentLayout,
          binding_categoryTitle, movieRecyclerView);
    }
    // id still holds the last id assigned before the break, e.g. R.id.category_title when that
    // include is absent, so the message names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
