package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.shared.extension.ChannelModelExKt;

/**
 * Dirty bit 0x1 means the channel model changed and 0x2 means invalidateAll; either bit triggers
 * the full rebind.
 */
public class LayoutBirthdayChannelItemBindingImpl extends LayoutBirthdayChannelItemBinding  {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 4 is the arrow image, which has an id but no binding expression, so only its
        // reference is kept.
        sViewsWithIds.put(R.id.cq, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public LayoutBirthdayChannelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers indexes 0 to 4, with the root layout at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutBirthdayChannelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ProfileImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.fanshipImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.profileImage.setTag(null);
        this.channelNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit; setChannelModel ORs in 0x1, so a model set before
                // the first bind keeps both bits.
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
        // BR.channelModel must match the variable id that the generated BR class gives channelModel; any other
        // id returns false so that callers can try elsewhere.
        if (com.naver.vapp.BR.channelModel == variableId) {
            setChannelModel((ChannelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelModel(@Nullable ChannelModel ChannelModel) {
        this.mChannelModel = ChannelModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding before the rebind runs.
        notifyPropertyChanged(com.naver.vapp.BR.channelModel);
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
            // Flags are copied and cleared under the lock, so a change made during binding sets a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int channelModelIsChannelPlusInt = 0;
        java.lang.String channelModelProfileImg = null;
        java.lang.String channelModelName = null;
        ChannelModel channelModel = mChannelModel;

        // 0x3L: the channel model changed or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {
                // Called even when the model is null; a null model leaves the name and image null
                // and the badge depends only on this result.
                boolean channelModelIsChannelPlus = ChannelModelExKt.isChannelPlus(channelModel);
            if((dirtyFlags & 0x3L) != 0) {
                if(channelModelIsChannelPlus) {
                        // Bits 0x8 and 0x4 record which branch was taken and are not read
                        // afterwards in this method.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if (channelModel != null) {
                    channelModelProfileImg = channelModel.getProfileImg();
                    channelModelName = channelModel.getName();
                }
                // INVISIBLE, not GONE, keeps the badge's space so the row layout does not shift
                // between channels.
                channelModelIsChannelPlusInt = channelModelIsChannelPlus ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.fanshipImage.setVisibility(channelModelIsChannelPlusInt);
            ProfileImageView.bindImageUrl(this.profileImage, channelModelProfileImg);
            TextViewBindingAdapter.setText(this.channelNameText, channelModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
