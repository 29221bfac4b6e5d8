/*
 * Concrete binding for activity_home. A static table assigns 28 view ids to slots 1 to 28. The
 * public constructor has mapBindings walk the inflated tree into a 29-slot array, and the private
 * constructor casts each slot and passes it up in ActivityHomeBinding's parameter order. Slot 0
 * holds the root itself, exposed as rootLayout. No variables or observed fields are declared, so
 * binding reduces to a dirty flag: invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    /**
     * No include tags are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot in the array mapBindings fills, with slot 0 left for the
        // root, so indexes must stay unique and below the size passed in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_home, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ic_sound_logo, 3);
        sViewsWithIds.put(R.id.soundText, 4);
        sViewsWithIds.put(R.id.historyBtn, 5);
        sViewsWithIds.put(R.id.settingsBtn, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.cl_meter, 8);
        sViewsWithIds.put(R.id.meter, 9);
        sViewsWithIds.put(R.id.real_value, 10);
        sViewsWithIds.put(R.id.soundType, 11);
        sViewsWithIds.put(R.id.calibrateBtn, 12);
        sViewsWithIds.put(R.id.infoBtn, 13);
        sViewsWithIds.put(R.id.minLayout, 14);
        sViewsWithIds.put(R.id.minValue, 15);
        sViewsWithIds.put(R.id.avgLayout, 16);
        sViewsWithIds.put(R.id.avgValue, 17);
        sViewsWithIds.put(R.id.maxLayout, 18);
        sViewsWithIds.put(R.id.maxValue, 19);
        sViewsWithIds.put(R.id.lineChart, 20);
        sViewsWithIds.put(R.id.guideline, 21);
        sViewsWithIds.put(R.id.refresh, 22);
        sViewsWithIds.put(R.id.refreshText, 23);
        sViewsWithIds.put(R.id.playPauseBtn, 24);
        sViewsWithIds.put(R.id.playPauseTxt, 25);
        sViewsWithIds.put(R.id.saveBtn, 26);
        sViewsWithIds.put(R.id.saveTxt, 27);
        sViewsWithIds.put(R.id.adsbanner, 28);
    }

    public ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the root's slot 0 plus the 28 ids in the table; adding an id means raising this
        // count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityHomeBinding's parameter order, not slot order: adsbanner comes
        // first from slot 28, and rootLayout comes from slot 0. A slot in the wrong position fails
        // its cast or wires the wrong widget to a field. The 0 means no observed fields are
        // tracked, which matches onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (com.github.mikephil.charting.charts.LineChart) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ToggleButton) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            );

        // Once mapping is done the root's layout tag is cleared, and setRootTag then records this
        // binding on the root so DataBindingUtil.getBinding(root) finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks the base class to schedule the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, since there are no variables to track separately; the
                // field starts with all bits set until this call narrows it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist to store, and the method reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flag and leaves
            // every view as it was.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
