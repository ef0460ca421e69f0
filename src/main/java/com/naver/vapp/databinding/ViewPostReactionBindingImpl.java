package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.generated.callback.OnClickListener;

import tv.vlive.ui.viewmodel.ReactionSliceViewModel;

/**
 * Click ids are 1 for the dislike box, 2 for the like box and 3 for the image.
 * _internalCallbackOnClick switches on these ids, so keep the two in step.
 */
public class ViewPostReactionBindingImpl extends ViewPostReactionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view needs an id lookup. All four slots come from binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ViewPostReactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are: root 0, dislike box 1, like box 2, image 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewPostReactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[1]
            );
        this.likeCheckBox.setTag(null);
        this.dislikeCheckBox.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "invalidate all". Only that bit reattaches the click listeners.
                // The viewModel bit 0x1 does not.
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
        // BR.viewModel is the BR id of viewModel
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((ReactionSliceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable ReactionSliceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // It sets only 0x1, so changing the view model refreshes the texts and checked state
            // but leaves the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        // The rebind is scheduled, not run here. Several setters in a row lead to a single
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelLikeCountText = null;
        String viewModelDislikeCountText = null;
        boolean viewModelDisliked = false;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change made during binding sets them
            // again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReactionSliceViewModel viewModel = this.viewModel;

        // Mask 0x3 covers both the viewModel change and invalidate all. With a null viewModel both
        // counts format from 0, and disliked is false.
        if ((dirtyFlags & 0x3L) != 0) {
                int viewModelLikeCount = 0;
                int viewModelDislikeCount = 0;

                if (viewModel != null) {
                    viewModelLikeCount = viewModel.getSelectedReaction();
                    viewModelDisliked = viewModel.isReactionAllowed();
                    viewModelDislikeCount = viewModel.getReactionCount();
                }

                viewModelLikeCountText = StringUtility.formatInteger(viewModelLikeCount);
                viewModelDislikeCountText = StringUtility.formatInteger(viewModelDislikeCount);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.likeCheckBox.setOnClickListener(mCallback2);
            this.dislikeCheckBox.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.likeCheckBox, viewModelLikeCountText);
            CompoundButtonBindingAdapter.setChecked(this.likeCheckBox, viewModelDisliked);
                TextViewBindingAdapter.setText(this.dislikeCheckBox, viewModelDislikeCountText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The view model is read once into a local. A call to setViewModel(null) at the same
        // moment then cannot make the method call fail.
        boolean viewModelJavaLangObjectNull = false;
        ReactionSliceViewModel viewModel = null;

        // By the events they emit, onCommentClick toggles the like (EVENT_POST_LIKE) and onLikeClick
        // opens the comment input (EVENT_WRITE_COMMENT): the like box shows the emotion count.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLikeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCommentClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onMoreClick();
                }
                break;
            }
        }
    }
    // 0x1: viewModel, 0x2: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
