package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.base.widget.AlphaPressedRelativeLayout;
import com.naver.vapp.base.widget.UnderlineTextView;
import com.naver.vapp.ui.live.fragments.LiveTypeViewModel;

/**
 * Binds the live-type layout to a view model. Its loading LiveData controls whether loadingLayout
 * is shown.
 */
public class FragmentLiveTypeBindingImpl extends FragmentLiveTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 2 to 13. Slots 0 and 1 are the root and loadingLayout, found
        // through their tags.
        sViewsWithIds.put(R.id.gp, 2);
        sViewsWithIds.put(R.id.S6, 3);
        sViewsWithIds.put(R.id.Ae, 4);
        sViewsWithIds.put(R.id.tz, 5);
        sViewsWithIds.put(R.id.U30, 6);
        sViewsWithIds.put(R.id.w7, 7);
        sViewsWithIds.put(R.id.G7, 8);
        sViewsWithIds.put(R.id.LL, 9);
        sViewsWithIds.put(R.id.pL, 10);
        sViewsWithIds.put(R.id.B7, 11);
        sViewsWithIds.put(R.id.WJ, 12);
        sViewsWithIds.put(R.id.un, 13);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public FragmentLiveTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the bindings array length, covering slots 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLiveTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 holds the observed loading LiveData, matching
        // updateLiveDataRegistration(0, ...) and onFieldChange case 0.
        super(bindingComponent, root, 1
            , (AlphaPressedLinearLayout) bindings[3]
            , (AlphaPressedLinearLayout) bindings[7]
            , (AlphaPressedRelativeLayout) bindings[11]
            , (AlphaPressedLinearLayout) bindings[8]
            , (RelativeLayout) bindings[4]
            , (FrameLayout) bindings[13]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[12]
            , (RecyclerView) bindings[10]
            , (RelativeLayout) bindings[9]
            , (UnderlineTextView) bindings[6]
            );
        this.loadingLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0b100 is the "all" bit. It is inside mask 0x7, so invalidation re-reads loading.
                mDirtyFlags = 0b100L;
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
        // 142 is the view-model variable id and must match notifyPropertyChanged(142).
        if (142 == variableId) {
            setViewModel((LiveTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LiveTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0b10: a new view model means the loading LiveData must be fetched and observed
            // again.
            mDirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the loading LiveData registered in executeBindings.
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        // fieldId 0 is a change to the LiveData value itself; anything else is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0b1 re-reads the value without replacing the view model.
                    mDirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock. Changes that arrive mid-bind set bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        LiveTypeViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingBoolean = false;
        int loadingLayoutVISIBLEremove = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            // A null view model leaves loading null, which ends as false and hides loadingLayout.
            if (viewModel != null) {
                // read loading
                viewModelLoading = viewModel.getLoading();
            }
            // Called even with null. It swaps the observer in slot 0 to the current LiveData and
            // drops the old one.
            updateLiveDataRegistration(0, viewModelLoading);


            if (viewModelLoading != null) {
                // read loading.getValue()
                viewModelLoadingGetValue = viewModelLoading.getValue();
            }
            // read safeUnbox(loading.getValue())
            viewModelLoadingBoolean = safeUnbox(viewModelLoadingGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(loading.getValue()) ? View.VISIBLE : View.GONE
                loadingLayoutVISIBLEremove = ((viewModelLoadingBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // VISIBLE while loading is true; otherwise GONE, so it takes no layout space.
            this.loadingLayout.setVisibility(loadingLayoutVISIBLEremove);
        }
    }
}
