/*
 * Holds typed references to the views of the activity_save_or_resume layout, including the save
 * and resume buttons, the toolbar and the containers whose names begin with ads. The static
 * inflate and bind factories are the only way to get an instance. The overloads without a
 * component supply DataBindingUtil's default component and forward to the overloads that call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_save_or_resume.
 * ActivitySaveOrResumeBindingImpl supplies the view references; the root view has no field here
 * and is reached through getRoot.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ActivitySaveOrResumeBinding extends ViewDataBinding {
  /**
   * The field name starts with a capital letter, so callers must write SaveImageView exactly.
   */
  @NonNull
  public final ImageView SaveImageView;

  @NonNull
  public final LinearLayout adsLarge;

  @NonNull
  public final LinearLayout adsbanner;

  @NonNull
  public final LinearLayout adsholder;

  @NonNull
  public final LinearLayout adsholderLarge;

  @NonNull
  public final TextView descriptionSaveResume;

  @NonNull
  public final AppCompatButton resume;

  @NonNull
  public final NestedScrollView rlSaveResume;

  @NonNull
  public final AppCompatButton save;

  /**
   * MaterialToolbar extends the AppCompat Toolbar, so it can be used wherever that type is
   * expected.
   */
  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView txtSaveResume;

  /**
   * Parameters are sorted by field name with uppercase first, so SaveImageView leads and adsLarge
   * precedes adsbanner. ActivitySaveOrResumeBindingImpl must pass its casts in this same order;
   * the four LinearLayouts would compile in any order but bind to the wrong fields.
   */
  protected ActivitySaveOrResumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView SaveImageView, LinearLayout adsLarge, LinearLayout adsbanner,
      LinearLayout adsholder, LinearLayout adsholderLarge, TextView descriptionSaveResume,
      AppCompatButton resume, NestedScrollView rlSaveResume, AppCompatButton save,
      MaterialToolbar toolBar, TextView txtSaveResume) {
    // The base constructor runs first to record the root and component; the view fields are final
    // from then on.
    super(_bindingComponent, _root, _localFieldCount);
    this.SaveImageView = SaveImageView;
    this.adsLarge = adsLarge;
    this.adsbanner = adsbanner;
    this.adsholder = adsholder;
    this.adsholderLarge = adsholderLarge;
    this.descriptionSaveResume = descriptionSaveResume;
    this.resume = resume;
    this.rlSaveResume = rlSaveResume;
    this.save = save;
    this.toolBar = toolBar;
    this.txtSaveResume = txtSaveResume;
  }

  @NonNull
  public static ActivitySaveOrResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_save_or_resume, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySaveOrResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySaveOrResumeBinding>inflateInternal(inflater, R.layout.activity_save_or_resume, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySaveOrResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_save_or_resume, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySaveOrResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySaveOrResumeBinding>inflateInternal(inflater, R.layout.activity_save_or_resume, null, false, component);
  }

  public static ActivitySaveOrResumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySaveOrResumeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class builds; the cast assumes it is an
    // ActivitySaveOrResumeBinding.
    return (ActivitySaveOrResumeBinding)bind(component, view, R.layout.activity_save_or_resume);
  }
}
