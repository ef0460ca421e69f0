package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel;
import com.naver.vapp.ui.channeltab.channelhome.chat.ChatMemberViewModel;

/**
 * Binds the channel home chat layout to a ChannelChatViewModel and a ChatMemberViewModel; two
 * LiveData sources are observed, as the 2 passed to super declares.
 */
public class FragmentChannelHomeChatBindingImpl extends FragmentChannelHomeChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding expression to their slot in the bindings array, so
        // mapBindings can find them; slots 0 to 7 are views tagged by expressions instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.z3, 11);
        sViewsWithIds.put(R.id.PE, 13);
        sViewsWithIds.put(R.id.Pf, 14);
        sViewsWithIds.put(R.id.ib, 16);
        sViewsWithIds.put(R.id.XR, 17);
        sViewsWithIds.put(R.id.ik, 19);
        sViewsWithIds.put(R.id.pc, 21);
        sViewsWithIds.put(R.id.sc, 22);
        sViewsWithIds.put(R.id.A3, 9);
        sViewsWithIds.put(R.id.J7, 15);
        sViewsWithIds.put(R.id.tY, 8);
        sViewsWithIds.put(R.id.Y50, 18);
        sViewsWithIds.put(R.id.s10, 10);
        sViewsWithIds.put(R.id.U3, 12);
        sViewsWithIds.put(R.id.D5, 20);
    }

    public FragmentChannelHomeChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, one past the highest slot index used (22).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentChannelHomeChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (com.naver.vapp.base.widget.ChatAttendantView) bindings[12]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (com.naver.vapp.base.widget.vfan.MessageWriteView) bindings[6]
            , (com.naver.vapp.base.widget.ChatNoticeView) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[18]
            );
        // Clearing the binding tags set at inflation keeps them from being read as view tags
        // elsewhere.
        this.appBarGoToChannel.setTag(null);
        this.btnBack.setTag(null);
        this.btnMore.setTag(null);
        this.coachMarkArrow.setTag(null);
        this.contentLayout.setTag(null);
        this.ivScrollToBottom.setTag(null);
        this.messageWriteView.setTag(null);
        this.tvNewChatCount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets every view, including the
        // one-time 0x10 setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x10 "null" flag; the masks 0x15 and 0x1a in executeBindings
                // include 0x10, so both view model branches still run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.channelChatViewModel and BR.chatMemberViewModel are the generated ids for channelChatViewModel and chatMemberViewModel; an
        // unknown id returns false so the caller can report a missing variable.
        if (com.naver.vapp.BR.channelChatViewModel == variableId) {
            setChannelChatViewModel((ChannelChatViewModel) variable);
        }
        else if (com.naver.vapp.BR.chatMemberViewModel == variableId) {
            setChatMemberViewModel((ChatMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelChatViewModel(@Nullable ChannelChatViewModel ViewModel) {
        // The field is written before the flag so a rebind that picks up the flag also sees the
        // new model.
        this.mChannelChatViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.channelChatViewModel);
        super.requestRebind();
    }
    @Override
    public void setChatMemberViewModel(@Nullable ChatMemberViewModel ViewModel) {
        this.mChatMemberViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.chatMemberViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData registered from viewModel.getPageCount(), even
                // though the handler name says newChatCount.
                return onChangeViewModelNewChatCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeMemberViewModelChannelInfo((com.naver.vapp.base.util.SingleLiveEvent<com.naver.vapp.model.channelhome.ChannelInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewChatCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNewChatCount, int fieldId) {
        // fieldId 0 is the whole-object change a LiveData reports; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMemberViewModelChannelInfo(com.naver.vapp.base.util.SingleLiveEvent<com.naver.vapp.model.channelhome.ChannelInfo> MemberViewModelChannelInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock so changes arriving during binding queue
            // a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNewChatCountGetValueInt = 0;
        boolean viewModelNewChatCountBoolean = false;
        java.lang.Integer viewModelNewChatCount = null;
        androidx.lifecycle.LiveData<com.naver.vapp.model.channelhome.ChannelInfo> memberViewModelChannelInfo = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPageCount = null;
        java.lang.String memberViewModelChannelInfoGetValueChannelProfileImage = null;
        com.naver.vapp.ui.channeltab.channelhome.chat.ChatMemberViewModel memberViewModel = mChatMemberViewModel;
        com.naver.vapp.ui.channeltab.channelhome.chat.ChannelChatViewModel viewModel = mChannelChatViewModel;
        com.naver.vapp.model.channelhome.ChannelInfo memberViewModelChannelInfoGetValue = null;

        // 0x15 = 0x1 (page count changed) | 0x4 (viewModel replaced) | 0x10 (full rebind).
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageCount
                    viewModelPageCount = viewModel.getPageCount();
                }
                // Registering even when the LiveData is null drops the observer of a previous view
                // model.
                updateLiveDataRegistration(0, viewModelPageCount);

                if (viewModelPageCount != null) {
                    // read viewModel.pageCount.getValue()
                    viewModelNewChatCount = viewModelPageCount.getValue();
                }

                // A null Integer unboxes to 0, so the new-count badge stays hidden until a value
                // arrives.
                viewModelNewChatCountGetValueInt = ViewDataBinding.safeUnbox(viewModelNewChatCount);

                viewModelNewChatCountBoolean = (viewModelNewChatCountGetValueInt) > (0);
        }
        // 0x1a = 0x2 (channel info changed) | 0x8 (member view model replaced) | 0x10 (full
        // rebind).
        if ((dirtyFlags & 0x1aL) != 0) {

                if (memberViewModel != null) {
                    // read memberViewModel.getChannelInfoLiveData()
                    memberViewModelChannelInfo = memberViewModel.getChannelInfoLiveData();
                }
                updateLiveDataRegistration(1, memberViewModelChannelInfo);

                if (memberViewModelChannelInfo != null) {
                    // read memberViewModel.getChannelInfoLiveData().getValue()
                    memberViewModelChannelInfoGetValue = memberViewModelChannelInfo.getValue();
                }

                if (memberViewModelChannelInfoGetValue != null) {
                    // read memberViewModel.getChannelInfoLiveData().getValue().channelProfileImage
                    memberViewModelChannelInfoGetValueChannelProfileImage = memberViewModelChannelInfoGetValue.getChannelProfileImage();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Receives null when no view model, no LiveData value or no channel info is present.
            com.naver.vapp.base.widget.RoundCornerImageView.bindThumbnailUrl(this.appBarGoToChannel, memberViewModelChannelInfoGetValueChannelProfileImage);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Content descriptions are cleared only on the full rebind, and only when the build
            // SDK is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.btnBack.setContentDescription(null);
                this.btnMore.setContentDescription(null);
                this.coachMarkArrow.setContentDescription(null);
                this.ivScrollToBottom.setContentDescription(null);
                this.tvNewChatCount.setContentDescription(null);
            }
            // The profile in the message writer is hidden once, on the full rebind only.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setProfileVisible(this.messageWriteView, false);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.tvNewChatCount, viewModelNewChatCountBoolean);
        }
    }

    /**
     * Starts with all bits set so hasPendingBindings is true before the constructor's
     * invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.newChatCount
        flag 1 (0x2L): chatMemberViewModel.channelInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): chatMemberViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
