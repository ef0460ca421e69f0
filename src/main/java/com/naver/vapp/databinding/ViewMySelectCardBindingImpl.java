package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

import tv.vlive.ui.home.account.KMyFragment;

/**
 * Binds a KMyFragment.MySelectCard to a card row. A click on the root runs
 * selectedCard.runCallback, but only while a card is set.
 */
public class ViewMySelectCardBindingImpl extends ViewMySelectCardBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // arrow and iv_arrow are found by id only and get no values here. They take indices 7 and
        // 8, after the bound views at 1 through 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 7);
        sViewsWithIds.put(R.id.iv_arrow, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ViewMySelectCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 covers bindings[] indices 0 through 8, including the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewMySelectCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed slots, because the card is read through plain getters. Edits
        // inside a card show only after setSelectedCard or invalidateAll, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.badgeImage.setTag(null);
        this.countText.setTag(null);
        this.divider.setTag(null);
        this.lockImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Mask 0x3 includes bit 1, so this flag rebinds all card views as well as setting
                // the click listener.
                mDirtyFlags = 0x2L;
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
        // BR.selectedCard is the selectedCard variable id. Any other id returns false.
        if (com.naver.vapp.BR.selectedCard == variableId) {
            setSelectedCard((KMyFragment.MySelectCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedCard(@Nullable KMyFragment.MySelectCard SelectedCard) {
        this.mSelectedCard = SelectedCard;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.selectedCard);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedCardBadge = 0;
        int selectedCardSubTitleColorRes = 0;
        boolean selectedCardHasSubTitle = false;
        boolean selectedCardIsMomentMenu = false;
        boolean selectedCardIsLabsBadgeVisible = false;
        java.lang.String selectedCardSubTitle = null;
        int selectedCardMainTitle = 0;
        boolean selectedCardExtraFlag = false;
        tv.vlive.ui.home.account.KMyFragment.MySelectCard selectedCard = mSelectedCard;
        java.lang.Integer selectedCardBadgeInteger = null;
        java.lang.Integer selectedCardMainTitleInteger = null;
        java.lang.Integer selectedCardSubTitleColorInteger = null;
        java.lang.Boolean selectedCardExtraFlagJavaLangBooleanTrue = null;

        // With a null card, every boxed value stays null and safeUnbox turns it into 0 or false.
        // All toggled views are then hidden, and resource id 0 is passed to the converters.
        if ((dirtyFlags & 0x3L) != 0) {


            if (selectedCard != null) {
                // read selectedCard.badge
                selectedCardBadgeInteger = selectedCard.getBadge();
                // read selectedCard.isMomentMenu()
                selectedCardIsMomentMenu = selectedCard.isMomentMenu();
                // read selectedCard.isLabsBadgeVisible()
                selectedCardIsLabsBadgeVisible = selectedCard.isLabsBadgeVisible();
                // read selectedCard.subTitle
                selectedCardSubTitle = selectedCard.getSubTitle();
                // read selectedCard.mainTitle
                selectedCardMainTitleInteger = selectedCard.getMainTitle();
                // read selectedCard.subTitleColor
                selectedCardSubTitleColorInteger = selectedCard.getSubTitleColor();
                // read selectedCard.extraFlag
                selectedCardExtraFlagJavaLangBooleanTrue = selectedCard.getExtraFlag();
                // read selectedCard.hasSubTitle()
                selectedCardHasSubTitle = selectedCard.hasSubTitle();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(selectedCard.badge)
            selectedCardBadge = androidx.databinding.ViewDataBinding.safeUnbox(selectedCardBadgeInteger);
            // read androidx.databinding.ViewDataBinding.safeUnbox(selectedCard.mainTitle)
            selectedCardMainTitle = androidx.databinding.ViewDataBinding.safeUnbox(selectedCardMainTitleInteger);
            // read androidx.databinding.ViewDataBinding.safeUnbox(selectedCard.subTitleColor)
            selectedCardSubTitleColorRes = androidx.databinding.ViewDataBinding.safeUnbox(selectedCardSubTitleColorInteger);
            // read androidx.databinding.ViewDataBinding.safeUnbox(selectedCard.extraFlag)
            selectedCardExtraFlag = androidx.databinding.ViewDataBinding.safeUnbox(selectedCardExtraFlagJavaLangBooleanTrue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // nameText shows the subtitle text and colour, and statusText shows the main title
            // resource. Visibility comes from hasSubTitle, isMomentMenu, extraFlag and
            // isLabsBadgeVisible, not from whether a value is null.
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setTextColorRes(this.nameText, selectedCardSubTitleColorRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, selectedCardSubTitle);
            this.nameText.setVisibility((selectedCardHasSubTitle) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.countText.setVisibility((selectedCardExtraFlag) ? android.view.View.VISIBLE : android.view.View.GONE);
            tv.vlive.ui.binding.Converter.bindImageResource(this.badgeImage, selectedCardBadge);
            this.lockImage.setVisibility((selectedCardIsMomentMenu) ? android.view.View.VISIBLE : android.view.View.GONE);
            this.divider.setVisibility((selectedCardIsLabsBadgeVisible) ? android.view.View.VISIBLE : android.view.View.GONE);
            tv.vlive.ui.binding.Converter.bindTextResource(this.statusText, selectedCardMainTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener never changes, so it is set only on a full invalidation.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // selectedCard
        tv.vlive.ui.home.account.KMyFragment.MySelectCard selectedCard = mSelectedCard;
        // selectedCard != null
        boolean selectedCardJavaLangObjectNull = false;



        // mSelectedCard is read once into a local, so the null check and the call see the same
        // card.
        selectedCardJavaLangObjectNull = (selectedCard) != (null);
        if (selectedCardJavaLangObjectNull) {


            selectedCard.runCallback();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedCard
        flag 1 (0x2L): null
    flag mapping end*/
}
