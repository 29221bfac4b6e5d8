/*
 * Concrete binding for activity_save_or_resume. A static table assigns 11 view ids to slots 1 to
 * 11, and the public constructor has mapBindings fill a 12-slot array from the inflated tree. The
 * private constructor then casts each slot into the abstract class's parameter order. The root
 * ConstraintLayout in slot 0 is kept privately as mboundView0. Without variables or observed
 * fields, binding is just a dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;

public class ActivitySaveOrResumeBindingImpl extends ActivitySaveOrResumeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so table indexes start at 1 and must stay below 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.adsholderLarge, 2);
        sViewsWithIds.put(R.id.adsLarge, 3);
        sViewsWithIds.put(R.id.rl_save_resume, 4);
        sViewsWithIds.put(R.id.SaveImageView, 5);
        sViewsWithIds.put(R.id.txt_saveResume, 6);
        sViewsWithIds.put(R.id.description_SaveResume, 7);
        sViewsWithIds.put(R.id.save, 8);
        sViewsWithIds.put(R.id.resume, 9);
        sViewsWithIds.put(R.id.adsholder, 10);
        sViewsWithIds.put(R.id.adsbanner, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySaveOrResumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root's slot plus the 11 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySaveOrResumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract class's parameter order, not slot order, so SaveImageView
        // comes from slot 5 and adsbanner from slot 11. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            );

        // The root has no public field, so its reference is kept here before its layout tag is
        // cleared and this binding is recorded on it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; the field starts with all bits set until this
                // call narrows it.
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
        // Nothing is stored and every id reports true, since no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
