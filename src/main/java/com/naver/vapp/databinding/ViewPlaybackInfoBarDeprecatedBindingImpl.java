package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.BR;
import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.bindingadapter.ViewBindingAdapters;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.base.widget.BadgeView;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.playback.viewmodel.BadgeViewModelDeprecated;
import com.naver.vapp.ui.playback.viewmodel.CountBarViewModelDeprecated;
import com.naver.vapp.ui.playback.viewmodel.InfoBarViewModel;

/**
 * Binding for the deprecated playback info bar. Twelve observable fields of two view models drive
 * twelve views, and each change is tracked as one bit in mDirtyFlags. The bit-to-source table sits
 * at the end of the class.
 */
public class ViewPlaybackInfoBarDeprecatedBindingImpl extends ViewPlaybackInfoBarDeprecatedBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression. They are mapped into slots 12 to 14 of
        // the bindings array, after the views that do carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar, 12);
        sViewsWithIds.put(R.id.shadow, 13);
        sViewsWithIds.put(R.id.title, 14);
    }
    /**
     * Starts at all bits set so that a rebind can run before invalidateAll narrows the value to
     * the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView infoBarIcon;
    // listeners
    @Nullable
    public final View.OnClickListener infoBarClickListener;

    public ViewPlaybackInfoBarDeprecatedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: root 0, bound views 1 to 11, id-only views 12 to 14. Changing the layout
        // without changing this count breaks the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ViewPlaybackInfoBarDeprecatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of local observable fields. It must match the ids 0 to 11 used in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 12
            , (BadgeView) bindings[1]
            , (View) bindings[12]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (AlphaPressedLinearLayout) bindings[9]
            , (TextView) bindings[11]
            , (StableFlexboxLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[13]
            , (TextView) bindings[14]
            );
        // Clearing the tags lets the binding framework treat these views as already claimed, so
        // they are not matched again.
        this.badgeView.setTag(null);
        this.leftContainer.setTag(null);
        this.titleText.setTag(null);
        this.actionLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.tagLayout.setTag(null);
        this.badgeContainer.setTag(null);
        this.countText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoBarIcon = (ImageView) bindings[10];
        this.infoBarIcon.setTag(null);
        this.footerLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        infoBarClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 14 set. Every mask in executeBindings
                // includes 0x4000, so the whole layout is refreshed.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means at least one bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids BR.badgeViewModel and BR.infoBarViewModel are the BR ids that are also passed to notifyPropertyChanged below. An
        // unknown id returns false and leaves the state as it was.
        if (com.naver.vapp.BR.badgeViewModel == variableId) {
            setBadgeViewModel((BadgeViewModelDeprecated) variable);
        }
        else if (com.naver.vapp.BR.infoBarViewModel == variableId) {
            setInfoBarViewModel((InfoBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBadgeViewModel(@Nullable BadgeViewModelDeprecated BadgeViewModel) {
        this.mBadgeViewModel = BadgeViewModel;
        synchronized(this) {
            // Bit 12 marks the badge model as replaced. It is part of masks 0x5004 and 0x5080, so
            // both badge fields are re-read and re-registered.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.badgeViewModel);
        super.requestRebind();
    }
    @Override
    public void setInfoBarViewModel(@Nullable InfoBarViewModel InfoBarViewModel) {
        this.mInfoBarViewModel = InfoBarViewModel;
        synchronized(this) {
            // Bit 13 marks the info bar model as replaced. It is part of every 0x6xxx mask, so all
            // ten of its fields are refreshed.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.infoBarViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A change reported for an unmapped
        // slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoBarViewModelInfoBarVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeInfoBarViewModelInfoBarEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeBadgeViewModelCount((ObservableInt) object, fieldId);
            case 3 :
                return onChangeInfoBarViewModelInfoBarTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeInfoBarViewModelCountBarLabel((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeInfoBarViewModelCountBarVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeInfoBarViewModelCountBarTitle((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeBadgeViewModelShowBadge((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeInfoBarViewModelInfoBarText((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeInfoBarViewModelInfoBarFlag((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeInfoBarViewModelInfoBarSelected((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeInfoBarViewModelInfoBarCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfoBarViewModelInfoBarVisible(ObservableBoolean InfoBarViewModelInfoBarVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty. Any other property id returns
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoBarViewModelInfoBarEnabled(ObservableBoolean InfoBarViewModelInfoBarEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeViewModelCount(ObservableInt BadgeViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoBarViewModelInfoBarTitle(ObservableField<String> InfoBarViewModelInfoBarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoBarViewModelCountBarLabel(ObservableField<String> InfoBarViewModelCountBarLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoBarViewModelCountBarVisible(ObservableBoolean InfoBarViewModelCountBarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoBarViewModelCountBarTitle(ObservableField<String> InfoBarViewModelCountBarTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeViewModelShowBadge(ObservableBoolean BadgeViewModelShowBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoBarViewModelInfoBarText(ObservableField<String> InfoBarViewModelInfoBarText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoBarViewModelInfoBarFlag(ObservableBoolean InfoBarViewModelInfoBarFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoBarViewModelInfoBarSelected(ObservableBoolean InfoBarViewModelInfoBarSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoBarViewModelInfoBarCount(ObservableInt InfoBarViewModelInfoBarCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives during the rest of
        // the method sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BadgeViewModelDeprecated badgeViewModel = mBadgeViewModel;
        // Stored as InfoBarViewModel but read here as CountBarViewModelDeprecated. The accesses
        // below depend on it being that type.
        CountBarViewModelDeprecated infoBarViewModel = mInfoBarViewModel;
        int badgeViewModelCountGet = 0;
        boolean badgeViewModelShowBadgeGet = false;
        boolean infoBarViewModelInfoBarVisibleGet = false;
        boolean infoBarViewModelInfoBarEnabledGet = false;
        String infoBarViewModelInfoBarTitleGet = null;
        String infoBarViewModelCountBarLabelGet = null;
        boolean infoBarViewModelCountBarVisibleGet = false;
        String infoBarViewModelCountBarTitleGet = null;
        String infoBarViewModelInfoBarTextGet = null;
        boolean infoBarViewModelInfoBarFlagGet = false;
        boolean infoBarViewModelInfoBarSelectedGet = false;
        int infoBarViewModelInfoBarCountGet = 0;

        // 0x5084 is the union of the two badge masks, so the block is skipped when neither badge
        // field nor the badge model is dirty.
        if ((dirtyFlags & 0x5084L) != 0) {
            if ((dirtyFlags & 0x5004L) != 0) {
                ObservableInt badgeViewModelCount = null;
                if (badgeViewModel != null) {
                    // read badgeViewModel.count
                    badgeViewModelCount = badgeViewModel.badgeType;
                }
                // Runs even when the model or field is null. This drops the listener from an old
                // field, and a null model leaves the count at 0.
                updateRegistration(2, badgeViewModelCount);

                if (badgeViewModelCount != null) {
                    // read badgeViewModel.count.get()
                    badgeViewModelCountGet = badgeViewModelCount.get();
                }
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                ObservableBoolean badgeViewModelShowBadge = null;
                if (badgeViewModel != null) {
                    // read badgeViewModel.showBadge
                    badgeViewModelShowBadge = badgeViewModel.visible;
                }
                updateRegistration(7, badgeViewModelShowBadge);

                if (badgeViewModelShowBadge != null) {
                    // read badgeViewModel.showBadge.get()
                    badgeViewModelShowBadgeGet = badgeViewModelShowBadge.get();
                }
            }
        }
        // 0x6f7b is the union of the info bar field bits (0,1,3-6,8-11) plus bits 13 and 14.
        if ((dirtyFlags & 0x6f7bL) != 0) {
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableBoolean infoBarViewModelInfoBarVisible = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.infoBarVisible
                    infoBarViewModelInfoBarVisible = infoBarViewModel.showEffect;
                }
                updateRegistration(0, infoBarViewModelInfoBarVisible);

                if (infoBarViewModelInfoBarVisible != null) {
                    // read infoBarViewModel.infoBarVisible.get()
                    infoBarViewModelInfoBarVisibleGet = infoBarViewModelInfoBarVisible.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableBoolean infoBarViewModelInfoBarEnabled = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.infoBarEnabled
                    infoBarViewModelInfoBarEnabled = infoBarViewModel.countEnabled;
                }
                updateRegistration(1, infoBarViewModelInfoBarEnabled);

                if (infoBarViewModelInfoBarEnabled != null) {
                    // read infoBarViewModel.infoBarEnabled.get()
                    infoBarViewModelInfoBarEnabledGet = infoBarViewModelInfoBarEnabled.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableField<String> infoBarViewModelInfoBarTitle = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.infoBarTitle
                    infoBarViewModelInfoBarTitle = infoBarViewModel.count1;
                }
                updateRegistration(3, infoBarViewModelInfoBarTitle);

                if (infoBarViewModelInfoBarTitle != null) {
                    // read infoBarViewModel.infoBarTitle.get()
                    infoBarViewModelInfoBarTitleGet = infoBarViewModelInfoBarTitle.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableField<String> infoBarViewModelCountBarLabel = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.countBarLabel
                    infoBarViewModelCountBarLabel = infoBarViewModel.count2;
                }
                updateRegistration(4, infoBarViewModelCountBarLabel);

                if (infoBarViewModelCountBarLabel != null) {
                    // read infoBarViewModel.countBarLabel.get()
                    infoBarViewModelCountBarLabelGet = infoBarViewModelCountBarLabel.get();
                }
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableBoolean infoBarViewModelCountBarVisible = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.countBarVisible
                    infoBarViewModelCountBarVisible = infoBarViewModel.enabled;
                }
                updateRegistration(5, infoBarViewModelCountBarVisible);

                if (infoBarViewModelCountBarVisible != null) {
                    // read infoBarViewModel.countBarVisible.get()
                    infoBarViewModelCountBarVisibleGet = infoBarViewModelCountBarVisible.get();
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableField<String> infoBarViewModelCountBarTitle = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.countBarTitle
                    infoBarViewModelCountBarTitle = infoBarViewModel.count4;
                }
                updateRegistration(6, infoBarViewModelCountBarTitle);

                if (infoBarViewModelCountBarTitle != null) {
                    // read infoBarViewModel.countBarTitle.get()
                    infoBarViewModelCountBarTitleGet = infoBarViewModelCountBarTitle.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableField<String> infoBarViewModelInfoBarText = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.infoBarText
                    infoBarViewModelInfoBarText = infoBarViewModel.count3;
                }
                updateRegistration(8, infoBarViewModelInfoBarText);

                if (infoBarViewModelInfoBarText != null) {
                    // read infoBarViewModel.infoBarText.get()
                    infoBarViewModelInfoBarTextGet = infoBarViewModelInfoBarText.get();
                }
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableBoolean infoBarViewModelInfoBarFlag = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.infoBarFlag
                    infoBarViewModelInfoBarFlag = infoBarViewModel.visible;
                }
                updateRegistration(9, infoBarViewModelInfoBarFlag);

                if (infoBarViewModelInfoBarFlag != null) {
                    // read infoBarViewModel.infoBarFlag.get()
                    infoBarViewModelInfoBarFlagGet = infoBarViewModelInfoBarFlag.get();
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableBoolean infoBarViewModelInfoBarSelected = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.infoBarSelected
                    infoBarViewModelInfoBarSelected = infoBarViewModel.lightStickAvailable;
                }
                updateRegistration(10, infoBarViewModelInfoBarSelected);

                if (infoBarViewModelInfoBarSelected != null) {
                    // read infoBarViewModel.infoBarSelected.get()
                    infoBarViewModelInfoBarSelectedGet = infoBarViewModelInfoBarSelected.get();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableInt infoBarViewModelInfoBarCount = null;
                if (infoBarViewModel != null) {
                    // read infoBarViewModel.infoBarCount
                    infoBarViewModelInfoBarCount = infoBarViewModel.iconRes;
                }
                updateRegistration(11, infoBarViewModelInfoBarCount);

                if (infoBarViewModelInfoBarCount != null) {
                    // read infoBarViewModel.infoBarCount.get()
                    infoBarViewModelInfoBarCountGet = infoBarViewModelInfoBarCount.get();
                }
            }
        }

        if ((dirtyFlags & 0x5080L) != 0) {
            // Each view is written only when its own bits are dirty. With a null model, views fall
            // back to false, 0 or null, which hides them and clears the text.
            this.badgeView.setVisibility((badgeViewModelShowBadgeGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            BadgeView.bindBadgeType(this.badgeView, badgeViewModelCountGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // leftContainer and vInfoBarFooterLayout use invisible rather than gone, so they keep
            // their layout space while hidden.
            this.leftContainer.setVisibility((infoBarViewModelCountBarVisibleGet) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, infoBarViewModelCountBarLabelGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            this.actionLayout.setVisibility((infoBarViewModelInfoBarSelectedGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Only the full rebind attaches the listener. The click handler reads the current
            // model, so it does not need to be set again when the model changes.
            this.actionLayout.setOnClickListener(infoBarClickListener);
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, infoBarViewModelCountBarTitleGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            this.tagLayout.setVisibility((infoBarViewModelInfoBarFlagGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            this.badgeContainer.setVisibility((infoBarViewModelInfoBarVisibleGet) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            TextViewBindingAdapter.setText(this.countText, infoBarViewModelInfoBarTextGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            Converter.bindImageResId(this.infoBarIcon, infoBarViewModelInfoBarCountGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {
            this.footerLayout.setVisibility((infoBarViewModelInfoBarEnabledGet) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, infoBarViewModelInfoBarTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CountBarViewModelDeprecated infoBarViewModel = mInfoBarViewModel;
        boolean infoBarViewModelJavaLangObjectNull = false;

        // The model field is read once into a local. A click that comes while no model is set does
        // nothing.
        infoBarViewModelJavaLangObjectNull = (infoBarViewModel) != (null);
        if (infoBarViewModelJavaLangObjectNull) {
            infoBarViewModel.showStickList();
        }
    }
    /* flag mapping
        flag 0 (0x1L): infoBarViewModel.infoBarVisible
        flag 1 (0x2L): infoBarViewModel.infoBarEnabled
        flag 2 (0x4L): badgeViewModel.count
        flag 3 (0x8L): infoBarViewModel.infoBarTitle
        flag 4 (0x10L): infoBarViewModel.countBarLabel
        flag 5 (0x20L): infoBarViewModel.countBarVisible
        flag 6 (0x40L): infoBarViewModel.countBarTitle
        flag 7 (0x80L): badgeViewModel.showBadge
        flag 8 (0x100L): infoBarViewModel.infoBarText
        flag 9 (0x200L): infoBarViewModel.infoBarFlag
        flag 10 (0x400L): infoBarViewModel.infoBarSelected
        flag 11 (0x800L): infoBarViewModel.infoBarCount
        flag 12 (0x1000L): badgeViewModel
        flag 13 (0x2000L): infoBarViewModel
        flag 14 (0x4000L): full rebind
    flag mapping end*/
}
