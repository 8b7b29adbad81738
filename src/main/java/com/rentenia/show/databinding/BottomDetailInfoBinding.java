/*
 * Finds the six TextViews of bottom_detail_info and keeps them, with the LinearLayout root, in
 * final non-null fields. Both inflate overloads end in bind. bind looks the ids up in a fixed
 * order and returns a binding only when every view is found. Otherwise it throws, naming the first
 * id that is absent.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenia.show.R;

/**
 * Holds the views of bottom_detail_info. bind either fills every field or throws.
 */
public final class BottomDetailInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView detailActors;

  @NonNull
  public final TextView detailArea;

  @NonNull
  public final TextView detailDerictor;

  @NonNull
  public final TextView detailTime;

  @NonNull
  public final TextView detailType;

  @NonNull
  public final TextView moviePlotContent;

  /**
   * Takes the views as given and checks nothing, so only a binding from bind is sure to hold every
   * view.
   */
  public BottomDetailInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView detailActors,
      @NonNull TextView detailArea, @NonNull TextView detailDerictor, @NonNull TextView detailTime,
      @NonNull TextView detailType, @NonNull TextView moviePlotContent) {
    this.rootView = rootView;
    this.detailActors = detailActors;
    this.detailArea = detailArea;
    this.detailDerictor = detailDerictor;
    this.detailTime = detailTime;
    this.detailType = detailType;
    this.moviePlotContent = moviePlotContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still applies the parent's layout params to the root; the root is added
    // by hand only when asked, and then a null parent throws.
    View root = inflater.inflate(R.layout.bottom_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDetailInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // id always holds the view being sought, so after a break it names the first one missing.
    missingId: {
      id = R.id.detailActors;
      TextView detailActors = ViewBindings.findChildViewById(rootView, id);
      if (detailActors == null) {
        break missingId;
      }

      id = R.id.detailArea;
      TextView detailArea = ViewBindings.findChildViewById(rootView, id);
      if (detailArea == null) {
        break missingId;
      }

      id = R.id.detailDerictor;
      TextView detailDerictor = ViewBindings.findChildViewById(rootView, id);
      if (detailDerictor == null) {
        break missingId;
      }

      id = R.id.detailTime;
      TextView detailTime = ViewBindings.findChildViewById(rootView, id);
      if (detailTime == null) {
        break missingId;
      }

      id = R.id.detailType;
      TextView detailType = ViewBindings.findChildViewById(rootView, id);
      if (detailType == null) {
        break missingId;
      }

      id = R.id.movie_plot_content;
      TextView moviePlotContent = ViewBindings.findChildViewById(rootView, id);
      if (moviePlotContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new BottomDetailInfoBinding((LinearLayout) rootView, detailActors, detailArea,
          detailDerictor, detailTime, detailType, moviePlotContent);
    }
    // Reached only through a break: if detailArea is absent, detailDerictor and the later ids are
    // never sought, and the message names detailArea.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
