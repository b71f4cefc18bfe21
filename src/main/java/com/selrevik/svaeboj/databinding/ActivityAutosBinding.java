/*
 * Gives typed access to the widgets of the activity_autos layout, whose root is a ScrollView; each
 * button, text field, text view and spinner gets a public final field. Either inflate overload
 * builds the view tree and hands its root to bind, which finds each required child by ID and
 * passes them all to the private constructor. bind can also be called on a view tree inflated
 * elsewhere. No state exists beyond these references, which never change after construction. If
 * the layout lacks any expected ID, bind throws, so a caller never receives a partly filled
 * binding.
 */
package com.selrevik.svaeboj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrevik.svaeboj.R;

public final class ActivityAutosBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same object here and in scroll.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final TextView counterTime;

  @NonNull
  public final EditText etLastKm;

  @NonNull
  public final TextView gas;

  @NonNull
  public final EditText gasStart;

  @NonNull
  public final EditText gasStop;

  @NonNull
  public final TextView lastKm;

  @NonNull
  public final TextView lenghtTime;

  @NonNull
  public final EditText refueling;

  @NonNull
  public final TextView roadList;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so scroll and getRoot() refer
   * to one ScrollView.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner spinnerCar;

  @NonNull
  public final TextView timeFrom;

  @NonNull
  public final TextView timeTo;

  @NonNull
  public final TextView timeWork;

  @NonNull
  public final Spinner work;

  @NonNull
  public final TextView workedHours;

  @NonNull
  public final Spinner worker;

  /**
   * Private, so instances come only from bind after every argument has been found; the constructor
   * does no checking and only stores the references.
   */
  private ActivityAutosBinding(@NonNull ScrollView rootView, @NonNull Button btnEnter,
      @NonNull TextView counterTime, @NonNull EditText etLastKm, @NonNull TextView gas,
      @NonNull EditText gasStart, @NonNull EditText gasStop, @NonNull TextView lastKm,
      @NonNull TextView lenghtTime, @NonNull EditText refueling, @NonNull TextView roadList,
      @NonNull ScrollView scroll, @NonNull Spinner spinnerCar, @NonNull TextView timeFrom,
      @NonNull TextView timeTo, @NonNull TextView timeWork, @NonNull Spinner work,
      @NonNull TextView workedHours, @NonNull Spinner worker) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.counterTime = counterTime;
    this.etLastKm = etLastKm;
    this.gas = gas;
    this.gasStart = gasStart;
    this.gasStop = gasStop;
    this.lastKm = lastKm;
    this.lenghtTime = lenghtTime;
    this.refueling = refueling;
    this.roadList = roadList;
    this.scroll = scroll;
    this.spinnerCar = spinnerCar;
    this.timeFrom = timeFrom;
    this.timeTo = timeTo;
    this.timeWork = timeWork;
    this.work = work;
    this.workedHours = workedHours;
    this.worker = worker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutosBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only supplies layout parameters
    // for the root, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_autos, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutosBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnEnter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.counterTime;
      TextView counterTime = ViewBindings.findChildViewById(rootView, id);
      if (counterTime == null) {
        break missingId;
      }

      id = R.id.etLastKm;
      EditText etLastKm = ViewBindings.findChildViewById(rootView, id);
      if (etLastKm == null) {
        break missingId;
      }

      id = R.id.gas;
      TextView gas = ViewBindings.findChildViewById(rootView, id);
      if (gas == null) {
        break missingId;
      }

      id = R.id.gasStart;
      EditText gasStart = ViewBindings.findChildViewById(rootView, id);
      if (gasStart == null) {
        break missingId;
      }

      id = R.id.gasStop;
      EditText gasStop = ViewBindings.findChildViewById(rootView, id);
      if (gasStop == null) {
        break missingId;
      }

      id = R.id.lastKm;
      TextView lastKm = ViewBindings.findChildViewById(rootView, id);
      if (lastKm == null) {
        break missingId;
      }

      id = R.id.lenghtTime;
      TextView lenghtTime = ViewBindings.findChildViewById(rootView, id);
      if (lenghtTime == null) {
        break missingId;
      }

      id = R.id.refueling;
      EditText refueling = ViewBindings.findChildViewById(rootView, id);
      if (refueling == null) {
        break missingId;
      }

      id = R.id.roadList;
      TextView roadList = ViewBindings.findChildViewById(rootView, id);
      if (roadList == null) {
        break missingId;
      }

      // This is a cast rather than a lookup: it throws ClassCastException if the root is not a
      // ScrollView, but only after the ten lookups above it have succeeded.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.spinnerCar;
      Spinner spinnerCar = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCar == null) {
        break missingId;
      }

      id = R.id.timeFrom;
      TextView timeFrom = ViewBindings.findChildViewById(rootView, id);
      if (timeFrom == null) {
        break missingId;
      }

      id = R.id.timeTo;
      TextView timeTo = ViewBindings.findChildViewById(rootView, id);
      if (timeTo == null) {
        break missingId;
      }

      id = R.id.timeWork;
      TextView timeWork = ViewBindings.findChildViewById(rootView, id);
      if (timeWork == null) {
        break missingId;
      }

      id = R.id.work;
      Spinner work = ViewBindings.findChildViewById(rootView, id);
      if (work == null) {
        break missingId;
      }

      id = R.id.workedHours;
      TextView workedHours = ViewBindings.findChildViewById(rootView, id);
      if (workedHours == null) {
        break missingId;
      }

      id = R.id.worker;
      Spinner worker = ViewBindings.findChildViewById(rootView, id);
      if (worker == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found their views; the root goes in twice, as
      // rootView and as scroll.
      return new ActivityAutosBinding((ScrollView) rootView, btnEnter, counterTime, etLastKm, gas,
          gasStart, gasStop, lastKm, lenghtTime, refueling, roadList, scroll, spinnerCar, timeFrom,
          timeTo, timeWork, work, workedHours, worker);
    }
    // Reached only through a break; getResourceName yields the full package:type/entry form, so a
    // missing btnEnter produces the message Missing required view with ID:
    // com.selrevik.svaeboj:id/btnEnter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
