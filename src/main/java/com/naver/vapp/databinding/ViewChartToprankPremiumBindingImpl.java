package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel;

public class ViewChartToprankPremiumBindingImpl extends ViewChartToprankPremiumBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        // Two slots: the root FrameLayout and the included view_chart_video_toprank binding at
        // index 1.
        IncludedLayouts includedLayouts = new IncludedLayouts(2);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_chart_video_toprank"}, new int[]{1}, new int[]{R.layout.view_chart_video_toprank});
        sViewsWithIds = null;
    }

    /**
     * Only field id 0 of the included binding sets dirty bit 1 here.
     */
    private boolean onChangeProfileImageView(ViewChartVideoToprankBinding viewChartVideoToprankBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner so the included binding's observers follow the same
        // lifecycle.
        this.profileImageView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // 144 is the generated viewModel variable id; other ids return false.
        if (144 != i) {
            return false;
        }
        setViewModel((UkeVideoViewModel) obj);
        return true;
    }

    @Override // com.naver.vapp.databinding.ViewChartToprankPremiumBinding
    public void setViewModel(@Nullable UkeVideoViewModel ukeVideoViewModel) {
        this.mViewModel = ukeVideoViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeProfileImageView((ViewChartVideoToprankBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UkeVideoViewModel ukeVideoViewModel = this.mViewModel;
        // Bit 4 is set only by invalidateAll, so the constant false is pushed once per full
        // invalidation, not on each model change.
        if ((j & 4) != 0) {
            this.profileImageView.setVideoTab(false);
        }
        // Bits 2 and 4 (value 6) re-push the model; a change in the child alone does not.
        if ((j & 6) != 0) {
            this.profileImageView.setViewModel(ukeVideoViewModel);
        }
        // Executes the child's pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.profileImageView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 outright; earlier bits are subsumed since 4 triggers every binding.
            this.mDirtyFlags = 4;
        }
        this.profileImageView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock matches the writers of mDirtyFlags in the setters.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.profileImageView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public ViewChartToprankPremiumBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ViewChartToprankPremiumBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (ViewChartVideoToprankBinding) objArr[1]);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        // Removes the root tag so only setRootTag marks this binding.
        frameLayout.setTag(null);
        setContainedBinding(this.profileImageView);
        setRootTag(view);
        invalidateAll();
    }
}
