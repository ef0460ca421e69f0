package com.naver.vapp.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.v.common.VideoModel;

import tv.vlive.ui.binding.BindingAdapters;
import tv.vlive.ui.home.feed.FeedPlaylistItemPresenter;
import tv.vlive.ui.playback.widget.AutoPlayVideoView;
import tv.vlive.ui.viewmodel.uke.PlaylistVideoViewModel;
import tv.vlive.ui.widget.BadgeView;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * Binds one playlist entry of the feed. Dirty bits are 0x1 for the isPlaybackActive observable,
 * 0x2 for the view model, 0x4 for the presenter and 0x8 for a full rebind; 0x10 and 0x20 are set
 * only inside executeBindings.
 */
public class ItemFeedPlaylistBindingImpl extends ItemFeedPlaylistBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen view slots: indices 0 to 11 come from the layout, 12 is the included badge
        // binding and 13 is the id-only space view.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The badge layout is included inside the view at index 1 and its binding is stored at
        // index 12.
        sIncludes.setIncludes(1, new String[]{"view_fanship_product_badge"}, new int[]{12}, new int[]{R.layout.view_fanship_product_badge});
        sViewsWithIds = new SparseIntArray();
        // space_text has an id but no binding expression, so it is mapped to slot 13 only so the
        // base binding can expose it.
        sViewsWithIds.put(R.id.space_text, 13);
    }

    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @Nullable
    private final ViewFanshipProductBadgeBinding mboundView12;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final ImageView thumbnailView;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final BadgeView badgeView;
    @NonNull
    private final TextView durationText;
    @NonNull
    private final WatchedProgressView progressView;
    @Nullable
    private final View.OnClickListener mCallback5;

    /**
     * Starts at all ones so any check before the constructor's invalidateAll sees pending work.
     */
    private long mDirtyFlags = -1L;

    public ItemFeedPlaylistBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemFeedPlaylistBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the local field count and matches the single observable slot 0 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 1
                , (TextView) bindings[9]
                , (View) bindings[10]
                , (AutoPlayVideoView) bindings[2]
                , (Space) bindings[13]
                , (TextView) bindings[8]
        );
        this.titleText.setTag(null);
        this.dividerView.setTag(null);
        this.videoView.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (ViewFanshipProductBadgeBinding) bindings[12];
        // Registers the included binding so it is rebound and given a lifecycle owner along with
        // this one.
        setContainedBinding(this.mboundView12);
        this.nameText = (TextView) bindings[11];
        this.nameText.setTag(null);
        this.thumbnailView = (ImageView) bindings[3];
        this.thumbnailView.setTag(null);
        this.iconView = (ImageView) bindings[4];
        this.iconView.setTag(null);
        this.badgeView = (BadgeView) bindings[5];
        this.badgeView.setTag(null);
        this.durationText = (TextView) bindings[6];
        this.durationText.setTag(null);
        this.progressView = (WatchedProgressView) bindings[7];
        this.progressView.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included badge binding counts as well, so pending work there keeps this binding
        // pending.
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full rebind bit 0x8, which the masks 0xa, 0xb, 0xc and 0xe all
            // include, so every group is recomputed.
            mDirtyFlags = 8L;
        }
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // BR.playlistViewModel and BR.presenter are the generated ids for the playlistViewModel and presenter variables; any
        // other id returns false so callers can tell it was not accepted.
        if (com.naver.vapp.BR.playlistViewModel == variableId) {
            setPlaylistViewModel((PlaylistVideoViewModel) variable);
        } else if (com.naver.vapp.BR.presenter == variableId) {
            setPresenter((FeedPlaylistItemPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlaylistViewModel(@Nullable final PlaylistVideoViewModel PlaylistViewModel) {
        this.mPlaylistViewModel = PlaylistViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The id passed here must match the one tested in setVariable.
        notifyPropertyChanged(com.naver.vapp.BR.playlistViewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable final FeedPlaylistItemPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBooleanChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onBooleanChanged(final ObservableBoolean BooleanObservableField, final int fieldId) {
        // Field id 0 means the whole observable changed; other property ids are ignored and do not
        // mark the binding dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes made during binding set
            // new bits and cause a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int playlistViewModelBadgeVisibility = 0;
        String playlistViewModelName = null;
        int playlistViewModelIconVisibility = 0;
        int playlistViewModelDurationVisibility = 0;
        String playlistViewModelSecondBadge = null;
        String playlistViewModelFirstBadge = null;
        String playlistViewModelTitle = null;
        String playlistViewModelChannelName = null;
        int playlistViewModelBadgeType = 0;
        int playlistViewModelProductBadgeVisibility = 0;
        String playlistViewModelDuration = null;
        ObservableBoolean playlistViewModelIsPlaybackActive = null;
        boolean playlistViewModelIsPlaybackActiveGet = false;
        int playlistViewModelPlayingListFlag = 0;
        VideoModel playlistViewModelModel = null;
        Context playlistViewModelContext = null;
        int videoSeq = 0;
        int overlayColor = 0;
        int subtitleColor = 0;
        int titleColor = 0;
        Drawable presenterBadgeDrawable = null;
        int presenterBadgeVisibilityInt = 0;
        PlaylistVideoViewModel playlistViewModel = mPlaylistViewModel;
        FeedPlaylistItemPresenter presenter = mPresenter;

        if ((dirtyFlags & 0xfL) != 0) {
            // These values depend only on the view model, bit 0x2, or on a full rebind. A null
            // view model leaves them at their null or zero defaults, which are then applied to the
            // views.
            if ((dirtyFlags & 0xaL) != 0 && playlistViewModel != null) {
                playlistViewModelBadgeVisibility = playlistViewModel.getLiveVisibility();
                playlistViewModelName = playlistViewModel.getOnAirText();
                playlistViewModelIconVisibility = playlistViewModel.getRentalVisibility();
                playlistViewModelDurationVisibility = playlistViewModel.getNotLiveVisibility();
                playlistViewModelSecondBadge = playlistViewModel.getSecondFanshipBadge();
                playlistViewModelFirstBadge = playlistViewModel.getFirstFanshipBadge();
                playlistViewModelTitle = playlistViewModel.getTitle();
                playlistViewModelChannelName = playlistViewModel.getChannelName();
                playlistViewModelBadgeType = playlistViewModel.getLiveBadge();
                playlistViewModelProductBadgeVisibility = playlistViewModel.getFanshipBadgeVisibility();
                playlistViewModelDuration = playlistViewModel.getPlayTimeText();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (playlistViewModel != null) {
                    playlistViewModelIsPlaybackActive = playlistViewModel.isPlaybackActive;
                }
                // Re-registers slot 0 on each pass so the listener follows a replaced view model;
                // passing null drops the old registration.
                updateRegistration(0, playlistViewModelIsPlaybackActive);
                if (playlistViewModelIsPlaybackActive != null) {
                    playlistViewModelIsPlaybackActiveGet = playlistViewModelIsPlaybackActive.get();
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (playlistViewModelIsPlaybackActiveGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // A missing view model or observable counts as inactive, so the progress view is
                // GONE.
                playlistViewModelPlayingListFlag = ((playlistViewModelIsPlaybackActiveGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Model and context are fetched when the presenter changes too, because the presenter
            // badge calls below take them as arguments.
            if ((dirtyFlags & 0xeL) != 0) {
                if (playlistViewModel != null) {
                    playlistViewModelModel = playlistViewModel.model();
                    playlistViewModelContext = playlistViewModel.context();
                }
                if ((dirtyFlags & 0xaL) != 0 && playlistViewModelModel != null) {
                    videoSeq = playlistViewModelModel.getVideoSeq();
                }
            }
        }
        // The presenter badge values depend on both the view model's context and model and on the
        // presenter, so they are recomputed when either changes.
        if ((dirtyFlags & 0xeL) != 0) {
            if ((dirtyFlags & 0xcL) != 0 && presenter != null) {
                overlayColor = presenter.getOverlayColor();
                subtitleColor = presenter.getSubtitleColor();
                titleColor = presenter.getTitleColor();
            }
            if (presenter != null) {
                // A null view model still reaches these calls, with a null context and model.
                presenterBadgeDrawable = presenter.getBadgeDrawable(playlistViewModelContext);
                presenterBadgeVisibilityInt = presenter.getPaidBadgeVisibility(playlistViewModelModel);
            }
        }

        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, playlistViewModelChannelName);
            PlaylistVideoViewModel.bindOnPlaying(this.videoView, playlistViewModel);
            // The "medium" size string is passed through unchanged to
            // AutoPlayVideoView.bindVideoSize.
            AutoPlayVideoView.bindVideoSize(this.videoView, playlistViewModelModel, "medium");
            // The visibility is set on the root of the included badge layout, not on a view in
            // this layout.
            this.mboundView12.getRoot().setVisibility(playlistViewModelProductBadgeVisibility);
            this.mboundView12.setPrimaryText(playlistViewModelFirstBadge);
            this.mboundView12.setSecondaryText(playlistViewModelSecondBadge);
            TextViewBindingAdapter.setText(this.nameText, playlistViewModelName);
            this.iconView.setVisibility(playlistViewModelIconVisibility);
            this.badgeView.setVisibility(playlistViewModelBadgeVisibility);
            BadgeView.bindBadgeTypeWithCorner(this.badgeView, playlistViewModelBadgeType, true);
            TextViewBindingAdapter.setText(this.durationText, playlistViewModelDuration);
            this.durationText.setVisibility(playlistViewModelDurationVisibility);
            PlaylistVideoViewModel.bindOnProgress(this.progressView, playlistViewModel);
            this.progressView.setVideoSeq(videoSeq);
            TextViewBindingAdapter.setText(this.descriptionText, playlistViewModelTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleText.setTextColor(subtitleColor);
            // The presenter's title color fills the background of the inner layout, not the text.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(titleColor));
            this.nameText.setTextColor(overlayColor);
            this.descriptionText.setTextColor(subtitleColor);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapter.setBackground(this.dividerView, presenterBadgeDrawable);
            this.thumbnailView.setVisibility(presenterBadgeVisibilityInt);
        }
        // The click listener and card elevation do not depend on any variable, so they are applied
        // only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback5);
            BindingAdapters.setCardElevationCompat(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.card_elevation_small));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.progressView.setVisibility(playlistViewModelPlayingListFlag);
        }
        // Runs after this layout's bindings so the badge texts set above are applied in the same
        // pass.
        executeBindingsOn(mboundView12);
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // localize variables for thread safety
        PlaylistVideoViewModel playlistViewModel = mPlaylistViewModel;
        // Clicks made before a view model is set are ignored.
        final boolean playlistViewModelNotNull = (playlistViewModel != null);
        if (playlistViewModelNotNull) {
            playlistViewModel.openVideo();
        }
    }
}
