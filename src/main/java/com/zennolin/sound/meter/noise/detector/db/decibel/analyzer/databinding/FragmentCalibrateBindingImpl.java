/*
 * Builds the binding for the calibrate sheet. mapBindings fills an eleven-slot array from the view
 * tree using the id table, and the private constructor passes the ten mapped views, which include
 * a slider and two step buttons, to the superclass. The root is tagged, and a first pass is marked
 * due. That pass and every later one only reset mDirtyFlags under the lock, so values shown in
 * these views are set by the code using the binding.
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;
import com.google.android.material.slider.Slider;

/**
 * Concrete calibrate-sheet binding with no variables. A binding pass only clears the dirty flag.
 */
public class FragmentCalibrateBindingImpl extends FragmentCalibrateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, found by its
        // layout tag, and has no entry here.
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 are taken, so adding a view here also needs the size passed to mapBindings
        // raised from 11, or the new slot falls outside the array.
        sViewsWithIds.put(R.id.calibrate, 1);
        sViewsWithIds.put(R.id.calibrateDescription, 2);
        sViewsWithIds.put(R.id.calibrateValue, 3);
        sViewsWithIds.put(R.id.layoutAddValue, 4);
        sViewsWithIds.put(R.id.realValueCalibrate, 5);
        sViewsWithIds.put(R.id.addedValue, 6);
        sViewsWithIds.put(R.id.decreaseValue, 7);
        sViewsWithIds.put(R.id.slidedValue, 8);
        sViewsWithIds.put(R.id.increaseValue, 9);
        sViewsWithIds.put(R.id.cancelCalibrate, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCalibrateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the 10 views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCalibrateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass's parameters: addedValue (slot 6) goes first and
        // slidedValue (slot 8) last, as a Slider. cancelCalibrate (slot 10) is cast to Button,
        // while decreaseValue and increaseValue (slots 7 and 9) are cast to AppCompatButton, and
        // each must match its class in the layout.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (Button) bindings[10]
            , (AppCompatButton) bindings[7]
            , (AppCompatButton) bindings[9]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (Slider) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones at this point from its initializer and becomes 0x1 here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings take, so
                // a reader on another thread sees either 0x1 or 0, never a torn long.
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
        // Every variable id is accepted, and no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields passed to the superclass, nothing is observed, so this never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing to 0 is the whole pass: no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
