/*
 * Abstract base for the fragment_rename binding, exposing its cancel, rename-text and save views.
 * Its static inflate and bind entry points all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_rename. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;

/**
 * Typed references to the three views of fragment_rename. They are set once and never
 * reassigned.
 */
public abstract class FragmentRenameBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText renameText;

  @NonNull
  public final TextView saveButton;

  /**
   * Views are matched only by position in the order cancel, rename text, save. cancelButton and
   * saveButton are both TextView, so passing them swapped would still compile.
   */
  protected FragmentRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, EditText renameText, TextView saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.renameText = renameText;
    this.saveButton = saveButton;
  }

  @NonNull
  public static FragmentRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; with attachToRoot true the inflated layout is also added to
    // root.
    return ViewDataBinding.<FragmentRenameBinding>inflateInternal(inflater, R.layout.fragment_rename, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<FragmentRenameBinding>inflateInternal(inflater, R.layout.fragment_rename, null, false, component);
  }

  @NonNull
  public static FragmentRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRenameBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup ends in DataBinderMapperImpl.getDataBinder, which throws unless the view's tag is
    // "layout/fragment_rename_0". The cast is needed because bind returns a plain ViewDataBinding.
    return (FragmentRenameBinding)bind(component, view, R.layout.fragment_rename);
  }
}
