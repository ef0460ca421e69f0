package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.TimeUtils;

import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.channelhome.tab.video.VideoTabFragment;
import tv.vlive.ui.viewmodel.VideoViewModel;
import tv.vlive.ui.widget.BadgeView;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * Binds one video row of a channel+ (fanship) channel's video tab, as ViewVideotabVideoBindingImpl binds the plain row. Dirty bits: 0x1 progressVisible changed, 0x2
 * included video binding changed, 0x8 view model set, 0x10 full invalidation. The row has 19 views
 * in all; slots 17 and 18 are included layouts.
 */
public class ViewVideotabVideoFanshipBindingImpl extends ViewVideotabVideoFanshipBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 17 and 18 are the included default-video and product-badge layouts, both nested in
        // the container at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(2, 
            new String[] {"include_default_video_138_77_noline", "view_fanship_product_badge"},
            new int[] {17, 18},
            new int[] {R.layout.include_default_video_138_77_noline,
                R.layout.view_fanship_product_badge});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final LinearLayout layoutClickable;
    @NonNull
    private final LinearLayout layoutInfo;
    @NonNull
    private final TextView textViewPlayCount;
    @NonNull
    private final TextView textViewLikeCount;
    @NonNull
    private final TextView textViewAirStatus;
    @NonNull
    private final TextView textViewChannelName;
    @NonNull
    private final TextView textViewOnAirStart;
    @NonNull
    private final RelativeLayout layoutContainer;
    @Nullable
    private final ViewFanshipProductBadgeBinding fanshipProductBadge;
    @NonNull
    private final BadgeView badgeView;
    @NonNull
    private final TextView textViewDuration;
    @NonNull
    private final ImageView thumbnail;
    @NonNull
    private final ImageView imageViewWatched;
    @NonNull
    private final ImageView imageViewIcon;
    @NonNull
    private final TextView textViewTitle;
    // listeners
    @Nullable
    private final View.OnClickListener itemClickListener;
    @Nullable
    private final View.OnClickListener imageClickListener;

    public ViewVideotabVideoFanshipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 19 must cover every slot index used below (0 to 18), or the casts will
        // fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewVideotabVideoFanshipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves ids 0 and 1, which onFieldChange maps to
        // progressVisible and the included binding.
        super(bindingComponent, root, 2
            , (ImageView) bindings[16]
            , (IncludeDefaultVideo13877NolineBinding) bindings[17]
            , (WatchedProgressView) bindings[5]
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        // Views are looked up by their layout tags; the tags are cleared once each view is
        // captured.
        this.layoutRoot.setTag(null);
        this.layoutClickable = (LinearLayout) bindings[1];
        this.layoutClickable.setTag(null);
        this.layoutInfo = (LinearLayout) bindings[10];
        this.layoutInfo.setTag(null);
        this.textViewPlayCount = (TextView) bindings[11];
        this.textViewPlayCount.setTag(null);
        this.textViewLikeCount = (TextView) bindings[12];
        this.textViewLikeCount.setTag(null);
        this.textViewAirStatus = (TextView) bindings[13];
        this.textViewAirStatus.setTag(null);
        this.textViewChannelName = (TextView) bindings[14];
        this.textViewChannelName.setTag(null);
        this.textViewOnAirStart = (TextView) bindings[15];
        this.textViewOnAirStart.setTag(null);
        this.layoutContainer = (RelativeLayout) bindings[2];
        this.layoutContainer.setTag(null);
        this.fanshipProductBadge = (ViewFanshipProductBadgeBinding) bindings[18];
        // Tying the badge binding to this one lets invalidateAll, hasPendingBindings and
        // setLifecycleOwner reach it below.
        setContainedBinding(this.fanshipProductBadge);
        this.badgeView = (BadgeView) bindings[3];
        this.badgeView.setTag(null);
        this.textViewDuration = (TextView) bindings[4];
        this.textViewDuration.setTag(null);
        this.thumbnail = (ImageView) bindings[6];
        this.thumbnail.setTag(null);
        this.imageViewWatched = (ImageView) bindings[7];
        this.imageViewWatched.setTag(null);
        this.imageViewIcon = (ImageView) bindings[8];
        this.imageViewIcon.setTag(null);
        this.textViewTitle = (TextView) bindings[9];
        this.textViewTitle.setTag(null);
        super.imageView.setTag(null);
        this.watchedProgressView.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new OnClickListener(this, 1);
        imageClickListener = new OnClickListener(this, 2);
        // Forces a first full bind with the 0x10 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the flags overwrites any pending bits; 0x10 alone already satisfies
                // every mask tested in executeBindings.
                mDirtyFlags = 0x10L;
        }
        includeDefaultVideo.invalidateAll();
        fanshipProductBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings count as pending too, because executeBindings also runs theirs.
        if (includeDefaultVideo.hasPendingBindings()) {
            return true;
        }
        if (fanshipProductBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (com.naver.vapp.BR.fragment == variableId) {
            setVideoTabFragment((VideoTabFragment) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((VideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideoTabFragment(@Nullable VideoTabFragment Fragment) {
        // Storing the fragment sets no dirty bit and requests no rebind; executeBindings never
        // reads it.
        this.videoTabFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable VideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeDefaultVideo.setLifecycleOwner(lifecycleOwner);
        fanshipProductBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlagState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIncludedBinding((IncludeDefaultVideo13877NolineBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlagState(ObservableBoolean FlagState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedBinding(IncludeDefaultVideo13877NolineBinding includedBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made while binding runs sets
        // new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoViewModel viewModel = this.viewModel;
        // With a null view model these defaults apply: counts 0, texts null, and visibilities 0,
        // which is View.VISIBLE. Air status, icon and progress still end up GONE because their
        // flags stay false.
        int badgeVisibility = 0;
        int videoSeq = 0;
        String durationText = null;
        int progressVisibility = 0;
        String viewModelModelChannelName = null;
        String viewModelModelTitle = null;
        boolean watched = false;
        Drawable thumbnailDrawable = null;
        String thumbUrl = null;
        int durationVisibility = 0;
        int infoVisibility = 0;
        String badgeSecondaryText = null;
        String badgePrimaryText = null;
        int airStatusVisibility = 0;
        int thumbnailVisibility = 0;
        int badgeType = 0;
        int iconVisibility = 0;
        int productBadgeVisibility = 0;
        long viewModelModelPlayCount = 0L;
        String viewModelModelOnAirStartAt = null;
        long viewModelModelLikeCount = 0L;

        // 0x19 = 0x1 | 0x8 | 0x10. A progressVisible change gives 0x1, which passes here but fails
        // the 0x18 test below, so only the progress view's and the watched icon's visibility are
        // rebound.
        if ((dirtyFlags & 0x19L) != 0) {
            // 0x18 = 0x8 | 0x10: only a new view model or a full invalidation rereads the model
            // fields.
            if ((dirtyFlags & 0x18L) != 0) {
                VideoModel viewModelGetModel = null;
                VideoModel viewModelGetModel1 = null;
                boolean airStatusShown = false;
                boolean iconShown = false;
                int viewModelModelPlayTime = 0;

                if (viewModel != null) {
                    badgeVisibility = viewModel.getLiveVisibility();
                    viewModelGetModel = viewModel.getModel();
                    viewModelGetModel1 = viewModel.getModel();
                    thumbnailDrawable = viewModel.getPaidIcon();
                    thumbUrl = viewModel.getThumbUrl();
                    durationVisibility = viewModel.getVodVisibility();
                    infoVisibility = viewModel.getVodVisibility();
                    badgeSecondaryText = viewModel.getSecondBadge();
                    badgePrimaryText = viewModel.getFirstBadge();
                    airStatusShown = viewModel.isComingSoon();
                    thumbnailVisibility = viewModel.getSpecialLiveVisibility();
                    badgeType = viewModel.getBadgeType();
                    iconShown = viewModel.is360();
                    productBadgeVisibility = viewModel.getBadgeVisibility();
                }

                if ((dirtyFlags & 0x18L) != 0) {
                    if (airStatusShown) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (iconShown) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                if (viewModelGetModel != null) {
                    videoSeq = viewModelGetModel.getVideoSeq();
                }

                if (viewModelGetModel1 != null) {
                    viewModelModelPlayCount = viewModelGetModel1.getPlayCount();
                    viewModelModelChannelName = viewModelGetModel1.getChannelName();
                    viewModelModelOnAirStartAt = viewModelGetModel1.getOnAirStartAt();
                    viewModelModelPlayTime = viewModelGetModel1.getPlayTime();
                    viewModelModelLikeCount = viewModelGetModel1.getLikeCount();
                    viewModelModelTitle = viewModelGetModel1.getTitle();
                }

                airStatusVisibility = (airStatusShown) ? View.VISIBLE : View.GONE;
                iconVisibility = (iconShown) ? View.VISIBLE : View.GONE;
                // A null model leaves the play time at 0, so 0 is still formatted and shown.
                durationText = TimeUtils.formatPlayTime(viewModelModelPlayTime);
            }

            ObservableBoolean viewModelProgressVisible = null;
            if (viewModel != null) {
                viewModelProgressVisible = viewModel.isFocused;
            }
            // Re-registered on every pass, so a swapped view model moves the change listener to
            // its own progressVisible. With a null observable, progress stays GONE.
            updateRegistration(0, viewModelProgressVisible);
            boolean progressShown = false;
            if (viewModelProgressVisible != null) {
                progressShown = viewModelProgressVisible.get();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (progressShown) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            progressVisibility = (progressShown) ? View.VISIBLE : View.GONE;
            watched = progressShown;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.layoutInfo.setVisibility(infoVisibility);
            Converter.formatShortNumber(this.textViewPlayCount, viewModelModelPlayCount);
            Converter.formatShortNumber(this.textViewLikeCount, viewModelModelLikeCount);
            this.textViewAirStatus.setVisibility(airStatusVisibility);
            TextViewBindingAdapter.setText(this.textViewChannelName, viewModelModelChannelName);
            Converter.bindTextPostTime(this.textViewOnAirStart, viewModelModelOnAirStartAt);
            // The badge root's visibility is set here, while its texts go through the badge
            // binding's own variables.
            this.fanshipProductBadge.getRoot().setVisibility(productBadgeVisibility);
            this.fanshipProductBadge.setPrimaryText(badgePrimaryText);
            this.fanshipProductBadge.setSecondaryText(badgeSecondaryText);
            this.badgeView.setVisibility(badgeVisibility);
            BadgeView.bindBadgeType(this.badgeView, badgeType);
            TextViewBindingAdapter.setText(this.textViewDuration, durationText);
            this.textViewDuration.setVisibility(durationVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.thumbnail, thumbnailDrawable);
            this.thumbnail.setVisibility(thumbnailVisibility);
            this.imageViewIcon.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.textViewTitle, viewModelModelTitle);

            // The thumbnail URL goes to the included layout. The included layout applies it in
            // executeBindingsOn at the end of this method.
            includeDefaultVideo.setImageUrl(thumbUrl);

            VideoViewModel.bindOnProgress(this.watchedProgressView, viewModel);
            this.watchedProgressView.setVideoSeq(videoSeq);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.watchedProgressView.setVisibility(progressVisibility);
            ViewBindingAdapters.setVisibility(this.imageViewWatched, watched);
        }
        // Listeners are attached only on a full invalidation, the first being from the
        // constructor; a view model swap keeps them because the handlers read this.viewModel at click
        // time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutClickable.setOnClickListener(itemClickListener);
            super.imageView.setOnClickListener(imageClickListener);
        }
        executeBindingsOn(includeDefaultVideo);
        executeBindingsOn(fanshipProductBadge);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        VideoViewModel viewModel;

        switch(sourceId) {
            // Source 2 is the listener attached to imageView; it passes false as the extra
            // argument.
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openVideoWithTracking("channelhome.videotab");
                }
                break;
            }
            // Source 1 is the listener attached to layoutClickable.
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openVideoWithTracking("channelhome.videotab");
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
