/*
 * Binds the login layout. inflate creates R.layout.activity_login and passes the root to bind.
 * bind finds login, password, phone and send in that order and returns them with the root, or
 * throws a NullPointerException naming the first id it did not find.
 */
package com.bralerix.cark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.cark.R;
import com.vicmikhailau.maskededittext.MaskedEditText;

/**
 * Holds the four id-carrying views of R.layout.activity_login plus its ConstraintLayout root.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final EditText password;

  /**
   * A MaskedEditText from the maskededittext library; AuthTest fills it directly with setText.
   */
  @NonNull
  public final MaskedEditText phone;

  @NonNull
  public final AppCompatButton send;

  /**
   * Private, so every instance comes through bind with all four views present.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton login,
      @NonNull EditText password, @NonNull MaskedEditText phone, @NonNull AppCompatButton send) {
    this.rootView = rootView;
    this.login = login;
    this.password = password;
    this.phone = phone;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand, so bind receives the layout root.
    // Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      AppCompatButton login = ViewBindings.findChildViewById(rootView, R.id.login);
      if (login == null) {
        id = R.id.login;
        break missingId;
      }

      EditText password = ViewBindings.findChildViewById(rootView, R.id.password);
      if (password == null) {
        id = R.id.password;
        break missingId;
      }

      // The generic lookup is cast when assigned, so the view with id phone must be a
      // MaskedEditText; a plain EditText there fails with ClassCastException.
      MaskedEditText phone = ViewBindings.findChildViewById(rootView, R.id.phone);
      if (phone == null) {
        id = R.id.phone;
        break missingId;
      }

      AppCompatButton send = ViewBindings.findChildViewById(rootView, R.id.send);
      if (send == null) {
        id = R.id.send;
        break missingId;
      }

      // This also requires the layout root to be a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, login, password, phone, send);
    }
    // With send missing, the message ends in com.bralerix.cark:id/send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
