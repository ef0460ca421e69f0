package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.ViewBindingAdapters;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.RoundedRectangleLayout;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel;
import com.naver.vapp.ui.playback.widget.BadgeViewModel;
import com.naver.vapp.ui.playback.widget.ContinueOverlayView;
import com.naver.vapp.ui.playback.widget.CountBarViewModel;
import com.naver.vapp.ui.playback.widget.PlaybackActionIconView;
import com.naver.vapp.ui.playback.widget.PlaybackImageView;
import com.naver.vapp.ui.playback.widget.PlaybackInfoView;
import com.naver.vapp.ui.playback.widget.PlaybackMenuView;
import com.naver.vapp.ui.playback.widget.PlaybackOverlayBottomMenu;
import com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel;

/**
 * Binds the playback overlay layout to four view models: badge, count bar, playback info and
 * overlay. Every view update happens in executeBindings, driven by bits in mDirtyFlags. All click
 * handling goes through onClick3, keyed by the ids given to the listeners.
 */
public class ViewPlaybackOverlayBindingImpl extends ViewPlaybackOverlayBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        // The values 19, 20 and 21 are indexes into the bindings array built by mapBindings. They
        // must match the casts passed to the super constructor.
        viewIndexMap.put(R.id.Ab, 19);
        viewIndexMap.put(R.id.Bb, 20);
        viewIndexMap.put(R.id.IW, 21);
    }

    // one bit per observed field and bound variable that still needs a rebind
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener noticeCloseClickListener;
    @Nullable
    private final View.OnClickListener prevVideoClickListener;
    @Nullable
    private final View.OnClickListener noticeClickListener;
    @Nullable
    private final View.OnClickListener popUpClickListener;
    @Nullable
    private final View.OnClickListener actionClickListener;
    @Nullable
    private final View.OnClickListener stickCountClickListener;
    @Nullable
    private final View.OnClickListener nextVideoClickListener;


    public ViewPlaybackOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 22 here is the size of the bindings array: indexes 0 to 21, with one slot per view
        // that the binding holds.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 22, includedLayouts, viewIndexMap));
    }
    private ViewPlaybackOverlayBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 20 is the count of observed local fields, ids 0 to 19. It must match the cases in
        // onFieldChange and the ids passed to the registration calls.
        super(bindingComponent, roots[0], 20
            , (BadgeView) bindings[1]
            , (PlaybackOverlayBottomMenu) bindings[17]
            , (AlphaPressedLinearLayout) bindings[4]
            , (ImageView) bindings[19]
            , (TextView) bindings[20]
            , (Group) bindings[18]
            , (FlexboxLayout) bindings[0]
            , (FragmentContainerView) bindings[14]
            , (AlphaPressedImageView) bindings[6]
            , (PlaybackActionIconView) bindings[12]
            , (PlaybackImageView) bindings[13]
            , (PlaybackImageView) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (RoundedRectangleLayout) bindings[5]
            , (TextView) bindings[3]
            , (PlaybackMenuView) bindings[8]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[10]
            , (PlaybackImageView) bindings[16]
            , (TextView) bindings[21]
            , (TextView) bindings[7]
            , (ContinueOverlayView) bindings[15]
            );
        // Tags are cleared once the views are captured, so the layout tags are not read as
        // bindings again.
        this.badge.setTag(null);
        this.bottomMenuView.setTag(null);
        this.cheerCount.setTag(null);
        this.componentGroup.setTag(null);
        this.countPane.setTag(null);
        this.errorFragment.setTag(null);
        this.imageClose.setTag(null);
        this.imageVideoAction.setTag(null);
        this.imageVideoNext.setTag(null);
        this.imageVideoPrev.setTag(null);
        this.layoutController.setTag(null);
        this.layoutNotice.setTag(null);
        this.likeCountText.setTag(null);
        this.menuView.setTag(null);
        this.playCountText.setTag(null);
        this.playbackBuffering.setTag(null);
        this.popUpButton.setTag(null);
        this.textNoticeDesc.setTag(null);
        this.viewContinueOverlay.setTag(null);
        // Marks the root views as owned by this binding.
        setRootTag(roots);
        // listeners
        noticeCloseClickListener = new OnClickListener(this, 2);
        prevVideoClickListener = new OnClickListener(this, 4);
        noticeClickListener = new OnClickListener(this, 3);
        popUpClickListener = new OnClickListener(this, 7);
        actionClickListener = new OnClickListener(this, 5);
        stickCountClickListener = new OnClickListener(this, 1);
        nextVideoClickListener = new OnClickListener(this, 6);
        // Starts with every binding dirty, so the first executeBindings fills every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x1000000 bit is set. Every mask tested in executeBindings includes
                // this bit, so this one bit forces every block to run.
                mDirtyFlags = 0x1000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the bits for the bound variables and the observed fields.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.badgeViewModel == variableId) {
            setBadgeViewModel((BadgeViewModel) variable);
        }
        else if (com.naver.vapp.BR.countBarViewModel == variableId) {
            setCountBarViewModel((CountBarViewModel) variable);
        }
        else if (com.naver.vapp.BR.playbackInfoViewModel == variableId) {
            setPlaybackInfoViewModel((PlaybackInfoViewModel) variable);
        }
        else if (com.naver.vapp.BR.overlayViewModel == variableId) {
            setOverlayViewModel((PlaybackOverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBadgeViewModel(@Nullable BadgeViewModel BadgeViewModel) {
        // The field is stored before the dirty bit is set, so a rebind that reads the bit also
        // sees the new model. The same order holds in the other three setters.
        this.mBadgeViewModel = BadgeViewModel;
        synchronized(this) {
            // Bits 0x100000 to 0x800000 mark the badge, count bar, info and overlay models in
            // turn. A new model re-reads every value taken from it.
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.badgeViewModel);
        super.requestRebind();
    }
    @Override
    public void setCountBarViewModel(@Nullable CountBarViewModel CountBarViewModel) {
        this.mCountBarViewModel = CountBarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.countBarViewModel);
        super.requestRebind();
    }
    @Override
    public void setPlaybackInfoViewModel(@Nullable PlaybackInfoViewModel PlaybackInfoViewModel) {
        this.mPlaybackInfoViewModel = PlaybackInfoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.playbackInfoViewModel);
        super.requestRebind();
    }
    @Override
    public void setOverlayViewModel(@Nullable PlaybackOverlayViewModel OverlayViewModel) {
        this.mOverlayViewModel = OverlayViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.overlayViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBottomMenuComponentChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onNoticeDescChanged((LiveData<CharSequence>) object, fieldId);
            case 2 :
                return onTopTranslationValueChanged((LiveData<Integer>) object, fieldId);
            case 3 :
                return onNextVideoComponentChanged((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onActionComponentChanged((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onPopUpComponentChanged((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onDescExpandChanged((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onCountComponentForEffectChanged((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onBufferingVisibleChanged((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onMenuComponentChanged((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onBadgeTypeChanged((LiveData<Integer>) object, fieldId);
            case 11 :
                return onStickCountVisibilityChanged((ObservableBoolean) object, fieldId);
            case 12 :
                return onPlayCountVisibilityChanged((ObservableBoolean) object, fieldId);
            case 13 :
                return onCountComponentChanged((LiveData<Boolean>) object, fieldId);
            case 14 :
                return onLikeCountVisibilityChanged((ObservableBoolean) object, fieldId);
            case 15 :
                return onMaximizeNoticeVisibilityChanged((LiveData<Boolean>) object, fieldId);
            case 16 :
                return onNoticeVisibilityChanged((LiveData<Boolean>) object, fieldId);
            case 17 :
                return onBadgeMaximizedVisibilityChanged((LiveData<Boolean>) object, fieldId);
            case 18 :
                return onMenuTranslationChanged((LiveData<Integer>) object, fieldId);
            case 19 :
                return onPrevVideoComponentChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onBottomMenuComponentChanged(LiveData<Boolean> BottomMenuComponent, int fieldId) {
        // Only fieldId 0 marks the field dirty. Any other property id returns false, so no rebind
        // follows. Each handler below follows the same rule with its own bit: field id n sets bit
        // 1 << n. For example, id 10 sets 0x400.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoticeDescChanged(LiveData<CharSequence> NoticeDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTopTranslationValueChanged(LiveData<Integer> TopTranslationValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onNextVideoComponentChanged(LiveData<Boolean> NextVideoComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onActionComponentChanged(LiveData<Boolean> ActionComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onPopUpComponentChanged(LiveData<Boolean> PopUpComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescExpandChanged(MutableLiveData<Boolean> DescExpand, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountComponentForEffectChanged(LiveData<Boolean> CountComponentForEffect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onBufferingVisibleChanged(LiveData<Boolean> BufferingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onMenuComponentChanged(LiveData<Boolean> MenuComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onBadgeTypeChanged(LiveData<Integer> BadgeType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onStickCountVisibilityChanged(ObservableBoolean StickCountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayCountVisibilityChanged(ObservableBoolean PlayCountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountComponentChanged(LiveData<Boolean> CountComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onLikeCountVisibilityChanged(ObservableBoolean LikeCountVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onMaximizeNoticeVisibilityChanged(LiveData<Boolean> maximizeNoticeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onNoticeVisibilityChanged(LiveData<Boolean> NoticeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBadgeMaximizedVisibilityChanged(LiveData<Boolean> BadgeMaximizedVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onMenuTranslationChanged(LiveData<Integer> MenuTranslation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onPrevVideoComponentChanged(LiveData<Boolean> PrevVideoComponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that comes in while views are
        // being updated then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when a model or its LiveData is null. safeUnbox
        // also turns a null value into 0 or false, so a missing model hides the boolean-driven
        // views.
        int bvmBadgeType = 0;
        int bvmBadgeMaximizedVisibility = 0;
        boolean ccvmLightStickVisibleGet = false;
        int ccvmPlayCountVisibility = 0;
        int ccvmLikeCountVisibility = 0;
        LiveData<Boolean> iumMaximizeNoticeVisibility = null;
        CharSequence noticeDescGetValue = null;
        boolean iumDescExpandGetValue = false;
        PlaybackActionIconView.ViewModel ovmActionIconViewModel = null;
        int ovmBottomMenuVisibility = 0;
        int ovmTopTranslationValue = 0;
        int ovmMenuTranslation = 0;
        boolean ovmNextVideoComponent = false;
        long ovmNextVideoDuration = 0L;
        boolean ovmActionComponent = false;
        long ovmActionDuration = 0L;
        boolean ovmPopUpComponent = false;
        long ovmPopUpDuration = 0L;
        int ovmBufferingVisibility = 0;
        boolean ovmMenuComponent = false;
        long ovmMenuDuration = 0L;
        boolean ovmCountComponent = false;
        long ovmCountDuration = 0L;
        boolean ovmNoticeVisibility = false;
        long ovmNoticeDuration = 0L;
        boolean ovmPrevVideoComponent = false;
        long ovmPrevVideoDuration = 0L;
        boolean ovmCountComponentForEffect = false;
        BadgeViewModel bvm = this.mBadgeViewModel;
        CountBarViewModel ccvm = this.mCountBarViewModel;
        PlaybackInfoViewModel ium = this.mPlaybackInfoViewModel;
        PlaybackOverlayViewModel ovm = this.mOverlayViewModel;

        // Each mask joins the invalidate bit, the owning model's bit and the field bits. For
        // example, 0x1120400 is 0x1000000, 0x100000 for the badge model, 0x20000 for the maximized
        // field and 0x400 for the badge type.
        if ((dirtyFlags & 0x1120400L) != 0) {
            if ((dirtyFlags & 0x1100400L) != 0) {
                LiveData<Integer> bvmBadgeTypeLiveData = null;
                if (bvm != null) {
                    // read bvm.badgeType
                    bvmBadgeTypeLiveData = bvm.getBadgeType();
                }
                // Registration happens on every pass, even with a null LiveData. This drops the
                // observer from a previous model, so a replaced model stops driving the views.
                updateLiveDataRegistration(10, bvmBadgeTypeLiveData);

                // read ViewDataBinding.safeUnbox(bvm.badgeType.getValue())
                bvmBadgeType = ViewDataBinding.safeUnbox(bvmBadgeTypeLiveData != null ? bvmBadgeTypeLiveData.getValue() : null);
            }
            long badgeMaximizedFlags = dirtyFlags & 0x1120000L;
            if (badgeMaximizedFlags != 0) {
                LiveData<Boolean> bvmBadgeMaximizedLiveData = null;
                if (bvm != null) {
                    // read bvm.badgeMaximizedVisibility
                    bvmBadgeMaximizedLiveData = bvm.getBadgeVisibility();
                }
                updateLiveDataRegistration(17, bvmBadgeMaximizedLiveData);
                boolean bvmBadgeMaximizedVisible = ViewDataBinding.safeUnbox(bvmBadgeMaximizedLiveData != null ? bvmBadgeMaximizedLiveData.getValue() : null);
                if (badgeMaximizedFlags != 0) {
                    // Bits from 0x2000000 upward are never set outside this method. They record
                    // which branch of a value was taken during this pass only.
                    dirtyFlags |= bvmBadgeMaximizedVisible ? 0x4000000L : 0x2000000L;
                }
                bvmBadgeMaximizedVisibility = bvmBadgeMaximizedVisible ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x1205800L) != 0) {
            if ((dirtyFlags & 0x1200800L) != 0) {
                ObservableBoolean ccvmLightStickVisible = null;
                if (ccvm != null) {
                    // read ccvm.lightStickVisible
                    ccvmLightStickVisible = ccvm.getLightStickVisible();
                }
                // The count bar values are ObservableBoolean, so they use updateRegistration
                // instead of the LiveData form.
                updateRegistration(11, ccvmLightStickVisible);

                if (ccvmLightStickVisible != null) {
                    // read ccvm.lightStickVisible.get()
                    ccvmLightStickVisibleGet = ccvmLightStickVisible.get();
                }
            }
            long playCountFlags = dirtyFlags & 0x1201000L;
            if (playCountFlags != 0) {
                ObservableBoolean ccvmPlayCountVisible = null;
                if (ccvm != null) {
                    // read ccvm.playCountVisible
                    ccvmPlayCountVisible = ccvm.getPurchaseHintVisible();
                }
                updateRegistration(12, ccvmPlayCountVisible);
                boolean ccvmPlayCountVisibleGet = false;
                if (ccvmPlayCountVisible != null) {
                    // read ccvm.playCountVisible.get()
                    ccvmPlayCountVisibleGet = ccvmPlayCountVisible.get();
                }
                if (playCountFlags != 0) {
                    dirtyFlags |= ccvmPlayCountVisibleGet ? 0x400000000L : 0x200000000L;
                }
                ccvmPlayCountVisibility = ccvmPlayCountVisibleGet ? View.VISIBLE : View.GONE;
            }
            long likeCountFlags = dirtyFlags & 0x1204000L;
            if (likeCountFlags != 0) {
                ObservableBoolean ccvmLikeCountVisible = null;
                if (ccvm != null) {
                    // read ccvm.likeCountVisible
                    ccvmLikeCountVisible = ccvm.getLikeCountVisible();
                }
                updateRegistration(14, ccvmLikeCountVisible);
                boolean ccvmLikeCountVisibleGet = false;
                if (ccvmLikeCountVisible != null) {
                    // read ccvm.likeCountVisible.get()
                    ccvmLikeCountVisibleGet = ccvmLikeCountVisible.get();
                }
                if (likeCountFlags != 0) {
                    dirtyFlags |= ccvmLikeCountVisibleGet ? 0x1000000000L : 0x800000000L;
                }
                ccvmLikeCountVisibility = ccvmLikeCountVisibleGet ? View.VISIBLE : View.GONE;
            }
        }
        // The info block runs before the overlay block because iumMaximizeNoticeVisibility, read
        // here, is passed to ovm.getNoticeVisibility further down.
        if ((dirtyFlags & 0x1c58046L) != 0) {
            if ((dirtyFlags & 0x1400002L) != 0) {
                LiveData<CharSequence> noticeDescGetValue1 = null;
                if (ium != null) {
                    // read ium.noticeDesc
                    noticeDescGetValue1 = ium.getLiveNoticeDesc();
                }
                updateLiveDataRegistration(1, noticeDescGetValue1);

                if (noticeDescGetValue1 != null) {
                    // read ium.noticeDesc.getValue()
                    noticeDescGetValue = noticeDescGetValue1.getValue();
                }
            }
            if ((dirtyFlags & 0x1400040L) != 0) {
                LiveData<Boolean> iumDescExpand = null;
                if (ium != null) {
                    // read ium.descExpand
                    iumDescExpand = ium.getNoticeDialogVisible();
                }
                updateLiveDataRegistration(6, iumDescExpand);
                iumDescExpandGetValue = ViewDataBinding.safeUnbox(iumDescExpand != null ? iumDescExpand.getValue() : null);
            }
            // This mask is shared with the notice visibility block. Whenever the notice is
            // recomputed, the maximize LiveData is fetched again, so the two always agree within
            // one pass.
            if ((dirtyFlags & 0x1c58004L) != 0) {
                if (ium != null) {
                    // read ium.maximizeNoticeVisibility
                    iumMaximizeNoticeVisibility = ium.getLiveMaximizeNoticeVisibility();
                }
                updateLiveDataRegistration(15, iumMaximizeNoticeVisibility);
            }
        }
        if ((dirtyFlags & 0x1cda3bdL) != 0) {
            long bottomMenuFlags = dirtyFlags & 0x1800001L;
            if (bottomMenuFlags != 0) {
                LiveData<Boolean> ovmBottomMenuComponent = null;
                if (ovm != null) {
                    ovmBottomMenuComponent = ovm.getLiveBottomMenu();
                }
                updateLiveDataRegistration(0, ovmBottomMenuComponent);
                boolean ovmBottomMenuVisible = ViewDataBinding.safeUnbox(ovmBottomMenuComponent != null ? ovmBottomMenuComponent.getValue() : null);
                if (bottomMenuFlags != 0) {
                    dirtyFlags |= ovmBottomMenuVisible ? 0x40000000L : 0x20000000L;
                }
                ovmBottomMenuVisibility = ovmBottomMenuVisible ? View.VISIBLE : View.GONE;
            }
            // Both translations are read whenever the count, menu or notice views redraw, because
            // all three take them as arguments. Mask 0x1c5a284 covers those field bits: 0x4, 0x80,
            // 0x200, 0x2000, 0x8000, 0x10000 and 0x40000.
            if ((dirtyFlags & 0x1c5a284L) != 0) {
                LiveData<Integer> topTranslationValueLiveData = null;
                LiveData<Integer> menuTranslationLiveData = null;
                if (ovm != null) {
                    topTranslationValueLiveData = ovm.getLiveTopTranslation();
                    menuTranslationLiveData = ovm.getLiveMenuTranslation();
                }
                updateLiveDataRegistration(2, topTranslationValueLiveData);
                updateLiveDataRegistration(18, menuTranslationLiveData);
                Integer topTranslationValueGetValue = topTranslationValueLiveData != null ? topTranslationValueLiveData.getValue() : null;
                Integer menuTranslationGetValue = menuTranslationLiveData != null ? menuTranslationLiveData.getValue() : null;
                ovmTopTranslationValue = ViewDataBinding.safeUnbox(topTranslationValueGetValue);
                ovmMenuTranslation = ViewDataBinding.safeUnbox(menuTranslationGetValue);
            }
            if ((dirtyFlags & 0x1800008L) != 0) {
                LiveData<Boolean> nextVideoComponentLiveData = null;
                if (ovm != null) {
                    nextVideoComponentLiveData = ovm.getLiveButtonFlag();
                }
                updateLiveDataRegistration(3, nextVideoComponentLiveData);
                ovmNextVideoComponent = ViewDataBinding.safeUnbox(nextVideoComponentLiveData != null ? nextVideoComponentLiveData.getValue() : null);
                if (ovm != null) {
                    // The animation duration depends on the new visible state, so it is fetched
                    // after the value is read. It stays 0 when ovm is null.
                    ovmNextVideoDuration = ovm.getAutoHideDelay(ovmNextVideoComponent);
                }
            }
            if ((dirtyFlags & 0x1800010L) != 0) {
                LiveData<Boolean> actionComponentLiveData = null;
                if (ovm != null) {
                    actionComponentLiveData = ovm.getLiveTimeBarVisible();
                }
                updateLiveDataRegistration(4, actionComponentLiveData);
                ovmActionComponent = ViewDataBinding.safeUnbox(actionComponentLiveData != null ? actionComponentLiveData.getValue() : null);
                if (ovm != null) {
                    ovmActionDuration = ovm.getAutoHideDelay(ovmActionComponent);
                }
            }
            // The action icon model is taken again only when the overlay model is replaced or
            // everything is invalidated. Field changes alone never refresh it.
            ovmActionIconViewModel = (dirtyFlags & 0x1800000L) != 0 && ovm != null ? ovm.getActionIconViewModel() : null;
            if ((dirtyFlags & 0x1800020L) != 0) {
                LiveData<Boolean> popUpComponentLiveData = null;
                if (ovm != null) {
                    popUpComponentLiveData = ovm.getLiveOverlayCombined();
                }
                updateLiveDataRegistration(5, popUpComponentLiveData);
                ovmPopUpComponent = ViewDataBinding.safeUnbox(popUpComponentLiveData != null ? popUpComponentLiveData.getValue() : null);
                if (ovm != null) {
                    ovmPopUpDuration = ovm.getAutoHideDelay(ovmPopUpComponent);
                }
            }
            long bufferingFlags = dirtyFlags & 0x1800100L;
            if (bufferingFlags != 0) {
                LiveData<Boolean> bufferingVisibleLiveData = null;
                if (ovm != null) {
                    bufferingVisibleLiveData = ovm.getLiveBuffering();
                }
                updateLiveDataRegistration(8, bufferingVisibleLiveData);
                boolean bufferingGetValue = ViewDataBinding.safeUnbox(bufferingVisibleLiveData != null ? bufferingVisibleLiveData.getValue() : null);
                if (bufferingFlags != 0) {
                    dirtyFlags |= bufferingGetValue ? 0x10000000L : 0x8000000L;
                }
                ovmBufferingVisibility = bufferingGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1840204L) != 0) {
                LiveData<Boolean> menuComponentLiveData = null;
                if (ovm != null) {
                    menuComponentLiveData = ovm.getLiveMenuVisible();
                }
                updateLiveDataRegistration(9, menuComponentLiveData);
                ovmMenuComponent = ViewDataBinding.safeUnbox(menuComponentLiveData != null ? menuComponentLiveData.getValue() : null);
                if (ovm != null) {
                    ovmMenuDuration = ovm.getAutoHideDelay(ovmMenuComponent);
                }
            }
            // The count block also runs on the effect, menu and translation bits, so countLayout's
            // duration and visibility stay current whenever its other inputs change.
            long countComponentFlags = dirtyFlags & 0x1842084L;
            if (countComponentFlags != 0) {
                LiveData<Boolean> countComponentLiveData = null;
                if (ovm != null) {
                    countComponentLiveData = ovm.getLiveCountComponent();
                }
                updateLiveDataRegistration(13, countComponentLiveData);
                ovmCountComponent = ViewDataBinding.safeUnbox(countComponentLiveData != null ? countComponentLiveData.getValue() : null);
                if (countComponentFlags != 0) {
                    // the effect-only count component is read below only when this flag is set
                    if (ovmCountComponent) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if (ovm != null) {
                    ovmCountDuration = ovm.getAutoHideDelay(ovmCountComponent);
                }
            }
            if ((dirtyFlags & 0x1c58004L) != 0) {
                LiveData<Boolean> noticeVisibilityLiveData = null;
                if (ovm != null) {
                    // The notice LiveData is built from the info model's value. A changed maximize
                    // LiveData therefore needs this call and its registration repeated.
                    noticeVisibilityLiveData = ovm.getLiveNoticeDescVisible(iumMaximizeNoticeVisibility);
                }
                updateLiveDataRegistration(16, noticeVisibilityLiveData);
                ovmNoticeVisibility = ViewDataBinding.safeUnbox(noticeVisibilityLiveData != null ? noticeVisibilityLiveData.getValue() : null);
                if (ovm != null) {
                    ovmNoticeDuration = ovm.getAutoHideDelay(ovmNoticeVisibility);
                }
            }
            if ((dirtyFlags & 0x1880000L) != 0) {
                LiveData<Boolean> prevVideoComponentLiveData = null;
                if (ovm != null) {
                    prevVideoComponentLiveData = ovm.getLiveMenuButtonFlag();
                }
                updateLiveDataRegistration(19, prevVideoComponentLiveData);
                ovmPrevVideoComponent = ViewDataBinding.safeUnbox(prevVideoComponentLiveData != null ? prevVideoComponentLiveData.getValue() : null);
                if (ovm != null) {
                    ovmPrevVideoDuration = ovm.getAutoHideDelay(ovmPrevVideoComponent);
                }
            }
        }
        // The effect value is read only when the count component is false. When count is true,
        // ovmCountComponentForEffect stays false and its registration is not updated.
        if ((dirtyFlags & 0x80000000L) != 0) {
            LiveData<Boolean> countComponentForEffectLiveData = null;
            if (ovm != null) {
                countComponentForEffectLiveData = ovm.getLiveCountEffectVisible();
            }
            updateLiveDataRegistration(7, countComponentForEffectLiveData);
            ovmCountComponentForEffect = ViewDataBinding.safeUnbox(countComponentForEffectLiveData != null ? countComponentForEffectLiveData.getValue() : null);
        }
        long countLayoutFlags = dirtyFlags & 0x1842084L;
        // the count bar shows for either the count component or its effect-only variant
        boolean countLayoutVisible = countLayoutFlags != 0 ? ovmCountComponent ? true : ovmCountComponentForEffect : false;

        if ((dirtyFlags & 0x1120000L) != 0) {
            this.badge.setVisibility(bvmBadgeMaximizedVisibility);
        }
        if ((dirtyFlags & 0x1100400L) != 0) {
            BadgeView.bindBadgeTypeRound(this.badge, bvmBadgeType, true);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {
            this.bottomMenuView.setVisibility(ovmBottomMenuVisibility);
        }
        if ((dirtyFlags & 0x1800000L) != 0) {
            // The bottom menu receives the whole overlay model, not a field of it, so only a model
            // swap or a full invalidate rebinds it.
            this.bottomMenuView.setViewModel(ovm);
            this.imageVideoAction.setViewModel(ovmActionIconViewModel);
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            // Listeners are attached only on a full invalidate, which happens at construction.
            // They read the current model when clicked, so later model swaps need no rebind.
            this.cheerCount.setOnClickListener(stickCountClickListener);
            this.imageClose.setOnClickListener(noticeCloseClickListener);
            this.imageVideoAction.setOnClickListener(actionClickListener);
            this.imageVideoNext.setOnClickListener(nextVideoClickListener);
            this.imageVideoPrev.setOnClickListener(prevVideoClickListener);
            this.popUpButton.setOnClickListener(popUpClickListener);
            this.textNoticeDesc.setOnClickListener(noticeClickListener);
        }
        if ((dirtyFlags & 0x1200800L) != 0) {
            ViewBindingAdapters.setVisibility(this.cheerCount, ccvmLightStickVisibleGet);
        }
        if (countLayoutFlags != 0) {
            // Visibility, duration and the two translations must come from the same pass. That is
            // why the translation mask includes this view's field bits.
            ViewBindingAdapters.setAnimatedVisibilityWithTranslation(this.countPane, countLayoutVisible, ovmCountDuration, ovmMenuTranslation, ovmTopTranslationValue);
        }
        if ((dirtyFlags & 0x1800010L) != 0) {
            ViewBindingAdapters.setAnimatedVisibilityWithDuration(this.imageVideoAction, ovmActionComponent, ovmActionDuration);
        }
        if ((dirtyFlags & 0x1800008L) != 0) {
            ViewBindingAdapters.setAnimatedVisibilityWithDuration(this.imageVideoNext, ovmNextVideoComponent, ovmNextVideoDuration);
        }
        if ((dirtyFlags & 0x1880000L) != 0) {
            ViewBindingAdapters.setAnimatedVisibilityWithDuration(this.imageVideoPrev, ovmPrevVideoComponent, ovmPrevVideoDuration);
        }
        if ((dirtyFlags & 0x1c58004L) != 0) {
            ViewBindingAdapters.setAnimatedVisibilityWithTranslation(this.layoutNotice, ovmNoticeVisibility, ovmNoticeDuration, ovmMenuTranslation, ovmTopTranslationValue);
        }
        if ((dirtyFlags & 0x1204000L) != 0) {
            this.likeCountText.setVisibility(ccvmLikeCountVisibility);
        }
        if ((dirtyFlags & 0x1840204L) != 0) {
            ViewBindingAdapters.setAnimatedVisibilityWithTranslation(this.menuView, ovmMenuComponent, ovmMenuDuration, ovmMenuTranslation, ovmTopTranslationValue);
        }
        if ((dirtyFlags & 0x1201000L) != 0) {
            this.playCountText.setVisibility(ccvmPlayCountVisibility);
        }
        if ((dirtyFlags & 0x1800100L) != 0) {
            this.playbackBuffering.setVisibility(ovmBufferingVisibility);
        }
        if ((dirtyFlags & 0x1800020L) != 0) {
            ViewBindingAdapters.setAnimatedVisibilityWithDuration(this.popUpButton, ovmPopUpComponent, ovmPopUpDuration);
        }
        if ((dirtyFlags & 0x1400002L) != 0) {
            // The text is set before the expanded state, so setDescExpanded works on the current
            // text when both change in one pass.
            TextViewBindingAdapter.setText(this.textNoticeDesc, noticeDescGetValue);
        }
        if ((dirtyFlags & 0x1400040L) != 0) {
            PlaybackInfoView.setDescExpanded(this.textNoticeDesc, iumDescExpandGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The cases match the ids given to the listeners in the constructor. Each case reads the
        // current model and does nothing when it is null, so a click before a model is bound is
        // ignored.
        switch(sourceId) {
            case 1: {
                // ccvm.onLightStickClicked(); [OnClick]
                boolean ccvmNotNull = false;
                // ccvm
                CountBarViewModel ccvm = mCountBarViewModel;
                // ccvm != null
                ccvmNotNull = (ccvm) != (null);
                if (ccvmNotNull) {


                    ccvm.onLightStickClicked();
                }
                break;
            } case 2: {
                // ium.onNoticeCloseClick(); [OnClick]
                boolean iumNotNull = false;
                // ium
                PlaybackInfoViewModel ium = mPlaybackInfoViewModel;
                // ium != null
                iumNotNull = (ium) != (null);
                if (iumNotNull) {


                    ium.onNoticeCloseClick();
                }
                break;
            } case 3: {
                // ium.onNoticeClick(); [OnClick]
                boolean iumNotNull = false;
                // ium
                PlaybackInfoViewModel ium = mPlaybackInfoViewModel;
                // ium != null
                iumNotNull = (ium) != (null);
                if (iumNotNull) {


                    ium.onNoticeClick();
                }
                break;
            } case 4: {
                // ovm.playPrevSource(); [OnClick]
                boolean ovmNotNull = false;
                // ovm
                PlaybackOverlayViewModel ovm = mOverlayViewModel;
                // ovm != null
                ovmNotNull = (ovm) != (null);
                if (ovmNotNull) {


                    ovm.playPrevSource();
                }
                break;
            } case 5: {
                // ovm.onPlaybackStateChanged(); [OnClick]
                boolean ovmNotNull = false;
                // ovm
                PlaybackOverlayViewModel ovm = mOverlayViewModel;
                // ovm != null
                ovmNotNull = (ovm) != (null);
                if (ovmNotNull) {


                    ovm.onPlaybackStateChanged();
                }
                break;
            } case 6: {
                // ovm.playNextSource(); [OnClick]
                boolean ovmNotNull = false;
                // ovm
                PlaybackOverlayViewModel ovm = mOverlayViewModel;
                // ovm != null
                ovmNotNull = (ovm) != (null);
                if (ovmNotNull) {


                    ovm.playNextSource();
                }
                break;
            } case 7: {
                // ovm.resetPlayback(); [OnClick]
                boolean ovmNotNull = false;
                // ovm
                PlaybackOverlayViewModel ovm = mOverlayViewModel;
                // ovm != null
                ovmNotNull = (ovm) != (null);
                if (ovmNotNull) {


                    ovm.resetPlayback();
                }
                break;
            }
        }
    }
}
