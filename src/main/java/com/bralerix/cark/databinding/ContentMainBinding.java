/*
 * Binds the main content layout's required views to typed fields, from the ad banner and cards to
 * the point, time and transfer texts. inflate creates R.layout.content_main and passes the root to
 * bind. bind looks up each id in declaration order and stops at the first absent one, throwing
 * with its resource name. Only when all are found does it call the private constructor.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.bralerix.cark.R;

/**
 * Holds eighteen id-carrying views of R.layout.content_main plus its ConstraintLayout root. It is
 * bound through AppBarMainBinding, whose include of this layout carries the id content.
 */
public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required here: a content_main layout without adView fails binding before any later view is
   * looked up.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView cheat;

  @NonNull
  public final LinearLayout cheatView;

  @NonNull
  public final CardView kingWheel;

  /**
   * The same left id is also bound in the king-wheel and draw-request list layouts, and each
   * binding finds it only inside its own root.
   */
  @NonNull
  public final ImageButton left;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView point;

  @NonNull
  public final ImageButton right;

  /**
   * Typed TextView here, while ActivityKingWheelBinding types its time as AppCompatButton; each
   * field's type matches only its own layout.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView transfer;

  @NonNull
  public final AppCompatButton transferBtn;

  /**
   * transferView is a LinearLayout, separate from the transfer TextView and the transferBtn
   * button, and all three are required.
   */
  @NonNull
  public final LinearLayout transferView;

  @NonNull
  public final TextView videoPoint;

  @NonNull
  public final CardView withDraw;

  /**
   * Private, and bind is the only path in, so all nineteen references are non-null whenever a
   * binding exists.
   */
  private ContentMainBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull LinearLayout bannerContainer, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull CardView cardView3, @NonNull TextView cheat,
      @NonNull LinearLayout cheatView, @NonNull CardView kingWheel, @NonNull ImageButton left,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView point,
      @NonNull ImageButton right, @NonNull TextView time, @NonNull TextView transfer,
      @NonNull AppCompatButton transferBtn, @NonNull LinearLayout transferView,
      @NonNull TextView videoPoint, @NonNull CardView withDraw) {
    this.rootView = rootView;
    this.adView = adView;
    this.bannerContainer = bannerContainer;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cheat = cheat;
    this.cheatView = cheatView;
    this.kingWheel = kingWheel;
    this.left = left;
    this.nestedScrollView = nestedScrollView;
    this.point = point;
    this.right = right;
    this.time = time;
    this.transfer = transfer;
    this.transferBtn = transferBtn;
    this.transferView = transferView;
    this.videoPoint = videoPoint;
    this.withDraw = withDraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Two-argument form with no parent: the root is inflated standalone and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the content_main root itself, which bind needs. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById looks among the views under rootView and skips rootView itself, so a
      // root carrying one of these ids would not satisfy the lookup.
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

      CardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        id = R.id.cardView;
        break missingId;
      }

      CardView cardView2 = ViewBindings.findChildViewById(rootView, R.id.cardView2);
      if (cardView2 == null) {
        id = R.id.cardView2;
        break missingId;
      }

      CardView cardView3 = ViewBindings.findChildViewById(rootView, R.id.cardView3);
      if (cardView3 == null) {
        id = R.id.cardView3;
        break missingId;
      }

      // Each lookup runs only when every earlier one succeeded, so a missing cheat hides whether
      // later views exist.
      TextView cheat = ViewBindings.findChildViewById(rootView, R.id.cheat);
      if (cheat == null) {
        id = R.id.cheat;
        break missingId;
      }

      LinearLayout cheatView = ViewBindings.findChildViewById(rootView, R.id.cheatView);
      if (cheatView == null) {
        id = R.id.cheatView;
        break missingId;
      }

      CardView kingWheel = ViewBindings.findChildViewById(rootView, R.id.kingWheel);
      if (kingWheel == null) {
        id = R.id.kingWheel;
        break missingId;
      }

      ImageButton left = ViewBindings.findChildViewById(rootView, R.id.left);
      if (left == null) {
        id = R.id.left;
        break missingId;
      }

      // The view under this id has to be a NestedScrollView; any other widget type fails at this
      // assignment with ClassCastException.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, R.id.nestedScrollView);
      if (nestedScrollView == null) {
        id = R.id.nestedScrollView;
        break missingId;
      }

      TextView point = ViewBindings.findChildViewById(rootView, R.id.point);
      if (point == null) {
        id = R.id.point;
        break missingId;
      }

      ImageButton right = ViewBindings.findChildViewById(rootView, R.id.right);
      if (right == null) {
        id = R.id.right;
        break missingId;
      }

      TextView time = ViewBindings.findChildViewById(rootView, R.id.time);
      if (time == null) {
        id = R.id.time;
        break missingId;
      }

      TextView transfer = ViewBindings.findChildViewById(rootView, R.id.transfer);
      if (transfer == null) {
        id = R.id.transfer;
        break missingId;
      }

      AppCompatButton transferBtn = ViewBindings.findChildViewById(rootView, R.id.transferBtn);
      if (transferBtn == null) {
        id = R.id.transferBtn;
        break missingId;
      }

      LinearLayout transferView = ViewBindings.findChildViewById(rootView, R.id.transferView);
      if (transferView == null) {
        id = R.id.transferView;
        break missingId;
      }

      TextView videoPoint = ViewBindings.findChildViewById(rootView, R.id.videoPoint);
      if (videoPoint == null) {
        id = R.id.videoPoint;
        break missingId;
      }

      // withDraw is checked last, so it is reported only when all seventeen earlier lookups
      // succeeded.
      CardView withDraw = ViewBindings.findChildViewById(rootView, R.id.withDraw);
      if (withDraw == null) {
        id = R.id.withDraw;
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and the arguments follow the
      // constructor's parameter order exactly.
      return new ContentMainBinding((ConstraintLayout) rootView, adView, bannerContainer, cardView,
          cardView2, cardView3, cheat, cheatView, kingWheel, left, nestedScrollView, point, right,
          time, transfer, transferBtn, transferView, videoPoint, withDraw);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.bralerix.cark:id/transferBtn, and the message below carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
