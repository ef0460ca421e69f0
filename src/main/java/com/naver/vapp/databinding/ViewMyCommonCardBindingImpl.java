package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;

import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.viewmodel.MyCommonMenuViewModel;

/**
 * Binds the common "my" menu layout: a root LinearLayout holding fifteen included cards, one of
 * them inside a nested LinearLayout, and it drives all of them from one MyCommonMenuViewModel.
 */
public class ViewMyCommonCardBindingImpl extends ViewMyCommonCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has 20 slots. Slot 0 is the root, 1 and 2 are the plain views, and 3
        // to 19 are the included card bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Includes under the root. The three parallel arrays must stay the same length and in the
        // same order: the layout tag, the binding slot, and the layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"view_my_base_card", "view_my_second_base_card", "view_my_base_card", "account_coin_card", "view_my_base_card", "view_my_base_card", "view_my_base_card", "view_my_base_card", "view_my_base_card", "view_my_base_card", "view_my_base_card", "view_my_base_card", "view_my_base_card", "view_my_base_card", "view_my_base_card", "view_my_second_base_card"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16, 17, 18, 19},
            new int[] {R.layout.view_my_base_card, R.layout.view_my_second_base_card,
                R.layout.view_my_base_card, R.layout.account_coin_card,
                R.layout.view_my_base_card, R.layout.view_my_base_card,
                R.layout.view_my_base_card, R.layout.view_my_base_card, R.layout.view_my_base_card,
                R.layout.view_my_base_card, R.layout.view_my_base_card, R.layout.view_my_base_card,
                R.layout.view_my_base_card, R.layout.view_my_base_card, R.layout.view_my_base_card,
                R.layout.view_my_second_base_card});
        // Slot 2 is the nested LinearLayout, and it holds only the card in slot 11. That card is
        // shown or hidden together with that container.
        sIncludes.setIncludes(2, 
            new String[] {"view_my_base_card"},
            new int[] {11},
            new int[] {R.layout.view_my_base_card});
        // No views are bound by id alone; every bound view comes from a tag or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills the 20-slot array that the private constructor then indexes. That count
     * must match the one passed to IncludedLayouts.
     */
    public ViewMyCommonCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ViewMyCommonCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 17 local fields, one per included child binding. Their indexes 0 to 16 are the
        // ids handled by onFieldChange, and each one owns one dirty bit from 0x1 to 0x10000.
        super(bindingComponent, root, 17
            , (com.naver.vapp.databinding.ViewMySecondBaseCardBinding) bindings[19]
            , (com.naver.vapp.databinding.AccountCoinCardBinding) bindings[6]
            , (com.naver.vapp.databinding.ViewMyBaseCardBinding) bindings[15]
            , (com.naver.vapp.databinding.ViewMyBaseCardBinding) bindings[5]
            , (com.naver.vapp.databinding.ViewMyBaseCardBinding) bindings[18]
            , (com.naver.vapp.databinding.ViewMyBaseCardBinding) bindings[16]
            , (com.naver.vapp.databinding.ViewMyBaseCardBinding) bindings[11]
            , (com.naver.vapp.databinding.ViewMySecondBaseCardBinding) bindings[4]
            , (com.naver.vapp.databinding.ViewMyBaseCardBinding) bindings[3]
            , (com.naver.vapp.databinding.ViewMyBaseCardBinding) bindings[8]
            , (com.naver.vapp.databinding.ViewMyBaseCardBinding) bindings[9]
            , (com.naver.vapp.databinding.ViewMyBaseCardBinding) bindings[17]
            , (com.naver.vapp.databinding.ViewMyBaseCardBinding) bindings[10]
            , (com.naver.vapp.databinding.ViewMyBaseCardBinding) bindings[7]
            , (com.naver.vapp.databinding.ViewMyBaseCardBinding) bindings[12]
            , (com.naver.vapp.databinding.ViewMyBaseCardBinding) bindings[14]
            , (com.naver.vapp.databinding.ViewMyBaseCardBinding) bindings[13]
            );
        // Clearing the binding tags stops these views from being matched again as bound views once
        // they are mapped.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes every static icon and
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them, leaving only the full-rebind bit
                // 0x40000. The child invalidations below then force each card to redraw too.
                mDirtyFlags = 0x40000L;
        }
        baseCardSixth.invalidateAll();
        secondBaseCardBottom.invalidateAll();
        baseCardSecond.invalidateAll();
        accountCoinCard.invalidateAll();
        baseCardEleventh.invalidateAll();
        baseCardSeventh.invalidateAll();
        baseCardEighth.invalidateAll();
        baseCardTenth.invalidateAll();
        baseCardFifth.invalidateAll();
        baseCardTwelfth.invalidateAll();
        baseCardFourteenth.invalidateAll();
        baseCardThirteenth.invalidateAll();
        baseCardFirst.invalidateAll();
        baseCardFourth.invalidateAll();
        baseCardNinth.invalidateAll();
        baseCardThird.invalidateAll();
        secondBaseCardTop.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any child card still has work pending. It stops at the first child
     * that has some.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseCardSixth.hasPendingBindings()) {
            return true;
        }
        if (secondBaseCardBottom.hasPendingBindings()) {
            return true;
        }
        if (baseCardSecond.hasPendingBindings()) {
            return true;
        }
        if (accountCoinCard.hasPendingBindings()) {
            return true;
        }
        if (baseCardEleventh.hasPendingBindings()) {
            return true;
        }
        if (baseCardSeventh.hasPendingBindings()) {
            return true;
        }
        if (baseCardEighth.hasPendingBindings()) {
            return true;
        }
        if (baseCardTenth.hasPendingBindings()) {
            return true;
        }
        if (baseCardFifth.hasPendingBindings()) {
            return true;
        }
        if (baseCardTwelfth.hasPendingBindings()) {
            return true;
        }
        if (baseCardFourteenth.hasPendingBindings()) {
            return true;
        }
        if (baseCardThirteenth.hasPendingBindings()) {
            return true;
        }
        if (baseCardFirst.hasPendingBindings()) {
            return true;
        }
        if (baseCardFourth.hasPendingBindings()) {
            return true;
        }
        if (baseCardNinth.hasPendingBindings()) {
            return true;
        }
        if (baseCardThird.hasPendingBindings()) {
            return true;
        }
        if (secondBaseCardTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 37 is the viewModel. Any other id is rejected with false, so a caller can try
     * the next binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((MyCommonMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // A value of the wrong type for id BR.viewModel throws ClassCastException rather than returning
            // false.
            return variableSet;
    }

    /**
     * Null is allowed. Every derived value then falls back to its default (false, 0 or null), so
     * the moment container, celeb view and post card are hidden.
     */
    public void setViewModel(@Nullable MyCommonMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20000 is the view-model bit. The whole of executeBindings keys off 0x60000, which
            // is this bit or the full rebind.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }
    /**
     * The owner is passed to every child so that LiveData inside the cards follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseCardSixth.setLifecycleOwner(lifecycleOwner);
        secondBaseCardBottom.setLifecycleOwner(lifecycleOwner);
        baseCardSecond.setLifecycleOwner(lifecycleOwner);
        accountCoinCard.setLifecycleOwner(lifecycleOwner);
        baseCardEleventh.setLifecycleOwner(lifecycleOwner);
        baseCardSeventh.setLifecycleOwner(lifecycleOwner);
        baseCardEighth.setLifecycleOwner(lifecycleOwner);
        baseCardTenth.setLifecycleOwner(lifecycleOwner);
        baseCardFifth.setLifecycleOwner(lifecycleOwner);
        baseCardTwelfth.setLifecycleOwner(lifecycleOwner);
        baseCardFourteenth.setLifecycleOwner(lifecycleOwner);
        baseCardThirteenth.setLifecycleOwner(lifecycleOwner);
        baseCardFirst.setLifecycleOwner(lifecycleOwner);
        baseCardFourth.setLifecycleOwner(lifecycleOwner);
        baseCardNinth.setLifecycleOwner(lifecycleOwner);
        baseCardThird.setLifecycleOwner(lifecycleOwner);
        secondBaseCardTop.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each included card is a local field. A change reported with fieldId 0 sets that card's own
     * dirty bit, and any other field id is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The case numbers must match the constructor's local field order, not the
                // bindings[] slot order.
                return onChildViewBinding0((com.naver.vapp.databinding.ViewMyBaseCardBinding) object, fieldId);
            case 1 :
                return onChildViewBinding1((com.naver.vapp.databinding.ViewMyBaseCardBinding) object, fieldId);
            case 2 :
                return onChildViewBinding2((com.naver.vapp.databinding.ViewMyBaseCardBinding) object, fieldId);
            case 3 :
                return onChildViewBinding3((com.naver.vapp.databinding.ViewMyBaseCardBinding) object, fieldId);
            case 4 :
                return onChildViewBinding4((com.naver.vapp.databinding.ViewMyBaseCardBinding) object, fieldId);
            case 5 :
                return onChildViewBinding5((com.naver.vapp.databinding.ViewMyBaseCardBinding) object, fieldId);
            case 6 :
                return onChildViewBinding6((com.naver.vapp.databinding.ViewMyBaseCardBinding) object, fieldId);
            case 7 :
                // Local field 7 is the account coin card. Its type differs from the base cards, so
                // its cast must change with it.
                return onChildViewBinding7((com.naver.vapp.databinding.AccountCoinCardBinding) object, fieldId);
            case 8 :
                return onChildViewBinding8((com.naver.vapp.databinding.ViewMyBaseCardBinding) object, fieldId);
            case 9 :
                return onChildViewBinding9((com.naver.vapp.databinding.ViewMySecondBaseCardBinding) object, fieldId);
            case 10 :
                return onChildViewBinding10((com.naver.vapp.databinding.ViewMyBaseCardBinding) object, fieldId);
            case 11 :
                return onChildViewBinding11((com.naver.vapp.databinding.ViewMySecondBaseCardBinding) object, fieldId);
            case 12 :
                return onChildViewBinding12((com.naver.vapp.databinding.ViewMyBaseCardBinding) object, fieldId);
            case 13 :
                return onChildViewBinding13((com.naver.vapp.databinding.ViewMyBaseCardBinding) object, fieldId);
            case 14 :
                return onChildViewBinding14((com.naver.vapp.databinding.ViewMyBaseCardBinding) object, fieldId);
            case 15 :
                return onChildViewBinding15((com.naver.vapp.databinding.ViewMyBaseCardBinding) object, fieldId);
            case 16 :
                return onChildViewBinding16((com.naver.vapp.databinding.ViewMyBaseCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChildViewBinding0(ViewMyBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // These per-child bits are set but never tested in executeBindings. They
                        // only keep hasPendingBindings true until the next pass.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding1(ViewMyBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding2(ViewMyBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding3(ViewMyBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding4(ViewMyBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding5(ViewMyBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding6(ViewMyBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding7(AccountCoinCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding8(ViewMyBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding9(ViewMySecondBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding10(ViewMyBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding11(ViewMySecondBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding12(ViewMyBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding13(ViewMyBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding14(ViewMyBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding15(ViewMyBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChildViewBinding16(ViewMyBaseCardBinding childBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made during binding set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyCommonMenuViewModel viewModel = mViewModel;
        String titleTop = null;
        String titleBottom = null;
        int countTop = 0;
        int countBottom = 0;
        boolean postMenuVisible = false;
        boolean isCeleb = false;
        boolean momentMenuVisible = false;
        int postMenuVisibility = 0;
        int celebVisibility = 0;

        // 0x20000L: view model changed, 0x40000L: full rebind
        if ((dirtyFlags & 0x60000L) != 0) {
            // Reads every value-model property once, so all the setters below see one consistent
            // snapshot.
            if (viewModel != null) {
                postMenuVisible = viewModel.shouldShowSection();
                countTop = viewModel.getDimColor();
                countBottom = viewModel.getProviderColor();
                titleBottom = viewModel.getProviderName();
                isCeleb = viewModel.isCeleb();
                titleTop = viewModel.getVersionText();
                momentMenuVisible = viewModel.isMyMenuEnabled();
            }
            // The bits 0x80000 to 0x400000 only note which branch was taken. They are later
            // cleared from the local copy and never read back.
            if((dirtyFlags & 0x60000L) != 0) {
                if(postMenuVisible) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x60000L) != 0) {
                if(isCeleb) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        // GONE rather than INVISIBLE, so a hidden post card or celeb view takes no space in the
        // list.
        postMenuVisibility = (postMenuVisible) ? (View.VISIBLE) : (View.GONE);
        celebVisibility = (isCeleb) ? (View.VISIBLE) : (View.GONE);
        }
        // Icons and labels come from fixed resources, so they are written only on a full rebind
        // and never when only the view model changes.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.baseCardEleventh.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_purchases));
            this.baseCardEleventh.setText(getRoot().getResources().getString(R.string.buylist));
            this.baseCardEighth.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_cheering));
            this.baseCardEighth.setText(getRoot().getResources().getString(R.string.my_lightstick));
            this.baseCardFifth.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_moment_copy));
            this.baseCardFifth.setText(getRoot().getResources().getString(R.string.moment_my_menu));
            this.baseCardFirst.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.icon_device));
            this.baseCardFirst.setText(getRoot().getResources().getString(R.string.my_device_management));
            this.baseCardFourteenth.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_watched));
            this.baseCardFourteenth.setText(getRoot().getResources().getString(R.string.my_watched));
            this.baseCardFourth.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_vlab));
            this.baseCardFourth.setText(getRoot().getResources().getString(R.string.my_labs));
            this.baseCardNinth.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_notice));
            this.baseCardNinth.setText(getRoot().getResources().getString(R.string.notices));
            this.baseCardSecond.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_editprofile));
            this.baseCardSecond.setText(getRoot().getResources().getString(R.string.edit_profile));
            this.baseCardSeventh.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.membership_icon));
            this.baseCardSeventh.setText(getRoot().getResources().getString(R.string.my_fanship));
            this.baseCardSixth.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_followingchannel));
            this.baseCardSixth.setText(getRoot().getResources().getString(R.string.mychannel));
            this.baseCardTenth.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_post));
            this.baseCardTenth.setText(getRoot().getResources().getString(R.string.my_post));
            this.baseCardThird.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_help));
            this.baseCardThird.setText(getRoot().getResources().getString(R.string.help));
            this.baseCardThirteenth.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_settings));
            this.baseCardThirteenth.setText(getRoot().getResources().getString(R.string.my_appsettings));
            this.baseCardTwelfth.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_saved));
            this.baseCardTwelfth.setText(getRoot().getResources().getString(R.string.save_list_title_lower));
            this.secondBaseCardBottom.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_account));
            this.secondBaseCardBottom.setSubtitle(getRoot().getResources().getString(R.string.account));
            this.secondBaseCardTop.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.my_aboutvlive));
            this.secondBaseCardTop.setSubtitle(getRoot().getResources().getString(R.string.about));
        }
        // View-model-dependent work. Each card gets the same model instance so its own click and
        // state bindings can reach it.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.baseCardEleventh.setViewModel(viewModel);
            this.baseCardEighth.setViewModel(viewModel);
            this.baseCardFifth.setViewModel(viewModel);
            this.baseCardFirst.setViewModel(viewModel);
            this.baseCardFourteenth.setViewModel(viewModel);
            this.baseCardFourth.setViewModel(viewModel);
            this.baseCardNinth.setViewModel(viewModel);
            this.baseCardSecond.setViewModel(viewModel);
            this.baseCardSeventh.setViewModel(viewModel);
            this.baseCardSixth.setViewModel(viewModel);
            this.baseCardTenth.setViewModel(viewModel);
            this.baseCardThird.setViewModel(viewModel);
            this.baseCardThirteenth.setViewModel(viewModel);
            this.baseCardTwelfth.setViewModel(viewModel);
            this.accountCoinCard.setViewModel(viewModel);
            // The post visibility is set on the tenth card's root view. That card stays bound even
            // when it is hidden.
            this.baseCardTenth.getRoot().setVisibility(postMenuVisibility);
            this.mboundView1.setVisibility(celebVisibility);
            this.mboundView2.setVisibility((momentMenuVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
            // Counts are boxed because the card's count field is an Integer. A missing model
            // therefore shows 0, never null.
            this.secondBaseCardBottom.setCount(Integer.valueOf(countBottom));
            this.secondBaseCardBottom.setTitle(titleBottom);
            this.secondBaseCardBottom.setViewModel(viewModel);
            this.secondBaseCardTop.setCount(Integer.valueOf(countTop));
            this.secondBaseCardTop.setTitle(titleTop);
            this.secondBaseCardTop.setViewModel(viewModel);
        }
        // Children run their own pending bindings right after this pass, so they never show stale
        // values set above.
        executeBindingsOn(baseCardSixth);
        executeBindingsOn(secondBaseCardBottom);
        executeBindingsOn(baseCardSecond);
        executeBindingsOn(accountCoinCard);
        executeBindingsOn(baseCardEleventh);
        executeBindingsOn(baseCardSeventh);
        executeBindingsOn(baseCardEighth);
        executeBindingsOn(baseCardTenth);
        executeBindingsOn(baseCardFifth);
        executeBindingsOn(baseCardTwelfth);
        executeBindingsOn(baseCardFourteenth);
        executeBindingsOn(baseCardThirteenth);
        executeBindingsOn(baseCardFirst);
        executeBindingsOn(baseCardFourth);
        executeBindingsOn(baseCardNinth);
        executeBindingsOn(baseCardThird);
        executeBindingsOn(secondBaseCardTop);
    }
}
