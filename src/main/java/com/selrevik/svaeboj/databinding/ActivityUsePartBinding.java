/*
 * Binds the activity_use_part layout: a ConstraintLayout root holding a Button, an EditText, an
 * ImageButton, an ImageView and two TextViews. Both inflate methods inflate that layout and pass
 * its root to bind. bind looks up the six children by id in a fixed order and only then calls the
 * private constructor. A missing child stops the lookup at once and is reported by resource name,
 * so a binding object always has all of its fields filled.
 */
package com.selrevik.svaeboj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.svaeboj.R;

public final class ActivityUsePartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageButton ibAddPhoto;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only reached from bind after every lookup succeeded, so it stores the references without
   * checking them.
   */
  private ActivityUsePartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etComment, @NonNull ImageButton ibAddPhoto, @NonNull ImageView ivImage,
      @NonNull TextView tvPosition, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etComment = etComment;
    this.ibAddPhoto = ibAddPhoto;
    this.ivImage = ivImage;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsePartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute the root's layout parameters even though the root
    // is not attached here; attachment happens in the next step, and only when asked for.
    View root = inflater.inflate(R.layout.activity_use_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsePartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id it is about to try into id before searching, so leaving the block by
    // break keeps the id of the first missing view. For example, if etComment is absent, btnSend
    // was found, id equals R.id.etComment, and the later four lookups never run.
    missingId: {
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etComment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.ibAddPhoto;
      ImageButton ibAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ibAddPhoto == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here instead of the missing-view error.
      return new ActivityUsePartBinding((ConstraintLayout) rootView, btnSend, etComment,
          ibAddPhoto, ivImage, tvPosition, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
