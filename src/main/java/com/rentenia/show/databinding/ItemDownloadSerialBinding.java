package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.rentenia.show.R;

/**
 * A view binding for the {@code /res/layout/item_download_serial.xml} layout file. Provides direct access
 * to the views defined in that layout, allowing you to skip calls to {@link
 * android.view.View#findViewById(int)}.
 */
public final class ItemDownloadSerialBinding implements ViewBinding {
  /**
   * bind casts the root to CardView. The root is also stored a second time as serialItem.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final NumberProgressBar downloadProgressBar;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final CardView serialItem;

  @NonNull
  public final TextView serialNum;

  public ItemDownloadSerialBinding(@NonNull CardView rootView,
      @NonNull NumberProgressBar downloadProgressBar, @NonNull CardView serialItem,
      @NonNull TextView serialNum) {
    this.rootView = rootView;
    this.downloadProgressBar = downloadProgressBar;
    this.serialItem = serialItem;
    this.serialNum = serialNum;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemDownloadSerialBinding} from a {@link LayoutInflater}. This is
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
  public static ItemDownloadSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemDownloadSerialBinding.inflate(inflater, null, false);
  }

  /**
   *
   * Inflates a new instance of {@link ItemDownloadSerialBinding} from a {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent The parent view to inflate the View into. If {@code attachToParent} is true,
   *     {@code parent} must be non-null.
   * @param attachToParent Whether the inflated View should be attached to the {@code parent}.
   *     If false, {@code parent} may be null.
   * @return The new instance of this class.
   */
  @NonNull
  public static ItemDownloadSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets LayoutParams from parent without being attached. The check below decides
    // whether to attach it.
    View root = inflater.inflate(R.layout.item_download_serial, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return ItemDownloadSerialBinding.bind(root);
  }

  /**
   *
   * Binds the {@link android.view.View} in the passed-in {@code rootView} to an
   * {@link ItemDownloadSerialBinding}.
   *
   * @param rootView A root {@link android.view.View} from which to obtain the {@link android.view.View}
   *     references needed for binding.
   *
   * @return The resulting {@link ItemDownloadSerialBinding} instance.
   *
   * @throws NullPointerException If any of the the views fail to bind.
   */
  @NonNull
  public static ItemDownloadSerialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out with id still set to the id that was not found. That id is
    // then used in the exception message.
    missingId: {
      id = R.id.downloadProgressBar;
      // The result is cast to NumberProgressBar on assignment, so a view of another type with this
      // id throws ClassCastException.
      NumberProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      // This cast runs only after downloadProgressBar is found. A missing progress bar is reported
      // before a root of the wrong type is detected.
      CardView serialItem = (CardView) rootView;

      id = R.id.serial_num;
      TextView serialNum = ViewBindings.findChildViewById(rootView, id);
      if (serialNum == null) {
        break missingId;
      }

      return new ItemDownloadSerialBinding((CardView) rootView, downloadProgressBar, serialItem,
          serialNum);
    }
    // Names only the first missing view. Views after it in the sequence are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
