package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the playback chat layout to two view models. A CountBarViewModel drives the count bar, and
 * a PlaybackLiveChatViewModel drives the jump-to-bottom button. Each observed value owns one bit
 * of mDirtyFlags, and executeBindings updates only the views whose bits are set.
 */
public class FragmentPlaybackChatBindingImpl extends FragmentPlaybackChatBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ux, 10);
        sViewsWithIds.put(R.id.hp, 13);
        sViewsWithIds.put(R.id.ip, 14);
        sViewsWithIds.put(R.id.Se, 15);
        sViewsWithIds.put(R.id.XR, 17);
        sViewsWithIds.put(R.id.pz, 18);
        sViewsWithIds.put(R.id.oz, 19);
        sViewsWithIds.put(R.id.jp, 9);
        sViewsWithIds.put(R.id.lq, 11);
        sViewsWithIds.put(R.id.cp, 8);
        sViewsWithIds.put(R.id.sW, 12);
        sViewsWithIds.put(R.id.ib, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPlaybackChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count: the highest slot used, 19, plus one. Adding a slot means raising
        // this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed fields. There is one per case 0 to 9 in onFieldChange and
        // one per registration index in executeBindings, so the three must change together.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[2]
            , (com.naver.vapp.ui.comment.ChatRecyclerView) bindings[16]
            , (com.naver.vapp.base.widget.AlphaPressedLinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.flexbox.FlexboxLayout) bindings[15]
            , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[19]
            , (com.naver.vapp.base.widget.vfan.MessageWriteView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[12]
            );
        // Tags on the bound views are cleared once the views are captured, so no tag used for
        // lookup stays on them.
        this.chatCountText.setTag(null);
        this.cheerCount.setTag(null);
        this.cheerCountText.setTag(null);
        this.goBottom.setTag(null);
        this.likeCountText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.playCountText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones start value with flag 12 alone. The first pass then binds every
        // view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag 12 is enough for a full rebind because every mask in executeBindings contains
        // 0x1000. For example, 0x1801 = 0x1000 | 0x800 | 0x1.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.liveChatViewModel and BR.countBarViewModel returns false, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (com.naver.vapp.BR.liveChatViewModel == variableId) {
            setLiveChatViewModel((com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel) variable);
        }
        else if (com.naver.vapp.BR.countBarViewModel == variableId) {
            setCountBarViewModel((com.naver.vapp.ui.playback.widget.CountBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveChatViewModel(@Nullable com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel Vm) {
        // Flag 10 (0x400) appears only in mask 0x1600. Replacing this model therefore rebinds just
        // the go-bottom button and leaves the count bar alone.
        this.mLiveChatViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.liveChatViewModel);
        super.requestRebind();
    }
    @Override
    public void setCountBarViewModel(@Nullable com.naver.vapp.ui.playback.widget.CountBarViewModel CountBarViewModel) {
        // Flag 11 (0x800) is in every count-bar mask. A new model re-reads and re-registers all
        // nine count-bar fields.
        this.mCountBarViewModel = CountBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.countBarViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration index passed in executeBindings. The cast in each case
        // must match the type registered at that index. An unknown index returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChatCountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onStickCountVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onStickCountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onPlayCountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onPlayCountVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onLikeCountVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChatCountVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onStickIconChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onLikeCountChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onGoBottomBtnChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks the field dirty. A true return tells the
     * base class to schedule a rebind, and the other nine handlers follow the same rule.
     */
    private boolean onChatCountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> CountBarViewModelChatCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStickCountVisibilityChanged(androidx.databinding.ObservableBoolean CountBarViewModelStickCountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStickCountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> CountBarViewModelStickCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayCountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> CountBarViewModelPlayCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayCountVisibilityChanged(androidx.databinding.ObservableBoolean CountBarViewModelPlayCountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLikeCountVisibilityChanged(androidx.databinding.ObservableBoolean CountBarViewModelLikeCountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChatCountVisibilityChanged(androidx.databinding.ObservableBoolean CountBarViewModelChatCountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onStickIconChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> CountBarViewModelStickIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onLikeCountChanged(androidx.lifecycle.MutableLiveData<java.lang.String> CountBarViewModelLikeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onGoBottomBtnChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmLiveShowGoBottomBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated then sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view model is read once into a local. Every block below then works on the same
        // objects, even if a setter runs meanwhile.
        com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel liveChatViewModel = mLiveChatViewModel;
        com.naver.vapp.ui.playback.widget.CountBarViewModel countBarViewModel1 = mCountBarViewModel;
        androidx.lifecycle.LiveData<java.lang.String> chatCount = null;
        java.lang.String chatCountValue = null;
        androidx.databinding.ObservableBoolean stickCountVisibility = null;
        boolean stickCountVisibilityGetValue = false;
        int boolean1VisibleViewGONEInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.String> stickCount = null;
        java.lang.String stickCountValue1 = null;
        androidx.lifecycle.LiveData<java.lang.String> playCount = null;
        java.lang.String playCountValue1 = null;
        androidx.databinding.ObservableBoolean playCountVisibility = null;
        boolean playCountVisibilityGetValue = false;
        int boolean1VisibleViewGONEInt01 = 0;
        androidx.databinding.ObservableBoolean likeCountVisibility = null;
        boolean likeCountVisibilityGetValue = false;
        int boolean1VisibleViewGONEInt02 = 0;
        androidx.databinding.ObservableBoolean chatCountVisibility = null;
        boolean chatCountVisibilityGetValue = false;
        int boolean1VisibleViewGONEInt03 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> stickIcon = null;
        java.lang.Integer stickIconGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxCountBarViewModelStickIconGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> likeCount = null;
        java.lang.String likeCountValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveChatViewModelGoBottomBtn = null;
        java.lang.Boolean liveChatViewModelGoBottomBtnGetValue = null;
        boolean liveChatViewModelGoBottomBtnGetValue1 = false;

        // This block runs on a full invalidate (0x1000), a replaced count-bar model (0x800) or a
        // changed chatCount (0x1).
        if ((dirtyFlags & 0x1801L) != 0) {


            if (countBarViewModel1 != null) {
                // read countBarViewModel.chatCount
                chatCount = countBarViewModel1.getChatCountText();
            }
            // This runs even when chatCount is null. The observer on the previous model's LiveData
            // is then moved or dropped instead of being kept.
            updateLiveDataRegistration(0, chatCount);


            // With no model or no value yet, chatCountValue stays null, and null is what gets set
            // on the text view.
            if (chatCount != null) {
                // read countBarViewModel.chatCount.getValue()
                chatCountValue = chatCount.getValue();
            }
        }
        if ((dirtyFlags & 0x1802L) != 0) {


                if (countBarViewModel1 != null) {
                    // read countBarViewModel.stickCountVisibility
                    stickCountVisibility = countBarViewModel1.getLightStickVisible();
                }
                updateRegistration(1, stickCountVisibility);


                // A missing model or a missing ObservableBoolean leaves the value false, so the
                // view is GONE. The same holds for the three visibility blocks below.
                if (stickCountVisibility != null) {
                    // read countBarViewModel.stickCountVisibility.get()
                    stickCountVisibilityGetValue = stickCountVisibility.get();
                }
            if((dirtyFlags & 0x1802L) != 0) {
                if(stickCountVisibilityGetValue) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
                // read countBarViewModel.stickCountVisibility.get() ? View.VISIBLE : View.GONE
                boolean1VisibleViewGONEInt0 = ((stickCountVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1804L) != 0) {


            if (countBarViewModel1 != null) {
                // read countBarViewModel.stickCount
                stickCount = countBarViewModel1.getCheerCountText();
            }
            updateLiveDataRegistration(2, stickCount);


            if (stickCount != null) {
                // read countBarViewModel.stickCount.getValue()
                stickCountValue1 = stickCount.getValue();
            }


        }
        if ((dirtyFlags & 0x1808L) != 0) {


            if (countBarViewModel1 != null) {
                // read countBarViewModel.playCount
                playCount = countBarViewModel1.getPlayCountText();
            }
            updateLiveDataRegistration(3, playCount);


            if (playCount != null) {
                // read countBarViewModel.playCount.getValue()
                playCountValue1 = playCount.getValue();
            }
        }
        if ((dirtyFlags & 0x1810L) != 0) {


                if (countBarViewModel1 != null) {
                    // read countBarViewModel.playCountVisibility
                    playCountVisibility = countBarViewModel1.getPurchaseHintVisible();
                }
                updateRegistration(4, playCountVisibility);


                if (playCountVisibility != null) {
                    // read countBarViewModel.playCountVisibility.get()
                    playCountVisibilityGetValue = playCountVisibility.get();
                }
            if((dirtyFlags & 0x1810L) != 0) {
                if(playCountVisibilityGetValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read countBarViewModel.playCountVisibility.get() ? View.VISIBLE : View.GONE
                boolean1VisibleViewGONEInt01 = ((playCountVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1820L) != 0) {


                if (countBarViewModel1 != null) {
                    // read countBarViewModel.likeCountVisibility
                    likeCountVisibility = countBarViewModel1.getLikeCountVisible();
                }
                updateRegistration(5, likeCountVisibility);


                if (likeCountVisibility != null) {
                    // read countBarViewModel.likeCountVisibility.get()
                    likeCountVisibilityGetValue = likeCountVisibility.get();
                }
            if((dirtyFlags & 0x1820L) != 0) {
                if(likeCountVisibilityGetValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read countBarViewModel.likeCountVisibility.get() ? View.VISIBLE : View.GONE
                boolean1VisibleViewGONEInt02 = ((likeCountVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1840L) != 0) {


                if (countBarViewModel1 != null) {
                    // read countBarViewModel.chatCountVisibility
                    chatCountVisibility = countBarViewModel1.getChatCountVisible();
                }
                updateRegistration(6, chatCountVisibility);


                if (chatCountVisibility != null) {
                    // read countBarViewModel.chatCountVisibility.get()
                    chatCountVisibilityGetValue = chatCountVisibility.get();
                }
            if((dirtyFlags & 0x1840L) != 0) {
                if(chatCountVisibilityGetValue) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read countBarViewModel.chatCountVisibility.get() ? View.VISIBLE : View.GONE
                boolean1VisibleViewGONEInt03 = ((chatCountVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1880L) != 0) {


            if (countBarViewModel1 != null) {
                // read countBarViewModel.stickIcon
                stickIcon = countBarViewModel1.getStickIconRes();
            }
            updateLiveDataRegistration(7, stickIcon);


            // A null model or a null value unboxes to 0 through safeUnbox. That 0 is then passed
            // on as the image resource id.
            if (stickIcon != null) {
                // read countBarViewModel.stickIcon.getValue()
                stickIconGetValue = stickIcon.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(countBarViewModel.stickIcon.getValue())
            androidxDatabindingViewDataBindingSafeUnboxCountBarViewModelStickIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(stickIconGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {


            if (countBarViewModel1 != null) {
                // read countBarViewModel.likeCount
                likeCount = countBarViewModel1.getLikeCountText();
            }
            updateLiveDataRegistration(8, likeCount);


            if (likeCount != null) {
                // read countBarViewModel.likeCount.getValue()
                likeCountValue = likeCount.getValue();
            }
        }
        // 0x1600 covers a full invalidate, a replaced liveChatViewModel and a changed
        // liveShowGoBottomBtn. Count-bar bits never reach this block.
        if ((dirtyFlags & 0x1600L) != 0) {


            if (liveChatViewModel != null) {
                // read liveChatViewModel.liveShowGoBottomBtn
                liveChatViewModelGoBottomBtn = liveChatViewModel.getLiveShowGoBottomBtn();
            }
            updateLiveDataRegistration(9, liveChatViewModelGoBottomBtn);




            // A null Boolean unboxes to false, so the button is bound as not shown.
            if (liveChatViewModelGoBottomBtn != null) {
                // read liveChatViewModel.liveShowGoBottomBtn.getValue()
                liveChatViewModelGoBottomBtnGetValue = liveChatViewModelGoBottomBtn.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(liveChatViewModel.liveShowGoBottomBtn.getValue())
            liveChatViewModelGoBottomBtnGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(liveChatViewModelGoBottomBtnGetValue);
        }
        // Each view setter below uses the same mask as the read block above it. A value is applied
        // only when it was actually read on this pass.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatCountText, chatCountValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.chatCountText.setVisibility(boolean1VisibleViewGONEInt03);
        }
        // Listeners are attached only on a full invalidate. They look up the current model at
        // click time, so replacing a model needs no reattach.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.cheerCount.setOnClickListener(mCallback1);
            this.goBottom.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            this.cheerCount.setVisibility(boolean1VisibleViewGONEInt0);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cheerCountText, stickCountValue1);
        }
        if ((dirtyFlags & 0x1600L) != 0) {

            // R.id.ib is the id of the ChatRecyclerView held in slot 16.
            com.naver.vapp.ui.playback.component.chat.PlaybackChatUtil.setGoBottomParentAndVisibility(this.goBottom, R.id.ib, liveChatViewModelGoBottomBtnGetValue1);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountText, likeCountValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.likeCountText.setVisibility(boolean1VisibleViewGONEInt02);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindImageResId(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxCountBarViewModelStickIconGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playCountText, playCountValue1);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.playCountText.setVisibility(boolean1VisibleViewGONEInt01);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click that arrives before the matching model is set does nothing, because each case
        // checks its local copy for null first.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // countBarViewModel
                com.naver.vapp.ui.playback.widget.CountBarViewModel countBarViewModel = mCountBarViewModel;
                // countBarViewModel != null
                boolean countBarViewModelJavaLangObjectNull = false;



                countBarViewModelJavaLangObjectNull = (countBarViewModel) != (null);
                if (countBarViewModelJavaLangObjectNull) {


                    countBarViewModel.onLightStickClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // liveChatViewModel
                com.naver.vapp.ui.playback.component.livechat.PlaybackLiveChatViewModel liveChatViewModel = mLiveChatViewModel;
                // liveChatViewModel != null
                boolean liveChatViewModelJavaLangObjectNull = false;



                liveChatViewModelJavaLangObjectNull = (liveChatViewModel) != (null);
                if (liveChatViewModelJavaLangObjectNull) {


                    liveChatViewModel.onGoBottomClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countBarViewModel.chatCount
        flag 1 (0x2L): countBarViewModel.stickCountVisibility
        flag 2 (0x4L): countBarViewModel.stickCount
        flag 3 (0x8L): countBarViewModel.playCount
        flag 4 (0x10L): countBarViewModel.playCountVisibility
        flag 5 (0x20L): countBarViewModel.likeCountVisibility
        flag 6 (0x40L): countBarViewModel.chatCountVisibility
        flag 7 (0x80L): countBarViewModel.stickIcon
        flag 8 (0x100L): countBarViewModel.likeCount
        flag 9 (0x200L): liveChatViewModel.liveShowGoBottomBtn
        flag 10 (0x400L): liveChatViewModel
        flag 11 (0x800L): countBarViewModel
        flag 12 (0x1000L): null
        flag 13 (0x2000L): countBarViewModel.playCountVisibility.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): countBarViewModel.playCountVisibility.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): countBarViewModel.chatCountVisibility.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): countBarViewModel.chatCountVisibility.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): countBarViewModel.stickCountVisibility.get() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): countBarViewModel.stickCountVisibility.get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): countBarViewModel.likeCountVisibility.get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): countBarViewModel.likeCountVisibility.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
