/*
 * Binds the activity_work_day layout: a ConstraintLayout root holding a Button, a lone
 * FloatingActionButton, seven more FloatingActionButtons each paired with a TextView, an
 * ImageView, a ListView, a ScrollView and a TextView. Both inflate methods inflate that layout and
 * hand the root to bind. bind checks all twenty child ids in field order and builds the object
 * only when every one is found. The first absent id ends the search and is reported by its
 * resource name in a NullPointerException, so a constructed binding never has a null field.
 */
package com.selrevik.svaeboj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.svaeboj.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityWorkDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  /**
   * This FloatingActionButton is looked up on its own and, unlike the seven below, has no matching
   * title field.
   */
  @NonNull
  public final FloatingActionButton fab;

  /**
   * Each of the seven fabX fields from here on has a TextView named fabXTitle next to it, and bind
   * checks each button immediately before its label.
   */
  @NonNull
  public final FloatingActionButton fabActPhoto;

  @NonNull
  public final TextView fabActPhotoTitle;

  @NonNull
  public final FloatingActionButton fabDinner;

  @NonNull
  public final TextView fabDinnerTitle;

  @NonNull
  public final FloatingActionButton fabGoods;

  @NonNull
  public final TextView fabGoodsTitle;

  @NonNull
  public final FloatingActionButton fabIdle;

  @NonNull
  public final TextView fabIdleTitle;

  @NonNull
  public final FloatingActionButton fabRent;

  @NonNull
  public final TextView fabRentTitle;

  @NonNull
  public final FloatingActionButton fabRepair;

  @NonNull
  public final TextView fabRepairTitle;

  @NonNull
  public final FloatingActionButton fabWork;

  @NonNull
  public final TextView fabWorkTitle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ListView lvPositions;

  /**
   * Unlike the ScrollView in the waybills and work-place bindings, this one is a child found by
   * id, not the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Takes twenty-one views in the same order bind finds them, root first. Since the parameters
   * share a few types, swapping two of the same type would compile but bind the wrong view.
   */
  private ActivityWorkDayBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull FloatingActionButton fab, @NonNull FloatingActionButton fabActPhoto,
      @NonNull TextView fabActPhotoTitle, @NonNull FloatingActionButton fabDinner,
      @NonNull TextView fabDinnerTitle, @NonNull FloatingActionButton fabGoods,
      @NonNull TextView fabGoodsTitle, @NonNull FloatingActionButton fabIdle,
      @NonNull TextView fabIdleTitle, @NonNull FloatingActionButton fabRent,
      @NonNull TextView fabRentTitle, @NonNull FloatingActionButton fabRepair,
      @NonNull TextView fabRepairTitle, @NonNull FloatingActionButton fabWork,
      @NonNull TextView fabWorkTitle, @NonNull ImageView ivImage, @NonNull ListView lvPositions,
      @NonNull ScrollView scrollView, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.fab = fab;
    this.fabActPhoto = fabActPhoto;
    this.fabActPhotoTitle = fabActPhotoTitle;
    this.fabDinner = fabDinner;
    this.fabDinnerTitle = fabDinnerTitle;
    this.fabGoods = fabGoods;
    this.fabGoodsTitle = fabGoodsTitle;
    this.fabIdle = fabIdle;
    this.fabIdleTitle = fabIdleTitle;
    this.fabRent = fabRent;
    this.fabRentTitle = fabRentTitle;
    this.fabRepair = fabRepair;
    this.fabRepairTitle = fabRepairTitle;
    this.fabWork = fabWork;
    this.fabWorkTitle = fabWorkTitle;
    this.ivImage = ivImage;
    this.lvPositions = lvPositions;
    this.scrollView = scrollView;
    this.title = title;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, which is the view the inflate methods
   * produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root is inflated without container layout parameters and is not
    // attached anywhere; the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work_day, parent, false);
    // attachToParent set to true with a null parent makes addView throw a NullPointerException, so
    // callers that want attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, and id is set before each search so that it names the view
      // that failed.
      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabActPhoto;
      FloatingActionButton fabActPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fabActPhoto == null) {
        break missingId;
      }

      id = R.id.fabActPhotoTitle;
      TextView fabActPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (fabActPhotoTitle == null) {
        break missingId;
      }

      id = R.id.fabDinner;
      FloatingActionButton fabDinner = ViewBindings.findChildViewById(rootView, id);
      if (fabDinner == null) {
        break missingId;
      }

      id = R.id.fabDinnerTitle;
      TextView fabDinnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (fabDinnerTitle == null) {
        break missingId;
      }

      id = R.id.fabGoods;
      FloatingActionButton fabGoods = ViewBindings.findChildViewById(rootView, id);
      if (fabGoods == null) {
        break missingId;
      }

      id = R.id.fabGoodsTitle;
      TextView fabGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fabGoodsTitle == null) {
        break missingId;
      }

      id = R.id.fabIdle;
      FloatingActionButton fabIdle = ViewBindings.findChildViewById(rootView, id);
      if (fabIdle == null) {
        break missingId;
      }

      id = R.id.fabIdleTitle;
      TextView fabIdleTitle = ViewBindings.findChildViewById(rootView, id);
      if (fabIdleTitle == null) {
        break missingId;
      }

      id = R.id.fabRent;
      FloatingActionButton fabRent = ViewBindings.findChildViewById(rootView, id);
      if (fabRent == null) {
        break missingId;
      }

      id = R.id.fabRentTitle;
      TextView fabRentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fabRentTitle == null) {
        break missingId;
      }

      id = R.id.fabRepair;
      FloatingActionButton fabRepair = ViewBindings.findChildViewById(rootView, id);
      if (fabRepair == null) {
        break missingId;
      }

      id = R.id.fabRepairTitle;
      TextView fabRepairTitle = ViewBindings.findChildViewById(rootView, id);
      if (fabRepairTitle == null) {
        break missingId;
      }

      id = R.id.fabWork;
      FloatingActionButton fabWork = ViewBindings.findChildViewById(rootView, id);
      if (fabWork == null) {
        break missingId;
      }

      id = R.id.fabWorkTitle;
      TextView fabWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (fabWorkTitle == null) {
        break missingId;
      }

      // By this point the two unpaired views and the fourteen paired ones have been found. For
      // example, if only lvPositions is missing, the search gets through ivImage and stops at
      // R.id.lvPositions, and scrollView and title are never looked up.
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lvPositions;
      ListView lvPositions = ViewBindings.findChildViewById(rootView, id);
      if (lvPositions == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is not checked before this cast, so a layout whose root is another type fails
      // here with ClassCastException, after all child lookups have succeeded.
      return new ActivityWorkDayBinding((ConstraintLayout) rootView, btnSend, fab, fabActPhoto,
          fabActPhotoTitle, fabDinner, fabDinnerTitle, fabGoods, fabGoodsTitle, fabIdle,
          fabIdleTitle, fabRent, fabRentTitle, fabRepair, fabRepairTitle, fabWork, fabWorkTitle,
          ivImage, lvPositions, scrollView, title);
    }
    // getResourceName turns the failing int id into its name, so the message shows the resource
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
