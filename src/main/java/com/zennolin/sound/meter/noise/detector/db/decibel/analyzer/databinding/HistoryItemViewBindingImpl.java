/*
 * Builds the binding for one row of the history list. mapBindings fills a thirteen-slot array from
 * the row's view tree by the id table, and the private constructor passes the twelve mapped views
 * to the superclass, tags the root and marks a pass due. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the object's lock. The pass sets no view, so the row's
 * texts and icons are set by whoever holds the binding.
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;

/**
 * Concrete history row binding with no variables. A binding pass only clears the dirty flag.
 */
public class HistoryItemViewBindingImpl extends HistoryItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, found by its
        // layout tag, and has no entry here.
        sViewsWithIds = new SparseIntArray();
        // clMain and currentItemView are both ConstraintLayout (slots 1 and 2). Swapping their
        // slot numbers would not fail a cast but would give each field the other's view.
        sViewsWithIds.put(R.id.clMain, 1);
        sViewsWithIds.put(R.id.currentItemView, 2);
        sViewsWithIds.put(R.id.playBtnHistory, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.durationTime, 5);
        sViewsWithIds.put(R.id.convoType, 6);
        // The minimum, average and maximum readings take slots 7, 8 and 9. In the superclass call
        // the order is average (8), maximum (9), minimum (7), because the call follows parameter
        // order, not slot order.
        sViewsWithIds.put(R.id.minimumValue, 7);
        sViewsWithIds.put(R.id.averageValue, 8);
        sViewsWithIds.put(R.id.maximumValue, 9);
        sViewsWithIds.put(R.id.optionMenuBtn, 10);
        sViewsWithIds.put(R.id.adsholder, 11);
        // adsLarge takes the last slot, 12, so mapBindings is asked for 13 slots.
        sViewsWithIds.put(R.id.adsLarge, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public HistoryItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the 12 views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HistoryItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // adsLarge (slot 12) is passed first and playBtnHistory (slot 3) last, as an ImageView.
        // Each cast must match the row layout's view class, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns mDirtyFlags from its all-ones start value into 0x1, so the row reports a pending
        // pass until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set; hasPendingBindings checks for any nonzero value.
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
        // Returns true for any id, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observable can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
