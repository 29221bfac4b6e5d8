/*
 * Exposes the five views of the delete bottom-sheet layout and the factories that inflate or bind
 * R.layout.fragment_bottom_sheet_delete. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() and delegate. As a result, all creation goes through
 * inflateInternal or the base bind with this layout id.
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;

public abstract class FragmentBottomSheetDeleteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsLarge;

  @NonNull
  public final LinearLayout adsholder;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView saveText;

  protected FragmentBottomSheetDeleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout adsLarge, LinearLayout adsholder, TextView cancel,
      TextView deleteBtn, TextView saveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsLarge = adsLarge;
    this.adsholder = adsholder;
    this.cancel = cancel;
    this.deleteBtn = deleteBtn;
    this.saveText = saveText;
  }

  /**
   * With a container and attachToRoot false, the container supplies layout parameters but the
   * inflated view is not added to it.
   */
  @NonNull
  public static FragmentBottomSheetDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetDeleteBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_delete, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentBottomSheetDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetDeleteBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_delete, null, false, component);
  }

  /**
   * Wraps an already inflated view; the final cast throws ClassCastException if the base bind
   * returns a binding of a different type.
   */
  @NonNull
  public static FragmentBottomSheetDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetDeleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBottomSheetDeleteBinding)bind(component, view, R.layout.fragment_bottom_sheet_delete);
  }
}
