/*
 * Binds the activity_work_place layout: a ScrollView root holding four Buttons, a TextView named
 * currentDate, a RecyclerView and a title TextView. The inflate methods inflate this layout and
 * pass the root to bind. bind looks up the six children by id, takes the root itself as the scroll
 * field, and throws a NullPointerException naming the first missing id.
 */
package com.selrevik.svaeboj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.svaeboj.R;

public final class ActivityWorkPlaceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEnterWork;

  @NonNull
  public final Button btnMobilizePdf;

  @NonNull
  public final Button btnProjectPdf;

  @NonNull
  public final Button btnResponsibilities;

  @NonNull
  public final TextView currentDate;

  /**
   * A RecyclerView needs a layout manager and an adapter set by its owner before it shows any
   * items; this binding only supplies the reference.
   */
  @NonNull
  public final RecyclerView rvConstructives;

  /**
   * Same object as rootView, so getRoot and scroll return the one ScrollView.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the order in which bind resolves the views, and rootView and scroll are
   * passed the same ScrollView.
   */
  private ActivityWorkPlaceBinding(@NonNull ScrollView rootView, @NonNull Button btnEnterWork,
      @NonNull Button btnMobilizePdf, @NonNull Button btnProjectPdf,
      @NonNull Button btnResponsibilities, @NonNull TextView currentDate,
      @NonNull RecyclerView rvConstructives, @NonNull ScrollView scroll, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnEnterWork = btnEnterWork;
    this.btnMobilizePdf = btnMobilizePdf;
    this.btnProjectPdf = btnProjectPdf;
    this.btnResponsibilities = btnResponsibilities;
    this.currentDate = currentDate;
    this.rvConstructives = rvConstructives;
    this.scroll = scroll;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_work_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkPlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup searches below rootView and stores the tried id first. So if btnProjectPdf is
      // missing, the exception names R.id.btnProjectPdf and nothing after it is searched.
      id = R.id.btnEnterWork;
      Button btnEnterWork = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterWork == null) {
        break missingId;
      }

      id = R.id.btnMobilizePdf;
      Button btnMobilizePdf = ViewBindings.findChildViewById(rootView, id);
      if (btnMobilizePdf == null) {
        break missingId;
      }

      id = R.id.btnProjectPdf;
      Button btnProjectPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnProjectPdf == null) {
        break missingId;
      }

      id = R.id.btnResponsibilities;
      Button btnResponsibilities = ViewBindings.findChildViewById(rootView, id);
      if (btnResponsibilities == null) {
        break missingId;
      }

      id = R.id.currentDate;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.rvConstructives;
      RecyclerView rvConstructives = ViewBindings.findChildViewById(rootView, id);
      if (rvConstructives == null) {
        break missingId;
      }

      // No lookup is made for the root; it is cast directly, so id still holds
      // R.id.rvConstructives until title is tried.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast repeats the one above, so a root that is not a ScrollView would already have
      // thrown ClassCastException at the scroll assignment.
      return new ActivityWorkPlaceBinding((ScrollView) rootView, btnEnterWork, btnMobilizePdf,
          btnProjectPdf, btnResponsibilities, currentDate, rvConstructives, scroll, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
