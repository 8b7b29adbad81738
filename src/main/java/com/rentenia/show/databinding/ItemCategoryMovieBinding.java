/*
 * Binds the item_category_movie layout, a movie tile with an image, a name, a remark and a score.
 * Both inflate overloads pass the new root to bind, which checks the children in a fixed order and
 * stops at the first one it cannot find. The root itself fills two fields, and the remaining
 * fields come from lookups among its descendants. Every field is final, so one binding always
 * stands for one inflated tile.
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

public final class ItemCategoryMovieBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemRelativeLayout;

  @NonNull
  public final RoundedImageView movieImg;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for it.
   */
  @NonNull
  public final LinearLayout movieItem;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final TextView movieRemark;

  @NonNull
  public final TextView movieScore;

  @NonNull
  public final LinearLayout movieScoreLayout;

  /**
   * Assigns only, with no null or type checks. bind is the path that guarantees every view exists.
   */
  public ItemCategoryMovieBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemRelativeLayout, @NonNull RoundedImageView movieImg,
      @NonNull LinearLayout movieItem, @NonNull TextView movieName, @NonNull TextView movieRemark,
      @NonNull TextView movieScore, @NonNull LinearLayout movieScoreLayout) {
    this.rootView = rootView;
    this.itemRelativeLayout = itemRelativeLayout;
    this.movieImg = movieImg;
    this.movieItem = movieItem;
    this.movieName = movieName;
    this.movieRemark = movieRemark;
    this.movieScore = movieScore;
    this.movieScoreLayout = movieScoreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMovieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach the view, and attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.item_category_movie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMovieBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps to the code after this block with id still set, so the order of
    // checks decides what is reported. If movie_name and movie_score are both absent, the lookup
    // stops at movie_name and reports it.
    missingId: {
      id = R.id.item_relativeLayout;
      RelativeLayout itemRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeLayout == null) {
        break missingId;
      }

      id = R.id.movie_img;
      RoundedImageView movieImg = ViewBindings.findChildViewById(rootView, id);
      if (movieImg == null) {
        break missingId;
      }

      // This step has no null check, because the cast cannot yield null. It throws
      // ClassCastException if the root is not a LinearLayout.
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

      id = R.id.movie_score;
      TextView movieScore = ViewBindings.findChildViewById(rootView, id);
      if (movieScore == null) {
        break missingId;
      }

      id = R.id.movie_score_layout;
      LinearLayout movieScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (movieScoreLayout == null) {
        break missingId;
      }

      // rootView and movieItem receive the same object.
      return new ItemCategoryMovieBinding((LinearLayout) rootView, itemRelativeLayout, movieImg,
          movieItem, movieName, movieRemark, movieScore, movieScoreLayout);
    }
    // The resource name, such as com.rentenia.show:id/movie_score, makes the message point to
    // the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
