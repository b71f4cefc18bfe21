/*
 * Exposes the views of the activity_enter_break layout, whose root is a LinearLayout, as typed
 * fields: a button, an edit text, a spinner and three text views. inflate creates the tree and
 * passes it to bind, which finds each child by ID in a fixed order. bind builds the binding
 * through the private constructor only when all six views are present. No field aliases the root
 * here; the root is reachable only through getRoot.
 */
package com.selrevik.svaeboj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.svaeboj.R;

public final class ActivityEnterBreakBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSumbitBreak;

  @NonNull
  public final EditText comment;

  @NonNull
  public final Spinner spConstruct;

  @NonNull
  public final TextView timeFrom;

  @NonNull
  public final TextView timeTo;

  @NonNull
  public final TextView title;

  /**
   * Private; only bind calls it, after each view has been found, and it only stores the
   * references.
   */
  private ActivityEnterBreakBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSumbitBreak, @NonNull EditText comment, @NonNull Spinner spConstruct,
      @NonNull TextView timeFrom, @NonNull TextView timeTo, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSumbitBreak = btnSumbitBreak;
    this.comment = comment;
    this.spConstruct = spConstruct;
    this.timeFrom = timeFrom;
    this.timeTo = timeTo;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, if not null, supplies layout parameters, and
    // attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_enter_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterBreakBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // A break from any step below leaves id holding the ID of the view that was not found, for
    // example R.id.spConstruct when the spinner is absent.
    missingId: {
      id = R.id.btnSumbitBreak;
      Button btnSumbitBreak = ViewBindings.findChildViewById(rootView, id);
      if (btnSumbitBreak == null) {
        break missingId;
      }

      id = R.id.comment;
      EditText comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.spConstruct;
      Spinner spConstruct = ViewBindings.findChildViewById(rootView, id);
      if (spConstruct == null) {
        break missingId;
      }

      id = R.id.timeFrom;
      TextView timeFrom = ViewBindings.findChildViewById(rootView, id);
      if (timeFrom == null) {
        break missingId;
      }

      id = R.id.timeTo;
      TextView timeTo = ViewBindings.findChildViewById(rootView, id);
      if (timeTo == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast is the only check on the root's type: a root that is not a LinearLayout throws
      // ClassCastException here, after all six lookups.
      return new ActivityEnterBreakBinding((LinearLayout) rootView, btnSumbitBreak, comment,
          spConstruct, timeFrom, timeTo, title);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
