/*
 * Binds the activity_waybills layout, whose root is a ScrollView containing a ListView and a
 * TextView. The inflate methods inflate the layout and pass the root to bind. bind finds list and
 * tvTitle by id and throws a NullPointerException naming the id if either one is missing.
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

public final class ActivityWaybillsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListView list;

  /**
   * Refers to the same ScrollView as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvTitle;

  private ActivityWaybillsBinding(@NonNull ScrollView rootView, @NonNull ListView list,
      @NonNull ScrollView scroll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.list = list;
    this.scroll = scroll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaybillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaybillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_waybills, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaybillsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it is taken by cast instead of being searched for,
      // and id is not changed; a later failure of tvTitle still reports R.id.tvTitle.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityWaybillsBinding((ScrollView) rootView, list, scroll, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
