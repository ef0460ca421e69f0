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
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.RoundedRectangleLayout;
import com.naver.vapp.base.widget.VideoImageView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.ui.playback.menu.playlist.PlaylistItemData;

import io.reactivex.functions.Consumer;

/**
 * Portrait binding; dirty bit 0x1 means showProgress changed, 0x2 means data changed and 0x4 means
 * everything, so 0x7 covers any change.
 */
public class ItemPlaylistBindingImpl extends ItemPlaylistBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final BadgeView mboundView51;
    @NonNull
    private final ImageView mboundView6;
    private long mDirtyFlags = -1L;

    public ItemPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots because this layout has ten views tagged for binding, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the showProgress ObservableBoolean registered in slot 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (MaterialCardView) bindings[1]
            , (RoundedRectangleLayout) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (VideoImageView) bindings[2]
            , (WatchedProgressView) bindings[3]
            );
        // Clearing the binding tags keeps the views from being treated as unbound tag placeholders
        // afterward.
        this.constraintLayout.setTag(null);
        this.layoutImage.setTag(null);
        this.layoutTime.setTag(null);
        this.mboundView51 = (BadgeView) bindings[6];
        this.mboundView51.setTag(null);
        this.mboundView6 = (ImageView) bindings[7];
        this.mboundView6.setTag(null);
        this.textChannelName.setTag(null);
        this.textTime.setTag(null);
        this.textVideoTitle.setTag(null);
        this.videoImageView.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the views never show layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the all-bit 0x4 is enough because both bind masks 0x6 and 0x7 test
                // it.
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
        // BR.data is the generated id for the data variable; any other id is reported as not set.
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
        // Notifies listeners of the data property before the rebind is queued.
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
        // Only field id 0, the whole value, marks dirty; other ids leave the binding unchanged.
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
            // Flags are cleared under the lock so changes arriving during this pass queue a new
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        PlaylistItemData data = mData;
        String channelName = null;
        IVideoModel data1Video = null;
        int margin = 0;
        int latencyMode = 0;
        String durationText = null;
        String title = null;
        int titleColor = 0;
        int visibilityBadge = 0;
        int visibilityTimeLayout = 0;
        int visibilityRental = 0;
        int visibilityProgress = 0;
        boolean data1Current = false;
        Consumer<Long> data1PlayingConsumer = null;
        long data1VideoVideoSeq = 0;
        ObservableBoolean showProgress = null;
        boolean showProgressGet = false;

        // Anything dirty re-reads showProgress, since a new data item may carry a different
        // ObservableBoolean.
        if ((dirtyFlags & 0x7L) != 0) {

            // Item fields are recomputed only when the data or everything changed, not for a
            // showProgress flip alone.
            if ((dirtyFlags & 0x6L) != 0) {

                // With null data every value keeps its default: null texts, zero margin and not
                // current.
                if (data != null) {
                    durationText = data.getDurationText();
                    data1Video = data.getVideo();
                    latencyMode = data.getLatencyMode();
                    title = data.getTitle();
                    channelName = data.getChannelName();
                    data1PlayingConsumer = data.getPlayingConsumer();
                    data1Current = data.getCurrent();
                    margin = data.getMargin();
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (data1Current) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                boolean dataVideoLive = false;
                boolean dataVideoRental = false;
                // A null video counts as neither live nor rental and uses video seq 0.
                if (data1Video != null) {
                    dataVideoLive = data1Video.isLive();
                    dataVideoRental = data1Video.isRental();
                    data1VideoVideoSeq = data1Video.getVideoSeq();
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
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // the current item's title uses a different color
                titleColor = getColorFromResource(this.textVideoTitle, data1Current ? R.color.playlist_title_current : R.color.playlist_title_normal);
                // the badge shows only for live videos, the duration only for the rest
                visibilityBadge = dataVideoLive ? View.VISIBLE : View.GONE;
                visibilityTimeLayout = dataVideoLive ? View.GONE : View.VISIBLE;
                visibilityRental = dataVideoRental ? View.VISIBLE : View.GONE;
            }

            if (data != null) {
                showProgress = data.getSelected();
            }
            // Re-registering swaps the observed instance; passing null drops the previous
            // listener.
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

        // Item views are skipped when only showProgress fired, avoiding needless resets of texts
        // and listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            this.layoutImage.setStrokeWidth(margin);
            this.layoutTime.setVisibility(visibilityTimeLayout);
            this.mboundView51.setVisibility(visibilityBadge);
            BadgeView.bindBadgeTypeRound(this.mboundView51, latencyMode, true);
            this.mboundView6.setVisibility(visibilityRental);
            TextViewBindingAdapter.setText(this.textChannelName, channelName);
            TextViewBindingAdapter.setText(this.textTime, durationText);
            TextViewBindingAdapter.setText(this.textVideoTitle, title);
            this.textVideoTitle.setTextColor(titleColor);
            // The current item is both recolored and bolded.
            BindingAdapters.setStyleBold(this.textVideoTitle, data1Current);
            this.videoImageView.setVideo(data1Video);
            this.watchedProgress.setOnProgressListener(data1PlayingConsumer);
            this.watchedProgress.setVideoSeq(data1VideoVideoSeq);
        }
        // Progress visibility is updated for any dirty bit because it depends on the observable.
        if ((dirtyFlags & 0x7L) != 0) {
            this.watchedProgress.setVisibility(visibilityProgress);
        }
    }
}
