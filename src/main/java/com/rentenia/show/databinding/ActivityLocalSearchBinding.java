/*
 * Binds the activity_local_search layout to ten typed child fields: two ImageViews, a
 * NestedScrollView, a RecyclerView, two LinearLayouts, a LabelsView, an AppCompat SearchView, a
 * TextView and a plain View. inflate builds the tree and hands its root to bind. bind looks up
 * each child by id in a fixed order and returns an instance only when every one is found. There is
 * no included sub-binding here, so every field is a view taken directly from the tree.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.rentenia.show.R;

public final class ActivityLocalSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteHistory;

  @NonNull
  public final NestedScrollView rankingLayout;

  @NonNull
  public final RecyclerView rankingRecyclerview;

  @NonNull
  public final LinearLayout searchHeader;

  @NonNull
  public final LabelsView searchHistoryLabels;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final ImageView searchImgBack;

  /**
   * This is the androidx.appcompat SearchView, not android.widget.SearchView; code reading this
   * field must use the same class.
   */
  @NonNull
  public final SearchView searchSearchview;

  @NonNull
  public final TextView searchType;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View vIncludeStatusBarHeightDynamic;

  public ActivityLocalSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteHistory, @NonNull NestedScrollView rankingLayout,
      @NonNull RecyclerView rankingRecyclerview, @NonNull LinearLayout searchHeader,
      @NonNull LabelsView searchHistoryLabels, @NonNull LinearLayout searchHistoryLayout,
      @NonNull ImageView searchImgBack, @NonNull SearchView searchSearchview,
      @NonNull TextView searchType, @NonNull View vIncludeStatusBarHeightDynamic) {
    this.rootView = rootView;
    this.deleteHistory = deleteHistory;
    this.rankingLayout = rankingLayout;
    this.rankingRecyclerview = rankingRecyclerview;
    this.searchHeader = searchHeader;
    this.searchHistoryLabels = searchHistoryLabels;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchImgBack = searchImgBack;
    this.searchSearchview = searchSearchview;
    this.searchType = searchType;
    this.vIncludeStatusBarHeightDynamic = vIncludeStatusBarHeightDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, and the caller receives a
    // detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for the root's LayoutParams. The attach step below
    // requires a non-null parent when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_local_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalSearchBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Every null lookup breaks to the lines after this block; falling through all ten checks is
    // the only way to reach the return. Because lookups run in this order, with both deleteHistory
    // and search_type missing, only deleteHistory is reported.
    missingId: {
      id = R.id.deleteHistory;
      ImageView deleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (deleteHistory == null) {
        break missingId;
      }

      id = R.id.ranking_layout;
      NestedScrollView rankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingLayout == null) {
        break missingId;
      }

      id = R.id.ranking_recyclerview;
      RecyclerView rankingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rankingRecyclerview == null) {
        break missingId;
      }

      id = R.id.search_header;
      LinearLayout searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }

      id = R.id.search_history_labels;
      LabelsView searchHistoryLabels = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLabels == null) {
        break missingId;
      }

      id = R.id.search_history_layout;
      LinearLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.search_img_back;
      ImageView searchImgBack = ViewBindings.findChildViewById(rootView, id);
      if (searchImgBack == null) {
        break missingId;
      }

      id = R.id.search_searchview;
      SearchView searchSearchview = ViewBindings.findChildViewById(rootView, id);
      if (searchSearchview == null) {
        break missingId;
      }

      id = R.id.search_type;
      TextView searchType = ViewBindings.findChildViewById(rootView, id);
      if (searchType == null) {
        break missingId;
      }

      id = R.id.v_include_status_bar_height_dynamic;
      View vIncludeStatusBarHeightDynamic = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeStatusBarHeightDynamic == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. ImageView and
      // LinearLayout each appear twice among the arguments, so a swapped pair would still compile
      // and bind the wrong view.
      return new ActivityLocalSearchBinding((ConstraintLayout) rootView, deleteHistory,
          rankingLayout, rankingRecyclerview, searchHeader, searchHistoryLabels,
          searchHistoryLayout, searchImgBack, searchSearchview, searchType,
          vIncludeStatusBarHeightDynamic);
    }
    // getResourceName yields package:type/entry, so a missing search_type is reported as
    // "com.rentenia.show:id/search_type".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares nothing. A layout missing one of these ids
    // fails at runtime unless the caller catches NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
