/*
 * Binds sheet_bottom, a LinearLayout containing one RecyclerView, into typed fields. Both inflate
 * overloads inflate detached, attach to parent only on request, and delegate to bind, which throws
 * with the RecyclerView's resource name if it is absent and otherwise wraps the root.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenia.show.R;

/**
 * Holds the views of sheet_bottom. bind either fills every field or throws.
 */
public final class SheetBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView largeRecyclerView;

  public SheetBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView largeRecyclerView) {
    this.rootView = rootView;
    this.largeRecyclerView = largeRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the sheet's root, not parent, keeping bind's input the
    // same in both paths.
    View root = inflater.inflate(R.layout.sheet_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetBottomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.largeRecyclerView;
      RecyclerView largeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (largeRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SheetBottomBinding((LinearLayout) rootView, largeRecyclerView);
    }
    // id can only be R.id.largeRecyclerView at this point, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
