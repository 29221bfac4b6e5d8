/*
 * Holds typed references to the views of the settings screen layout and provides the static entry
 * points that create or attach a binding for it. The inflate overloads build the view tree from
 * R.layout.activity_settings, and the bind overloads wrap a view that already exists. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts, which do the work. Once the binding is created its view fields never change, so
 * callers read widgets from them instead of calling findViewById.
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Abstract so callers work with this type and its view fields, while a subclass such as
 * ActivitySettingsBindingImpl locates the views and hands them to the constructor.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final LinearLayout adsbanner;

  @NonNull
  public final LinearLayout adsholder;

  @NonNull
  public final TextView autoRecording;

  @NonNull
  public final CheckBox autoRecordingCheckBox;

  @NonNull
  public final TextView autoRecordingDescription;

  @NonNull
  public final ConstraintLayout autoRecordingLayout;

  @NonNull
  public final ConstraintLayout cardViewGeneral;

  @NonNull
  public final ConstraintLayout cardViewOthers;

  @NonNull
  public final TextView general;

  @NonNull
  public final NestedScrollView layoutSettings;

  @NonNull
  public final TextView likeApp;

  @NonNull
  public final LinearLayout llPremiumDescription;

  @NonNull
  public final TextView moreApp;

  @NonNull
  public final TextView others;

  @NonNull
  public final CardView premium;

  @NonNull
  public final AppCompatImageView premiumImageView;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView screenOn;

  @NonNull
  public final CheckBox screenOnCheckBox;

  @NonNull
  public final TextView screenOnDescription;

  @NonNull
  public final ConstraintLayout screenOnLayout;

  @NonNull
  public final TextView sendFeedback;

  @NonNull
  public final TextView shareApp;

  @NonNull
  public final TextView termsAndConditions;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatButton tryItFreeBtn;

  @NonNull
  public final TextView upgradeToPremium;

  /**
   * Takes one view per field, in the same order the fields are declared; _localFieldCount is
   * forwarded unchanged to ViewDataBinding.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutUs, LinearLayout adsbanner, LinearLayout adsholder, TextView autoRecording,
      CheckBox autoRecordingCheckBox, TextView autoRecordingDescription,
      ConstraintLayout autoRecordingLayout, ConstraintLayout cardViewGeneral,
      ConstraintLayout cardViewOthers, TextView general, NestedScrollView layoutSettings,
      TextView likeApp, LinearLayout llPremiumDescription, TextView moreApp, TextView others,
      CardView premium, AppCompatImageView premiumImageView, TextView privacyPolicy,
      TextView screenOn, CheckBox screenOnCheckBox, TextView screenOnDescription,
      ConstraintLayout screenOnLayout, TextView sendFeedback, TextView shareApp,
      TextView termsAndConditions, MaterialToolbar toolbar, AppCompatButton tryItFreeBtn,
      TextView upgradeToPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.adsbanner = adsbanner;
    this.adsholder = adsholder;
    this.autoRecording = autoRecording;
    this.autoRecordingCheckBox = autoRecordingCheckBox;
    this.autoRecordingDescription = autoRecordingDescription;
    this.autoRecordingLayout = autoRecordingLayout;
    this.cardViewGeneral = cardViewGeneral;
    this.cardViewOthers = cardViewOthers;
    this.general = general;
    this.layoutSettings = layoutSettings;
    this.likeApp = likeApp;
    this.llPremiumDescription = llPremiumDescription;
    this.moreApp = moreApp;
    this.others = others;
    this.premium = premium;
    this.premiumImageView = premiumImageView;
    this.privacyPolicy = privacyPolicy;
    this.screenOn = screenOn;
    this.screenOnCheckBox = screenOnCheckBox;
    this.screenOnDescription = screenOnDescription;
    this.screenOnLayout = screenOnLayout;
    this.sendFeedback = sendFeedback;
    this.shareApp = shareApp;
    this.termsAndConditions = termsAndConditions;
    this.toolbar = toolbar;
    this.tryItFreeBtn = tryItFreeBtn;
    this.upgradeToPremium = upgradeToPremium;
  }

  /**
   * When attachToRoot is false, root still supplies layout parameters but the new tree is not
   * added to it, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the binding component explicitly; the three-argument inflate
   * ends here, with the layout id fixed to activity_settings.
   */
  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the call chain passes null and false, so the root view gets no
   * container layout parameters and must be attached by the caller, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  /**
   * Wraps a view that was inflated from activity_settings elsewhere; the final cast throws
   * ClassCastException if the base bind returns a binding of another type.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
