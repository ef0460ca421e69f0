package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.widget.BadgeView;

/**
 * Item binding without observable fields; bit 0x1 means item changed and 0x2 means a full rebind.
 */
public class ViewPlaylistContentItemBindingImpl extends ViewPlaylistContentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final BadgeView mboundView6;

    @NonNull
    private final ImageView mboundView7;

    private long mDirtyFlags = -1;

    public ViewPlaylistContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewPlaylistContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing here is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.naver.vapp.base.widget.RoundedRectangleLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.naver.vapp.base.widget.VideoImageView) bindings[2]
            , (com.naver.vapp.base.widget.WatchedProgressView) bindings[3]
            );
        this.imageLayout.setTag(null);
        this.timeLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.naver.vapp.base.widget.BadgeView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        this.videoImageView.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 still matches the 0x3 mask, so everything is rebound.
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
        // Id BR.item stands for item here; any other id returns false.
        if (com.naver.vapp.BR.item == variableId) {
            setItem((com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are taken under the lock and then reset before the views are touched.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemMargin = 0;
        int itemLatencyMode = 0;
        boolean videoModelIsLive = false;
        long videoModelVideoSeq = 0;
        int videoModelIsLiveViewVideoThumbnailViewVisibilityViewVisible = 0;
        int videoModelIsLiveViewBadgeViewVisibilityViewVisible = 0;
        boolean itemIsCurrent = false;
        java.lang.String itemTitle = null;
        int videoModelIsLiveViewImageViewVisibilityViewVisible = 0;
        com.naver.vapp.shared.playback.model.IVideoModel itemVideo = null;
        int itemTitleTextViewColors = 0;
        com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData item = this.item;
        boolean videoModelIsRental = false;
        java.lang.String itemDurationText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the defaults in place: margin 0, not current, null text and
                // null video.
                if (item != null) {
                    // read item.margin
                    itemMargin = item.getMargin();
                    // read item.video
                    itemVideo = item.getVideo();
                    // read item.latencyMode
                    itemLatencyMode = item.getLatencyMode();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.durationText
                    itemDurationText = item.getDurationText();
                    // read item.current
                    itemIsCurrent = item.getCurrent();
            }
            // Bits above 0x3 only record the branch that was taken and do not drive any update.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsCurrent) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }



                // A null video counts as not live and not rental, with videoSeq 0.
                if (itemVideo != null) {
                    // read item.video.isLive
                    videoModelIsLive = itemVideo.isLive();
                    // read item.video.videoSeq
                    videoModelVideoSeq = itemVideo.getVideoSeq();
                    // read item.video.isRental
                    videoModelIsRental = itemVideo.isRental();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoModelIsLive) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(videoModelIsRental) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read item.isCurrent() ? R.color.Ql : R.color.Ol
                itemTitleTextViewColors = ((itemIsCurrent) ? (ViewDataBinding.getColorFromResource(titleView, R.color.Ql)) : (ViewDataBinding.getColorFromResource(titleView, R.color.Ol)));
                // read item.video.isLive ? View.GONE : View.VISIBLE
                videoModelIsLiveViewVideoThumbnailViewVisibilityViewVisible = ((videoModelIsLive) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.video.isRental() ? View.VISIBLE : View.GONE
                videoModelIsLiveViewImageViewVisibilityViewVisible = ((videoModelIsRental) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.video.isLive ? View.VISIBLE : View.GONE
                videoModelIsLiveViewBadgeViewVisibilityViewVisible = ((videoModelIsLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x3L) != 0) {

            // The item margin is used as the card's stroke width.
            this.imageLayout.setStrokeWidth(itemMargin);
            this.timeLayout.setVisibility(videoModelIsLiveViewVideoThumbnailViewVisibilityViewVisible);
            this.mboundView6.setVisibility(videoModelIsLiveViewBadgeViewVisibilityViewVisible);
            com.naver.vapp.base.widget.BadgeView.bindBadgeTypeRound(this.mboundView6, itemLatencyMode, true);
            this.mboundView7.setVisibility(videoModelIsLiveViewImageViewVisibilityViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, itemDurationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemTitle);
            this.titleView.setTextColor(itemTitleTextViewColors);
            // The current item's title is also bold, alongside the color above.
            BindingAdapters.setStyleBold(this.titleView, itemIsCurrent);
            this.videoImageView.setVideo(itemVideo);
            this.watchedProgress.setVideoSeq(videoModelVideoSeq);
        }
    }
}
