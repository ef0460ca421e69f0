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

public class ViewChartToprankVideoBindingImpl extends ViewChartToprankVideoBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        // Root at slot 0, included view_chart_video_toprank binding at slot 1.
        IncludedLayouts includedLayouts = new IncludedLayouts(2);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"view_chart_video_toprank"}, new int[]{1}, new int[]{R.layout.view_chart_video_toprank});
        sViewsWithIds = null;
    }

    /**
     * Only field id 0 of the child marks this binding dirty, via bit 1.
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
        // Propagates the owner so the child's LiveData observers share this lifecycle.
        this.profileImageView.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // 144 is the viewModel variable id; other ids are declined.
        if (144 != i) {
            return false;
        }
        setViewModel((UkeVideoViewModel) obj);
        return true;
    }

    @Override // com.naver.vapp.databinding.ViewChartToprankVideoBinding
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
        // Pushed only on full invalidation (bit 4); this is the one difference from the premium
        // toprank binding, which passes false.
        if ((j & 4) != 0) {
            this.profileImageView.setVideoTab(true);
        }
        // Value 6 covers a new model (bit 2) or full invalidation (bit 4).
        if ((j & 6) != 0) {
            this.profileImageView.setViewModel(ukeVideoViewModel);
        }
        // Flushes the child's bindings in the same frame.
        ViewDataBinding.executeBindingsOn(this.profileImageView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites flags with 4, which alone triggers every binding.
            this.mDirtyFlags = 4;
        }
        this.profileImageView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock used by the writers.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.profileImageView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public ViewChartToprankVideoBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ViewChartToprankVideoBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 1, (ViewChartVideoToprankBinding) objArr[1]);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        // Clears the root's tag before setRootTag marks it as this binding's root.
        frameLayout.setTag(null);
        setContainedBinding(this.profileImageView);
        setRootTag(view);
        invalidateAll();
    }
}
