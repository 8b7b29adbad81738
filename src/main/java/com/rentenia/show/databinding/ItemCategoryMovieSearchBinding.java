/*
 * Binds the item_category_movie_search layout, a search result row with a movie image, a name, a
 * remark, an actor, a description, a score, a site name and a collect icon. Both inflate overloads
 * pass the new root to bind. bind makes ten id lookups in a fixed order and builds the binding
 * only if every one succeeds. The first failure ends the search and throws a NullPointerException
 * that names that id. The root LinearLayout fills both rootView and movieItem.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.rentenia.show.R;

public final class ItemCategoryMovieSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemRelativeLayout;

  @NonNull
  public final TextView movieActor;

  @NonNull
  public final TextView movieDesc;

  @NonNull
  public final RoundedImageView movieImg;

  /**
   * This is the same object as rootView, set by casting the root in bind.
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

  @NonNull
  public final ImageView searchItemCollect;

  @NonNull
  public final TextView siteName;

  /**
   * Stores the twelve references without checks. Only bind verifies that each view exists.
   */
  public ItemCategoryMovieSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemRelativeLayout, @NonNull TextView movieActor,
      @NonNull TextView movieDesc, @NonNull RoundedImageView movieImg,
      @NonNull LinearLayout movieItem, @NonNull TextView movieName, @NonNull TextView movieRemark,
      @NonNull TextView movieScore, @NonNull LinearLayout movieScoreLayout,
      @NonNull ImageView searchItemCollect, @NonNull TextView siteName) {
    this.rootView = rootView;
    this.itemRelativeLayout = itemRelativeLayout;
    this.movieActor = movieActor;
    this.movieDesc = movieDesc;
    this.movieImg = movieImg;
    this.movieItem = movieItem;
    this.movieName = movieName;
    this.movieRemark = movieRemark;
    this.movieScore = movieScore;
    this.movieScoreLayout = movieScoreLayout;
    this.searchItemCollect = searchItemCollect;
    this.siteName = siteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryMovieSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMovieSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent still provides the root's layout parameters even though the inflater does not
    // attach the view. When attachToParent is true, parent must be non-null, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.item_category_movie_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMovieSearchBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups runs relative layout, actor, description, image, name, remark, score,
    // score layout, collect icon, site name. If several views are missing, only the earliest in
    // this order is reported, because id keeps the value of the lookup that broke out.
    missingId: {
      id = R.id.item_relativeLayout;
      RelativeLayout itemRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRelativeLayout == null) {
        break missingId;
      }

      id = R.id.movie_actor;
      TextView movieActor = ViewBindings.findChildViewById(rootView, id);
      if (movieActor == null) {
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

      // The root cast does not search by id and cannot be null. It throws ClassCastException if
      // the root is not a LinearLayout, and the lookups after it do not run.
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

      id = R.id.search_item_collect;
      ImageView searchItemCollect = ViewBindings.findChildViewById(rootView, id);
      if (searchItemCollect == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as movieItem.
      return new ItemCategoryMovieSearchBinding((LinearLayout) rootView, itemRelativeLayout,
          movieActor, movieDesc, movieImg, movieItem, movieName, movieRemark, movieScore,
          movieScoreLayout, searchItemCollect, siteName);
    }
    // The message carries the full resource name of the missing view, for example
    // com.rentenia.show:id/site_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
