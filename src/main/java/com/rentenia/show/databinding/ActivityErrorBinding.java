/*
 * Binds the activity_error layout, an image view and a text view, to typed final fields. inflate
 * creates the view tree and delegates to bind, which finds both children by ID in order and casts
 * the root to ConstraintLayout. If either child is absent, a NullPointerException naming that
 * resource is thrown and no instance is returned.
 */
package com.rentenia.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenia.show.R;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView errImgBt;

  @NonNull
  public final TextView historyPlay;

  public ActivityErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errImgBt,
      @NonNull TextView historyPlay) {
    this.rootView = rootView;
    this.errImgBt = errImgBt;
    this.historyPlay = historyPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is never attached and its layout_* attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.errImgBt;
      // The ImageView type comes from this variable, so a view with this ID but another class
      // fails with ClassCastException at this line.
      ImageView errImgBt = ViewBindings.findChildViewById(rootView, id);
      if (errImgBt == null) {
        break missingId;
      }

      id = R.id.history_play;
      TextView historyPlay = ViewBindings.findChildViewById(rootView, id);
      if (historyPlay == null) {
        break missingId;
      }

      // There is no included layout here, so both children are passed straight through with no
      // nested binding step.
      return new ActivityErrorBinding((ConstraintLayout) rootView, errImgBt, historyPlay);
    }
    // id is the ID that was not found; for example, if only history_play is missing, the message
    // names R.id.history_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
