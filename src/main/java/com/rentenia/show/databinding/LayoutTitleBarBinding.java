package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenia.show.R;

/**
 * A view binding for the {@code /res/layout/layout_title_bar.xml} layout file. Provides direct access
 * to the views defined in that layout, allowing you to skip calls to {@link
 * android.view.View#findViewById(int)}.
 */
public final class LayoutTitleBarBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout and stores it twice, here and as lyMainActionbar.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDoWork;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final RelativeLayout lyMainActionbar;

  @NonNull
  public final TextView title;

  /**
   * This is typed as a plain View, so a view of any type with this id satisfies the binding.
   */
  @NonNull
  public final View vIncludeStatusBarHeightDynamic;

  public LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgDoWork, @NonNull RelativeLayout lyMainActionbar,
      @NonNull TextView title, @NonNull View vIncludeStatusBarHeightDynamic) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgDoWork = imgDoWork;
    this.lyMainActionbar = lyMainActionbar;
    this.title = title;
    this.vIncludeStatusBarHeightDynamic = vIncludeStatusBarHeightDynamic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@link LayoutTitleBarBinding} from a {@link LayoutInflater}. This is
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
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return LayoutTitleBarBinding.inflate(inflater, null, false);
  }

  /**
   *
   * Inflates a new instance of {@link LayoutTitleBarBinding} from a {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent The parent view to inflate the View into. If {@code attachToParent} is true,
   *     {@code parent} must be non-null.
   * @param attachToParent Whether the inflated View should be attached to the {@code parent}.
   *     If false, {@code parent} may be null.
   * @return The new instance of this class.
   */
  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root at this step. It is not attached here.
    View root = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
      // If parent is null while attachToParent is true, this throws NullPointerException after
      // inflation.
      parent.addView(root);
    }
    return LayoutTitleBarBinding.bind(root);
  }

  /**
   *
   * Binds the {@link android.view.View} in the passed-in {@code rootView} to an
   * {@link LayoutTitleBarBinding}.
   *
   * @param rootView A root {@link android.view.View} from which to obtain the {@link android.view.View}
   *     references needed for binding.
   *
   * @return The resulting {@link LayoutTitleBarBinding} instance.
   *
   * @throws NullPointerException If any of the the views fail to bind.
   */
  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id still set to that view's id. Later views are not
    // checked.
    missingId: {
      id = R.id.img_back;
      // The result is cast on assignment. An id that matches a view that is not an ImageView
      // throws ClassCastException here.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_doWork;
      ImageView imgDoWork = ViewBindings.findChildViewById(rootView, id);
      if (imgDoWork == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A wrong root type is therefore detected only after
      // both image views are found, and before title is looked up.
      RelativeLayout lyMainActionbar = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_include_status_bar_height_dynamic;
      // No cast can fail here, because the declared type is View. Only a missing id can fail this
      // lookup.
      View vIncludeStatusBarHeightDynamic = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeStatusBarHeightDynamic == null) {
        break missingId;
      }

      return new LayoutTitleBarBinding((RelativeLayout) rootView, imgBack, imgDoWork,
          lyMainActionbar, title, vIncludeStatusBarHeightDynamic);
    }
    // id is the last value assigned before the break, so it always names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
