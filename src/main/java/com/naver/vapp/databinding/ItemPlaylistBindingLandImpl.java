package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedLinearLayout;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.RoundedRectangleLayout;
import com.naver.vapp.base.widget.VideoImageView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData;

import io.reactivex.functions.Consumer;

/**
 * Landscape binding; adds a 360 overlay and roots at a pressable container instead of the
 * constraint layout.
 */
public class ItemPlaylistBindingLandImpl extends ItemPlaylistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The constraint layout has an id but no binding expression, so it is mapped to slot 11
        // through this table.
        sViewsWithIds.put(R.id.constraint_layout, 11);
    }
    @NonNull
    private final AlphaPressedLinearLayout container;
    @NonNull
    private final BadgeView badgeView;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;

    public ItemPlaylistBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 10 for tagged views plus 11 for the id-only constraint layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 is cast here, unlike the portrait variant where the constraint layout is slot 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[11]
            , (MaterialCardView) bindings[1]
            , (RoundedRectangleLayout) bindings[4]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (VideoImageView) bindings[2]
            , (WatchedProgressView) bindings[3]
            );
        this.layoutImage.setTag(null);
        this.layoutTime.setTag(null);
        // The container is the layout root at index 0.
        this.container = (AlphaPressedLinearLayout) bindings[0];
        this.container.setTag(null);
        this.badgeView = (BadgeView) bindings[6];
        this.badgeView.setTag(null);
        this.mboundView1 = (ImageView) bindings[7];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[8];
        this.mboundView2.setTag(null);
        this.textChannelName.setTag(null);
        this.textTime.setTag(null);
        this.textVideoTitle.setTag(null);
        this.videoImageView.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The start value of all ones is overwritten here by the constructor, leaving only
                // the all-bit.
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
        // Same variable id BR.data as the portrait binding, so one setter call fits both variants.
        if (com.naver.vapp.BR.data == variableId) {
            setData((PlaylistItemData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable PlaylistItemData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowProgressChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onShowProgressChanged(ObservableBoolean ViewModelShowProgress, int fieldId) {
        // Only field id 0 marks this binding dirty.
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
            dirtyFlags = mDirtyFlags;
            // Taken and cleared together so a concurrent change schedules another pass.
            mDirtyFlags = 0;
        }
        PlaylistItemData data = mData;
        ObservableBoolean showProgress = null;
        String channelName = null;
        String durationText = null;
        String title = null;
        IVideoModel data1Video = null;
        Consumer<Long> data1PlayingConsumer = null;
        int latencyMode = 0;
        int margin = 0;
        int visibilityBadge = 0;
        int visibilityTimeLayout = 0;
        int visibilityRental = 0;
        int visibilityVisibleOverlay = 0;
        int visibilityProgress = 0;
        long data1VideoVideoSeq = 0;
        boolean showProgressGet = false;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    durationText = data.getDurationText();
                    data1Video = data.getVideo();
                    latencyMode = data.getLatencyMode();
                    title = data.getTitle();
                    channelName = data.getChannelName();
                    data1PlayingConsumer = data.getPlayingConsumer();
                    // isCurrent is not read here, so in landscape the current item gets no title
                    // color or bold.
                    margin = data.getMargin();
                }

                boolean dataVideoLive = false;
                boolean dataVideoRental = false;
                boolean dataVideo360 = false;
                // A null video means not live, not rental, not 360, seq 0.
                if (data1Video != null) {
                    dataVideoLive = data1Video.isLive();
                    dataVideoRental = data1Video.isRental();
                    data1VideoVideoSeq = data1Video.getVideoSeq();
                    dataVideo360 = data1Video.is360Video();
                }

                if ((dirtyFlags & 0x6L) != 0) {
                    if (dataVideoLive) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (dataVideoRental) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (dataVideo360) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // the badge shows only for live videos, the duration only for the rest
                visibilityBadge = dataVideoLive ? View.VISIBLE : View.GONE;
                visibilityTimeLayout = dataVideoLive ? View.GONE : View.VISIBLE;
                visibilityRental = dataVideoRental ? View.VISIBLE : View.GONE;
                // The 360 overlay icon shows only when the video reports 360 content.
                visibilityVisibleOverlay = dataVideo360 ? View.VISIBLE : View.GONE;
            }

            if (data != null) {
                showProgress = data.getSelected();
            }
            // Swaps the observed ObservableBoolean, or unregisters it when data is null.
            updateRegistration(0, showProgress);

            if (showProgress != null) {
                showProgressGet = showProgress.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    if(showProgressGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }
            visibilityProgress = showProgressGet ? View.VISIBLE : View.GONE;
        }

        // Item views update only on a data change or full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutImage.setStrokeWidth(margin);
            this.layoutTime.setVisibility(visibilityTimeLayout);
            this.badgeView.setVisibility(visibilityBadge);
            BadgeView.bindBadgeTypeRound(this.badgeView, latencyMode, true);
            this.mboundView1.setVisibility(visibilityRental);
            this.mboundView2.setVisibility(visibilityVisibleOverlay);
            TextViewBindingAdapter.setText(this.textChannelName, channelName);
            TextViewBindingAdapter.setText(this.textTime, durationText);
            TextViewBindingAdapter.setText(this.textVideoTitle, title);
            this.videoImageView.setVideo(data1Video);
            this.watchedProgress.setOnProgressListener(data1PlayingConsumer);
            this.watchedProgress.setVideoSeq(data1VideoVideoSeq);
        }
        // Runs for any dirty bit, including a showProgress flip alone.
        if ((dirtyFlags & 0x7L) != 0) {
            this.watchedProgress.setVisibility(visibilityProgress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
