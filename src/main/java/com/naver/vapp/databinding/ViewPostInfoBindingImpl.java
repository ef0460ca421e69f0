package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binding for the post info row; one view-model variable drives every view, and three click
 * callbacks forward to it.
 */
public class ViewPostInfoBindingImpl extends ViewPostInfoBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewPostInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds 10 bound views; slot 0 is the root and the others fill the base-class
        // fields by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPostInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // Clearing tags removes the layout markers used to find the views, so a second bind does
        // not map them again.
        this.postAuthorIcon.setTag(null);
        this.postBadgeIcon.setTag(null);
        this.postMenuIcon.setTag(null);
        this.postDateText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.postShareIcon.setTag(null);
        this.postTitleText.setTag(null);
        this.authorProfileImage.setTag(null);
        this.postCountText.setTag(null);
        this.postLikeIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 3);
        // Marks all bindings dirty so the listeners and values are applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 covers the listener bindings that do not depend on the view model; it
                // also lets the 0x3 mask refresh values.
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
        // BR.infoViewModel is the variable id for infoViewModel; any other id is reported as not handled.
        if (com.naver.vapp.BR.infoViewModel == variableId) {
            setInfoViewModel((tv.vlive.ui.viewmodel.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoViewModel(@Nullable tv.vlive.ui.viewmodel.InfoViewModel InfoViewModel) {
        this.infoViewModel = InfoViewModel;
        synchronized(this) {
            // Bit 0x1 means the view model changed, which triggers the value bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.infoViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence infoViewModelCreatedAt1Dp = null;
        java.lang.String infoViewModelPostUrl = null;
        boolean infoViewModelTranslateMode = false;
        int infoViewModelPostStatus = 0;
        boolean infoViewModelMyFeedLiked = false;
        java.lang.String infoViewModelCelebName = null;
        boolean infoViewModelCelebrity = false;
        boolean infoViewModelTop = false;
        int infoViewModelMyFeedLikedInfoViewModelTranslateModeViewVISIBLEViewGONE = 0;
        java.lang.CharSequence infoViewModelHhmm = null;
        int infoViewModelCelebrityViewVISIBLEViewGONE = 0;
        int infoViewModelTopViewVISIBLEViewGONE = 0;
        // The field is read once so a setter call on another thread cannot swap the model partway
        // through.
        tv.vlive.ui.viewmodel.InfoViewModel infoViewModel = this.infoViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: null text, false flags and 0
                // ints. Visibility 0 is VISIBLE and the booleans map to GONE.
                if (infoViewModel != null) {
                    // read infoViewModel.getCreatedAtText()
                    infoViewModelCreatedAt1Dp = infoViewModel.getCreatedAtText();
                    // read infoViewModel.getProfileImageUrl()
                    infoViewModelPostUrl = infoViewModel.getProfileImageUrl();
                    // read infoViewModel.canTranslate()
                    infoViewModelTranslateMode = infoViewModel.canTranslate();
                    // read infoViewModel.getLevelVisibility()
                    infoViewModelPostStatus = infoViewModel.getLevelVisibility();
                    // read infoViewModel.isInfoFlagged()
                    infoViewModelMyFeedLiked = infoViewModel.isInfoFlagged();
                    // read infoViewModel.getDisplayName()
                    infoViewModelCelebName = infoViewModel.getDisplayName();
                    // read infoViewModel.isCelebAuthor()
                    infoViewModelCelebrity = infoViewModel.isCelebAuthor();
                    // read infoViewModel.isTop()
                    infoViewModelTop = infoViewModel.isTop();
                    // read infoViewModel.getLevelText()
                    infoViewModelHhmm = infoViewModel.getLevelText();
                }


                // These bits record which side of each condition was taken; nothing in this method
                // reads them later.
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoViewModelTranslateMode) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoViewModelCelebrity) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(infoViewModelTop) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // read infoViewModel.canTranslate() ? View.VISIBLE : View.GONE
            infoViewModelMyFeedLikedInfoViewModelTranslateModeViewVISIBLEViewGONE = ((infoViewModelTranslateMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read infoViewModel.isCelebAuthor() ? View.VISIBLE : View.GONE
            infoViewModelCelebrityViewVISIBLEViewGONE = ((infoViewModelCelebrity) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read infoViewModel.isTop() ? View.VISIBLE : View.GONE
            infoViewModelTopViewVISIBLEViewGONE = ((infoViewModelTop) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.authorProfileImage.setImageUrl(infoViewModelPostUrl);
            this.postAuthorIcon.setVisibility(infoViewModelCelebrityViewVISIBLEViewGONE);
            this.postBadgeIcon.setVisibility(infoViewModelTopViewVISIBLEViewGONE);
            // The created-at text is shown in the count view and the hhmm text in the date view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCountText, infoViewModelCreatedAt1Dp);
            // The post status int is passed straight through as a visibility value, so it must be
            // VISIBLE, INVISIBLE or GONE.
            this.postDateText.setVisibility(infoViewModelPostStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postDateText, infoViewModelHhmm);
            this.postLikeIcon.setSelected(infoViewModelMyFeedLiked);
            this.postLikeIcon.setVisibility(infoViewModelMyFeedLikedInfoViewModelTranslateModeViewVISIBLEViewGONE);
            this.postMenuIcon.setVisibility(infoViewModelPostStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTitleText, infoViewModelCelebName);
        }
        // Listeners are set only on a full invalidate, because they never change after
        // construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.authorProfileImage.setOnClickListener(mCallback1);
            this.postLikeIcon.setOnClickListener(mCallback3);
            this.postShareIcon.setOnClickListener(mCallback2);
        }
    }
    /**
     * Routes clicks by callback id. A null model makes the click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // infoViewModel
        tv.vlive.ui.viewmodel.InfoViewModel infoViewModel = this.infoViewModel;
        // infoViewModel != null
        boolean infoViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 3: {
                // infoViewModel != null
                infoViewModelJavaLangObjectNull = (infoViewModel) != (null);
                if (infoViewModelJavaLangObjectNull) {



                    // postLikeIcon is the translate toggle (shown when translatable, selected when
                    // translated); the post screen translates and then calls toggleInfo.
                    infoViewModel.requestRefresh();
                }
                break;
            }
            case 1: {
                // infoViewModel != null
                infoViewModelJavaLangObjectNull = (infoViewModel) != (null);
                if (infoViewModelJavaLangObjectNull) {



                    infoViewModel.notifySecondaryAction();
                }
                break;
            }
            case 2: {
                // infoViewModel != null
                infoViewModelJavaLangObjectNull = (infoViewModel) != (null);
                if (infoViewModelJavaLangObjectNull) {



                    infoViewModel.notifyPrimaryAction();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
