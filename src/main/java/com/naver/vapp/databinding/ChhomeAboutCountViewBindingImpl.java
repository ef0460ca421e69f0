package com.naver.vapp.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.model.v.common.ChannelModel;

public class ChhomeAboutCountViewBindingImpl extends ChhomeAboutCountViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ConstraintLayout commentLayout;
    @NonNull
    private final TextView commentCountText;
    @NonNull
    private final TextView openAtText;
    @NonNull
    private final TextView fanCountText;
    @NonNull
    private final TextView videoCountText;
    @NonNull
    private final TextView postCountText;
    @NonNull
    private final ConstraintLayout likeLayout;
    @NonNull
    private final TextView likeCountText;
    @NonNull
    private final ConstraintLayout playLayout;
    @NonNull
    private final TextView playCountText;
    @NonNull
    private final ConstraintLayout openAtLayout;

    public ChhomeAboutCountViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve views map to binding slots 0 to 11; no ids or included layouts are needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
    }
    private ChhomeAboutCountViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot order differs from field order: the comment views are slots 1 and 10, and open-at
        // is slot 11.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentLayout = (ConstraintLayout) bindings[1];
        this.commentLayout.setTag(null);
        this.commentCountText = (TextView) bindings[10];
        this.commentCountText.setTag(null);
        this.openAtText = (TextView) bindings[11];
        this.openAtText.setTag(null);
        this.fanCountText = (TextView) bindings[2];
        this.fanCountText.setTag(null);
        this.videoCountText = (TextView) bindings[3];
        this.videoCountText.setTag(null);
        this.postCountText = (TextView) bindings[4];
        this.postCountText.setTag(null);
        this.playLayout = (ConstraintLayout) bindings[5];
        this.playLayout.setTag(null);
        this.playCountText = (TextView) bindings[6];
        this.playCountText.setTag(null);
        this.likeLayout = (ConstraintLayout) bindings[7];
        this.likeLayout.setTag(null);
        this.likeCountText = (TextView) bindings[8];
        this.likeCountText.setTag(null);
        this.openAtLayout = (ConstraintLayout) bindings[9];
        this.openAtLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-bind flag; together with the channel flag it forms the 0x3
                // mask checked in executeBindings.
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
        // BR.channel is the variable id for channel; any other id is rejected with false.
        if (com.naver.vapp.BR.channel == variableId) {
            setChannel((ChannelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChannel(@Nullable ChannelModel channel) {
        this.mChannel = channel;
        synchronized(this) {
            // The flag is set under the lock so a bind running concurrently either sees this
            // change or is followed by another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.channel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one step, so setters called during binding
            // schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long channelVideoCommentCount = 0;
        int channelPostCount = 0;
        boolean channelIsChannelPlus = false;
        boolean isShowPostCountLayout = false;
        java.lang.String channelOpenAt = null;
        int channelFanCount = 0;
        long channelVideoPlayCount = 0;
        long channelVideoLikeCount = 0;
        int channelVideoCount = 0;
        ChannelModel channel = mChannel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null channel leaves every count at 0 and open-at null, while
                // isShowPostCountLayout still becomes true.
                if (channel != null) {
                    // read channel.videoCommentCount
                    channelVideoCommentCount = channel.videoCommentCount;
                    // read channel.postCount
                    channelPostCount = channel.postCount;
                    // read channel.isChannelPlus()
                    channelIsChannelPlus = channel.isChannelPlus();
                    // read channel.openAt
                    channelOpenAt = channel.openAt;
                    // read channel.fanCount
                    channelFanCount = channel.fanCount;
                    // read channel.videoPlayCount
                    channelVideoPlayCount = channel.videoPlayCount;
                    // read channel.videoLikeCount
                    channelVideoLikeCount = channel.videoLikeCount;
                    // read channel.videoCount
                    channelVideoCount = channel.videoCount;
                }


                // read !channel.isChannelPlus()
                isShowPostCountLayout = !channelIsChannelPlus;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.commentLayout.setVisibility((isShowPostCountLayout) ? android.view.View.VISIBLE : android.view.View.GONE);
            tv.vlive.ui.binding.Converter.formatShortNumber(this.commentCountText, channelVideoCommentCount);
            tv.vlive.ui.channelhome.tab.AboutTabFragment.setOpenAt(this.openAtText, channelOpenAt);
            tv.vlive.ui.binding.Converter.formatShortNumber(this.fanCountText, channelFanCount);
            tv.vlive.ui.binding.Converter.formatShortNumber(this.videoCountText, channelVideoCount);
            tv.vlive.ui.binding.Converter.formatShortNumber(this.postCountText, channelPostCount);
            this.playLayout.setVisibility((isShowPostCountLayout) ? android.view.View.VISIBLE : android.view.View.GONE);
            tv.vlive.ui.binding.Converter.formatShortNumber(this.playCountText, channelVideoPlayCount);
            this.likeLayout.setVisibility((isShowPostCountLayout) ? android.view.View.VISIBLE : android.view.View.GONE);
            tv.vlive.ui.binding.Converter.formatShortNumber(this.likeCountText, channelVideoLikeCount);
            this.openAtLayout.setVisibility((isShowPostCountLayout) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channel
        flag 1 (0x2L): null
    flag mapping end*/
}
