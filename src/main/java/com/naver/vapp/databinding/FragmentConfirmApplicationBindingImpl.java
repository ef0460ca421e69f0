package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationLayout;
import com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm.ConfirmApplicationViewModel;

/**
 * Binds only the loading view's visibility to the view model's loading LiveData.
 */
public class FragmentConfirmApplicationBindingImpl extends FragmentConfirmApplicationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The loading view at index 1 has no id here; it is found because it carries a binding
        // expression, and the root is at 0.
        sViewsWithIds.put(R.id.titleLayout, 2);
        sViewsWithIds.put(R.id.backButton, 3);
        sViewsWithIds.put(R.id.infoLayout, 4);
        sViewsWithIds.put(R.id.buttonHolder, 5);
        sViewsWithIds.put(R.id.modifyButton, 6);
        sViewsWithIds.put(R.id.payButton, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentConfirmApplicationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmApplicationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, covering the single loading LiveData observer in slot 0.
        super(bindingComponent, root, 1
            , (AlphaPressedImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (ConfirmApplicationLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[2]
            );
        this.loadingView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full invalidate bit; 0x2 is the view model and 0x1 is the loading
                // value.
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
        // 142 is the generated id for viewModel; any other id returns false.
        if (142 == variableId) {
            setViewModel((ConfirmApplicationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConfirmApplicationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelShowLoadingView, int fieldId) {
        // Only a value change (field id 0) marks the loading bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        int loadingViewVisibility = 0;
        ConfirmApplicationViewModel viewModel = mViewModel;

        // 0x7 means any of the view model, the loading value or a full invalidate.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                Boolean viewModelLoadingValue = null;

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-registering each pass follows a new LiveData when the view model is swapped;
                // passing null unregisters it.
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.value
                    viewModelLoadingValue = viewModelLoading.getValue();
                }

                // read safeUnbox(viewModel.loading.value)
                boolean viewModelLoadingJavaLangBooleanTrue = ViewDataBinding.safeUnbox(viewModelLoadingValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingJavaLangBooleanTrue) {
                        // These bits only mark the branch taken on the local copy and are never
                        // read.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read safeUnbox(viewModel.loading.value) ? View.VISIBLE : View.GONE
                loadingViewVisibility = ((viewModelLoadingJavaLangBooleanTrue) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility is reapplied only when one of the three source bits was set.
            this.loadingView.setVisibility(loadingViewVisibility);
        }
    }

    /**
     * All bits start set until invalidateAll narrows them to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
