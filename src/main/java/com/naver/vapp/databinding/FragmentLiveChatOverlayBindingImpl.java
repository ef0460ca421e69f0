package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Implements the click listener so the go-bottom button calls into the current view model at click
 * time.
 */
public class FragmentLiveChatOverlayBindingImpl extends FragmentLiveChatOverlayBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The button sits in slot 1 without an entry here, because it takes part in a binding
        // expression rather than only having an id.
        sViewsWithIds.put(R.id.gb, 2);
        sViewsWithIds.put(R.id.ib, 3);
        sViewsWithIds.put(R.id.XR, 4);
        sViewsWithIds.put(R.id.pz, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public FragmentLiveChatOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the button and the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLiveChatOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the LiveData at index 0, so onFieldChange only receives id
        // 0.
        super(bindingComponent, root, 1
            , (com.bosphere.fadingedgelayout.FadingEdgeLayout) bindings[2]
            , (com.naver.vapp.ui.comment.ChatRecyclerView) bindings[3]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[1]
            , (com.naver.vapp.base.widget.vfan.MessageWriteView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.goBottomButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x4, the constant bindings, is set; the model flags are added when the
                // model is assigned.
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
        // The variable id is generated for the viewModel variable; any other id returns false so
        // the caller knows it was not applied.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            // Flag 0x2 makes the next rebind read the new model's LiveData and register it again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowGoBottomChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onShowGoBottomChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLiveShowGoBottomBtn, int fieldId) {
        // Field id 0 means the LiveData value changed; any other id is ignored and no rebind
        // follows.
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
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLiveShowGoBottomBtnGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLiveShowGoBottomBtn = null;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that happen during the
            // rebind trigger a fresh rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel viewModel = mViewModel;

        // Mask 0x7 covers every flag, so the value is read again on any change.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.liveShowGoBottomBtn
                    viewModelLiveShowGoBottomBtn = viewModel.getLiveShowGoBottomBtn();
                }
                // This is called even with null, so a replaced or cleared model stops observing
                // the old LiveData.
                updateLiveDataRegistration(0, viewModelLiveShowGoBottomBtn);


                if (viewModelLiveShowGoBottomBtn != null) {
                    // read viewModel.liveShowGoBottomBtn.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLiveShowGoBottomBtnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLiveShowGoBottomBtn.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.goBottomButton.setOnClickListener(mCallback20);
            com.naver.vapp.ui.playback.component.chat.InsetBindingAdapter.applyInsetOnHorizontal(this.mboundView0, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.naver.vapp.ui.playback.component.chat.PlaybackChatUtil.setGoBottomParentAndVisibility(this.goBottomButton, R.id.gb, androidxDatabindingViewDataBindingSafeUnboxViewModelLiveShowGoBottomBtnGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before a model is assigned, or after it is cleared, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onGoBottomClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveShowGoBottomBtn
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
