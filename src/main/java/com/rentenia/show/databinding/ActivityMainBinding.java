/*
 * Binds the activity_main layout, whose root is a LinearLayout, to twelve typed child fields.
 * These include a BottomNavigationView, a ViewPager2, a TabLayout, a ProgressBar and four nested
 * LinearLayouts. inflate builds the view tree and passes its root to bind. bind looks up the
 * children by id in a fixed order and constructs the instance only when all twelve are found;
 * otherwise it throws a NullPointerException naming the first missing id. No view is configured
 * here; the binding only holds final references, set once.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.rentenia.show.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout roots of the feedback, filter and local search
   * bindings. getRoot and the cast in bind rely on this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ViewPager2 contentPage;

  @NonNull
  public final LinearLayout homeSearchLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout logoLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TabLayout mainTabLayout;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Typed only as View, so callers get View methods alone without a cast.
   */
  @NonNull
  public final View vIncludeStatusBarHeightDynamic;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView welcomeBg;

  @NonNull
  public final LinearLayout welcomeLayout;

  public ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull ViewPager2 contentPage,
      @NonNull LinearLayout homeSearchLayout, @NonNull ImageView imageView3,
      @NonNull LinearLayout logoLayout, @NonNull LinearLayout mainLayout,
      @NonNull TabLayout mainTabLayout, @NonNull ProgressBar progressBar2,
      @NonNull View vIncludeStatusBarHeightDynamic, @NonNull TextView versionText,
      @NonNull ImageView welcomeBg, @NonNull LinearLayout welcomeLayout) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.contentPage = contentPage;
    this.homeSearchLayout = homeSearchLayout;
    this.imageView3 = imageView3;
    this.logoLayout = logoLayout;
    this.mainLayout = mainLayout;
    this.mainTabLayout = mainTabLayout;
    this.progressBar2 = progressBar2;
    this.vIncludeStatusBarHeightDynamic = vIncludeStatusBarHeightDynamic;
    this.versionText = versionText;
    this.welcomeBg = welcomeBg;
    this.welcomeLayout = welcomeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container, and the tree is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's LayoutParams can be built from it. The check below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // Each null lookup breaks straight to the throw, skipping the return, so the instance is built
    // only after all twelve checks pass. Lookups follow this order: if both bottom_nav and
    // welcome_layout are missing, bottom_nav is the one named.
    missingId: {
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.contentPage;
      ViewPager2 contentPage = ViewBindings.findChildViewById(rootView, id);
      if (contentPage == null) {
        break missingId;
      }

      id = R.id.home_search_layout;
      LinearLayout homeSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeSearchLayout == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      LinearLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.main_tab_layout;
      TabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.v_include_status_bar_height_dynamic;
      View vIncludeStatusBarHeightDynamic = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeStatusBarHeightDynamic == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.welcome_bg;
      ImageView welcomeBg = ViewBindings.findChildViewById(rootView, id);
      if (welcomeBg == null) {
        break missingId;
      }

      id = R.id.welcome_layout;
      LinearLayout welcomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLayout == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast. Four LinearLayout and two ImageView
      // arguments share types, so the order must follow the constructor exactly; a swap would
      // compile and bind the wrong view.
      return new ActivityMainBinding((LinearLayout) rootView, bottomNav, contentPage,
          homeSearchLayout, imageView3, logoLayout, mainLayout, mainTabLayout, progressBar2,
          vIncludeStatusBarHeightDynamic, versionText, welcomeBg, welcomeLayout);
    }
    // For example, a missing versionText is reported as "Missing required view with ID:
    // com.rentenia.show:id/versionText".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after a break, so id is the one lookup that came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
