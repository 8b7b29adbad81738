/*
 * Binds toolbar_layout, a LinearLayout whose only bound child is an included title bar. inflate
 * inflates detached, optionally attaches, and calls bind. bind finds the include's root by id and
 * hands it to LayoutTitleBarBinding.bind, so the title bar's views are reached through a nested
 * binding object.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenia.show.R;

/**
 * Holds the views of toolbar_layout. bind either fills every field or throws.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutTitleBarBinding layoutTitleBar;

  public ToolbarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTitleBarBinding layoutTitleBar) {
    this.rootView = rootView;
    this.layoutTitleBar = layoutTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the toolbar root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.layout_title_bar;
      // Found as a plain View because only the nested binding needs its concrete type.
      View layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_layoutTitleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      return new ToolbarLayoutBinding((LinearLayout) rootView, binding_layoutTitleBar);
    }
    // Only reached when the include itself is absent; any exception from
    // LayoutTitleBarBinding.bind is not caught here and propagates as is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
