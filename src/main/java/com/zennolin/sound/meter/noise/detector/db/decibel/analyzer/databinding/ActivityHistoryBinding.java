/*
 * Holds typed references to the views of the activity_history layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. The overloads
 * without a component argument fill in DataBindingUtil's default component and forward to the
 * overloads that take it as Object. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_history. Callers keep the returned binding and reach
 * views through its public final fields instead of looking them up by id.
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * The constructor is protected and the class abstract, so callers obtain instances only through
 * the inflate and bind factories.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsbanner;

  @NonNull
  public final LinearLayout adsholder;

  @NonNull
  public final MaterialToolbar historyToolbar;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsbanner, LinearLayout adsholder, MaterialToolbar historyToolbar,
      LinearLayout llNoData, RecyclerView recyclerView) {
    // The base constructor must run first to record the root view and component; the view fields
    // are final, so once set here they cannot be reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsbanner = adsbanner;
    this.adsholder = adsholder;
    this.historyToolbar = historyToolbar;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless a default was set, and that null is
    // passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_history, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_history, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
  }

  public static ActivityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the cast assumes
    // that binding is an ActivityHistoryBinding.
    return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
  }
}
