/*
 * Wraps the activity_net_send layout, a ScrollView root with a list view and a title text view, in
 * typed fields. inflate creates the tree and passes it to bind, which looks up the two children by
 * ID and casts the root into the scroll field. It returns a binding only when both lookups
 * succeed.
 */
package com.selrevik.svaeboj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.svaeboj.R;

public final class ActivityNetSendBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListView list;

  /**
   * Refers to the root itself, not to a child found by ID.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  private ActivityNetSendBinding(@NonNull ScrollView rootView, @NonNull ListView list,
      @NonNull ScrollView scroll, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static ActivityNetSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the addView below attaches when asked and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_net_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetSendBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView; this runs after the list
      // lookup, so a missing list is reported first.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityNetSendBinding((ScrollView) rootView, list, scroll, title);
    }
    // When control arrives here through a break, id holds whichever lookup failed, R.id.list or
    // R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
