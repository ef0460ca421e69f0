package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binding for the "more" row under the channel about top members list: it shows or hides the card
 * and flips its arrow and label as the view model's topMemberExpanded value changes.
 */
public class ItemChannelAboutTopMembersMoreBindingImpl extends ItemChannelAboutTopMembersMoreBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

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
    @NonNull
    private final android.widget.ImageView iconView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    /**
     * Starts with every bit set, so nothing counts as settled before the constructor's
     * invalidateAll narrows it to the single full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ItemChannelAboutTopMembersMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Four views are collected from the layout: the root at index 0, the card at 1, the text
        // at 2 and the icon at 3. The private constructor reads them at those same indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemChannelAboutTopMembersMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root, Object[] bindings) {
        // One local field slot is reserved, slot 0, which holds the topMemberExpanded LiveData
        // while it is observed.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared after the views are mapped so the layout's binding tags do not stay on
        // the live views.
        this.mboundView0.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[3];
        this.iconView.setTag(null);
        this.moreLayout.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings also sets the click listener and the
        // elevation, which only the 0x8 bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 stands for "rebind everything". Each block
                // in executeBindings includes 0x8 in its mask, so all of them run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left over from a LiveData change, means executeBindings
            // has work to do.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids BR.showMore and 142 must match the ones passed to notifyPropertyChanged in the setters
        // below. An unknown id returns false and leaves the binding unchanged.
        if (com.naver.vapp.BR.showMore == variableId) {
            setShowMore((java.lang.Boolean) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowMore(@Nullable java.lang.Boolean ShowMore) {
        this.mShowMore = ShowMore;
        synchronized(this) {
            // Bit 0x2 only drives the card visibility block, masked with 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.showMore);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of mask 0xd, so a new view model triggers a fresh LiveData
            // registration and recomputes the icon and text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopMemberExpandedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTopMemberExpandedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> TopMemberExpanded, int fieldId) {
        // Only field id 0, the LiveData value itself, marks bit 0x1 dirty. Any other id is ignored
        // and reported as unhandled.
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
        synchronized(this) {
            // The flags are read and cleared under the lock. A setter that runs during the rest of
            // this pass sets new bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showMore = this.mShowMore;
        int showMoreViewGONEViewVISIBLE = 0;
        com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel viewModel = this.mViewModel;
        boolean viewModelTopMemberExpandedGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTopMemberExpanded = null;
        android.graphics.drawable.Drawable viewModelTopMemberExpandedBoolean0IconViewGetContextGetResourcesGetDrawableIconViewGetContextGetResourcesGetDrawableViewModelTopMemberExpandedBoolean0MoreTextGetResourcesGetStringMoreTextGetResourcesGetStringViewModelTopMemberExpanded = null;
        java.lang.String viewModelTopMemberExpandedMoreTextGetResourcesGetStringMoreTextGetResourcesGetStringViewModelTopMemberExpanded = null;

        // 0xa is showMore (0x2) or full rebind (0x8). A null showMore unboxes to false and hides
        // the card.
        if ((dirtyFlags & 0xaL) != 0) {
            // read showMore ? View.VISIBLE : View.GONE
            showMoreViewGONEViewVISIBLE = ((safeUnbox(showMore))? (View.VISIBLE):(View.GONE));
        }
        // 0xd is LiveData change (0x1), view model (0x4) or full rebind (0x8). A null view model
        // or a null value counts as collapsed, which gives the down arrow.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel != null ? viewModel.getTopMemberExpanded() : null
                viewModelTopMemberExpanded = ((viewModel) != (null)) ? (viewModel.getTopMemberExpanded()) : (null);
                // Slot 0 moves to whatever LiveData the current view model returns. Passing null
                // stops observing the old one.
                updateLiveDataRegistration(0, viewModelTopMemberExpanded);
                // read viewModel.topMemberExpanded.value
                viewModelTopMemberExpandedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopMemberExpanded != null ? viewModelTopMemberExpanded.getValue() : null);

                // read viewModel.topMemberExpanded.value ? R.drawable.ic_arrow_up_tiny : R.drawable.ic_arrow_down_tiny
                viewModelTopMemberExpandedBoolean0IconViewGetContextGetResourcesGetDrawableIconViewGetContextGetResourcesGetDrawableViewModelTopMemberExpandedBoolean0MoreTextGetResourcesGetStringMoreTextGetResourcesGetStringViewModelTopMemberExpanded = (viewModelTopMemberExpandedGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_arrow_up_tiny)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_arrow_down_tiny));
                // read viewModel.topMemberExpanded.value ? moreText.getResources().getString(R.string.talk_board_write_tag_area_text) : moreText.getResources().getString(R.string.a11y_expand)
                viewModelTopMemberExpandedMoreTextGetResourcesGetStringMoreTextGetResourcesGetStringViewModelTopMemberExpanded = (viewModelTopMemberExpandedGetValue) ? (moreText.getResources().getString(R.string.talk_board_write_tag_area_text)) : (moreText.getResources().getString(R.string.a11y_expand));

        }
        // This repeats the 0xd mask above, so the views are written exactly when their values were
        // just computed.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, viewModelTopMemberExpandedBoolean0IconViewGetContextGetResourcesGetDrawableIconViewGetContextGetResourcesGetDrawableViewModelTopMemberExpandedBoolean0MoreTextGetResourcesGetStringMoreTextGetResourcesGetStringViewModelTopMemberExpanded);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreText, viewModelTopMemberExpandedMoreTextGetResourcesGetStringMoreTextGetResourcesGetStringViewModelTopMemberExpanded);
        }
        // The listener and the elevation never depend on a variable, so they are applied only on a
        // full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.moreLayout.setOnClickListener(mCallback);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(this.moreLayout, this.moreLayout.getResources().getDimension(R.dimen.channel_about_top_members_more_elevation));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Uses the value computed under the same 0xa mask. Otherwise the default of 0 would
            // make the card VISIBLE.
            this.moreLayout.setVisibility(showMoreViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.naver.vapp.ui.channeltab.channelhome.about.ChannelAboutViewModel viewModel = this.mViewModel;

        // Taps with no view model bound do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.toggleTopMemberExpanded();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.topMemberExpanded
        flag 1 (0x2L): showMore
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
