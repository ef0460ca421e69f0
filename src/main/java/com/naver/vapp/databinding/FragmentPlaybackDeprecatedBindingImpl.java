package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the badge and count-bar view models to the views of fragment_playback_deprecated. Clicks
 * on pressableContainer are forwarded to the count-bar model.
 */
public class FragmentPlaybackDeprecatedBindingImpl extends FragmentPlaybackDeprecatedBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The binding array has 23 slots. The view in slot 1 holds the info bar and menu bar
        // includes, at slots 12 and 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"view_playback_info_bar_deprecated", "view_playback_menu_bar"},
            new int[] {12, 13},
            new int[] { com.naver.vapp.R.layout.view_playback_info_bar_deprecated,
                com.naver.vapp.R.layout.view_playback_menu_bar});
        // The view in slot 4 (constraintContainer) holds the count bar include at slot 14.
        sIncludes.setIncludes(4, 
            new String[] {"view_playback_count_bar"},
            new int[] {14},
            new int[] {com.naver.vapp.R.layout.view_playback_count_bar});
        // Views that have ids but no expressions take slots 15-22. For example, playback_buffering
        // lands in slot 17 and becomes imageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.vapp.R.id.playback_video_layer, 15);
        sViewsWithIds.put(com.naver.vapp.R.id.playback_chat_layer, 16);
        sViewsWithIds.put(com.naver.vapp.R.id.playback_buffering, 17);
        sViewsWithIds.put(com.naver.vapp.R.id.playback_popup_layer, 18);
        sViewsWithIds.put(com.naver.vapp.R.id.playback_effect_layer, 19);
        sViewsWithIds.put(com.naver.vapp.R.id.playback_front_layer, 20);
        sViewsWithIds.put(com.naver.vapp.R.id.playback_popup_player_layer, 21);
        sViewsWithIds.put(com.naver.vapp.R.id.playback_picture_in_picture_layer, 22);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback20;

    public FragmentPlaybackDeprecatedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public FragmentPlaybackDeprecatedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 local fields match ids 0-8 in onFieldChange. Each bindings[] index must match the
        // slot assigned above; bindings[0] is the root motion layout.
        super(bindingComponent, root, 9
            , (com.naver.vapp.base.widget.BadgeView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (com.naver.vapp.ui.playback.widget.CustomMotionLayout) bindings[0]
            , (com.naver.vapp.databinding.ViewPlaybackCountBarBinding) bindings[14]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.naver.vapp.databinding.ViewPlaybackInfoBarDeprecatedBinding) bindings[12]
            , (android.widget.FrameLayout) bindings[9]
            , (com.naver.vapp.databinding.ViewPlaybackMenuBarBinding) bindings[13]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[3]
            , (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the layout tags used for lookup on the views this binding writes to.
        this.badgeView.setTag(null);
        this.motionLayout.setTag(null);
        this.playbackFrameFour.setTag(null);
        this.constraintContainer.setTag(null);
        this.playbackFrameFive.setTag(null);
        this.playbackFrameNine.setTag(null);
        this.pressableContainer.setTag(null);
        this.badgeIcon.setTag(null);
        this.titleText.setTag(null);
        this.playbackFrameTen.setTag(null);
        this.rootConstraint.setTag(null);
        this.playbackFrameTwelve.setTag(null);
        setRootTag(root);
        // Source id 1 is not consulted by _internalCallbackOnClick, which handles this single
        // click only.
        mCallback20 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 12 is part of every mask in executeBindings, so the next pass reapplies
                // everything, including insets and the click listener.
                mDirtyFlags = 0x1000L;
        }
        // Included bindings are invalidated too, so a full rebind also covers them.
        infoBarBinding.invalidateAll();
        menuBarBinding.invalidateAll();
        countBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own dirty bits are checked first. Pending work in any included
            // binding also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (infoBarBinding.hasPendingBindings()) {
            return true;
        }
        if (menuBarBinding.hasPendingBindings()) {
            return true;
        }
        if (countBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings receive the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        infoBarBinding.setLifecycleOwner(lifecycleOwner);
        menuBarBinding.setLifecycleOwner(lifecycleOwner);
        countBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable ids are 11 for the badge model, 29 for the count bar model and 1 for the insets
     * info. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.badgeViewModel == variableId) {
            setBadgeViewModel((com.naver.vapp.ui.playback.viewmodel.BadgeViewModelDeprecated) variable);
        }
        else if (com.naver.vapp.BR.countBarViewModel == variableId) {
            setCountBarViewModel((com.naver.vapp.ui.playback.viewmodel.CountBarViewModelDeprecated) variable);
        }
        else if (com.naver.vapp.BR.windowInsetsInfo == variableId) {
            setWindowInsetsInfo((com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBadgeViewModel(@Nullable com.naver.vapp.ui.playback.viewmodel.BadgeViewModelDeprecated BadgeViewModel) {
        this.mBadgeViewModel = BadgeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // The property change is announced before the rebind is scheduled.
        notifyPropertyChanged(com.naver.vapp.BR.badgeViewModel);
        super.requestRebind();
    }
    @Override
    public void setCountBarViewModel(@Nullable com.naver.vapp.ui.playback.viewmodel.CountBarViewModelDeprecated CountBarViewModel) {
        this.mCountBarViewModel = CountBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.countBarViewModel);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no dirty bit, requests no rebind, and executeBindings never
     * reads it.
     */
    @Override
    public void setWindowInsetsInfo(@Nullable com.naver.vapp.base.bindingadapter.BindingAdapters.WindowInsetsInfo WindowInsetsInfo) {
        this.mWindowInsetsInfo = WindowInsetsInfo;
    }

    /**
     * localFieldId is the id passed to updateRegistration. Only fieldId 0 on the observed object
     * sets its bit; any other fieldId returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountBarViewModelIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBadgeViewModelBadgeType((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeCountBarViewModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMenuBarBinding((com.naver.vapp.databinding.ViewPlaybackMenuBarBinding) object, fieldId);
            case 4 :
                return onChangeInfoBarBinding((com.naver.vapp.databinding.ViewPlaybackInfoBarDeprecatedBinding) object, fieldId);
            case 5 :
                return onChangeCountBarViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeCountBarBinding((com.naver.vapp.databinding.ViewPlaybackCountBarBinding) object, fieldId);
            case 7 :
                return onChangeBadgeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeCountBarViewModelRank((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountBarViewModelIsSelected(androidx.databinding.ObservableBoolean CountBarViewModelIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeViewModelBadgeType(androidx.databinding.ObservableInt BadgeViewModelBadgeType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountBarViewModelIsVisible(androidx.databinding.ObservableBoolean CountBarViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuBarBinding(com.naver.vapp.databinding.ViewPlaybackMenuBarBinding MenuBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoBarBinding(com.naver.vapp.databinding.ViewPlaybackInfoBarDeprecatedBinding InfoBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountBarViewModelTitle(androidx.databinding.ObservableField<java.lang.String> CountBarViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountBarBinding(com.naver.vapp.databinding.ViewPlaybackCountBarBinding CountBarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeViewModelVisible(androidx.databinding.ObservableBoolean BadgeViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountBarViewModelRank(androidx.databinding.ObservableInt CountBarViewModelRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change made during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.playback.viewmodel.BadgeViewModelDeprecated badgeViewModel = mBadgeViewModel;
        com.naver.vapp.ui.playback.viewmodel.CountBarViewModelDeprecated countBarViewModel = mCountBarViewModel;
        boolean countBarVisibleAndSelected = false;
        int badgeViewModelBadgeType = 0;
        boolean badgeViewModelVisible = false;
        boolean countBarViewModelIsVisible = false;
        java.lang.String countBarViewModelTitle = null;
        int countBarViewModelRank = 0;
        boolean countBarViewModelIsSelected = false;

        // 0x1282 covers bits 1, 7, 9 and 12: badgeType, badge visibility, a new badge model, or a
        // full rebind.
        if ((dirtyFlags & 0x1282L) != 0) {
            if ((dirtyFlags & 0x1202L) != 0) {
                    androidx.databinding.ObservableInt badgeViewModelBadgeTypeField = null;
                    if (badgeViewModel != null) {
                         badgeViewModelBadgeTypeField = badgeViewModel.badgeType;
                    }
                    // Re-registering moves the listener onto the current model's field. A null
                    // model registers nothing, and the default 0 is applied.
                    updateRegistration(1, badgeViewModelBadgeTypeField);

                    if (badgeViewModelBadgeTypeField != null) {
                        badgeViewModelBadgeType = badgeViewModelBadgeTypeField.get();
                    }
            }
            if ((dirtyFlags & 0x1280L) != 0) {
                    androidx.databinding.ObservableBoolean badgeViewModelVisibleField = null;
                    if (badgeViewModel != null) {
                         badgeViewModelVisibleField = badgeViewModel.visible;
                    }
                    updateRegistration(7, badgeViewModelVisibleField);

                    if (badgeViewModelVisibleField != null) {
                        badgeViewModelVisible = badgeViewModelVisibleField.get();
                    }
            }
        }
        // 0x1525 covers bits 0, 2, 5, 8, 10 and 12: every count-bar field, a new count-bar model,
        // or a full rebind.
        if ((dirtyFlags & 0x1525L) != 0) {
            // 0x1405 includes bit 0, so a change to isSelected also re-reads isVisible before the
            // combined flag is recomputed.
            if ((dirtyFlags & 0x1405L) != 0) {
                    androidx.databinding.ObservableBoolean countBarViewModelIsVisibleField = null;
                    if (countBarViewModel != null) {
                         countBarViewModelIsVisibleField = countBarViewModel.visible;
                    }
                    updateRegistration(2, countBarViewModelIsVisibleField);

                    if (countBarViewModelIsVisibleField != null) {
                        countBarViewModelIsVisible = countBarViewModelIsVisibleField.get();
                    }
                if((dirtyFlags & 0x1405L) != 0) {
                    // Setting bit 14 means isSelected is read and observed below only while the
                    // bar is visible. Bit 13 records the hidden case.
                    if(countBarViewModelIsVisible) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> countBarViewModelTitleField = null;
                    if (countBarViewModel != null) {
                         countBarViewModelTitleField = countBarViewModel.count4;
                    }
                    updateRegistration(5, countBarViewModelTitleField);

                    if (countBarViewModelTitleField != null) {
                        countBarViewModelTitle = countBarViewModelTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x1500L) != 0) {
                    androidx.databinding.ObservableInt countBarViewModelRankField = null;
                    if (countBarViewModel != null) {
                         countBarViewModelRankField = countBarViewModel.iconRes;
                    }
                    updateRegistration(8, countBarViewModelRankField);

                    if (countBarViewModelRankField != null) {
                        countBarViewModelRank = countBarViewModelRankField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                androidx.databinding.ObservableBoolean countBarViewModelIsSelectedField = null;
                if (countBarViewModel != null) {
                     countBarViewModelIsSelectedField = countBarViewModel.lightStickAvailable;
                }
                updateRegistration(0, countBarViewModelIsSelectedField);

                if (countBarViewModelIsSelectedField != null) {
                    countBarViewModelIsSelected = countBarViewModelIsSelectedField.get();
                }
        }
        // pressableContainer is shown only when isVisible and isSelected are both true.
        if ((dirtyFlags & 0x1405L) != 0 && countBarViewModelIsVisible) {
            countBarVisibleAndSelected = countBarViewModelIsSelected;
        }
        if ((dirtyFlags & 0x1280L) != 0) {
            this.badgeView.setVisibility((badgeViewModelVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            com.naver.vapp.base.widget.BadgeView.bindBadgeType(this.badgeView, badgeViewModelBadgeType);
        }
        // Insets and the click listener are applied only on a full rebind. Bit 12 comes only from
        // invalidateAll or the initial all-ones flags.
        if ((dirtyFlags & 0x1000L) != 0) {
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsetsForced(this.playbackFrameFour, 1, true);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsetsForced(this.constraintContainer, 1, true);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsetsForced(this.playbackFrameFive, 1, true);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsetsForced(this.playbackFrameNine, 1, true);
            this.pressableContainer.setOnClickListener(mCallback20);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsetsForced(this.pressableContainer, 1, true);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsetsForced(this.playbackFrameTen, 1, true);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsetsForced(this.playbackFrameTwelve, 1, true);
        }
        if ((dirtyFlags & 0x1405L) != 0) {
            this.pressableContainer.setVisibility((countBarVisibleAndSelected) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindImageResource(this.badgeIcon, countBarViewModelRank);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, countBarViewModelTitle);
        }
        // Included bindings are executed after this binding's own updates.
        executeBindingsOn(infoBarBinding);
        executeBindingsOn(menuBarBinding);
        executeBindingsOn(countBarBinding);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean countBarViewModelJavaLangObjectNull = false;
        com.naver.vapp.ui.playback.viewmodel.CountBarViewModelDeprecated countBarViewModel = mCountBarViewModel;

        // Does nothing while no count bar model is set.
        countBarViewModelJavaLangObjectNull = (countBarViewModel) != (null);
        if (countBarViewModelJavaLangObjectNull) {
            countBarViewModel.showStickList();
        }
    }
    // bits 0-8: observed fields (see onFieldChange), 9: badgeViewModel, 10: countBarViewModel,
    // 12: rebind all, 13-14: countBarViewModel.isVisible false/true
    public long mDirtyFlags = 0xffffffffffffffffL;
}
