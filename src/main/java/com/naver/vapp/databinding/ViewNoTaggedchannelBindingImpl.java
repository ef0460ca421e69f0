package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewNoTaggedchannelBindingImpl extends ViewNoTaggedchannelBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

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
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewNoTaggedchannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root at 0, message at 1, action at 2, all found by tag because no id map
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewNoTaggedchannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.actionTextView.setTag(null);
        this.messageTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit; bit 0x1 is the fragment and bit 0x2 is the
                // state.
                mDirtyFlags = 0x4L;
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
        // BR.channelFragment is channelFragment and BR.noTaggedChannel is noTaggedChannel; any other id is rejected with false.
        if (com.naver.vapp.BR.channelFragment == variableId) {
            setChannelFragment((tv.vlive.ui.home.channel.ChannelListFragment) variable);
        }
        else if (com.naver.vapp.BR.noTaggedChannel == variableId) {
            setNoTaggedChannel((tv.vlive.ui.home.channel.ChannelListFragment.NoTaggedChannel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChannelFragment(@Nullable tv.vlive.ui.home.channel.ChannelListFragment ChannelFragment) {
        this.mChannelFragment = ChannelFragment;
        synchronized(this) {
            // The fragment dirty bit 0x1 has no effect on the views, because the click handler
            // reads mChannelFragment when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.channelFragment);
        super.requestRebind();
    }
    @Override
    public void setNoTaggedChannel(@Nullable tv.vlive.ui.home.channel.ChannelListFragment.NoTaggedChannel NoTaggedChannel) {
        this.mNoTaggedChannel = NoTaggedChannel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.noTaggedChannel);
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
        int noTaggedChannelViewVisibility = 0;
        java.lang.String noTaggedChannelMessage = null;
        tv.vlive.ui.home.channel.ChannelListFragment.NoTaggedChannel noTaggedChannel = mNoTaggedChannel;

        // 0x6 = state change (0x2) or full invalidate (0x4). With a null state, visibility becomes
        // 0, which is View.VISIBLE, and the message text becomes null.
        if ((dirtyFlags & 0x6L) != 0) {



            if (noTaggedChannel != null) {


                // read noTaggedChannel.getVisibility()
                noTaggedChannelViewVisibility = noTaggedChannel.getVisibility();
                // read noTaggedChannel.getMessage()
                noTaggedChannelMessage = noTaggedChannel.getMessage();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener is fixed, so it is attached only on full invalidation.
            this.actionTextView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.actionTextView.setVisibility(noTaggedChannelViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTextView, noTaggedChannelMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read at click time, so a fragment set later still receives the click;
        // with a null fragment the click does nothing.
        tv.vlive.ui.home.channel.ChannelListFragment channelFragment = mChannelFragment;
        // channelFragment != null
        boolean channelFragmentJavaLangObjectNull = false;



        channelFragmentJavaLangObjectNull = (channelFragment) != (null);
        if (channelFragmentJavaLangObjectNull) {


            channelFragment.loadChannels();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
