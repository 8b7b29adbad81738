/*
 * Binds the item_category_movie_hight layout, a movie tile with an image, a name, a remark, an
 * actor line and a description. inflate creates the view tree and calls bind. bind resolves the
 * children in a fixed order and throws a NullPointerException naming the first id it cannot find.
 * The root is cast to a LinearLayout and stored twice, as rootView and as movieItem.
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

public final class ItemCategoryMovieHightBinding implements ViewBinding {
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
   * This holds the same view as rootView, filled by casting the root instead of by an id lookup.
   */
  @NonNull
  public final LinearLayout movieItem;

  @NonNull
  public final TextView movieName;

  @NonNull
  public final TextView movieRemark;

  public ItemCategoryMovieHightBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemRelativeLayout, @NonNull TextView movieActor,
      @NonNull TextView movieDesc, @NonNull RoundedImageView movieImg,
      @NonNull LinearLayout movieItem, @NonNull TextView movieName, @NonNull TextView movieRemark) {
    this.rootView = rootView;
    this.itemRelativeLayout = itemRelativeLayout;
    this.movieActor = movieActor;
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
  public static ItemCategoryMovieHightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryMovieHightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters even though the inflater is told not to attach.
    // Passing true for attachToParent together with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_category_movie_hight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryMovieHightBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order relative layout, actor, description, image, name, remark. A
    // break leaves id at the failed lookup's value, so only the first missing view is named.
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

      // Throws ClassCastException when the root is not a LinearLayout, before the name and remark
      // lookups run.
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

      return new ItemCategoryMovieHightBinding((LinearLayout) rootView, itemRelativeLayout,
          movieActor, movieDesc, movieImg, movieItem, movieName, movieRemark);
    }
    // This runs only after a break. The message uses the full resource name, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
