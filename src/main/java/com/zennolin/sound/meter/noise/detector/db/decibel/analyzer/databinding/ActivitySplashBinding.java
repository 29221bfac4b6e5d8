package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;

/**
 * Holds one final field per bound view in R.layout.activity_splash. llBottom has no id and is
 * found through its binding tag.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adsbanner;

  @NonNull
  public final LinearLayout adsholder;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final View layoutPoweredBy;

  @NonNull
  public final RelativeLayout layoutStart;

  @NonNull
  public final View layoutTnc;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final ConstraintLayout splashAnimLayout;

  @NonNull
  public final AppCompatButton tvStart;

  /**
   * Views are matched to parameters only by position, so the order must follow the fields.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adsbanner, LinearLayout adsholder, LottieAnimationView animationView,
      AppCompatImageView imageView, View layoutPoweredBy, RelativeLayout layoutStart,
      View layoutTnc, LinearLayout llBottom, RelativeLayout rlMain,
      ConstraintLayout splashAnimLayout, AppCompatButton tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsbanner = adsbanner;
    this.adsholder = adsholder;
    this.animationView = animationView;
    this.imageView = imageView;
    this.layoutPoweredBy = layoutPoweredBy;
    this.layoutStart = layoutStart;
    this.layoutTnc = layoutTnc;
    this.llBottom = llBottom;
    this.rlMain = rlMain;
    this.splashAnimLayout = splashAnimLayout;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_splash layout.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
