/*
 * Concrete binding for the splash layout, built the same way as the settings binding. mapBindings
 * fills 12 slots and the views are passed to ActivitySplashBinding's constructor. The rebind hooks
 * only set and clear mDirtyFlags under synchronized(this), because nothing is bound to view
 * properties.
 */
package com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zennolin.sound.meter.noise.detector.db.decibel.analyzer.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_tnc, 2);
        sViewsWithIds.put(R.id.layout_powered_by, 3);
        sViewsWithIds.put(R.id.rl_main, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.layoutStart, 6);
        sViewsWithIds.put(R.id.tv_start, 7);
        sViewsWithIds.put(R.id.splash_anim_layout, 8);
        sViewsWithIds.put(R.id.animationView, 9);
        sViewsWithIds.put(R.id.adsholder, 10);
        sViewsWithIds.put(R.id.adsbanner, 11);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered as the parent constructor expects, so each index must match the
        // type it is cast to; a mismatch throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[10]
            , (LottieAnimationView) bindings[9]
            , (AppCompatImageView) bindings[5]
            , (View) bindings[3]
            , (RelativeLayout) bindings[6]
            , (View) bindings[2]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (ConstraintLayout) bindings[8]
            , (AppCompatButton) bindings[7]
            );
        // The tags on llBottom and the root are cleared once mapping is done; setRootTag then
        // records this binding on the root view.
        this.llBottom.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the first rebind, which only clears it again.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
