/*
 * Gives typed access to the calibration layout's views: text fields, a cancel Button, two
 * AppCompatButtons and a Material Slider. It also provides static factories for
 * R.layout.fragment_calibrate. No value shown in the text fields or held by the slider is set or
 * read here; whoever creates the binding attaches listeners and updates the views. New trees are
 * created through inflateInternal and existing ones are wrapped through the base bind. The
 * non-deprecated overloads supply DataBindingUtil.getDefaultComponent().
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;
import com.google.android.material.slider.Slider;

public abstract class FragmentCalibrateBinding extends ViewDataBinding {
  @NonNull
  public final TextView addedValue;

  @NonNull
  public final TextView calibrate;

  @NonNull
  public final TextView calibrateDescription;

  @NonNull
  public final TextView calibrateValue;

  @NonNull
  public final Button cancelCalibrate;

  @NonNull
  public final AppCompatButton decreaseValue;

  @NonNull
  public final AppCompatButton increaseValue;

  @NonNull
  public final LinearLayout layoutAddValue;

  @NonNull
  public final TextView realValueCalibrate;

  /**
   * The Slider's range, step and value are never set by this class; they come from the layout or
   * from the caller.
   */
  @NonNull
  public final Slider slidedValue;

  protected FragmentCalibrateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addedValue, TextView calibrate, TextView calibrateDescription,
      TextView calibrateValue, Button cancelCalibrate, AppCompatButton decreaseValue,
      AppCompatButton increaseValue, LinearLayout layoutAddValue, TextView realValueCalibrate,
      Slider slidedValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addedValue = addedValue;
    this.calibrate = calibrate;
    this.calibrateDescription = calibrateDescription;
    this.calibrateValue = calibrateValue;
    this.cancelCalibrate = cancelCalibrate;
    this.decreaseValue = decreaseValue;
    this.increaseValue = increaseValue;
    this.layoutAddValue = layoutAddValue;
    this.realValueCalibrate = realValueCalibrate;
    this.slidedValue = slidedValue;
  }

  /**
   * Delegates with the default component; when attachToRoot is false, the container only lends
   * layout parameters.
   */
  @NonNull
  public static FragmentCalibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalibrateBinding>inflateInternal(inflater, R.layout.fragment_calibrate, root, attachToRoot, component);
  }

  /**
   * No parent: the root view is returned detached and without container layout parameters.
   */
  @NonNull
  public static FragmentCalibrateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCalibrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalibrateBinding>inflateInternal(inflater, R.layout.fragment_calibrate, null, false, component);
  }

  @NonNull
  public static FragmentCalibrateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; the cast throws ClassCastException if the base
   * bind returns another binding type.
   */
  @Deprecated
  @NonNull
  public static FragmentCalibrateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCalibrateBinding)bind(component, view, R.layout.fragment_calibrate);
  }
}
