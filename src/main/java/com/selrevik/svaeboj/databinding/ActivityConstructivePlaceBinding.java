/*
 * Maps the activity_constructive_place layout, a ScrollView root holding a button, a list view and
 * three text views, onto typed fields. The inflate overloads build the tree and pass it to bind,
 * which looks up each child by ID and, once all are found, hands them to the private constructor.
 * Any absent ID ends the lookups with a NullPointerException naming it. The root object is exposed
 * twice, through getRoot and through the scroll field.
 */
package com.selrevik.svaeboj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.svaeboj.R;

public final class ActivityConstructivePlaceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEnterWork;

  @NonNull
  public final TextView constructive;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final ListView list;

  /**
   * Same object as the root: bind casts rootView into it instead of searching by ID.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  private ActivityConstructivePlaceBinding(@NonNull ScrollView rootView,
      @NonNull Button btnEnterWork, @NonNull TextView constructive, @NonNull TextView currentDate,
      @NonNull ListView list, @NonNull ScrollView scroll, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnEnterWork = btnEnterWork;
    this.constructive = constructive;
    this.currentDate = currentDate;
    this.list = list;
    this.scroll = scroll;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConstructivePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConstructivePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only shapes the root's layout
    // parameters, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_constructive_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConstructivePlaceBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup first stores its ID in id, so a break carries the failing ID out; if list is
    // absent, id equals R.id.list and the message names that entry.
    missingId: {
      id = R.id.btnEnterWork;
      Button btnEnterWork = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterWork == null) {
        break missingId;
      }

      id = R.id.constructive;
      TextView constructive = ViewBindings.findChildViewById(rootView, id);
      if (constructive == null) {
        break missingId;
      }

      id = R.id.currentDate;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a ScrollView, but only after the first
      // four lookups succeed, so a missing earlier view is reported first.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityConstructivePlaceBinding((ScrollView) rootView, btnEnterWork, constructive,
          currentDate, list, scroll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
