/*
 * Binds the item_category_movie_long layout, a movie tile with an image, a name, a remark and a
 * description. inflate builds the view tree and delegates to bind, which finds each child by id
 * and throws on the first one that is absent. Because all fields are final, a binding cannot be
 * pointed at a different tree once it is built.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rentenia.show.R;

public final class ItemCategoryMovieLongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemRelativeLayout;

  @NonNull
  public final TextView movieDesc;

  @NonNull
  public final RoundedImageView movieImg;

  /**
   * This is the root view again, because bind assigns it from a cast of the root.
   */
  @NonNull
  public final LinearLayout movieItem;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final TextView movieRemark;

  /**
   * Performs no checks. Arguments given directly are stored as they are, without the lookups bind
   * performs.
   */
  public ItemCategoryMovieLongBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemRelativeLayout, @NonNull TextView movieDesc,
      @NonNull RoundedImageView movieImg, @NonNull LinearLayout movieItem,
      @NonNull TextView movieName, @NonNull TextView movieRemark) {
    this.rootView = rootView;
    this.itemRelativeLayout = itemRelativeLayout;
    this.movieDesc = movieDesc;
    this.movieImg = movieImg;
    this.movieItem = movieItem;
    this.movieName = movieName;
    this.movieRemark = movieRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryMovieLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMovieLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_movie_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMovieLongBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order relative layout, description, image, name, remark. Whichever is
    // missing first ends the block with its id still held in id.
    missingId: {
      id = R.id.item_relativeLayout;
      RelativeLayout itemRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeLayout == null) {
        break missingId;
      }

      id = R.id.movie_desc;
      TextView movieDesc = ViewBindings.findChildViewById(rootView, id);
      if (movieDesc == null) {
        break missingId;
      }

      id = R.id.movie_img;
      RoundedImageView movieImg = ViewBindings.findChildViewById(rootView, id);
      if (movieImg == null) {
        break missingId;
      }

      // This cast runs before the name lookup and throws ClassCastException for a root that is not
      // a LinearLayout.
      LinearLayout movieItem = (LinearLayout) rootView;

      id = R.id.movie_name;
      TextView movieName = ViewBindings.findChildViewById(rootView, id);
      if (movieName == null) {
        break missingId;
      }

      id = R.id.movie_remark;
      TextView movieRemark = ViewBindings.findChildViewById(rootView, id);
      if (movieRemark == null) {
        break missingId;
      }

      return new ItemCategoryMovieLongBinding((LinearLayout) rootView, itemRelativeLayout,
          movieDesc, movieImg, movieItem, movieName, movieRemark);
    }
    // The message after the block names the missing id through its resource name, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
