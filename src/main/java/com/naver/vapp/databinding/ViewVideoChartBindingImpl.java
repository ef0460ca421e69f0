package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.chart.RankingModel;
import com.naver.vapp.utils.TimeUtils;

import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.viewmodel.RankingVideoViewModel;
import tv.vlive.ui.widget.BadgeView;
import tv.vlive.ui.widget.VideoImageView;

/**
 * Binds the chart video row layout to a RankingVideoViewModel and forwards clicks on the container
 * to the view model through a generated click callback with id 1.
 */
public class ViewVideoChartBindingImpl extends ViewVideoChartBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen binding slots: indices 0 to 9 are views inside this layout, 10 and 11 are
        // included layouts, and 12 is the title layout found by id. The constructor casts each
        // index to a fixed view type, so the slot numbers must match the layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"include_default_video_138_77", "view_fanship_product_badge"},
            new int[] {10, 11},
            new int[] {R.layout.include_default_video_138_77,
                R.layout.view_fanship_product_badge});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout containerLayout;
    @NonNull
    private final android.widget.ImageView previewImage;
    @NonNull
    private final android.widget.TextView durationText;
    @NonNull
    private final BadgeView rankBadge;
    @NonNull
    private final TextView titleText2;
    @Nullable
    private final IncludeDefaultVideo13877Binding includeDefaultVideo;
    @Nullable
    private final ViewFanshipProductBadgeBinding fanshipBadge;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewVideoChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 passed to mapBindings has to match the size of the IncludedLayouts table, or the
        // included bindings at indices 10 and 11 will not be found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewVideoChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields. Only slot 0 exists, and it tracks
        // viewModel.cancelled.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (tv.vlive.ui.widget.VideoImageView) bindings[1]
            , (tv.vlive.ui.widget.StableFlexboxLayout) bindings[12]
            , (tv.vlive.ui.widget.WatchedProgressView) bindings[4]
            );
        this.titleText.setTag(null);
        this.authorText.setTag(null);
        // The included bindings are registered as contained bindings so that their pending
        // bindings are run and reported together with this one.
        this.includeDefaultVideo = (com.naver.vapp.databinding.IncludeDefaultVideo13877Binding) bindings[10];
        setContainedBinding(this.includeDefaultVideo);
        this.containerLayout = (android.widget.RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.fanshipBadge = (com.naver.vapp.databinding.ViewFanshipProductBadgeBinding) bindings[11];
        setContainedBinding(this.fanshipBadge);
        this.previewImage = (android.widget.ImageView) bindings[2];
        this.previewImage.setTag(null);
        this.durationText = (android.widget.TextView) bindings[3];
        this.durationText.setTag(null);
        this.rankBadge = (BadgeView) bindings[5];
        this.rankBadge.setTag(null);
        this.titleText2 = (TextView) bindings[6];
        this.titleText2.setTag(null);
        this.countText.setTag(null);
        this.thumbnail.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass binds every view and also attaches the click
        // listener.
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, the one-time bit that attaches the click listener. Bits 0x1 (cancelled)
     * and 0x2 (viewModel) are not set here. A full pass still happens because executeBindings runs
     * the view model block whenever any bit in 0x7 is set. The included bindings are invalidated
     * as well, so they rebind fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeDefaultVideo.invalidateAll();
        fanshipBadge.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding still has an unapplied
     * change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeDefaultVideo.hasPendingBindings()) {
            return true;
        }
        if (fanshipBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.RankingVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which rebinds every view that takes its value from the view model. It also
     * re-reads cancelled, so the observable registration follows the new view model.
     */
    @Override
    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.RankingVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeDefaultVideo.setLifecycleOwner(lifecycleOwner);
        fanshipBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCancelled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which is a change to the whole value, marks bit 0x1. Returning true requests
     * a rebind, and other field ids are ignored.
     */
    private boolean onChangeViewModelCancelled(androidx.databinding.ObservableBoolean ViewModelCancelled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flag bits: 0x1 means cancelled changed, 0x2 means viewModel changed, and 0x4 means the click
     * listener still needs attaching. The flags are copied and cleared under the lock, so a change
     * made during binding sets fresh bits and schedules a new pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Drawable viewModelPreviewDrawable = null;
        java.lang.CharSequence viewModelTitle = null;
        java.lang.String viewModelDuration = null;
        int viewModelWatchedProgressVisibility = 0;
        RankingModel<VideoModel> viewModelModel = null;
        int viewModelWatchedProgress = 0;
        int viewModelRankBadgeVisibility = 0;
        tv.vlive.ui.viewmodel.RankingVideoViewModel viewModel = mViewModel;
        java.lang.String viewModelProductName = null;
        long viewModelCommentCount = 0;
        com.naver.vapp.model.v.common.VideoModel viewModelModelContentInfo = null;
        int viewModelBadgeBadgeType = 0;
        long viewModelLikeCount = 0;
        java.lang.String viewModelFanshipName = null;
        long viewModelPlayCount = 0;
        int viewModelPreviewVisibility = 0;
        java.lang.String viewModelFanshipTitle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCancelled = false;
        int viewModelModelContentInfoVideoSeq = 0;
        int viewModelFanshipVisibility = 0;
        int viewModelCancelledVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelCancelled = null;

        // The cancelled observable is read again on any dirty bit. This is why a cancelled change
        // by itself updates only the visibility of progressView.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.watchedProgressVisibility
                    viewModelWatchedProgressVisibility = viewModel.getNotLiveVisibility();
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.getCommentCount();
                    // read viewModel.model
                    viewModelModel = (RankingModel) viewModel.getModel();
                    // read viewModel.watchedProgress
                    viewModelWatchedProgress = viewModel.getPlayTime();
                    // read viewModel.rankBadgeVisibility
                    viewModelRankBadgeVisibility = viewModel.getLiveVisibility();
                    // read viewModel.playCount
                    viewModelPlayCount = viewModel.getPlayCount();
                    // read viewModel.previewVisibility
                    viewModelPreviewVisibility = viewModel.getPaidBadgeVisibility();
                    // read viewModel.productName
                    viewModelProductName = viewModel.getSecondFanshipBadge();
                    // read viewModel.badgeType
                    viewModelBadgeBadgeType = viewModel.getBadgeCount();
                    // read viewModel.likeCount
                    viewModelLikeCount = viewModel.getLikeCount();
                    // read viewModel.fanshipTitle
                    viewModelFanshipTitle = viewModel.getFirstFanshipBadge();
                    // read viewModel.fanshipName
                    viewModelFanshipName = viewModel.getThumb();
                    // read viewModel.previewDrawable
                    viewModelPreviewDrawable = viewModel.getBadgeDrawable();
                    // read viewModel.fanshipVisibility
                    viewModelFanshipVisibility = viewModel.getFanshipVisibility();
                }


                // Every reading step guards against null. With a null viewModel, counts become 0,
                // text and drawables become null, and videoSeq becomes 0, so the views are cleared
                // instead of throwing.
                if (viewModelModel != null) {
                    // read viewModel.model.contentInfo
                    viewModelModelContentInfo = viewModelModel.getContentInfo();
                }
                // read TimeUtils.formatDurationSeconds(viewModel.watchedProgress)
                viewModelDuration = TimeUtils.formatDurationSeconds(viewModelWatchedProgress);


                if (viewModelModelContentInfo != null) {
                    // read viewModel.model.contentInfo.videoSeq
                    viewModelModelContentInfoVideoSeq = viewModelModelContentInfo.getVideoSeq();
                }
            }
                if (viewModel != null) {
                    // read viewModel.cancelled
                    viewModelCancelled = viewModel.selected;
                }
                // Registering again with the current observable removes the listener from an
                // earlier view model's observable. With a null viewModel, the registration is
                // cleared.
                updateRegistration(0, viewModelCancelled);


                if (viewModelCancelled != null) {
                    // read viewModel.cancelled.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCancelled = viewModelCancelled.get();
                }
            // Bits 0x8 and 0x10 record which branch was taken, and nothing later in this method
            // reads them.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelCancelled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.cancelled.get() ? View.VISIBLE : View.GONE
                viewModelCancelledVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelCancelled) ? (View.VISIBLE) : (View.GONE));
        }
        // The titleText, authorText and countText fields receive play, comment and like counts.
        // The field names do not match the data they show.
        if ((dirtyFlags & 0x6L) != 0) {

            Converter.formatShortNumber(this.titleText, viewModelPlayCount);
            Converter.formatShortNumber(this.authorText, viewModelCommentCount);
            this.includeDefaultVideo.setImageUrl(viewModelFanshipName);
            this.fanshipBadge.getRoot().setVisibility(viewModelFanshipVisibility);
            this.fanshipBadge.setPrimaryText(viewModelFanshipTitle);
            this.fanshipBadge.setSecondaryText(viewModelProductName);
            ImageViewBindingAdapter.setImageDrawable(this.previewImage, viewModelPreviewDrawable);
            this.previewImage.setVisibility(viewModelPreviewVisibility);
            TextViewBindingAdapter.setText(this.durationText, viewModelDuration);
            this.durationText.setVisibility(viewModelWatchedProgressVisibility);
            this.rankBadge.setVisibility(viewModelRankBadgeVisibility);
            BadgeView.bindBadgeType(this.rankBadge, viewModelBadgeBadgeType);
            TextViewBindingAdapter.setText(this.titleText2, viewModelTitle);
            Converter.formatShortNumber(this.countText, viewModelLikeCount);
            VideoImageView.bindVideo(this.thumbnail, viewModelModelContentInfo);
            // The view model itself is passed in, so a null viewModel reaches this adapter as
            // null.
            RankingVideoViewModel.bindProgress(this.progressView, viewModel);
            this.progressView.setVideoSeq(viewModelModelContentInfoVideoSeq);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.containerLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressView.setVisibility(viewModelCancelledVisibility);
        }
        // Included layouts are bound last, after the values they use have been set on them.
        executeBindingsOn(includeDefaultVideo);
        executeBindingsOn(fanshipBadge);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackView) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        tv.vlive.ui.viewmodel.RankingVideoViewModel viewModel = mViewModel;



        // A click before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.execute();
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
}
