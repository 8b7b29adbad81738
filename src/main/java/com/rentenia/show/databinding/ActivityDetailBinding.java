/*
 * Maps the activity_detail layout onto typed final fields: the root plus 29 required children, two
 * of which are wrapped as nested ModuleTitleBinding objects. inflate creates the views and
 * delegates to bind. bind looks up every child by ID in a fixed sequence, binds each included
 * title as soon as it is found, and builds the holder through the constructor. A single absent
 * child aborts the whole bind with a NullPointerException naming it, so a partially bound instance
 * is never returned.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.labels.LabelsView;
import com.google.android.ads.nativetemplates.TemplateView;
import com.rentenia.show.R;
import com.rentenia.show.framework.base.NewListGSYVideoPlayer;

/**
 * Every field is final and set once by the constructor, so an instance always reflects the view
 * tree it was bound from.
 */
public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LabelsView actorLabels;

  @NonNull
  public final TemplateView adTemplate;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView changeBtn;

  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final ImageView collectBtn;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView detailMovieName;

  @NonNull
  public final TextView detailMoviePlot;

  @NonNull
  public final NewListGSYVideoPlayer detailPlayer;

  @NonNull
  public final RecyclerView detailSerialRecycler;

  /**
   * Not a view but the binding of an included layout, produced in bind by ModuleTitleBinding.bind
   * on the child found under detail_serial_title.
   */
  @NonNull
  public final ModuleTitleBinding detailSerialTitle;

  @NonNull
  public final LinearLayout detailSeriesLayout;

  @NonNull
  public final LinearLayout detailStarLayout;

  /**
   * Has the same type as detailSerialTitle; the two wrap separate included views found under
   * different IDs.
   */
  @NonNull
  public final ModuleTitleBinding detailStarTitle;

  @NonNull
  public final ImageView downloadBtn;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final ImageView helpBtn;

  @NonNull
  public final ImageView ivAnimeDetailActivityBackground;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final LinearLayout siteLayout;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView textView;

  /**
   * A ConstraintLayout Group. bind requires it to exist just as it requires the visible widgets.
   */
  @NonNull
  public final Group toGroup;

  @NonNull
  public final ImageView toPlot;

  @NonNull
  public final FrameLayout transparentLayout;

  /**
   * Typed as plain View, so whatever view class carries this ID binds without a cast failure.
   */
  @NonNull
  public final View vIncludeStatusBarHeightDynamic;

  /**
   * Stores the references as given and checks nothing itself. Presence is only enforced in bind,
   * so direct construction must supply every view itself.
   */
  public ActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelsView actorLabels, @NonNull TemplateView adTemplate,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView changeBtn,
      @NonNull LinearLayout changeLayout, @NonNull ImageView collectBtn,
      @NonNull LinearLayout collectLayout, @NonNull TextView detailMovieName,
      @NonNull TextView detailMoviePlot, @NonNull NewListGSYVideoPlayer detailPlayer,
      @NonNull RecyclerView detailSerialRecycler, @NonNull ModuleTitleBinding detailSerialTitle,
      @NonNull LinearLayout detailSeriesLayout, @NonNull LinearLayout detailStarLayout,
      @NonNull ModuleTitleBinding detailStarTitle, @NonNull ImageView downloadBtn,
      @NonNull LinearLayout downloadLayout, @NonNull ImageView helpBtn,
      @NonNull ImageView ivAnimeDetailActivityBackground, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageView shareBtn, @NonNull LinearLayout shareLayout,
      @NonNull LinearLayout siteLayout, @NonNull TextView siteName, @NonNull TextView textView,
      @NonNull Group toGroup, @NonNull ImageView toPlot, @NonNull FrameLayout transparentLayout,
      @NonNull View vIncludeStatusBarHeightDynamic) {
    this.rootView = rootView;
    this.actorLabels = actorLabels;
    this.adTemplate = adTemplate;
    this.adViewContainer = adViewContainer;
    this.changeBtn = changeBtn;
    this.changeLayout = changeLayout;
    this.collectBtn = collectBtn;
    this.collectLayout = collectLayout;
    this.detailMovieName = detailMovieName;
    this.detailMoviePlot = detailMoviePlot;
    this.detailPlayer = detailPlayer;
    this.detailSerialRecycler = detailSerialRecycler;
    this.detailSerialTitle = detailSerialTitle;
    this.detailSeriesLayout = detailSeriesLayout;
    this.detailStarLayout = detailStarLayout;
    this.detailStarTitle = detailStarTitle;
    this.downloadBtn = downloadBtn;
    this.downloadLayout = downloadLayout;
    this.helpBtn = helpBtn;
    this.ivAnimeDetailActivityBackground = ivAnimeDetailActivityBackground;
    this.nestedScrollView = nestedScrollView;
    this.shareBtn = shareBtn;
    this.shareLayout = shareLayout;
    this.siteLayout = siteLayout;
    this.siteName = siteName;
    this.textView = textView;
    this.toGroup = toGroup;
    this.toPlot = toPlot;
    this.transparentLayout = transparentLayout;
    this.vIncludeStatusBarHeightDynamic = vIncludeStatusBarHeightDynamic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root stays detached and its layout_* attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The optional attach that follows needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in the order written here, so when several views are absent only the first one
    // in this order is reported.
    missingId: {
      id = R.id.actor_labels;
      // findChildViewById takes its result type from the variable. A view with this ID but another
      // class therefore fails with ClassCastException at this assignment, not with the
      // missing-view error.
      LabelsView actorLabels = ViewBindings.findChildViewById(rootView, id);
      if (actorLabels == null) {
        break missingId;
      }

      id = R.id.ad_template;
      TemplateView adTemplate = ViewBindings.findChildViewById(rootView, id);
      if (adTemplate == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.changeBtn;
      ImageView changeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.changeLayout;
      LinearLayout changeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.collectBtn;
      ImageView collectBtn = ViewBindings.findChildViewById(rootView, id);
      if (collectBtn == null) {
        break missingId;
      }

      id = R.id.collectLayout;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.detail_movie_name;
      TextView detailMovieName = ViewBindings.findChildViewById(rootView, id);
      if (detailMovieName == null) {
        break missingId;
      }

      id = R.id.detail_movie_plot;
      TextView detailMoviePlot = ViewBindings.findChildViewById(rootView, id);
      if (detailMoviePlot == null) {
        break missingId;
      }

      id = R.id.detail_player;
      // The same typed lookup applies to the custom player: the view under detail_player must be a
      // NewListGSYVideoPlayer or a subclass of it.
      NewListGSYVideoPlayer detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.detail_serial_recycler;
      RecyclerView detailSerialRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailSerialRecycler == null) {
        break missingId;
      }

      id = R.id.detail_serial_title;
      // Fetched as a plain View because only the nested binding needs its concrete children.
      View detailSerialTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailSerialTitle == null) {
        break missingId;
      }
      // The nested bind runs at once, so any exception it raises comes before the remaining IDs
      // below are checked.
      ModuleTitleBinding binding_detailSerialTitle = ModuleTitleBinding.bind(detailSerialTitle);

      id = R.id.detail_series_layout;
      LinearLayout detailSeriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailSeriesLayout == null) {
        break missingId;
      }

      id = R.id.detail_star_layout;
      LinearLayout detailStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailStarLayout == null) {
        break missingId;
      }

      id = R.id.detail_star_title;
      View detailStarTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailStarTitle == null) {
        break missingId;
      }
      // Same handling as the serial title, against a separate included view.
      ModuleTitleBinding binding_detailStarTitle = ModuleTitleBinding.bind(detailStarTitle);

      id = R.id.downloadBtn;
      ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.helpBtn;
      ImageView helpBtn = ViewBindings.findChildViewById(rootView, id);
      if (helpBtn == null) {
        break missingId;
      }

      id = R.id.iv_anime_detail_activity_background;
      ImageView ivAnimeDetailActivityBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimeDetailActivityBackground == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.shareLayout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.siteLayout;
      LinearLayout siteLayout = ViewBindings.findChildViewById(rootView, id);
      if (siteLayout == null) {
        break missingId;
      }

      id = R.id.site_name;
      TextView siteName = ViewBindings.findChildViewById(rootView, id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toGroup;
      Group toGroup = ViewBindings.findChildViewById(rootView, id);
      if (toGroup == null) {
        break missingId;
      }

      id = R.id.toPlot;
      ImageView toPlot = ViewBindings.findChildViewById(rootView, id);
      if (toPlot == null) {
        break missingId;
      }

      id = R.id.transparent_layout;
      FrameLayout transparentLayout = ViewBindings.findChildViewById(rootView, id);
      if (transparentLayout == null) {
        break missingId;
      }

      id = R.id.v_include_status_bar_height_dynamic;
      // A plain View lookup; only absence, never the view's class, can stop binding at this step.
      View vIncludeStatusBarHeightDynamic = ViewBindings.findChildViewById(rootView, id);
      if (vIncludeStatusBarHeightDynamic == null) {
        break missingId;
      }

      // Argument order must follow the constructor exactly. Many neighbours share a type
      // (ImageView, LinearLayout, TextView, ModuleTitleBinding), so a swap would compile and wire
      // the wrong view to a field.
      return new ActivityDetailBinding((ConstraintLayout) rootView, actorLabels, adTemplate,
          adViewContainer, changeBtn, changeLayout, collectBtn, collectLayout, detailMovieName,
          detailMoviePlot, detailPlayer, detailSerialRecycler, binding_detailSerialTitle,
          detailSeriesLayout, detailStarLayout, binding_detailStarTitle, downloadBtn,
          downloadLayout, helpBtn, ivAnimeDetailActivityBackground, nestedScrollView, shareBtn,
          shareLayout, siteLayout, siteName, textView, toGroup, toPlot, transparentLayout,
          vIncludeStatusBarHeightDynamic);
    }
    // id is the last ID assigned. For example, if shareBtn is absent it is R.id.shareBtn, since
    // every earlier lookup in the block succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
