package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.model.AuthChannel;
import com.naver.vapp.model.ChannelPlusType;

/**
 * Bit 0 marks the avatar binding, bit 1 authChannel, bit 2 a full invalidate; bits 3 and 4 hold
 * the premium result.
 */
public class AccountCelebChannelhomeCardBindingImpl extends AccountCelebChannelhomeCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[]{"include_default_face_32_32"},
                new int[]{4}, new int[]{R.layout.a5});
        viewIds = new SparseIntArray();
        // The go-channel image has no binding expression and is found by id at index 5.
        viewIds.put(R.id.Un, 5);
    }

    private long dirtyFlags = -1;

    public AccountCelebChannelhomeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private AccountCelebChannelhomeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the abstract constructor; index 0 is the root.
        super(bindingComponent, root, 1
                , (IncludeDefaultFace3232Binding) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
        );
        // Links the included binding so its changes reach this one.
        setContainedBinding(this.channelImageView);
        this.channelTitle.setTag(null);
        this.channelhome.setTag(null);
        this.ivFanship.setTag(null);
        this.profileChannel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (channelImageView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidate; the included avatar is invalidated next.
            dirtyFlags = 1L << 2;
        }
        channelImageView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included avatar binding.
                return markChannelImageDirty((IncludeDefaultFace3232Binding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The avatar binding shares this binding's lifecycle owner.
        channelImageView.setLifecycleOwner(lifecycleOwner);
    }

    private boolean markChannelImageDirty(IncludeDefaultFace3232Binding channelImage, int fieldId) {
        // Only a change to the whole included binding counts.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.authChannel is the authChannel variable id, as passed to notifyPropertyChanged.
        if (com.naver.vapp.BR.authChannel == variableId) {
            setAuthChannel((AuthChannel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }


    @Override
    public void setAuthChannel(@Nullable AuthChannel authChannel) {
        this.mAuthChannel = authChannel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(com.naver.vapp.BR.authChannel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Copied once so a concurrent set does not mix two channels within one pass.
        AuthChannel authchannel = this.mAuthChannel;
        java.lang.String authChannelName = null;
        com.naver.vapp.model.ChannelPlusType com_naver_vapp_model_AuthChannel_getChannelPlusType = null;
        java.lang.String authChannelProfileImg = null;
        boolean com_naver_vapp_model_AuthChannel_getChannelPlusType_PREMIUM = false;
        int val_ivFanshipVisibility = 0;

        // 0x6 covers an authChannel change or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null channel clears the name and image and hides the fanship icon.
            if (authchannel != null) {
                // read authChannel.name
                authChannelName = authchannel.name;
                // read authChannel.channelPlusType
                com_naver_vapp_model_AuthChannel_getChannelPlusType = authchannel.channelPlusType;
                // read authChannel.profileImg
                authChannelProfileImg = authchannel.profileImg;
            }


            // read (authChannel.channelPlusType) == (com.naver.vapp.model.ChannelPlusType.PREMIUM)
            com_naver_vapp_model_AuthChannel_getChannelPlusType_PREMIUM = (com_naver_vapp_model_AuthChannel_getChannelPlusType) == (ChannelPlusType.PREMIUM);
            // These bits only record which branch ran; no later check reads them.
            if((dirtyFlags & 0x6L) != 0) {
                if(com_naver_vapp_model_AuthChannel_getChannelPlusType_PREMIUM) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (authChannel.channelPlusType) == (com.naver.vapp.model.ChannelPlusType.PREMIUM) ? View.VISIBLE : View.INVISIBLE
                val_ivFanshipVisibility = com_naver_vapp_model_AuthChannel_getChannelPlusType_PREMIUM ? View.VISIBLE : View.INVISIBLE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Binds the avatar before the included binding runs its own pass below.
            this.channelImageView.setImageUrl(authChannelProfileImg);
            TextViewBindingAdapter.setText(this.channelTitle, authChannelName);
            this.ivFanship.setVisibility(val_ivFanshipVisibility);
        }

        // The included binding always runs, even when this one has no changes.
        executeBindingsOn(channelImageView);
    }

}
