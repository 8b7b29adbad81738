package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenia.show.R;

/**
 * A view binding for the {@code /res/layout/item_ranking_list.xml} layout file. Provides direct access
 * to the views defined in that layout, allowing you to skip calls to {@link
 * android.view.View#findViewById(int)}.
 */
public final class ItemRankingListBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, and that cast runs only after all child lookups
   * succeed. A root of the wrong type with missing children is reported as a missing view first.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This LinearLayout is a child of the root, found by id, and is separate from rootView.
   */
  @NonNull
  public final LinearLayout itemRankingListLayout;

  @NonNull
  public final TextView itemRankingListNum;

  @NonNull
  public final TextView itemRankingListText;

  public ItemRankingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout itemRankingListLayout, @NonNull TextView itemRankingListNum,
      @NonNull TextView itemRankingListText) {
    this.rootView = rootView;
    this.itemRankingListLayout = itemRankingListLayout;
    this.itemRankingListNum = itemRankingListNum;
    this.itemRankingListText = itemRankingListText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemRankingListBinding} from a {@link LayoutInflater}. This is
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
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemRankingListBinding.inflate(inflater, null, false);
  }

  /**
   *
   * Inflates a new instance of {@link ItemRankingListBinding} from a {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent The parent view to inflate the View into. If {@code attachToParent} is true,
   *     {@code parent} must be non-null.
   * @param attachToParent Whether the inflated View should be attached to the {@code parent}.
   *     If false, {@code parent} may be null.
   * @return The new instance of this class.
   */
  @NonNull
  public static ItemRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies LayoutParams for the root. Attachment happens only through the
    // explicit check below.
    View root = inflater.inflate(R.layout.item_ranking_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return ItemRankingListBinding.bind(root);
  }

  /**
   *
   * Binds the {@link android.view.View} in the passed-in {@code rootView} to an
   * {@link ItemRankingListBinding}.
   *
   * @param rootView A root {@link android.view.View} from which to obtain the {@link android.view.View}
   *     references needed for binding.
   *
   * @return The resulting {@link ItemRankingListBinding} instance.
   *
   * @throws NullPointerException If any of the the views fail to bind.
   */
  @NonNull
  public static ItemRankingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each lookup sets id before searching. A break therefore leaves id pointing at the view that
    // was not found, and that name goes into the exception.
    missingId: {
      id = R.id.item_ranking_list_layout;
      // Assigning the generic result casts it to LinearLayout. A view with this id of another type
      // throws ClassCastException instead of the missing-view error.
      LinearLayout itemRankingListLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRankingListLayout == null) {
        break missingId;
      }

      id = R.id.item_ranking_list_num;
      TextView itemRankingListNum = ViewBindings.findChildViewById(rootView, id);
      if (itemRankingListNum == null) {
        break missingId;
      }

      id = R.id.item_ranking_list_text;
      TextView itemRankingListText = ViewBindings.findChildViewById(rootView, id);
      if (itemRankingListText == null) {
        break missingId;
      }

      // Every child is non-null here, as the constructor's @NonNull parameters require.
      return new ItemRankingListBinding((ConstraintLayout) rootView, itemRankingListLayout,
          itemRankingListNum, itemRankingListText);
    }
    // Only the first missing id in the lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
