/*
 * Gives typed access to the activity_operational_storage layout, a ConstraintLayout root holding
 * one RecyclerView. inflate builds the tree and calls bind, which finds the RecyclerView by ID and
 * passes it, with the cast root, to the private constructor.
 */
package com.selrevik.svaeboj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.svaeboj.R;

public final class ActivityOperationalStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCategories;

  private ActivityOperationalStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCategories) {
    this.rootView = rootView;
    this.rvCategories = rvCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationalStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationalStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_operational_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationalStorageBinding bind(@NonNull View rootView) {
    // With a single required view the check is done inline, so no labeled block or tracking of the
    // last ID is needed.
    int id = R.id.rvCategories;
    RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
    if (rvCategories == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only after
    // rvCategories was found.
    return new ActivityOperationalStorageBinding((ConstraintLayout) rootView, rvCategories);
  }
}
