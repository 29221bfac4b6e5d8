/*
 * Holds typed references to every id'd view of the activity_home layout, so callers read widgets
 * such as the chart, the min, avg and max value texts and the play/pause toggle through public
 * final fields. Instances come only from the static inflate and bind factories. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the overloads
 * that call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_home.
 * The subclass ActivityHomeBindingImpl pulls each view out of the inflated tree and passes them
 * all to the protected constructor.
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsbanner;

  @NonNull
  public final LinearLayout avgLayout;

  @NonNull
  public final TextView avgValue;

  @NonNull
  public final AppCompatButton calibrateBtn;

  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final ConstraintLayout clMeter;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatButton historyBtn;

  @NonNull
  public final ImageView icSoundLogo;

  @NonNull
  public final AppCompatButton infoBtn;

  /**
   * A LineChart from the MPAndroidChart library, so chart data and styling go through that
   * library's API rather than plain view methods.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout maxLayout;

  @NonNull
  public final TextView maxValue;

  @NonNull
  public final ImageView meter;

  @NonNull
  public final LinearLayout minLayout;

  @NonNull
  public final TextView minValue;

  /**
   * A ToggleButton, so it keeps its own checked state in addition to delivering clicks.
   */
  @NonNull
  public final ToggleButton playPauseBtn;

  @NonNull
  public final TextView playPauseTxt;

  @NonNull
  public final AppCompatTextView realValue;

  @NonNull
  public final AppCompatButton refresh;

  @NonNull
  public final TextView refreshText;

  /**
   * ActivityHomeBindingImpl fills this from slot 0 of its bindings array, which holds the root
   * view of the layout itself, so it is the same view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final TextView saveTxt;

  @NonNull
  public final AppCompatButton settingsBtn;

  @NonNull
  public final TextView soundText;

  @NonNull
  public final AppCompatTextView soundType;

  /**
   * Typed as ConstraintLayout, so only layout container methods are available on it, not toolbar
   * ones.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final NestedScrollView view;

  /**
   * Parameters are sorted alphabetically by field name and must match the order in which
   * ActivityHomeBindingImpl passes its casts. Two views of the same type in swapped positions,
   * such as minValue and maxValue, would still compile but bind to the wrong fields.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsbanner, LinearLayout avgLayout, TextView avgValue,
      AppCompatButton calibrateBtn, ConstraintLayout clHome, ConstraintLayout clMeter,
      Guideline guideline, AppCompatButton historyBtn, ImageView icSoundLogo,
      AppCompatButton infoBtn, LineChart lineChart, LinearLayout maxLayout, TextView maxValue,
      ImageView meter, LinearLayout minLayout, TextView minValue, ToggleButton playPauseBtn,
      TextView playPauseTxt, AppCompatTextView realValue, AppCompatButton refresh,
      TextView refreshText, ConstraintLayout rootLayout, AppCompatButton saveBtn, TextView saveTxt,
      AppCompatButton settingsBtn, TextView soundText, AppCompatTextView soundType,
      ConstraintLayout toolbar, NestedScrollView view) {
    // _localFieldCount sizes the base class's tracking of observed fields; ActivityHomeBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsbanner = adsbanner;
    this.avgLayout = avgLayout;
    this.avgValue = avgValue;
    this.calibrateBtn = calibrateBtn;
    this.clHome = clHome;
    this.clMeter = clMeter;
    this.guideline = guideline;
    this.historyBtn = historyBtn;
    this.icSoundLogo = icSoundLogo;
    this.infoBtn = infoBtn;
    this.lineChart = lineChart;
    this.maxLayout = maxLayout;
    this.maxValue = maxValue;
    this.meter = meter;
    this.minLayout = minLayout;
    this.minValue = minValue;
    this.playPauseBtn = playPauseBtn;
    this.playPauseTxt = playPauseTxt;
    this.realValue = realValue;
    this.refresh = refresh;
    this.refreshText = refreshText;
    this.rootLayout = rootLayout;
    this.saveBtn = saveBtn;
    this.saveTxt = saveTxt;
    this.settingsBtn = settingsBtn;
    this.soundText = soundText;
    this.soundType = soundType;
    this.toolbar = toolbar;
    this.view = view;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with DataBindingUtil, and it is
    // passed on as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and attachToRoot is fixed to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Inside this static method, view is the View parameter; the instance field of the same name is
   * not reachable here.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class builds for the view; the cast assumes it
    // is an ActivityHomeBinding.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
