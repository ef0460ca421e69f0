package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Views with expressions are tagged in XML and found by tag; sViewsWithIds covers only the views
 * that have ids and no expressions.
 */
public class FragmentLiveHistoryChatBindingImpl extends FragmentLiveHistoryChatBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 4 are tag-bound views, so these id-only views start at 5.
        sViewsWithIds.put(R.id.sY, 5);
        sViewsWithIds.put(R.id.nL, 6);
        sViewsWithIds.put(R.id.Ix, 7);
        sViewsWithIds.put(R.id.Lk, 8);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    @NonNull
    private final android.widget.TextView mChatTypeText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mBtnCloseClickListener;
    @Nullable
    private final android.view.View.OnClickListener mGoBottomClickListener;

    public FragmentLiveHistoryChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLiveHistoryChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is total count LiveData, slot 1 is loading state
        // LiveData.
        super(bindingComponent, root, 2
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (com.naver.vapp.ui.comment.ChatRecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.btnClose.setTag(null);
        this.goBottom.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.mChatTypeText = (android.widget.TextView) bindings[3];
        this.mChatTypeText.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mBtnCloseClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mGoBottomClickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the one-time flag that installs click listeners; the lower bits track the
                // two LiveData fields and the view model.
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
        // BR.viewModel is the generated id for the viewModel variable; any other id returns false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.playback.component.chat.LiveHistoryChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmChatTitleChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onVmLiveShowBottomBtnChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onVmChatTitleChanged(androidx.lifecycle.LiveData<java.lang.Integer> VmChatTitle, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole object
            case 0: {
                synchronized(this) {
                    // Bit 0x1 dirties the title expressions only, covered by mask 0xd.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVmLiveShowBottomBtnChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmLiveShowBottomBtn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Bit 0x2 dirties the go-bottom visibility, covered by mask 0xe.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.playback.component.chat.LiveHistoryChatViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            // 0x4 is in every mask, so a new view model recomputes all expressions.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under lock so changes that arrive while binding run
            // again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> vmChatTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmLiveShowBottomBtn = null;
        java.lang.Integer vmTotalCnt = null;
        com.naver.vapp.ui.playback.component.chat.LiveHistoryChatViewModel viewModel = mViewModel;
        boolean vmIsPreviousChatGetVmLiveShowBottomBtnGetValue = false;
        boolean vmIsPreviousChat = false;
        java.lang.String viewModelIsPreviousChatTitleResJavaLangStringR9TitleResId = null;

        // 0xf is every input bit, so derived values are skipped when only unrelated bits are set.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    vmChatTitle = viewModel != null ? viewModel.getTotalCount() : null;
                    // Re-registering moves the observer to the new LiveData, or drops it when
                    // null.
                    updateLiveDataRegistration(0, vmChatTitle);


                    if (vmChatTitle != null) {
                        vmTotalCnt = vmChatTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    vmLiveShowBottomBtn = viewModel != null ? viewModel.getLoadingState() : null;
                    updateLiveDataRegistration(1, vmLiveShowBottomBtn);


                    if (vmLiveShowBottomBtn != null) {
                        // safeUnbox turns a null value into false.
                        vmIsPreviousChatGetVmLiveShowBottomBtnGetValue = ViewDataBinding.safeUnbox(vmLiveShowBottomBtn.getValue());
                    }
            }

                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            vmIsPreviousChat = viewModel.getPreviousChat();
                        }
                    if((dirtyFlags & 0xcL) != 0) {
                        if(vmIsPreviousChat) {
                                // Bits 0x20 and 0x10 record which branch was chosen; nothing later
                                // reads them.
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // Chooses string R9 for a previous chat and T9 otherwise; with a null view
                        // model the result is false, so T9.
                        viewModelIsPreviousChatTitleResJavaLangStringR9TitleResId = this.mChatTypeText.getResources().getString(vmIsPreviousChat ? R.string.R9 : R.string.T9);
            }
        }
        // Listeners are set only on the initial full rebind, since they never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnClose.setOnClickListener(mBtnCloseClickListener);
            this.goBottom.setOnClickListener(mGoBottomClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.naver.vapp.ui.playback.component.chat.PlaybackChatUtil.setGoBottomVisibility(this.goBottom, vmIsPreviousChatGetVmLiveShowBottomBtnGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mChatTypeText, viewModelIsPreviousChatTitleResJavaLangStringR9TitleResId);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives the LiveData itself, not its value, plus the view model, which may be null.
            com.naver.vapp.ui.playback.component.chat.LiveHistoryChatBindingAdapter.setHistoryTitle(this.title, vmChatTitle, viewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // Reads the view model when the click happens, so clicks before a model is set do nothing.
        com.naver.vapp.ui.playback.component.chat.LiveHistoryChatViewModel vm = mViewModel;



        switch(sourceId) {
            case 1: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Source 1 is the close button listener, yet it calls refresh.
                    vm.refresh();
                }
                break;
            }
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // Source 2 is the go-bottom listener, yet it calls retry.
                    vm.retry();
                }
                break;
            }
        }
    }
}
