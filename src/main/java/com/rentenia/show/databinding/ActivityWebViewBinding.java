/*
 * Finds the single AdvancedWebView of activity_web_view and keeps it, with the FrameLayout root,
 * in final non-null fields. Both inflate overloads end in bind. bind returns a binding only when
 * play_web_view is present, and otherwise throws an exception naming that id.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenia.show.R;
import im.delight.android.webview.AdvancedWebView;

/**
 * Holds the views of activity_web_view. bind either fills every field or throws.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AdvancedWebView playWebView;

  public ActivityWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull AdvancedWebView playWebView) {
    this.rootView = rootView;
    this.playWebView = playWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached still applies the parent's layout params to the root; the root is added
    // by hand only when asked, and then a null parent throws.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.play_web_view;
      AdvancedWebView playWebView = ViewBindings.findChildViewById(rootView, id);
      if (playWebView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new ActivityWebViewBinding((FrameLayout) rootView, playWebView);
    }
    // Reached only through the break, so the message always names play_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
