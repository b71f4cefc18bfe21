/*
 * Binds the activity_main layout, a LinearLayout root with three buttons, three spinners and two
 * text views, to typed public fields. The inflate overloads build the tree and call bind, which
 * looks up the eight children by ID in declaration order. It constructs the binding only when
 * every one is present; the first absent ID ends the process with a NullPointerException carrying
 * its resource name. The fields are final, so the binding always reflects the tree it was created
 * from.
 */
package com.selrevik.svaeboj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.svaeboj.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnOrder;

  @NonNull
  public final Button btnToApp;

  @NonNull
  public final Spinner copro;

  @NonNull
  public final TextView tvMainDeviceResult;

  @NonNull
  public final TextView tvMainWorksResult;

  @NonNull
  public final Spinner work;

  @NonNull
  public final Spinner worker;

  /**
   * Private so that every instance passes through the checks in bind; it stores the arguments
   * without further validation.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnDownload,
      @NonNull Button btnOrder, @NonNull Button btnToApp, @NonNull Spinner copro,
      @NonNull TextView tvMainDeviceResult, @NonNull TextView tvMainWorksResult,
      @NonNull Spinner work, @NonNull Spinner worker) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnOrder = btnOrder;
    this.btnToApp = btnToApp;
    this.copro = copro;
    this.tvMainDeviceResult = tvMainDeviceResult;
    this.tvMainWorksResult = tvMainWorksResult;
    this.work = work;
    this.worker = worker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root comes back without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false regardless of attachToParent; the conditional addView below
    // does the attaching instead.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so a break leaves the last attempted ID in it; with btnOrder
    // missing, id is R.id.btnOrder and btnToApp and later views are never looked up.
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      Button btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnToApp;
      Button btnToApp = ViewBindings.findChildViewById(rootView, id);
      if (btnToApp == null) {
        break missingId;
      }

      id = R.id.copro;
      Spinner copro = ViewBindings.findChildViewById(rootView, id);
      if (copro == null) {
        break missingId;
      }

      id = R.id.tvMainDeviceResult;
      TextView tvMainDeviceResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMainDeviceResult == null) {
        break missingId;
      }

      id = R.id.tvMainWorksResult;
      TextView tvMainWorksResult = ViewBindings.findChildViewById(rootView, id);
      if (tvMainWorksResult == null) {
        break missingId;
      }

      id = R.id.work;
      Spinner work = ViewBindings.findChildViewById(rootView, id);
      if (work == null) {
        break missingId;
      }

      id = R.id.worker;
      Spinner worker = ViewBindings.findChildViewById(rootView, id);
      if (worker == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, btnDownload, btnOrder, btnToApp,
          copro, tvMainDeviceResult, tvMainWorksResult, work, worker);
    }
    // Only reachable through a break; the message reads Missing required view with ID: followed by
    // the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
