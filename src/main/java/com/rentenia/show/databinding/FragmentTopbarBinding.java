/*
 * Gives typed access to the views of the fragment_topbar layout so callers need no lookups of
 * their own. Either inflate overload builds the view tree and hands its root to bind, and bind can
 * also be called on a tree that is already inflated. bind resolves each required child by id in a
 * fixed order and builds the binding only when all of them are found. All fields are final and set
 * once, so a binding describes exactly one view tree.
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

public final class FragmentTopbarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same LinearLayout as rootView, because bind fills it by casting the root instead
   * of looking it up by id.
   */
  @NonNull
  public final LinearLayout avaterLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView searchKey;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView topBtnCollection;

  @NonNull
  public final ImageView topBtnDownload;

  @NonNull
  public final ImageView topBtnHistory;

  /**
   * Only stores the references and checks none of them, so views passed here skip the id checks
   * that bind makes.
   */
  public FragmentTopbarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout avaterLayout,
      @NonNull ImageView logo, @NonNull TextView searchKey, @NonNull LinearLayout searchLayout,
      @NonNull ImageView topBtnCollection, @NonNull ImageView topBtnDownload,
      @NonNull ImageView topBtnHistory) {
    this.rootView = rootView;
    this.avaterLayout = avaterLayout;
    this.logo = logo;
    this.searchKey = searchKey;
    this.searchLayout = searchLayout;
    this.topBtnCollection = topBtnCollection;
    this.topBtnDownload = topBtnDownload;
    this.topBtnHistory = topBtnHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, though a given parent still supplies the root's
    // layout parameters. Attaching is done below, and when attachToParent is true the parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id holding the first missing view's id
    // for the message after the block.
    missingId: {
      // Throws ClassCastException if the given root is not a LinearLayout.
      LinearLayout avaterLayout = (LinearLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.search_key;
      TextView searchKey = ViewBindings.findChildViewById(rootView, id);
      if (searchKey == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.top_btn_collection;
      ImageView topBtnCollection = ViewBindings.findChildViewById(rootView, id);
      if (topBtnCollection == null) {
        break missingId;
      }

      id = R.id.top_btn_download;
      ImageView topBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (topBtnDownload == null) {
        break missingId;
      }

      id = R.id.top_btn_history;
      ImageView topBtnHistory = ViewBindings.findChildViewById(rootView, id);
      if (topBtnHistory == null) {
        break missingId;
      }

      return new FragmentTopbarBinding((LinearLayout) rootView, avaterLayout, logo, searchKey,
          searchLayout, topBtnCollection, topBtnDownload, topBtnHistory);
    }
    // Reached only through a break. With the logo missing, for example, the name comes out as
    // com.rentenia.show:id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
