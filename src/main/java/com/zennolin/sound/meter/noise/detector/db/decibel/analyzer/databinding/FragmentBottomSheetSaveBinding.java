/*
 * Holds the six views of the save bottom-sheet layout and the static factories for
 * R.layout.fragment_bottom_sheet_save. The inflate overloads create the tree and the bind
 * overloads wrap one that exists. The non-deprecated forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that do the work. No listeners or
 * text are set here; callers wire them up through the exposed fields.
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;

public abstract class FragmentBottomSheetSaveBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ConstraintLayout clEditBox;

  @NonNull
  public final ImageView clearTitle;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final EditText titleTxt;

  protected FragmentBottomSheetSaveBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, ConstraintLayout clEditBox, ImageView clearTitle,
      TextView saveButton, TextView saveText, EditText titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.clEditBox = clEditBox;
    this.clearTitle = clearTitle;
    this.saveButton = saveButton;
    this.saveText = saveText;
    this.titleTxt = titleTxt;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root immediately; with false, it only
   * borrows root's layout parameters.
   */
  @NonNull
  public static FragmentBottomSheetSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetSaveBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_save, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: null and false are passed down, so the caller must attach the returned
   * root view itself.
   */
  @NonNull
  public static FragmentBottomSheetSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBottomSheetSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSheetSaveBinding>inflateInternal(inflater, R.layout.fragment_bottom_sheet_save, null, false, component);
  }

  @NonNull
  public static FragmentBottomSheetSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view of this layout; the result is cast, so a binding of another
   * type throws ClassCastException.
   */
  @Deprecated
  @NonNull
  public static FragmentBottomSheetSaveBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBottomSheetSaveBinding)bind(component, view, R.layout.fragment_bottom_sheet_save);
  }
}
