package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenia.show.R;

/**
 * A view binding for the {@code /res/layout/item_ranking.xml} layout file. Provides direct access
 * to the views defined in that layout, allowing you to skip calls to {@link
 * android.view.View#findViewById(int)}.
 */
public final class ItemRankingBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout. A root of another type throws ClassCastException only
   * after the three lookups succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This RecyclerView sits inside an item layout, so each bound item carries its own nested list.
   */
  @NonNull
  public final RecyclerView itemRankingRecyclerview;

  @NonNull
  public final TextView itemRankingTitle;

  @NonNull
  public final FrameLayout rankingFrameLayout;

  public ItemRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView itemRankingRecyclerview, @NonNull TextView itemRankingTitle,
      @NonNull FrameLayout rankingFrameLayout) {
    this.rootView = rootView;
    this.itemRankingRecyclerview = itemRankingRecyclerview;
    this.itemRankingTitle = itemRankingTitle;
    this.rankingFrameLayout = rankingFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemRankingBinding} from a {@link LayoutInflater}. This is
   *
   * equivalent to calling {@link #inflate(LayoutInflater, ViewGroup, boolean)} with
   * {@code attachToParent=false}.
   * </p><p>
   * This method should only be used when there is no parent view to pass to
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)}. If a parent view is available,
   * use that method with {@code attachToParent=true} to ensure that {@code LayoutParams}
   * from the parent view is available to the inflated root view.
   * </p>
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @return The new instance of this class.
   */
  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemRankingBinding.inflate(inflater, null, false);
  }

  /**
   *
   * Inflates a new instance of {@link ItemRankingBinding} from a {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent The parent view to inflate the View into. If {@code attachToParent} is true,
   *     {@code parent} must be non-null.
   * @param attachToParent Whether the inflated View should be attached to the {@code parent}.
   *     If false, {@code parent} may be null.
   * @return The new instance of this class.
   */
  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's LayoutParams without
    // adding it. The check below decides whether to add it.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return ItemRankingBinding.bind(root);
  }

  /**
   *
   * Binds the {@link android.view.View} in the passed-in {@code rootView} to an
   * {@link ItemRankingBinding}.
   *
   * @param rootView A root {@link android.view.View} from which to obtain the {@link android.view.View}
   *     references needed for binding.
   *
   * @return The resulting {@link ItemRankingBinding} instance.
   *
   * @throws NullPointerException If any of the the views fail to bind.
   */
  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first one that returns null. Only that view's id reaches the exception,
    // so the order here decides what is reported when several are missing.
    missingId: {
      id = R.id.item_ranking_recyclerview;
      // The cast happens on assignment. A view with this id of a different type throws
      // ClassCastException here.
      RecyclerView itemRankingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (itemRankingRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_ranking_title;
      TextView itemRankingTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRankingTitle == null) {
        break missingId;
      }

      id = R.id.ranking_frame_layout;
      FrameLayout rankingFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankingFrameLayout == null) {
        break missingId;
      }

      // All three children are non-null here, which matches the constructor's @NonNull contract.
      return new ItemRankingBinding((ConstraintLayout) rootView, itemRankingRecyclerview,
          itemRankingTitle, rankingFrameLayout);
    }
    // id still holds the id of the lookup that failed, because no later assignment ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
