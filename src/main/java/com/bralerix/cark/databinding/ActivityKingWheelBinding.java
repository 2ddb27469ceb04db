/*
 * Binds the king-wheel screen's layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks each required view up by id in a fixed order, then either returns a
 * binding holding all of them or throws, naming the first id it did not find.
 */
package com.bralerix.cark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.bralerix.cark.R;

/**
 * Holds seven views of R.layout.activity_king_wheel plus its ConstraintLayout root. adView and
 * bannerContainer are both required, as in ActivityWheelBinding.
 */
public final class ActivityKingWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageButton left;

  @NonNull
  public final TextView point;

  @NonNull
  public final AppCompatButton send;

  @NonNull
  public final AppCompatButton time;

  @NonNull
  public final ImageView wheel;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityKingWheelBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout bannerContainer, @NonNull ImageButton left, @NonNull TextView point,
      @NonNull AppCompatButton send, @NonNull AppCompatButton time, @NonNull ImageView wheel) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.left = left;
    this.point = point;
    this.send = send;
    this.time = time;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKingWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKingWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind needs. A true attachToParent therefore needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_king_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKingWheelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself. The order of
      // these lookups decides which id is reported when several are missing: with both adView and
      // wheel gone, adView is named.
      AdView adView = ViewBindings.findChildViewById(rootView, R.id.adView);
      if (adView == null) {
        id = R.id.adView;
        break missingId;
      }

      LinearLayout bannerContainer = ViewBindings.findChildViewById(rootView, R.id.banner_container);
      if (bannerContainer == null) {
        id = R.id.banner_container;
        break missingId;
      }

      ImageButton left = ViewBindings.findChildViewById(rootView, R.id.left);
      if (left == null) {
        id = R.id.left;
        break missingId;
      }

      TextView point = ViewBindings.findChildViewById(rootView, R.id.point);
      if (point == null) {
        id = R.id.point;
        break missingId;
      }

      AppCompatButton send = ViewBindings.findChildViewById(rootView, R.id.send);
      if (send == null) {
        id = R.id.send;
        break missingId;
      }

      AppCompatButton time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      ImageView wheel = ViewBindings.findChildViewById(rootView, R.id.wheel);
      if (wheel == null) {
        id = R.id.wheel;
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ActivityKingWheelBinding((ConstraintLayout) rootView, adView, bannerContainer,
          left, point, send, time, wheel);
    }
    // The name has the package:type/entry form, for example com.bralerix.cark:id/wheel for a
    // missing wheel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
