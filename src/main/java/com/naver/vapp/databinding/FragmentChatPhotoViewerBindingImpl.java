package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binds the chat photo viewer layout, toggling the title bar's visibility from the view model's
 * LiveData of visibility.
 */
public class FragmentChatPhotoViewerBindingImpl extends FragmentChatPhotoViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 and 1 are the root and the title
        // bar layout, which the layout tags rather than ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.LM, 2);
        sViewsWithIds.put(R.id.gc, 3);
        sViewsWithIds.put(R.id.j10, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentChatPhotoViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, title bar, and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChatPhotoViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the title bar visibility LiveData, registered as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.titleBarLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the whole-binding flag; together with 0x1 and 0x4 it forms the 0xd
                // mask read in executeBindings.
                mDirtyFlags = 0x8L;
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
        if (com.naver.vapp.BR.windowInsetsInfo == variableId) {
            setWindowInsetsInfo((com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWindowInsetsInfo(@Nullable com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo WindowInsetsInfo) {
        // Sets no dirty bit and requests no rebind, so a new insets value has no effect until some
        // other change triggers a rebind.
        this.mWindowInsetsInfo = WindowInsetsInfo;
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model as changed, which forces the LiveData to be read again
            // from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleBarVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitleBarVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTitleBarVisible, int fieldId) {
        // Only a fieldId of 0 (the whole value) marks the binding dirty; any other fieldId is
        // ignored and returns false.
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
            // Dirty flags are taken and cleared under the lock, so a change arriving during
            // binding sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTitleBarVisible = null;
        boolean viewModelTitleBarVisibleGetValue = false;
        com.naver.vapp.ui.channeltab.channelhome.chat.viewer.ChatPhotoViewerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.titleBarVisible
                    viewModelTitleBarVisible = viewModel.getVisible();
                }
                // Called even with null so that a previous view model's LiveData is unregistered
                // when the model is removed.
                updateLiveDataRegistration(0, viewModelTitleBarVisible);


                if (viewModelTitleBarVisible != null) {
                    // read viewModel.titleBarVisible.getValue()
                    viewModelTitleBarVisibleGetValue = ViewDataBinding.safeUnbox(viewModelTitleBarVisible.getValue());
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.titleBarLayout, viewModelTitleBarVisibleGetValue);
        }
    }
}
