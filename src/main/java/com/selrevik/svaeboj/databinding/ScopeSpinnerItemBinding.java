/*
 * Wraps the scope_spinner_item layout so callers reach its two text views through fields instead
 * of repeated lookups. Either inflate overload creates the view tree and hands its root to bind,
 * which resolves the pile and title children once and builds the binding. bind can also be called
 * directly on a view already inflated from that layout.
 */
package com.selrevik.svaeboj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.svaeboj.R;

public final class ScopeSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pile;

  @NonNull
  public final TextView title;

  private ScopeSpinnerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView pile,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.pile = pile;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScopeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScopeSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params, and attaching is
    // done explicitly below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.scope_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScopeSpinnerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.pile;
      TextView pile = ViewBindings.findChildViewById(rootView, id);
      if (pile == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ScopeSpinnerItemBinding((LinearLayout) rootView, pile, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
