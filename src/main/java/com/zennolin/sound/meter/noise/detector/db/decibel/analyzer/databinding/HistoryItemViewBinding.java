/*
 * Holds typed references to the twelve views of one history_item_view row and builds them either
 * by inflating that layout or by binding a view already inflated from it. Each overload without a
 * component forwards to its deprecated counterpart with DataBindingUtil's default component, and
 * those hand the layout id to ViewDataBinding, which creates the binding for that layout. The
 * fields are filled once by the constructor, which a subclass calls with the views it found, in
 * parameter order.
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;

/**
 * Typed references to the views of one history_item_view row: the recording part (clMain) and
 * the ad part (adsholder). They are set once and never reassigned.
 */
public abstract class HistoryItemViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsLarge;

  /**
   * Ad part of the row; on ad rows it is VISIBLE while clMain is GONE, as HistoryTest checks.
   */
  @NonNull
  public final LinearLayout adsholder;

  @NonNull
  public final TextView averageValue;

  /**
   * Recording part of the row, holding the date, duration, type, dB values and buttons.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView convoType;

  @NonNull
  public final ConstraintLayout currentItemView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView durationTime;

  @NonNull
  public final TextView maximumValue;

  @NonNull
  public final TextView minimumValue;

  @NonNull
  public final ImageView optionMenuBtn;

  @NonNull
  public final ImageView playBtnHistory;

  /**
   * Views are matched to parameters only by position. Five are TextViews, so a reordering still
   * compiles but shows, for example, the minimum in the maximum's place.
   */
  protected HistoryItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsLarge, LinearLayout adsholder, TextView averageValue,
      ConstraintLayout clMain, TextView convoType, ConstraintLayout currentItemView,
      TextView date, TextView durationTime, TextView maximumValue, TextView minimumValue,
      ImageView optionMenuBtn, ImageView playBtnHistory) {
    // _localFieldCount is the number of observable fields the binding watches; the concrete class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLarge = adsLarge;
    this.adsholder = adsholder;
    this.averageValue = averageValue;
    this.clMain = clMain;
    this.convoType = convoType;
    this.currentItemView = currentItemView;
    this.date = date;
    this.durationTime = durationTime;
    this.maximumValue = maximumValue;
    this.minimumValue = minimumValue;
    this.optionMenuBtn = optionMenuBtn;
    this.playBtnHistory = playBtnHistory;
  }

  @NonNull
  public static HistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the row is only given root's layout params, and the caller, such as
    // a RecyclerView, attaches it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryItemViewBinding>inflateInternal(inflater, R.layout.history_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written on the root in the XML have nothing to be built
    // from and are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HistoryItemViewBinding>inflateInternal(inflater, R.layout.history_item_view, null, false, component);
  }

  @NonNull
  public static HistoryItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HistoryItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a history_item_view layout, since the binding is looked up by
    // that layout id.
    return (HistoryItemViewBinding)bind(component, view, R.layout.history_item_view);
  }
}
