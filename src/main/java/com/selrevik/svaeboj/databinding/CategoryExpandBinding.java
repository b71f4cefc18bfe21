/*
 * Binds the category_expand layout: a ConstraintLayout root with two LinearLayouts, a
 * RecyclerView, two TextViews and an ImageButton. Either inflate method inflates it and passes the
 * root to bind. bind finds the six children by id in alphabetical field order and creates the
 * binding only when all of them exist. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id not found.
 */
package com.selrevik.svaeboj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.svaeboj.R;

public final class CategoryExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fileTitle;

  /**
   * bind only requires each id to exist somewhere below the root; it does not check which
   * container holds which view.
   */
  @NonNull
  public final LinearLayout llParts;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvParts;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageButton viewMoreBtn;

  /**
   * Called only from bind; it stores the six references and the root without further checks.
   */
  private CategoryExpandBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fileTitle,
      @NonNull LinearLayout llParts, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvParts, @NonNull TextView tvTitle, @NonNull ImageButton viewMoreBtn) {
    this.rootView = rootView;
    this.fileTitle = fileTitle;
    this.llParts = llParts;
    this.llTitle = llTitle;
    this.rvParts = rvParts;
    this.tvTitle = tvTitle;
    this.viewMoreBtn = viewMoreBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached and its root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater create layout parameters for
    // the root from parent. The manual addView below attaches it only on request and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.category_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryExpandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fileTitle;
      TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      id = R.id.llParts;
      LinearLayout llParts = ViewBindings.findChildViewById(rootView, id);
      if (llParts == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvParts;
      RecyclerView rvParts = ViewBindings.findChildViewById(rootView, id);
      if (rvParts == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup; if it fails, the five views already found are discarded and the
      // exception names R.id.viewMoreBtn.
      id = R.id.viewMoreBtn;
      ImageButton viewMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreBtn == null) {
        break missingId;
      }

      return new CategoryExpandBinding((ConstraintLayout) rootView, fileTitle, llParts, llTitle,
          rvParts, tvTitle, viewMoreBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
