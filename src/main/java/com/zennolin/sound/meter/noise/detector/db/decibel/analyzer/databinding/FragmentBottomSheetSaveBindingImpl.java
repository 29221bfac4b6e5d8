/*
 * Builds the binding for the save bottom sheet. mapBindings fills seven slots from the view tree
 * by the id table, and the constructor passes six of them to the superclass and keeps the root
 * privately. A pass is marked due on construction and by invalidateAll. executeBindings settles it
 * without writing any view, so the sheet's text and buttons are driven entirely by the code
 * holding this binding.
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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
 * Concrete save-sheet binding with no variables. A binding pass only clears the dirty flag.
 */
public class FragmentBottomSheetSaveBindingImpl extends FragmentBottomSheetSaveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, found by its
        // layout tag, and has no entry here.
        sViewsWithIds = new SparseIntArray();
        // A view's slot number, not the order of the entries, picks its bindings[] index: saveText
        // is slot 1, so it is bindings[1].
        sViewsWithIds.put(R.id.saveText, 1);
        sViewsWithIds.put(R.id.clEditBox, 2);
        sViewsWithIds.put(R.id.titleTxt, 3);
        sViewsWithIds.put(R.id.clearTitle, 4);
        sViewsWithIds.put(R.id.cancelButton, 5);
        sViewsWithIds.put(R.id.saveButton, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentBottomSheetSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the 6 views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameters, not slots: cancelButton (slot 5) goes
        // first, and titleTxt (slot 3) goes last, cast to EditText. Changing any of these view
        // types in the layout makes its cast throw ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (EditText) bindings[3]
            );
        // The root comes from slot 0 and is held here rather than passed to the superclass.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending pass, so the first executeBindings call clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Right after construction mDirtyFlags is 0x1, so this returns true; after
                // executeBindings it is 0, and the method returns false.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value, so callers can't use the result to spot
        // an unknown variable.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
