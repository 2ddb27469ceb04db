/*
 * Holds typed references to the twenty required views of the activity_register layout, under a
 * ConstraintLayout root, so callers reach them without their own findViewById calls. Callers get
 * an instance only through inflate or bind: inflate builds the view tree from
 * R.layout.activity_register and hands its root to bind, which fetches every required child by id
 * in a fixed order. When all are present, the private constructor stores them in final fields and
 * the root stays available through getRoot. The first absent id instead aborts with a
 * NullPointerException naming it, and nothing is looked up again after construction.
 */
package com.bralerix.cark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.cark.R;
import com.vicmikhailau.maskededittext.MaskedEditText;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cardView2;

  @NonNull
  public final EditText code;

  @NonNull
  public final CardView codeContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageButton left;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final ConstraintLayout otpContainer;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final EditText password;

  @NonNull
  public final CardView passwordContainer;

  @NonNull
  public final MaskedEditText phone;

  @NonNull
  public final CardView phoneContainer;

  @NonNull
  public final TextView restart;

  @NonNull
  public final AppCompatButton send;

  @NonNull
  public final AppCompatButton send2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView timeLabel;

  /**
   * The constructor is private, so instances come only from bind. Its parameters follow the same
   * order as the lookups, and many neighbours share a type (the CardViews, the AppCompatButtons,
   * the TextViews), so reordering arguments in bind would still compile but store the wrong views.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cardView2, @NonNull EditText code, @NonNull CardView codeContainer,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView2,
      @NonNull ImageButton left, @NonNull AppCompatButton login,
      @NonNull ConstraintLayout otpContainer, @NonNull OtpTextView otpView,
      @NonNull EditText password, @NonNull CardView passwordContainer, @NonNull MaskedEditText phone,
      @NonNull CardView phoneContainer, @NonNull TextView restart, @NonNull AppCompatButton send,
      @NonNull AppCompatButton send2, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView timeLabel) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.code = code;
    this.codeContainer = codeContainer;
    this.constraintLayout = constraintLayout;
    this.imageView2 = imageView2;
    this.left = left;
    this.login = login;
    this.otpContainer = otpContainer;
    this.otpView = otpView;
    this.password = password;
    this.passwordContainer = passwordContainer;
    this.phone = phone;
    this.phoneContainer = phoneContainer;
    this.restart = restart;
    this.send = send;
    this.send2 = send2;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.timeLabel = timeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // own layout size attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done only by addView below. For that reason
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById is generic, so the cast to FrameLayout is checked on this assignment. A
      // view with this id but of another class throws ClassCastException here rather than being
      // reported as missing.
      FrameLayout cardView2 = ViewBindings.findChildViewById(rootView, R.id.cardView2);
      if (cardView2 == null) {
        id = R.id.cardView2;
        break missingId;
      }

      EditText code = ViewBindings.findChildViewById(rootView, R.id.code);
      if (code == null) {
        id = R.id.code;
        break missingId;
      }

      CardView codeContainer = ViewBindings.findChildViewById(rootView, R.id.code_container);
      if (codeContainer == null) {
        id = R.id.code_container;
        break missingId;
      }

      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
      if (constraintLayout == null) {
        id = R.id.constraintLayout;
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

      AppCompatButton login = ViewBindings.findChildViewById(rootView, R.id.login);
      if (login == null) {
        id = R.id.login;
        break missingId;
      }

      ConstraintLayout otpContainer = ViewBindings.findChildViewById(rootView, R.id.otp_container);
      if (otpContainer == null) {
        id = R.id.otp_container;
        break missingId;
      }

      OtpTextView otpView = ViewBindings.findChildViewById(rootView, R.id.otp_view);
      if (otpView == null) {
        id = R.id.otp_view;
        break missingId;
      }

      EditText password = ViewBindings.findChildViewById(rootView, R.id.password);
      if (password == null) {
        id = R.id.password;
        break missingId;
      }

      CardView passwordContainer = ViewBindings.findChildViewById(rootView, R.id.password_container);
      if (passwordContainer == null) {
        id = R.id.password_container;
        break missingId;
      }

      // phone must be a MaskedEditText and otpView an OtpTextView from their libraries. Only their
      // presence and class are checked here; no mask or OTP setting is touched.
      MaskedEditText phone = ViewBindings.findChildViewById(rootView, R.id.phone);
      if (phone == null) {
        id = R.id.phone;
        break missingId;
      }

      CardView phoneContainer = ViewBindings.findChildViewById(rootView, R.id.phone_container);
      if (phoneContainer == null) {
        id = R.id.phone_container;
        break missingId;
      }

      TextView restart = ViewBindings.findChildViewById(rootView, R.id.restart);
      if (restart == null) {
        id = R.id.restart;
        break missingId;
      }

      AppCompatButton send = ViewBindings.findChildViewById(rootView, R.id.send);
      if (send == null) {
        id = R.id.send;
        break missingId;
      }

      AppCompatButton send2 = ViewBindings.findChildViewById(rootView, R.id.send2);
      if (send2 == null) {
        id = R.id.send2;
        break missingId;
      }

      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.textView2);
      if (textView2 == null) {
        id = R.id.textView2;
        break missingId;
      }

      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.textView3);
      if (textView3 == null) {
        id = R.id.textView3;
        break missingId;
      }

      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);
      if (textView4 == null) {
        id = R.id.textView4;
        break missingId;
      }

      // time_label is the last lookup. If time_label and cardView2 are both absent, bind stops at
      // cardView2 and the message names only cardView2.
      TextView timeLabel = ViewBindings.findChildViewById(rootView, R.id.time_label);
      if (timeLabel == null) {
        id = R.id.time_label;
        break missingId;
      }

      // The root cast runs only after all twenty lookups succeed. A root of another type that
      // still contains every id therefore fails with ClassCastException, not the missing-view
      // error.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, cardView2, code, codeContainer,
          constraintLayout, imageView2, left, login, otpContainer, otpView, password,
          passwordContainer, phone, phoneContainer, restart, send, send2, textView2, textView3,
          textView4, timeLabel);
    }
    // Control reaches here only via a break, with id set first. getResourceName returns the
    // package:type/entry form, so a missing time_label produces "Missing required view with ID:
    // com.bralerix.cark:id/time_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
