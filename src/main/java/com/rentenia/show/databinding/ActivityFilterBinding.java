/*
 * Binds the activity_filter layout to typed fields: four LabelsView and HorizontalScrollView
 * pairs, a RecyclerView and the included toolbar. inflate builds the tree and passes its root to
 * bind. bind looks up ten children in a fixed order and constructs the instance only if every
 * lookup returns a view. Otherwise it throws a NullPointerException naming the first id that was
 * not found. All fields are final and set once in the constructor, so one binding describes
 * exactly one inflated tree.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.rentenia.show.R;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LabelsView areaLabels;

  @NonNull
  public final HorizontalScrollView areaScroll;

  @NonNull
  public final LabelsView childClassifyLabels;

  @NonNull
  public final HorizontalScrollView childClassifyScroll;

  @NonNull
  public final LabelsView classifyLabels;

  @NonNull
  public final HorizontalScrollView classifyScroll;

  @NonNull
  public final RecyclerView filterResultRecyclerview;

  /**
   * Holds a nested binding made from the included toolbar view, not the view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final LabelsView yearLabels;

  @NonNull
  public final HorizontalScrollView yearScroll;

  public ActivityFilterBinding(@NonNull ConstraintLayout rootView, @NonNull LabelsView areaLabels,
      @NonNull HorizontalScrollView areaScroll, @NonNull LabelsView childClassifyLabels,
      @NonNull HorizontalScrollView childClassifyScroll, @NonNull LabelsView classifyLabels,
      @NonNull HorizontalScrollView classifyScroll,
      @NonNull RecyclerView filterResultRecyclerview, @NonNull ToolbarLayoutBinding toolbarLayout,
      @NonNull LabelsView yearLabels, @NonNull HorizontalScrollView yearScroll) {
    this.rootView = rootView;
    this.areaLabels = areaLabels;
    this.areaScroll = areaScroll;
    this.childClassifyLabels = childClassifyLabels;
    this.childClassifyScroll = childClassifyScroll;
    this.classifyLabels = classifyLabels;
    this.classifyScroll = classifyScroll;
    this.filterResultRecyclerview = filterResultRecyclerview;
    this.toolbarLayout = toolbarLayout;
    this.yearLabels = yearLabels;
    this.yearScroll = yearScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent, the root gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here. Attaching happens in the check
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each null result breaks to the throw after this block, and only a run in which all ten
    // lookups succeed reaches the return. Ids are tried top to bottom. With area_scroll and
    // year_scroll both missing, the message names area_scroll, and a fix that restores it would
    // then surface year_scroll on the next run.
    missingId: {
      id = R.id.area_labels;
      LabelsView areaLabels = ViewBindings.findChildViewById(rootView, id);
      if (areaLabels == null) {
        break missingId;
      }

      id = R.id.area_scroll;
      HorizontalScrollView areaScroll = ViewBindings.findChildViewById(rootView, id);
      if (areaScroll == null) {
        break missingId;
      }

      id = R.id.child_classify_labels;
      LabelsView childClassifyLabels = ViewBindings.findChildViewById(rootView, id);
      if (childClassifyLabels == null) {
        break missingId;
      }

      id = R.id.child_classify_scroll;
      HorizontalScrollView childClassifyScroll = ViewBindings.findChildViewById(rootView, id);
      if (childClassifyScroll == null) {
        break missingId;
      }

      id = R.id.classify_labels;
      LabelsView classifyLabels = ViewBindings.findChildViewById(rootView, id);
      if (classifyLabels == null) {
        break missingId;
      }

      id = R.id.classify_scroll;
      HorizontalScrollView classifyScroll = ViewBindings.findChildViewById(rootView, id);
      if (classifyScroll == null) {
        break missingId;
      }

      id = R.id.filter_result_recyclerview;
      RecyclerView filterResultRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (filterResultRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found, between two lookups. A later failure, such
      // as a missing year_labels, therefore throws after this nested binding was already built,
      // and it is dropped with the rest.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.year_labels;
      LabelsView yearLabels = ViewBindings.findChildViewById(rootView, id);
      if (yearLabels == null) {
        break missingId;
      }

      id = R.id.year_scroll;
      HorizontalScrollView yearScroll = ViewBindings.findChildViewById(rootView, id);
      if (yearScroll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Argument order must match the
      // constructor exactly: the four LabelsView and four HorizontalScrollView arguments share
      // types, so a swap would still compile.
      return new ActivityFilterBinding((ConstraintLayout) rootView, areaLabels, areaScroll,
          childClassifyLabels, childClassifyScroll, classifyLabels, classifyScroll,
          filterResultRecyclerview, binding_toolbarLayout, yearLabels, yearScroll);
    }
    // This line is reached only through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
