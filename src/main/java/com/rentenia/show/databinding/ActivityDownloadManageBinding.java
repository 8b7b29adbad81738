/*
 * Binds the activity_download_manage layout to typed final fields: an ad container, a ViewPager2,
 * a TabLayout and an included toolbar. The inflate overloads create the view tree and pass it to
 * bind. bind resolves each child by ID in a fixed order, wraps the toolbar with
 * ToolbarLayoutBinding.bind, and casts the root to ConstraintLayout. The first missing child
 * aborts with a NullPointerException naming its resource, so no half-filled instance is ever
 * built.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.rentenia.show.R;

public final class ActivityDownloadManageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ViewPager2 downloadPager;

  @NonNull
  public final TabLayout downloadTabLayout;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * Assigns the given views without checking them; only bind verifies that each one exists.
   */
  public ActivityDownloadManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ViewPager2 downloadPager,
      @NonNull TabLayout downloadTabLayout, @NonNull ToolbarLayoutBinding toolbarLayout) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.downloadPager = downloadPager;
    this.downloadTabLayout = downloadTabLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller gets a detached root to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameter resolution here. Attaching happens in the next step
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_download_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadManageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.download_pager;
      // The ViewPager2 type is taken from this variable, so a view with this ID of another class
      // throws ClassCastException here instead of the missing-view error.
      ViewPager2 downloadPager = ViewBindings.findChildViewById(rootView, id);
      if (downloadPager == null) {
        break missingId;
      }

      id = R.id.download_tab_layout;
      TabLayout downloadTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // The included toolbar is looked up as a plain View, because its typed children are bound by
      // its own binding class in the next step.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      // The cast holds only if the layout's root element is a ConstraintLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityDownloadManageBinding((ConstraintLayout) rootView, adViewContainer,
          downloadPager, downloadTabLayout, binding_toolbarLayout);
    }
    // id names whichever lookup failed first, e.g. R.id.download_tab_layout when the pager was
    // found but the tabs were not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
