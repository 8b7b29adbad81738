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

import com.rentenia.show.R;

/**
 * A view binding for the {@code /res/layout/item_device.xml} layout file. Provides direct access
 * to the views defined in that layout, allowing you to skip calls to {@link
 * android.view.View#findViewById(int)}.
 */
public final class ItemDeviceBinding implements ViewBinding {
  /**
   * The root of item_device is a CardView. bind casts the passed root to this type, so a root of
   * any other type throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView deviceName;

  /**
   * This field always holds the same object as rootView, because bind passes the cast root for
   * both.
   */
  @NonNull
  public final CardView serialItem;

  public ItemDeviceBinding(@NonNull CardView rootView, @NonNull TextView deviceName,
      @NonNull CardView serialItem) {
    this.rootView = rootView;
    this.deviceName = deviceName;
    this.serialItem = serialItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link ItemDeviceBinding} from a {@link LayoutInflater}. This is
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
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemDeviceBinding.inflate(inflater, null, false);
  }

  /**
   *
   * Inflates a new instance of {@link ItemDeviceBinding} from a {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent The parent view to inflate the View into. If {@code attachToParent} is true,
   *     {@code parent} must be non-null.
   * @param attachToParent Whether the inflated View should be attached to the {@code parent}.
   *     If false, {@code parent} may be null.
   * @return The new instance of this class.
   */
  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent but not attached yet. That lets the parent supply
    // LayoutParams for the root, while adding it stays a separate step.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this throws NullPointerException after the
      // layout has already been inflated.
      parent.addView(root);
    }
    return ItemDeviceBinding.bind(root);
  }

  /**
   *
   * Binds the {@link android.view.View} in the passed-in {@code rootView} to an
   * {@link ItemDeviceBinding}.
   *
   * @param rootView A root {@link android.view.View} from which to obtain the {@link android.view.View}
   *     references needed for binding.
   *
   * @return The resulting {@link ItemDeviceBinding} instance.
   *
   * @throws NullPointerException If any of the the views fail to bind.
   */
  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block. id then still holds the id that was not found, and
    // the exception below uses it to name that view.
    missingId: {
      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so this field can never be the cause
      // of a missing-view failure.
      CardView serialItem = (CardView) rootView;

      return new ItemDeviceBinding((CardView) rootView, deviceName, serialItem);
    }
    // Only the first missing view is named. Once one lookup fails, the lookups after it are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
