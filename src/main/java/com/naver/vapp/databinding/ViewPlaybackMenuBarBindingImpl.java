package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the playback menu bar: five image buttons inside a root ConstraintLayout. Each button's
 * visibility and icon follow observable fields of a PlaybackMenuViewModel. The class is also the
 * click target for all five buttons.
 */
public class ViewPlaybackMenuBarBindingImpl extends ViewPlaybackMenuBarBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // variables
    private long mDirtyFlags = -1L;

    public ViewPlaybackMenuBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of views mapped from the layout: the root at index 0 and the five
        // buttons at indexes 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPlaybackMenuBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable fields this binding can watch, one per local field id 0
        // to 9 used in onFieldChange and updateRegistration. The bindings indexes pass the buttons
        // in the order the parent constructor expects. That order is not the layout index order:
        // index 5 comes before index 4.
        super(bindingComponent, root, 10
            , (com.naver.vapp.ui.playback.widget.PlaybackImageView) bindings[1]
            , (com.naver.vapp.ui.playback.widget.PlaybackImageView) bindings[2]
            , (com.naver.vapp.ui.playback.widget.PlaybackImageView) bindings[3]
            , (com.naver.vapp.ui.playback.widget.PlaybackImageView) bindings[5]
            , (com.naver.vapp.ui.playback.widget.PlaybackImageView) bindings[4]
            );
        // Clearing the tags lets the binding tell these views apart from views it does not own.
        this.castButton.setTag(null);
        this.chatButton.setTag(null);
        this.likeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreButton.setTag(null);
        this.playlistButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.naver.vapp.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Forces a full first bind, so listeners and every view property are applied even if no
        // variable is ever set.
        invalidateAll();
    }

    /**
     * Bit 0x1000 means "rebind everything". It appears in every mask in executeBindings, so each
     * view is refreshed. It replaces rather than ORs, because a full rebind covers any pending
     * bits.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit, whether a field, the view model or a full rebind, means executeBindings has
     * work left.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ids are shared across the app's bindings: 1 is windowInsetsInfo and 142 is
     * playbackMenuViewModel. An unknown id returns false so the caller knows this layout has no
     * such variable. A wrong object type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.windowInsetsInfo == variableId) {
            setWindowInsetsInfo((com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo) variable);
        }
        else if (com.naver.vapp.BR.playbackMenuViewModel == variableId) {
            setPlaybackMenuViewModel((com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWindowInsetsInfo(@Nullable com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo WindowInsetsInfo) {
        this.mWindowInsetsInfo = WindowInsetsInfo;
    }
    /**
     * A new view model makes every field stale, so bit 0x800 sits in every field's mask.
     * executeBindings then re-reads each field from the new model and moves the observer
     * registrations to its observables.
     */
    @Override
    public void setPlaybackMenuViewModel(@Nullable com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel PlaybackMenuViewModel) {
        this.mPlaybackMenuViewModel = PlaybackMenuViewModel;
        synchronized(this) {
            // The flag is set under the lock before the rebind is requested, so executeBindings
            // cannot miss it.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.playbackMenuViewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration. Each slot maps to one dirty bit: slot
     * n sets bit 1 << n, for example slot 4 sets 0x10. Returning true tells the caller a rebind is
     * needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackMenuViewModelMultiviewState((androidx.databinding.ObservableField<com.naver.vapp.ui.playback.widget.MenuIconState>) object, fieldId);
            case 1 :
                return onChangePlaybackMenuViewModelSecondaryIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangePlaybackMenuViewModelMenuVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlaybackMenuViewModelMenuEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlaybackMenuViewModelChatState((androidx.databinding.ObservableField<com.naver.vapp.ui.playback.widget.MenuIconState>) object, fieldId);
            case 5 :
                return onChangePlaybackMenuViewModelVideoListVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlaybackMenuViewModelPrimaryIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangePlaybackMenuViewModelCastIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangePlaybackMenuViewModelCastable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePlaybackMenuViewModelVideoListIcon((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaybackMenuViewModelMultiviewState(androidx.databinding.ObservableField<com.naver.vapp.ui.playback.widget.MenuIconState> PlaybackMenuViewModelMultiviewState, int fieldId) {
        // fieldId 0 means the whole observable value changed. Other property ids are ignored
        // because these observables carry a single value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackMenuViewModelSecondaryIcon(androidx.databinding.ObservableInt PlaybackMenuViewModelSecondaryIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackMenuViewModelMenuVisible(androidx.databinding.ObservableBoolean PlaybackMenuViewModelMenuVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackMenuViewModelMenuEnabled(androidx.databinding.ObservableBoolean PlaybackMenuViewModelMenuEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackMenuViewModelChatState(androidx.databinding.ObservableField<com.naver.vapp.ui.playback.widget.MenuIconState> PlaybackMenuViewModelChatState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackMenuViewModelVideoListVisible(androidx.databinding.ObservableBoolean PlaybackMenuViewModelVideoListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackMenuViewModelPrimaryIcon(androidx.databinding.ObservableInt PlaybackMenuViewModelPrimaryIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackMenuViewModelCastIcon(androidx.databinding.ObservableInt PlaybackMenuViewModelCastIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackMenuViewModelCastable(androidx.databinding.ObservableBoolean PlaybackMenuViewModelCastable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaybackMenuViewModelVideoListIcon(androidx.databinding.ObservableInt PlaybackMenuViewModelVideoListIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock. A change that arrives during the bind sets
     * fresh bits and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its observables
        // is null. Visibility is false and icon resource id is 0.
        boolean multiviewStateVisibleState = false;
        int castIcon = 0;
        int secondaryIcon = 0;
        int primaryIcon = 0;
        int videoListIcon = 0;
        com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel PlaybackMenuViewModel = mPlaybackMenuViewModel;
        boolean castable = false;
        boolean menuVisible = false;
        int PlaybackMenuViewModelMenuVisibleViewGONEViewVISIBLE = 0;
        boolean menuEnabled = false;
        androidx.databinding.ObservableBoolean PlaybackMenuViewModelMenuVisible = null;
        androidx.databinding.ObservableBoolean PlaybackMenuViewModelMenuEnabled = null;
        androidx.databinding.ObservableInt PlaybackMenuViewModelSecondaryIcon = null;
        androidx.databinding.ObservableField<com.naver.vapp.ui.playback.widget.MenuIconState> PlaybackMenuViewModelMultiviewState = null;
        com.naver.vapp.ui.playback.widget.MenuIconState PlaybackMenuViewModelMultiviewState1 = null;
        androidx.databinding.ObservableField<com.naver.vapp.ui.playback.widget.MenuIconState> PlaybackMenuViewModelChatState = null;
        boolean chatStateVisibleState = false;
        com.naver.vapp.ui.playback.widget.MenuIconState PlaybackMenuViewModelChatState1 = null;
        boolean videoListVisible = false;
        androidx.databinding.ObservableBoolean PlaybackMenuViewModelVideoListVisible = null;
        androidx.databinding.ObservableInt PlaybackMenuViewModelPrimaryIcon = null;
        androidx.databinding.ObservableInt PlaybackMenuViewModelCastIcon = null;
        androidx.databinding.ObservableBoolean PlaybackMenuViewModelCastable = null;
        androidx.databinding.ObservableInt PlaybackMenuViewModelVideoListIcon = null;

        // 0x1bff is every field bit 0x1 to 0x200 plus 0x800 (new view model) and 0x1000 (full
        // rebind). If none is set, nothing is read from the view model.
        if ((dirtyFlags & 0x1bffL) != 0) {


            // Each field mask is that field's own bit plus 0x800 and 0x1000. For example, 0x1801
            // means multiviewState changed, the view model was replaced, or everything is
            // invalidated.
            if ((dirtyFlags & 0x1801L) != 0) {
                        if (PlaybackMenuViewModel != null) {
                            // read PlaybackMenuViewModel.multiviewState
                            PlaybackMenuViewModelMultiviewState = PlaybackMenuViewModel.getMultiviewState();
                        }
                        // Registration runs even with a null observable, so a listener on a
                        // previous view model's field is dropped instead of leaking updates.
                        updateRegistration(0, PlaybackMenuViewModelMultiviewState);


                        if (PlaybackMenuViewModelMultiviewState != null) {
                            // read PlaybackMenuViewModel.multiviewState.get()
                            PlaybackMenuViewModelMultiviewState1 = PlaybackMenuViewModelMultiviewState.get();
                        }


                        if (PlaybackMenuViewModelMultiviewState1 != null) {
                            // read PlaybackMenuViewModel.multiviewState.get().VisibleState
                            multiviewStateVisibleState = PlaybackMenuViewModelMultiviewState1.getVisible();
                        }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                        if (PlaybackMenuViewModel != null) {
                            // read PlaybackMenuViewModel.secondaryIcon
                            PlaybackMenuViewModelSecondaryIcon = PlaybackMenuViewModel.getSecondaryIcon();
                        }
                        updateRegistration(1, PlaybackMenuViewModelSecondaryIcon);


                        if (PlaybackMenuViewModelSecondaryIcon != null) {
                            // read PlaybackMenuViewModel.secondaryIcon.get()
                            secondaryIcon = PlaybackMenuViewModelSecondaryIcon.get();
                        }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                        if (PlaybackMenuViewModel != null) {
                            // read PlaybackMenuViewModel.menuVisible
                            PlaybackMenuViewModelMenuVisible = PlaybackMenuViewModel.getMenuVisible();
                        }
                        updateRegistration(2, PlaybackMenuViewModelMenuVisible);


                        if (PlaybackMenuViewModelMenuVisible != null) {
                            // read PlaybackMenuViewModel.menuVisible.get()
                            menuVisible = PlaybackMenuViewModelMenuVisible.get();
                        }

                    // Records which branch of menuVisible was taken in the local flags only. These
                    // bits are not written back to mDirtyFlags.
                    if((dirtyFlags & 0x1804L) != 0) {
                        if(menuVisible) {
                                dirtyFlags |= 0x4000L;
                        } else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                        // read PlaybackMenuViewModel.menuVisible.get() ? View.VISIBLE : View.GONE
                        PlaybackMenuViewModelMenuVisibleViewGONEViewVISIBLE = menuVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                        if (PlaybackMenuViewModel != null) {
                            // read PlaybackMenuViewModel.menuEnabled
                            PlaybackMenuViewModelMenuEnabled = PlaybackMenuViewModel.getMenuEnabled();
                        }
                        updateRegistration(3, PlaybackMenuViewModelMenuEnabled);


                        if (PlaybackMenuViewModelMenuEnabled != null) {
                            // read PlaybackMenuViewModel.menuEnabled.get()
                            menuEnabled = PlaybackMenuViewModelMenuEnabled.get();
                        }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                        if (PlaybackMenuViewModel != null) {
                            // read PlaybackMenuViewModel.chatState
                            PlaybackMenuViewModelChatState = PlaybackMenuViewModel.getChatState();
                        }
                        updateRegistration(4, PlaybackMenuViewModelChatState);


                        if (PlaybackMenuViewModelChatState != null) {
                            // read PlaybackMenuViewModel.chatState.get()
                            PlaybackMenuViewModelChatState1 = PlaybackMenuViewModelChatState.get();
                        }


                        if (PlaybackMenuViewModelChatState1 != null) {
                            // read PlaybackMenuViewModel.chatState.get().VisibleState
                            chatStateVisibleState = PlaybackMenuViewModelChatState1.getVisible();
                        }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                        if (PlaybackMenuViewModel != null) {
                            // read PlaybackMenuViewModel.videoListVisible
                            PlaybackMenuViewModelVideoListVisible = PlaybackMenuViewModel.getVideoListVisible();
                        }
                        updateRegistration(5, PlaybackMenuViewModelVideoListVisible);


                        if (PlaybackMenuViewModelVideoListVisible != null) {
                            // read PlaybackMenuViewModel.videoListVisible.get()
                            videoListVisible = PlaybackMenuViewModelVideoListVisible.get();
                        }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                        if (PlaybackMenuViewModel != null) {
                            // read PlaybackMenuViewModel.primaryIcon
                            PlaybackMenuViewModelPrimaryIcon = PlaybackMenuViewModel.getPrimaryIcon();
                        }
                        updateRegistration(6, PlaybackMenuViewModelPrimaryIcon);


                        if (PlaybackMenuViewModelPrimaryIcon != null) {
                            // read PlaybackMenuViewModel.primaryIcon.get()
                            primaryIcon = PlaybackMenuViewModelPrimaryIcon.get();
                        }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                        if (PlaybackMenuViewModel != null) {
                            // read PlaybackMenuViewModel.castIcon
                            PlaybackMenuViewModelCastIcon = PlaybackMenuViewModel.getCastIcon();
                        }
                        updateRegistration(7, PlaybackMenuViewModelCastIcon);


                        if (PlaybackMenuViewModelCastIcon != null) {
                            // read PlaybackMenuViewModel.castIcon.get()
                            castIcon = PlaybackMenuViewModelCastIcon.get();
                        }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                        if (PlaybackMenuViewModel != null) {
                            // read PlaybackMenuViewModel.castable
                            PlaybackMenuViewModelCastable = PlaybackMenuViewModel.getCastable();
                        }
                        updateRegistration(8, PlaybackMenuViewModelCastable);


                        if (PlaybackMenuViewModelCastable != null) {
                            // read PlaybackMenuViewModel.castable.get()
                            castable = PlaybackMenuViewModelCastable.get();
                        }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                        if (PlaybackMenuViewModel != null) {
                            // read PlaybackMenuViewModel.videoListIcon
                            PlaybackMenuViewModelVideoListIcon = PlaybackMenuViewModel.getVideoListIcon();
                        }
                        updateRegistration(9, PlaybackMenuViewModelVideoListIcon);


                        if (PlaybackMenuViewModelVideoListIcon != null) {
                            // read PlaybackMenuViewModel.videoListIcon.get()
                            videoListIcon = PlaybackMenuViewModelVideoListIcon.get();
                        }
            }
        }
        // Listeners are set only on a full rebind, because they never depend on view-model values.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.castButton.setOnClickListener(mCallback1);
            this.chatButton.setOnClickListener(mCallback2);
            this.likeButton.setOnClickListener(mCallback3);
            this.moreButton.setOnClickListener(mCallback5);
            this.playlistButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // Visibility and icon for a button update under separate masks. A change in castable
            // does not reapply castIcon, and the reverse holds too.
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setAnimatedVisibility(this.castButton, castable);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindImageResId(this.castButton, castIcon);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setAnimatedVisibility(this.chatButton, chatStateVisibleState);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // The chat button's icon comes from primaryIcon, and the like button's icon comes from
            // secondaryIcon further down.
            com.naver.vapp.base.bindingadapter.Converter.bindImageResId(this.chatButton, primaryIcon);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The like button's visibility follows multiviewState, and its click calls
            // toggleMultiview.
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setAnimatedVisibility(this.likeButton, multiviewStateVisibleState);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindImageResId(this.likeButton, secondaryIcon);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.mboundView0.setVisibility(PlaybackMenuViewModelMenuVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // moreButton visibility follows menuEnabled rather than a field of its own.
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setAnimatedVisibility(this.moreButton, menuEnabled);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setAnimatedVisibility(this.playlistButton, videoListVisible);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindImageResId(this.playlistButton, videoListIcon);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // PlaybackMenuViewModel != null
        boolean PlaybackMenuViewModelJavaLangObjectNull = false;
        // PlaybackMenuViewModel
        com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel PlaybackMenuViewModel = mPlaybackMenuViewModel;

        switch(sourceId) {
            case 1: {
                // PlaybackMenuViewModel != null
                PlaybackMenuViewModelJavaLangObjectNull = (PlaybackMenuViewModel) != (null);
                if (PlaybackMenuViewModelJavaLangObjectNull) {

                    PlaybackMenuViewModel.showCastDialog();
                }
                break;
            }
            case 2: {
                // PlaybackMenuViewModel != null
                PlaybackMenuViewModelJavaLangObjectNull = (PlaybackMenuViewModel) != (null);
                if (PlaybackMenuViewModelJavaLangObjectNull) {

                    PlaybackMenuViewModel.toggleChat();
                }
                break;
            }
            case 3: {
                // PlaybackMenuViewModel != null
                PlaybackMenuViewModelJavaLangObjectNull = (PlaybackMenuViewModel) != (null);
                if (PlaybackMenuViewModelJavaLangObjectNull) {

                    PlaybackMenuViewModel.toggleMultiview();
                }
                break;
            }
            case 4: {
                // PlaybackMenuViewModel != null
                PlaybackMenuViewModelJavaLangObjectNull = (PlaybackMenuViewModel) != (null);
                if (PlaybackMenuViewModelJavaLangObjectNull) {

                    PlaybackMenuViewModel.openVideoList();
                }
                break;
            }
            case 5: {
                // PlaybackMenuViewModel != null
                PlaybackMenuViewModelJavaLangObjectNull = (PlaybackMenuViewModel) != (null);
                if (PlaybackMenuViewModelJavaLangObjectNull) {

                    PlaybackMenuViewModel.openMore();
                }
                break;
            }
        }
    }
}
