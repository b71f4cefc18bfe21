/*
 * Binds the upload_act layout, exposing its image view, two buttons and two text views as final
 * fields so callers need no lookups of their own. inflate builds the view tree and passes its root
 * to bind. bind resolves the five children in a fixed order and either returns the filled binding
 * or throws, naming the first absent ID.
 */
package com.selrevik.svaeboj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.svaeboj.R;

public final class UploadActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actView;

  @NonNull
  public final Button btnSendWorksWithout;

  @NonNull
  public final Button btnUploadAct;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvWorktitle;

  private UploadActBinding(@NonNull LinearLayout rootView, @NonNull ImageView actView,
      @NonNull Button btnSendWorksWithout, @NonNull Button btnUploadAct, @NonNull TextView tvInfo,
      @NonNull TextView tvWorktitle) {
    this.rootView = rootView;
    this.actView = actView;
    this.btnSendWorksWithout = btnSendWorksWithout;
    this.btnUploadAct = btnUploadAct;
    this.tvInfo = tvInfo;
    this.tvWorktitle = tvWorktitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout params, and adding to it happens separately so one path
    // serves both attach choices. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.upload_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadActBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Every failed lookup jumps to one shared error path, with id still holding the ID being
    // searched. For example, if actView and btnSendWorksWithout resolve but btnUploadAct does not,
    // id is R.id.btnUploadAct when the block exits.
    missingId: {
      id = R.id.actView;
      ImageView actView = ViewBindings.findChildViewById(rootView, id);
      if (actView == null) {
        break missingId;
      }

      id = R.id.btnSendWorksWithout;
      Button btnSendWorksWithout = ViewBindings.findChildViewById(rootView, id);
      if (btnSendWorksWithout == null) {
        break missingId;
      }

      id = R.id.btnUploadAct;
      Button btnUploadAct = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadAct == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvWorktitle;
      TextView tvWorktitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorktitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, and the root must be a LinearLayout for the
      // cast to pass.
      return new UploadActBinding((LinearLayout) rootView, actView, btnSendWorksWithout,
          btnUploadAct, tvInfo, tvWorktitle);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
