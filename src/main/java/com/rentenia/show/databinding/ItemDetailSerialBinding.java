/*
 * Binds the item_detail_serial layout, a CardView holding an episode number, a playing indicator
 * and a NumberProgressBar for download progress. inflate builds the view tree and calls bind,
 * which resolves the three children by id and throws on the first one missing. The CardView root
 * is stored as both rootView and serialItem.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.rentenia.show.R;

public final class ItemDetailSerialBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final NumberProgressBar downloadProgressBar;

  /**
   * This is the same CardView as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final CardView serialItem;

  @NonNull
  public final TextView serialNum;

  @NonNull
  public final ImageView serialPlaying;

  public ItemDetailSerialBinding(@NonNull CardView rootView,
      @NonNull NumberProgressBar downloadProgressBar, @NonNull CardView serialItem,
      @NonNull TextView serialNum, @NonNull ImageView serialPlaying) {
    this.rootView = rootView;
    this.downloadProgressBar = downloadProgressBar;
    this.serialItem = serialItem;
    this.serialNum = serialNum;
    this.serialPlaying = serialPlaying;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view here. A true attachToParent needs a non-null parent,
    // because the view is then added with addView.
    View root = inflater.inflate(R.layout.item_detail_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailSerialBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order progress bar, episode number, playing icon, and the first one that
    // fails leaves its id in id for the error message.
    missingId: {
      id = R.id.downloadProgressBar;
      NumberProgressBar downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, after the progress bar has
      // already been found.
      CardView serialItem = (CardView) rootView;

      id = R.id.serial_num;
      TextView serialNum = ViewBindings.findChildViewById(rootView, id);
      if (serialNum == null) {
        break missingId;
      }

      id = R.id.serial_playing;
      ImageView serialPlaying = ViewBindings.findChildViewById(rootView, id);
      if (serialPlaying == null) {
        break missingId;
      }

      return new ItemDetailSerialBinding((CardView) rootView, downloadProgressBar, serialItem,
          serialNum, serialPlaying);
    }
    // Reached only by a break. It turns the missing id into its resource name, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
