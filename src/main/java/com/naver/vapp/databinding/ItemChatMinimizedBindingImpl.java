package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.ui.chat.ChatItemViewModel;

/**
 * Implements the click callback, so the three OnClickListener instances below route back here by
 * source id.
 */
public class ItemChatMinimizedBindingImpl extends ItemChatMinimizedBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id only and never bound. Slot 8 is flexContainer and slot 9 is
        // userInfo, which is why their tags are not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Em, 8);
        sViewsWithIds.put(R.id.z40, 9);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemChatMinimizedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 7 are bound views and 8 to 9 are the id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemChatMinimizedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass parameters. Slot 0 is the root, passed as
        // comment, and slot 1 is container.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.naver.vapp.base.widget.StickerImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            );
        // Clears the tags that were used to find bound views during mapping.
        this.badge.setTag(null);
        this.comment.setTag(null);
        this.commentText.setTag(null);
        this.container.setTag(null);
        this.name.setTag(null);
        this.retry.setTag(null);
        this.sticker.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag, and it alone gates attaching the click listeners.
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
        // BR.viewModel is the same id setViewModel passes to notifyPropertyChanged. Other ids set nothing
        // and return false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((ChatItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChatItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.naver.vapp.ui.chat.ChatItemViewModel viewModel = mViewModel;
        java.lang.String viewModelDisplayText = null;
        java.lang.String viewModelUserId = null;
        boolean viewModelHasStickerBooleanFalse = false;
        java.lang.String viewModelStickerTextGetRootContext = null;
        int viewModelBadgeIconRes = 0;
        java.lang.String viewModelSenderName = null;
        java.lang.String viewModelTimeText = null;
        boolean viewModelHasTextBooleanFalse = false;
        int viewModelIsMineViewVISIBLEViewGONE = 0;
        int viewModelHasTextViewVISIBLEViewGONE = 0;
        boolean viewModelIsAnimatedSerialized = false;
        int viewModelHasStickerViewVISIBLEViewGONE = 0;
        boolean viewModelIsMineBooleanFalse = false;
        boolean viewModelIsFailed = false;

        // Runs when the view model changed (0x1) or on a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the defaults hold. Texts are null, the background
                // resource is 0, badge, comment text and sticker are GONE, and retry is not
                // visible.
                if (viewModel != null) {
                    // read viewModel.displayText
                    viewModelDisplayText = viewModel.getDisplayText();
                    // read viewModel.getUserId()
                    viewModelUserId = viewModel.getUserId();
                    // read viewModel.hasSticker()
                    viewModelHasStickerBooleanFalse = viewModel.hasSticker();
                    // read viewModel.getStickerText(getRoot().getContext())
                    viewModelStickerTextGetRootContext = viewModel.getStickerText(getRoot().getContext());
                    // read viewModel.badgeIconRes
                    viewModelBadgeIconRes = viewModel.getBadgeIconRes();
                    // read viewModel.senderName
                    viewModelSenderName = viewModel.getSenderName();
                    // read viewModel.isMine()
                    viewModelIsMineBooleanFalse = viewModel.isMine();
                    // read viewModel.isAnimatedSticker()
                    viewModelIsAnimatedSerialized = viewModel.isAnimatedSticker();
                    // read viewModel.hasText()
                    viewModelHasTextBooleanFalse = viewModel.hasText();
                    // read viewModel.isFailed
                    viewModelIsFailed = viewModel.isFailed();
                    // read viewModel.model.timeText
                    viewModelTimeText = viewModel.getModel().getTimeText();
                }
            // These bits only record which branch of hasSticker, isMine and hasText was taken.
            // Nothing later in this pass reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasStickerBooleanFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsMineBooleanFalse) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasTextBooleanFalse) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.hasSticker() ? View.VISIBLE : View.GONE
                viewModelHasStickerViewVISIBLEViewGONE = viewModelHasStickerBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.isMine() ? View.VISIBLE : View.GONE
                viewModelIsMineViewVISIBLEViewGONE = viewModelIsMineBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
                // read viewModel.hasText() ? View.VISIBLE : View.GONE
                viewModelHasTextViewVISIBLEViewGONE = viewModelHasTextBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.badge.setBackgroundResource(viewModelBadgeIconRes);
            // The badge is VISIBLE only when isMine() is true, and its text is the user id.
            this.badge.setVisibility(viewModelIsMineViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, viewModelUserId);
            this.commentText.setVisibility(viewModelHasTextViewVISIBLEViewGONE);
            // Receives the whole view model along with the display text.
            com.naver.vapp.ui.chat.LiveChatBindableStatic.setLeadingText(this.commentText, viewModelDisplayText, viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelSenderName);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.retry, viewModelIsFailed);
            this.sticker.setVisibility(viewModelHasStickerViewVISIBLEViewGONE);
            com.naver.vapp.base.bindingadapter.Converter.bindStickerImage(this.sticker, viewModelStickerTextGetRootContext, viewModelIsAnimatedSerialized);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTimeText);
        }
        // Listeners are attached only on a full rebind, not on setViewModel. Each click reads
        // mViewModel when it happens, so it follows later model changes without reattaching.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(mCallback1);
            this.retry.setOnClickListener(mCallback3);
            this.sticker.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // Each case copies mViewModel to a local before the null check, so a concurrent
            // setViewModel(null) cannot clear it between the check and the call. Clicks while no
            // model is set do nothing.
            switch(sourceId) {
                case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.naver.vapp.ui.chat.ChatItemViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onChatClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.naver.vapp.ui.chat.ChatItemViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRetryClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.naver.vapp.ui.chat.ChatItemViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onStickerClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isMine()
        flag 3 (0x8L): viewModel.isMine()
        flag 4 (0x10L): viewModel.hasText()
        flag 5 (0x20L): viewModel.hasText()
        flag 6 (0x40L): viewModel.hasSticker()
        flag 7 (0x80L): viewModel.hasSticker()
    flag mapping end*/
}
