package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.celebreact.CelebListImageView;

public class ItemChannelhomeCelebFooterBindingImpl extends ItemChannelhomeCelebFooterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView channelNameTv;
    @NonNull
    private final android.widget.TextView guideTv;

    public ItemChannelhomeCelebFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemChannelhomeCelebFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array order comes from the layout; index 0 is the root and indexes 7 and 8
        // are the private text views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TableLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.naver.vapp.base.widget.celebreact.CelebListImageView) bindings[4]
            );
        // Clearing the tags stops the binding tags left on these views from being read again by
        // later binding.
        this.commentCountTv.setTag(null);
        this.likeCountTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.channelNameTv = (android.widget.TextView) bindings[7];
        this.channelNameTv.setTag(null);
        this.guideTv = (android.widget.TextView) bindings[8];
        this.guideTv.setTag(null);
        this.multiPublishingIv.setTag(null);
        this.multiPublishingLayout.setTag(null);
        this.playCountTv.setTag(null);
        this.starReactIv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable id 142 is the view model; any other id is rejected by returning false.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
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
        float viewModelCanOpenVideoHideBoundsTop = 0;
        java.lang.String channelNameTvViewModelPostOriginPostChannelChannelName = null;
        long viewModelLikeCount = 0;
        com.naver.vapp.ui.channeltab.channelhome.items.ChannelHomeCelebBaseViewModel viewModel = mViewModel;
        long viewModelCommentCount = 0;
        java.util.List<com.naver.vapp.model.vfan.post.StarReaction> channelNameTv2ViewModelPostStarReactions = null;
        com.naver.vapp.model.vfan.post.Channel viewModelPostOriginPostChannel = null;
        boolean viewModelCanOpenVideo = false;
        com.naver.vapp.model.vfan.post.OfficialVideo viewModelPostOfficialVideo = null;
        long viewModelPostOfficialVideoPlayCount = 0;
        boolean viewModelHasOriginPost = false;
        com.naver.vapp.model.vfan.post.Post viewModelPost = null;
        com.naver.vapp.model.vfan.post.OriginPost viewModelPostOriginPost = null;

        // A null view model leaves every value at its default, so counts show 0, the channel name
        // is null and optional views are hidden.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.likeCount
                    viewModelLikeCount = viewModel.getLikeCount();
                    // read viewModel.post
                    viewModelPost = viewModel.getPost();
                    // read viewModel.canOpenVideo
                    viewModelCanOpenVideo = viewModel.getCanOpenVideo();
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.getCommentCount();
                    // read viewModel.hasOriginPost
                    viewModelHasOriginPost = viewModel.getHasOriginPost();
                }
            // Bits 0x4 and 0x8 record which branch of canOpenVideo applies; they are set only on
            // the local copy, so mDirtyFlags is never affected.
            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelCanOpenVideo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                if (viewModelPost != null) {
                    // read viewModel.post.officialVideo
                    viewModelPostOfficialVideo = viewModelPost.getOfficialVideo();
                    // read viewModel.post.starReactions
                    channelNameTv2ViewModelPostStarReactions = viewModelPost.getStarReactions();
                    // read viewModel.post.originPost
                    viewModelPostOriginPost = viewModelPost.getOriginPost();
                }


                // When the video can be opened, the like count gets a top margin of 8 so it sits
                // below the play count; otherwise the margin is 0.
                if (viewModelCanOpenVideo) {
                    viewModelCanOpenVideoHideBoundsTop = 8.0F;
                }


            if(viewModelPostOfficialVideo!= null) {
                // read viewModel.post.officialVideo.playCount
                viewModelPostOfficialVideoPlayCount = viewModelPostOfficialVideo.getPlayCount();
            }


            if(viewModelPostOriginPost!= null) {
                // read viewModel.post.originPost.channel
                viewModelPostOriginPostChannel = viewModelPostOriginPost.getChannel();
            }


            // The channel name is read through post, originPost and channel, and stays null if any
            // link along the way is null.
            if (viewModelPostOriginPostChannel != null) {
                // read viewModel.post.originPost.channel.channelName
                channelNameTvViewModelPostOriginPostChannelChannelName = viewModelPostOriginPostChannel.getChannelName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            Converter.bindShortenNumberLong(this.commentCountTv, viewModelCommentCount);
            Converter.bindShortenNumberLong(this.likeCountTv, viewModelLikeCount);
            BindingAdapters.setMarginsDp(this.likeCountTv, viewModelCanOpenVideoHideBoundsTop, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameTv, channelNameTvViewModelPostOriginPostChannelChannelName);
            // The multi-publishing icon and layout are both shown only when an origin post exists.
            BindingAdapters.setVisible(this.multiPublishingIv, viewModelHasOriginPost);
            BindingAdapters.setVisible(this.multiPublishingLayout, viewModelHasOriginPost);
            Converter.bindShortenNumberLong(this.playCountTv, viewModelPostOfficialVideoPlayCount);
            // The play count text is always set, even to 0, but it is shown only when the video
            // can be opened.
            BindingAdapters.setVisible(this.playCountTv, viewModelCanOpenVideo);
            CelebListImageView.setStarReactions(this.starReactIv, channelNameTv2ViewModelPostStarReactions);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The guide text does not depend on the view model, so it is set only on a full
            // rebind.
            java.lang.String guideTvText = guideTv.getResources().getString(R.string.yw, "");

            TextViewBindingAdapter.setText(this.guideTv, guideTvText);
        }
    }
    // dirty flags: 0x1 view model changed, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
