package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * A view binding for the {@code /res/layout/item_download_history.xml} layout file. Provides direct access
 * to the views defined in that layout, allowing you to skip calls to {@link
 * android.view.View#findViewById(int)}.
 */
public final class ItemDownloadHistoryBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout. A root of another type throws
   * ClassCastException only after all nine child lookups have succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionPicDownload;

  @NonNull
  public final CardView downloadCardView;

  @NonNull
  public final RoundedImageView imgPictureDownload;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView txtFileSizeDownload;

  /**
   * This is a NumberProgressBar, not a TextView. Code that uses it must treat it as a progress
   * bar.
   */
  @NonNull
  public final NumberProgressBar txtProgressDownload;

  @NonNull
  public final TextView txtStatusDownload;

  @NonNull
  public final TextView txtSubTitleDownload;

  @NonNull
  public final TextView txtTitleDownload;

  public ItemDownloadHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionPicDownload, @NonNull CardView downloadCardView,
      @NonNull RoundedImageView imgPictureDownload, @NonNull TextView siteName,
      @NonNull TextView txtFileSizeDownload, @NonNull NumberProgressBar txtProgressDownload,
      @NonNull TextView txtStatusDownload, @NonNull TextView txtSubTitleDownload,
      @NonNull TextView txtTitleDownload) {
    this.rootView = rootView;
    this.actionPicDownload = actionPicDownload;
    this.downloadCardView = downloadCardView;
    this.imgPictureDownload = imgPictureDownload;
    this.siteName = siteName;
    this.txtFileSizeDownload = txtFileSizeDownload;
    this.txtProgressDownload = txtProgressDownload;
    this.txtStatusDownload = txtStatusDownload;
    this.txtSubTitleDownload = txtSubTitleDownload;
    this.txtTitleDownload = txtTitleDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemDownloadHistoryBinding} from a {@link LayoutInflater}. This is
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
  public static ItemDownloadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemDownloadHistoryBinding.inflate(inflater, null, false);
  }

  /**
   *
   * Inflates a new instance of {@link ItemDownloadHistoryBinding} from a {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent The parent view to inflate the View into. If {@code attachToParent} is true,
   *     {@code parent} must be non-null.
   * @param attachToParent Whether the inflated View should be attached to the {@code parent}.
   *     If false, {@code parent} may be null.
   * @return The new instance of this class.
   */
  @NonNull
  public static ItemDownloadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets its LayoutParams apply to the root. Passing false for attach keeps
    // the decision in the check below.
    View root = inflater.inflate(R.layout.item_download_history, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return ItemDownloadHistoryBinding.bind(root);
  }

  /**
   *
   * Binds the {@link android.view.View} in the passed-in {@code rootView} to an
   * {@link ItemDownloadHistoryBinding}.
   *
   * @param rootView A root {@link android.view.View} from which to obtain the {@link android.view.View}
   *     references needed for binding.
   *
   * @return The resulting {@link ItemDownloadHistoryBinding} instance.
   *
   * @throws NullPointerException If any of the the views fail to bind.
   */
  @NonNull
  public static ItemDownloadHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order and stop at the first null. If several views are missing,
    // the exception names only the earliest one in this sequence. Reordering the lookups changes
    // which id is reported.
    missingId: {
      id = R.id.action_pic_download;
      // The generic result is cast when assigned. A view that has this id but a different type
      // throws ClassCastException here, not the NullPointerException below.
      ImageView actionPicDownload = ViewBindings.findChildViewById(rootView, id);
      if (actionPicDownload == null) {
        break missingId;
      }

      id = R.id.downloadCardView;
      CardView downloadCardView = ViewBindings.findChildViewById(rootView, id);
      if (downloadCardView == null) {
        break missingId;
      }

      id = R.id.img_picture_download;
      RoundedImageView imgPictureDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgPictureDownload == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.txt_file_size_download;
      TextView txtFileSizeDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSizeDownload == null) {
        break missingId;
      }

      id = R.id.txt_progress_download;
      // As with the other lookups, the view with this id must be a NumberProgressBar, or the
      // assignment throws ClassCastException.
      NumberProgressBar txtProgressDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtProgressDownload == null) {
        break missingId;
      }

      id = R.id.txt_status_download;
      TextView txtStatusDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusDownload == null) {
        break missingId;
      }

      id = R.id.txt_sub_title_download;
      TextView txtSubTitleDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitleDownload == null) {
        break missingId;
      }

      id = R.id.txt_title_download;
      TextView txtTitleDownload = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDownload == null) {
        break missingId;
      }

      // Every argument is known to be non-null at this point, which keeps the constructor's
      // @NonNull contract.
      return new ItemDownloadHistoryBinding((ConstraintLayout) rootView, actionPicDownload,
          downloadCardView, imgPictureDownload, siteName, txtFileSizeDownload, txtProgressDownload,
          txtStatusDownload, txtSubTitleDownload, txtTitleDownload);
    }
    // id always holds the last id that was tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
