/*
 * Collects typed references to the seventeen required views of the activity_with_draw layout,
 * which has a ConstraintLayout root. The views include an AdView, two EditText fields, hayhay and
 * papara, each with a CardView wrapper, and the convert and send buttons. inflate produces the
 * tree from R.layout.activity_with_draw and passes its root to bind. bind walks the ids in a fixed
 * sequence, breaking out of the labelled block at the first null, and otherwise hands all
 * seventeen views to the private constructor. The resulting object holds nothing beyond these
 * final references, so rebinding means calling bind or inflate again.
 */
package com.bralerix.cark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.bralerix.cark.R;

public final class ActivityWithDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  /**
   * This nested ConstraintLayout is found by id among the root's descendants. findChildViewById
   * does not match the root itself, so this is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatButton convert;

  @NonNull
  public final EditText hayhay;

  @NonNull
  public final CardView hayhayContainer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageButton left;

  @NonNull
  public final EditText papara;

  @NonNull
  public final CardView paparaContainer;

  @NonNull
  public final TextView point;

  @NonNull
  public final AppCompatButton send;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tl;

  /**
   * The parameter order must match the argument list in bind. Several adjacent parameters share a
   * type (textView2, textView7, textView8, textView9 and tl are all TextViews), so swapping two of
   * them would compile and silently bind the wrong view.
   */
  private ActivityWithDrawBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout bannerContainer, @NonNull ConstraintLayout constraintLayout,
      @NonNull AppCompatButton convert, @NonNull EditText hayhay,
      @NonNull CardView hayhayContainer, @NonNull ImageView imageView2,
      @NonNull ImageButton left, @NonNull EditText papara, @NonNull CardView paparaContainer,
      @NonNull TextView point, @NonNull AppCompatButton send, @NonNull TextView textView2,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView tl) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.constraintLayout = constraintLayout;
    this.convert = convert;
    this.hayhay = hayhay;
    this.hayhayContainer = hayhayContainer;
    this.imageView2 = imageView2;
    this.left = left;
    this.papara = papara;
    this.paparaContainer = paparaContainer;
    this.point = point;
    this.send = send;
    this.textView2 = textView2;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tl = tl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and false, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The addView below does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_with_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. With adView and tl both missing, the
      // message names adView and tl is never looked up.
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

      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      if (constraintLayout == null) {
        id = R.id.constraintLayout;
        break missingId;
      }

      AppCompatButton convert = ViewBindings.findChildViewById(rootView, R.id.convert);
      if (convert == null) {
        id = R.id.convert;
        break missingId;
      }

      // hayhay and papara are only required to exist as EditText views here; nothing in this class
      // reads or checks their text.
      EditText hayhay = ViewBindings.findChildViewById(rootView, R.id.hayhay);
      if (hayhay == null) {
        id = R.id.hayhay;
        break missingId;
      }

      CardView hayhayContainer = ViewBindings.findChildViewById(rootView, R.id.hayhay_container);
      if (hayhayContainer == null) {
        id = R.id.hayhay_container;
        break missingId;
      }

      ImageView imageView2 = ViewBindings.findChildViewById(rootView, R.id.imageView2);
      if (imageView2 == null) {
        id = R.id.imageView2;
        break missingId;
      }

      ImageButton left = ViewBindings.findChildViewById(rootView, R.id.left);
      if (left == null) {
        id = R.id.left;
        break missingId;
      }

      EditText papara = ViewBindings.findChildViewById(rootView, R.id.papara);
      if (papara == null) {
        id = R.id.papara;
        break missingId;
      }

      CardView paparaContainer = ViewBindings.findChildViewById(rootView, R.id.papara_container);
      if (paparaContainer == null) {
        id = R.id.papara_container;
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

      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        id = R.id.textView2;
        break missingId;
      }

      TextView textView7 = ViewBindings.findChildViewById(rootView, R.id.textView7);
      if (textView7 == null) {
        id = R.id.textView7;
        break missingId;
      }

      TextView textView8 = ViewBindings.findChildViewById(rootView, R.id.textView8);
      if (textView8 == null) {
        id = R.id.textView8;
        break missingId;
      }

      TextView textView9 = ViewBindings.findChildViewById(rootView, R.id.textView9);
      if (textView9 == null) {
        id = R.id.textView9;
        break missingId;
      }

      TextView tl = ViewBindings.findChildViewById(rootView, R.id.tl);
      if (tl == null) {
        id = R.id.tl;
        break missingId;
      }

      // The root cast happens only after all seventeen lookups succeed. A root of the wrong type
      // therefore surfaces as ClassCastException rather than a missing-view error.
      return new ActivityWithDrawBinding((ConstraintLayout) rootView, adView, bannerContainer,
          constraintLayout, convert, hayhay, hayhayContainer, imageView2, left, papara,
          paparaContainer, point, send, textView2, textView7, textView8, textView9, tl);
    }
    // id always holds a real R.id value here, because every break sets it first. getResourceName
    // expands it to a form like com.bralerix.cark:id/tl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
