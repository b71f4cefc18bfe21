/*
 * Binds the activity_order_storage layout, a ConstraintLayout root, to typed fields for two
 * buttons, a TableLayout, a LinearLayout, a ScrollView, a spinner and a text view. The inflate
 * overloads build the tree and hand it to bind, which resolves all seven children by ID in
 * declaration order. Only when every one is found does the private constructor receive them. The
 * first absent ID makes bind throw a NullPointerException carrying that ID's resource name.
 */
package com.selrevik.svaeboj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.svaeboj.R;

public final class ActivityOrderStorageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddPosition;

  @NonNull
  public final Button btnCreateOrder;

  @NonNull
  public final TableLayout llParts;

  @NonNull
  public final LinearLayout llStorage;

  /**
   * Unlike the scroll fields of the ScrollView-rooted bindings, this ScrollView is a child found
   * by ID, not the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spStorage;

  @NonNull
  public final TextView tvChoiseMeal;

  /**
   * Private; bind is the only caller and has already checked every argument for null.
   */
  private ActivityOrderStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddPosition, @NonNull Button btnCreateOrder, @NonNull TableLayout llParts,
      @NonNull LinearLayout llStorage, @NonNull ScrollView scrollView, @NonNull Spinner spStorage,
      @NonNull TextView tvChoiseMeal) {
    this.rootView = rootView;
    this.btnAddPosition = btnAddPosition;
    this.btnCreateOrder = btnCreateOrder;
    this.llParts = llParts;
    this.llStorage = llStorage;
    this.scrollView = scrollView;
    this.spStorage = spStorage;
    this.tvChoiseMeal = tvChoiseMeal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when parent is given, so parent only informs the root's
    // layout parameters; the addView below attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderStorageBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step sets id before its lookup, so a break exits with the failing ID; if llStorage is
    // missing, id is R.id.llStorage and scrollView, spStorage and tvChoiseMeal are never searched.
    missingId: {
      id = R.id.btnAddPosition;
      Button btnAddPosition = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPosition == null) {
        break missingId;
      }

      id = R.id.btnCreateOrder;
      Button btnCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOrder == null) {
        break missingId;
      }

      id = R.id.llParts;
      TableLayout llParts = ViewBindings.findChildViewById(rootView, id);
      if (llParts == null) {
        break missingId;
      }

      id = R.id.llStorage;
      LinearLayout llStorage = ViewBindings.findChildViewById(rootView, id);
      if (llStorage == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spStorage;
      Spinner spStorage = ViewBindings.findChildViewById(rootView, id);
      if (spStorage == null) {
        break missingId;
      }

      id = R.id.tvChoiseMeal;
      TextView tvChoiseMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiseMeal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after all seven lookups; a root of another type
      // throws ClassCastException.
      return new ActivityOrderStorageBinding((ConstraintLayout) rootView, btnAddPosition,
          btnCreateOrder, llParts, llStorage, scrollView, spStorage, tvChoiseMeal);
    }
    // Converts the numeric ID to its package:type/entry name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
