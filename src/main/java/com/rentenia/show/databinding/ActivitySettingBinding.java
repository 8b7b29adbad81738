/*
 * Binds the activity_setting layout, rooted in a LinearLayout, to two RecyclerViews, a
 * RoundedImageView and the included toolbar. inflate builds the tree and passes its root to bind.
 * bind finds each child by id, wraps the toolbar view in its own binding and constructs the
 * instance. The first missing id ends bind with a NullPointerException, so no partly filled
 * binding is ever returned.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.rentenia.show.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView settingRecyclerViewA;

  @NonNull
  public final RecyclerView settingRecyclerViewB;

  /**
   * A nested binding built from the included toolbar view rather than the view itself.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final RoundedImageView userImg;

  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView settingRecyclerViewA, @NonNull RecyclerView settingRecyclerViewB,
      @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull RoundedImageView userImg) {
    this.rootView = rootView;
    this.settingRecyclerViewA = settingRecyclerViewA;
    this.settingRecyclerViewB = settingRecyclerViewB;
    this.toolbarLayout = toolbarLayout;
    this.userImg = userImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's LayoutParams. Attaching is done below, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // A null lookup breaks to the throw, so the return needs all four views. The order decides
    // which id is reported: with both settingRecyclerViewB and user_img missing, the message names
    // settingRecyclerViewB.
    missingId: {
      id = R.id.settingRecyclerViewA;
      RecyclerView settingRecyclerViewA = ViewBindings.findChildViewById(rootView, id);
      if (settingRecyclerViewA == null) {
        break missingId;
      }

      id = R.id.settingRecyclerViewB;
      RecyclerView settingRecyclerViewB = ViewBindings.findChildViewById(rootView, id);
      if (settingRecyclerViewB == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapped before the user_img lookup, so a missing user_img throws after this nested binding
      // was already made.
      ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

      id = R.id.user_img;
      RoundedImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The two RecyclerView arguments share a
      // type, so swapping them would compile but bind each field to the other list.
      return new ActivitySettingBinding((LinearLayout) rootView, settingRecyclerViewA,
          settingRecyclerViewB, binding_toolbarLayout, userImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
