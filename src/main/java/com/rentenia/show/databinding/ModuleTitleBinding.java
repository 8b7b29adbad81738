/*
 * Binds module_title, a LinearLayout header with a title text and a right-side group of image,
 * text and container. It is used on its own through inflate, and also as a nested binding when
 * another layout includes it, in which case the caller finds the include's root and passes it to
 * bind. bind checks the four children in a fixed order and reports only the first one missing.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenia.show.R;

/**
 * Holds the views of module_title. bind either fills every field or throws.
 */
public final class ModuleTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView moduleRightImg;

  @NonNull
  public final LinearLayout moduleRightLayout;

  @NonNull
  public final TextView moduleRightText;

  @NonNull
  public final TextView moduleTitle;

  public ModuleTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView moduleRightImg,
      @NonNull LinearLayout moduleRightLayout, @NonNull TextView moduleRightText,
      @NonNull TextView moduleTitle) {
    this.rootView = rootView;
    this.moduleRightImg = moduleRightImg;
    this.moduleRightLayout = moduleRightLayout;
    this.moduleRightText = moduleRightText;
    this.moduleTitle = moduleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating so that bind always receives the module's
    // own root view.
    View root = inflater.inflate(R.layout.module_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTitleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The lookup order here decides which id the error names when several views are absent:
      // moduleRightImg is reported before moduleTitle.
      id = R.id.moduleRightImg;
      ImageView moduleRightImg = ViewBindings.findChildViewById(rootView, id);
      if (moduleRightImg == null) {
        break missingId;
      }

      id = R.id.moduleRightLayout;
      LinearLayout moduleRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleRightLayout == null) {
        break missingId;
      }

      id = R.id.moduleRightText;
      TextView moduleRightText = ViewBindings.findChildViewById(rootView, id);
      if (moduleRightText == null) {
        break missingId;
      }

      id = R.id.module_title;
      TextView moduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; an include whose root is another type throws
      // ClassCastException.
      return new ModuleTitleBinding((LinearLayout) rootView, moduleRightImg, moduleRightLayout,
          moduleRightText, moduleTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
