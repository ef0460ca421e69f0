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

public class ViewChartPremiumLowRankBindingImpl extends ViewChartPremiumLowRankBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as all bits set so the first executeBindings pushes everything; invalidateAll in the
     * constructor then narrows this to 4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(2);
        sIncludes = includedLayouts;
        // Slot 0 (the root) includes view_chart_video_lowrank, whose binding is placed at index 1
        // of the mapped array read by the constructor.
        includedLayouts.setIncludes(0, new String[]{"view_chart_video_lowrank"}, new int[]{1}, new int[]{R.layout.view_chart_video_lowrank});
        sViewsWithIds = null;
    }

    /**
     * Only field id 0 of the included binding marks this binding dirty (bit 1); any other id is
     * ignored and reported as unchanged.
     */
    private boolean onChangeProfileImageView(ViewChartVideoLowrankBinding viewChartVideoLowrankBinding, int i) {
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
        // The included binding needs the same owner or its LiveData observers would never be tied
        // to a lifecycle.
        this.profileImageView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // 144 is the generated id for the viewModel variable; any other id is rejected so callers
        // can try other bindings.
        if (144 != i) {
            return false;
        }
        setViewModel((UkeVideoViewModel) obj);
        return true;
    }

    @Override // com.naver.vapp.databinding.ViewChartPremiumLowRankBinding
    public void setViewModel(@Nullable UkeVideoViewModel ukeVideoViewModel) {
        this.mViewModel = ukeVideoViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notified before requestRebind so listeners on this binding see the new value before
        // views update.
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        return onChangeProfileImageView((ViewChartVideoLowrankBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        UkeVideoViewModel ukeVideoViewModel = this.mViewModel;
        // 6 is bit 2 (model set) plus bit 4 (invalidateAll); bit 1 alone, from a change in the
        // included binding, does not re-push the model.
        if ((j & 6) != 0) {
            this.profileImageView.setViewModel(ukeVideoViewModel);
        }
        // Runs the included binding in the same pass so its views match the model just set.
        ViewDataBinding.executeBindingsOn(this.profileImageView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; bits 1 and 2 are dropped, but bit 4 already
            // covers every binding they trigger.
            this.mDirtyFlags = 4;
        }
        this.profileImageView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock because setViewModel and onChangeProfileImageView write the
            // flags from any thread.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.profileImageView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public ViewChartPremiumLowRankBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 2 is the number of mapped slots: the root at 0 and the included binding at 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ViewChartPremiumLowRankBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (ViewChartVideoLowrankBinding) objArr[1]);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        // Clears the binding tag placed on the root view so it is not mistaken for another
        // binding's root.
        frameLayout.setTag(null);
        setContainedBinding(this.profileImageView);
        setRootTag(view);
        invalidateAll();
    }
}
