package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.vapp.R;
import com.naver.vapp.ui.playback.viewmodel.LikeOverlayViewModel;
import com.naver.vapp.ui.playback.widget.StickButton;

/**
 * The dirty flags never gate any work here, because executeBindings binds nothing.
 */
public class ViewLikeOverlayBindingImpl extends ViewLikeOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id p8 lands in slot 8 and is passed in as button. Unlike the other views,
        // its tag is not cleared below.
        sViewsWithIds.put(R.id.p8, 8);
    }

    public ViewLikeOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout is inflated as multiple roots, so the bindings are mapped across all of them.
        // roots[0] becomes the binding root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ViewLikeOverlayBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (LottieAnimationView) bindings[8]
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[3]
            , (Space) bindings[0]
            , (View) bindings[6]
            , (LottieAnimationView) bindings[5]
            , (FrameLayout) bindings[1]
            , (StickButton) bindings[7]
            , (FrameLayout) bindings[2]
            );
        this.buttonFrame.setTag(null);
        this.buttonShadow.setTag(null);
        this.buttonSpace.setTag(null);
        this.clickArea.setTag(null);
        this.clickEffect.setTag(null);
        this.effectFrame.setTag(null);
        this.stickButton.setTag(null);
        this.stickEffectFrame.setTag(null);
        // The tag is set on every root, so bind can find this binding from any of them.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // BR.lifecycleOwner is lifecycleOwner and 142 is viewModel.
        if (com.naver.vapp.BR.lifecycleOwner == variableId) {
            setLifecycleOwner((LifecycleOwner) variable);
        }
        else if (142 == variableId) {
            setViewModel((LikeOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner LifecycleOwner) {
        // This only stores the field. It does not register the owner with the base class, so no
        // LiveData observation is set up from it.
        this.lifecycleOwner = LifecycleOwner;
    }
    @Override
    public void setViewModel(@Nullable LikeOverlayViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, because nothing in the layout reads the
        // view model.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, so hasPendingBindings goes false after one pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
