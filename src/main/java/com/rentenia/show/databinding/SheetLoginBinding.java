/*
 * Wraps sheet_login, whose binding exposes no child views, so it holds only its LinearLayout root.
 * inflate inflates detached, optionally attaches to parent, and passes the root to bind.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rentenia.show.R;

/**
 * Holds the views of sheet_login. bind either fills every field or throws.
 */
public final class SheetLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public SheetLoginBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned because attach is false; that root becomes
    // rootView.
    View root = inflater.inflate(R.layout.sheet_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLoginBinding bind(@NonNull View rootView) {
    // With no child lookups this null check is the only validation; a root that is not a
    // LinearLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SheetLoginBinding((LinearLayout) rootView);
  }
}
