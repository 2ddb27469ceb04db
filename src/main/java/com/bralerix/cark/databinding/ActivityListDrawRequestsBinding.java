/*
 * Binds the draw-request list screen's layout to typed fields. inflate creates the tree from
 * R.layout.activity_list_draw_requests and hands the root to bind. bind finds banner_container,
 * empty, left and recyclerView in that order and throws, naming the first one that is absent.
 */
package com.bralerix.cark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.cark.R;

/**
 * Holds the four id-carrying views of R.layout.activity_list_draw_requests plus its
 * ConstraintLayout root.
 */
public final class ActivityListDrawRequestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageButton left;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind, so each field is non-null once a binding exists.
   */
  private ActivityListDrawRequestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull TextView empty, @NonNull ImageButton left,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.empty = empty;
    this.left = left;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListDrawRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListDrawRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand keeps the return value the layout root. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_list_draw_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListDrawRequestsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches below rootView. If banner_container and recyclerView are both absent,
      // only banner_container is reported.
      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, R.id.banner_container);
      if (bannerContainer == null) {
        id = R.id.banner_container;
        break missingId;
      }

      TextView empty = ViewBindings.findChildViewById(rootView, R.id.empty);
      if (empty == null) {
        id = R.id.empty;
        break missingId;
      }

      ImageButton left = ViewBindings.findChildViewById(rootView, R.id.left);
      if (left == null) {
        id = R.id.left;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root, or this cast throws.
      return new ActivityListDrawRequestsBinding((ConstraintLayout) rootView, bannerContainer,
          empty, left, recyclerView);
    }
    // getResourceName turns the numeric id back into its full name, such as
    // com.bralerix.cark:id/empty, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
