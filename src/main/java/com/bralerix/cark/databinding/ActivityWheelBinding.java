/*
 * Gives typed access to the ten required child views of the activity_wheel layout under a
 * ConstraintLayout root, among them a Google Mobile Ads AdView and the bannerContainer
 * LinearLayout. Because the constructor is private, instances come only from inflate or bind.
 * inflate turns R.layout.activity_wheel into views and delegates to bind, which resolves each id
 * in declaration order and stops at the first one that is absent. Successful lookups go straight
 * into the constructor, so every public field of a returned instance is non-null and fixed for its
 * lifetime.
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

public final class ActivityWheelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The AdView is only bound as a view; nothing in this class loads or configures an ad.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageButton left;

  @NonNull
  public final TextView point;

  @NonNull
  public final AppCompatButton send;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final AppCompatButton time;

  @NonNull
  public final ImageView wheel;

  private ActivityWheelBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout bannerContainer, @NonNull ImageView imageView3,
      @NonNull ImageButton left, @NonNull TextView point, @NonNull AppCompatButton send,
      @NonNull TextView textView11, @NonNull TextView textView8, @NonNull AppCompatButton time,
      @NonNull ImageView wheel) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.imageView3 = imageView3;
    this.left = left;
    this.point = point;
    this.send = send;
    this.textView11 = textView11;
    this.textView8 = textView8;
    this.time = time;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload passes no parent and no attach, leaving the caller to place
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The addView below does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWheelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // adView is looked up first. With both adView and wheel absent, bind stops here and the
      // message names only adView.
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

      ImageView imageView3 = ViewBindings.findChildViewById(rootView, R.id.imageView3);
      if (imageView3 == null) {
        id = R.id.imageView3;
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

      TextView textView11 = ViewBindings.findChildViewById(rootView, R.id.textView11);
      if (textView11 == null) {
        id = R.id.textView11;
        break missingId;
      }

      TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.textView8);
      if (textView8 == null) {
        id = R.id.textView8;
        break missingId;
      }

      // A view with id time that is not an AppCompatButton throws ClassCastException on this
      // assignment, because the generic lookup's cast is checked here. Only a null result reaches
      // the missing-id branch.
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

      // The root is cast only after all ten lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new ActivityWheelBinding((ConstraintLayout) rootView, adView, bannerContainer,
          imageView3, left, point, send, textView11, textView8, time, wheel);
    }
    // Control reaches here only via a break, with id set to the first missing resource.
    // getResourceName turns that id into a string such as com.bralerix.cark:id/wheel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
