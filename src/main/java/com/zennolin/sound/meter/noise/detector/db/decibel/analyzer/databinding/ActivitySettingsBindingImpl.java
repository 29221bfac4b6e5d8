/*
 * Concrete binding for the settings layout: it locates every view the parent class exposes, passes
 * them to the parent constructor, and implements the rebind hooks of ViewDataBinding. No variables
 * or observed fields are handled, so setVariable stores nothing, onFieldChange never reports a
 * change, and executeBindings only clears the dirty flags. mDirtyFlags is the only mutable state.
 * invalidateAll, hasPendingBindings and executeBindings read and write it under
 * synchronized(this).
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;
import com.google.android.material.appbar.MaterialToolbar;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.layout_settings, 2);
        sViewsWithIds.put(R.id.premium, 3);
        sViewsWithIds.put(R.id.premium_imageView, 4);
        sViewsWithIds.put(R.id.ll_premium_description, 5);
        sViewsWithIds.put(R.id.upgrade_to_premium, 6);
        sViewsWithIds.put(R.id.tryItFreeBtn, 7);
        sViewsWithIds.put(R.id.general, 8);
        sViewsWithIds.put(R.id.cardViewGeneral, 9);
        sViewsWithIds.put(R.id.auto_recording_layout, 10);
        sViewsWithIds.put(R.id.auto_recording, 11);
        sViewsWithIds.put(R.id.auto_recording_description, 12);
        sViewsWithIds.put(R.id.auto_recording_checkBox, 13);
        sViewsWithIds.put(R.id.screenOn_Layout, 14);
        sViewsWithIds.put(R.id.screenOn, 15);
        sViewsWithIds.put(R.id.screenOnDescription, 16);
        sViewsWithIds.put(R.id.screenOnCheckBox, 17);
        sViewsWithIds.put(R.id.others, 18);
        sViewsWithIds.put(R.id.cardViewOthers, 19);
        sViewsWithIds.put(R.id.shareApp, 20);
        sViewsWithIds.put(R.id.likeApp, 21);
        sViewsWithIds.put(R.id.sendFeedback, 22);
        sViewsWithIds.put(R.id.moreApp, 23);
        sViewsWithIds.put(R.id.aboutUs, 24);
        sViewsWithIds.put(R.id.privacyPolicy, 25);
        sViewsWithIds.put(R.id.termsAndConditions, 26);
        sViewsWithIds.put(R.id.adsholder, 27);
        sViewsWithIds.put(R.id.adsbanner, 28);
    }
    /**
     * The root ConstraintLayout from slot 0, kept so its tag can be cleared during construction.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 29 slots, filled
        // according to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example,
        // R.id.aboutUs maps to slot 24, so bindings[24] is cast to TextView and becomes aboutUs,
        // while toolbar comes from slot 1. A wrong slot or cast here throws ClassCastException
        // when the binding is built. The 0 is the count of observable local fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[24]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[27]
            , (TextView) bindings[11]
            , (CheckBox) bindings[13]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[8]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[23]
            , (TextView) bindings[18]
            , (CardView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[25]
            , (TextView) bindings[15]
            , (CheckBox) bindings[17]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[22]
            , (TextView) bindings[20]
            , (TextView) bindings[26]
            , (MaterialToolbar) bindings[1]
            , (AppCompatButton) bindings[7]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag then records this binding on the root so a
        // later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs. This overwrites the all-ones starting
        // value of mDirtyFlags, because Java runs field initializers before the constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it and calling requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does here, since no view properties are bound; after
        // this, hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
