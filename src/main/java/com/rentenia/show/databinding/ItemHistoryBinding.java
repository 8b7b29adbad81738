package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rentenia.show.R;

/**
 * A view binding for the {@code /res/layout/item_history.xml} layout file. Provides direct access
 * to the views defined in that layout, allowing you to skip calls to {@link
 * android.view.View#findViewById(int)}.
 */
public final class ItemHistoryBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout. This cast runs only after all seven child lookups
   * succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike some other item layouts, this CardView is a child view that is looked up. It is not the
   * root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundedImageView imgPicture;

  @NonNull
  public final TextView txtLink;

  @NonNull
  public final TextView txtPlot;

  /**
   * This is a NumberProgressBar, so code that sets text on it must not treat it as a TextView.
   */
  @NonNull
  public final NumberProgressBar txtProgress;

  @NonNull
  public final TextView txtSiteName;

  @NonNull
  public final TextView txtTitle;

  public ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull RoundedImageView imgPicture, @NonNull TextView txtLink, @NonNull TextView txtPlot,
      @NonNull NumberProgressBar txtProgress, @NonNull TextView txtSiteName,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imgPicture = imgPicture;
    this.txtLink = txtLink;
    this.txtPlot = txtPlot;
    this.txtProgress = txtProgress;
    this.txtSiteName = txtSiteName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemHistoryBinding} from a {@link LayoutInflater}. This is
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
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemHistoryBinding.inflate(inflater, null, false);
  }

  /**
   *
   * Inflates a new instance of {@link ItemHistoryBinding} from a {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent The parent view to inflate the View into. If {@code attachToParent} is true,
   *     {@code parent} must be non-null.
   * @param attachToParent Whether the inflated View should be attached to the {@code parent}.
   *     If false, {@code parent} may be null.
   * @return The new instance of this class.
   */
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams for the root. Attaching it is left to the check
    // below.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException after
      // inflation.
      parent.addView(root);
    }
    return ItemHistoryBinding.bind(root);
  }

  /**
   *
   * Binds the {@link android.view.View} in the passed-in {@code rootView} to an
   * {@link ItemHistoryBinding}.
   *
   * @param rootView A root {@link android.view.View} from which to obtain the {@link android.view.View}
   *     references needed for binding.
   *
   * @return The resulting {@link ItemHistoryBinding} instance.
   *
   * @throws NullPointerException If any of the the views fail to bind.
   */
  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order, and the first null stops the sequence. When several views
    // are missing, only the earliest one in this order appears in the exception.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_picture;
      // Assigning the generic lookup result casts it. A view with this id that is not a
      // RoundedImageView throws ClassCastException, not the missing-view exception.
      RoundedImageView imgPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgPicture == null) {
        break missingId;
      }

      id = R.id.txt_link;
      TextView txtLink = ViewBindings.findChildViewById(rootView, id);
      if (txtLink == null) {
        break missingId;
      }

      id = R.id.txt_plot;
      TextView txtPlot = ViewBindings.findChildViewById(rootView, id);
      if (txtPlot == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      NumberProgressBar txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txt_site_name;
      TextView txtSiteName = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // By this point every lookup has returned non-null, which satisfies the constructor's
      // @NonNull parameters.
      return new ItemHistoryBinding((ConstraintLayout) rootView, cardView, imgPicture, txtLink,
          txtPlot, txtProgress, txtSiteName, txtTitle);
    }
    // id is the last value assigned above, so it is always the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
