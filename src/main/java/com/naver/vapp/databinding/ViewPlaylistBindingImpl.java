package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Generated binding for the playlist row; dirty bits are 0x1 for the dimmed ObservableBoolean, 0x2
 * for viewModel and 0x4 for a full rebind.
 */
public class ViewPlaylistBindingImpl extends ViewPlaylistBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final ImageView mboundView1;

    @NonNull
    private final BadgeView mboundView2;

    @NonNull
    private final TextView mboundView3;

    @NonNull
    private final WatchedProgressView mboundView4;

    @NonNull
    private final TextView mboundView5;

    @NonNull
    private final View mboundView6;

    @NonNull
    private final TextView mboundView7;

    /**
     * One click listener instance is shared, with id 1, and it forwards to onClick3.
     */
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Starts at -1 so every bit is set before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ViewPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten views are mapped, which is why indices 0 to 9 are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, used for the observable dimmed flag in slot 0.
        super(bindingComponent, root, 1
            , (com.naver.vapp.ui.playback.widget.AutoPlayVideoView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the tags removes the binding markers that the layout set while it was inflated.
        this.videoView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.naver.vapp.base.widget.BadgeView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.naver.vapp.base.widget.WatchedProgressView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[7];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[8];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[9];
        this.mboundView7.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Schedules the first bind, which runs with bit 0x4 set so the click listener gets
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone still matches the 0x6 and 0x7 masks in executeBindings, so everything
                // gets rebound.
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
        // 142 is the variable id used for viewModel; any other id is reported as not set.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.base.uke.viewmodel.PlaylistVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.base.uke.viewmodel.PlaylistVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks only the viewModel bit; notifyPropertyChanged then tells observers of this
            // binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowProgressChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (the observable's whole value) marks the binding dirty; any other field is
     * ignored.
     */
    private boolean onShowProgressChanged(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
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
        // The flags are copied and cleared under the lock, so changes made during binding schedule
        // a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRentalIconVis = 0;
        int viewModelBadgeViewVis = 0;
        int viewModelLatencyMode = 0;
        long videoModelVideoSeq = 0;
        int viewModelPlayTimeTotalVisibility = 0;
        int viewModelNameTextColor = 0;
        com.naver.vapp.base.uke.viewmodel.PlaylistVideoViewModel viewModel = this.viewModel;
        boolean viewModelShowProgressGet = false;
        int viewModelShowProgressGetVi = 0;
        java.lang.String viewModelChannelName = null;
        java.lang.String viewModelInfoText = null;
        java.lang.String viewModelTitle = null;
        int viewModelTitleTextColor = 0;
        int viewModelBackground = 0;
        int viewModelBorderColor = 0;
        com.naver.vapp.model.common.VideoModel videoModel = null;
        com.naver.vapp.shared.playback.model.IVideoModel viewModelVideo = null;
        androidx.databinding.ObservableBoolean viewModelShowProgress = null;
        java.lang.String viewModelPlayTimeTotal = null;

        // 0x7 covers the observable, viewModel and full-rebind bits, and any of them needs the
        // dimmed flag read again.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                // With a null viewModel every value keeps its default, such as 0 or null, and the
                // views are cleared to those.
                if (viewModel != null) {
                    // read viewModel.badgeViewVisibility
                    viewModelBadgeViewVis = viewModel.getBadgeVisibility();
                    // read viewModel.titleTextColor
                    viewModelTitleTextColor = viewModel.getTitleColor();
                    // read viewModel.nameTextColor
                    viewModelNameTextColor = viewModel.getScrimColor();
                    // read viewModel.infoText
                    viewModelInfoText = viewModel.getOnAirStartAt();
                    // read viewModel.model()
                    videoModel = viewModel.model();
                    // read viewModel.rentalIconVisibility
                    viewModelRentalIconVis = viewModel.getRentalIconVisibility();
                    // read viewModel.playTimeTotalVisibility
                    viewModelPlayTimeTotalVisibility = viewModel.getPlayTimeVisibility();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.video
                    viewModelVideo = viewModel.getPlayableVideo();
                    // read viewModel.borderColor
                    viewModelBorderColor = viewModel.getBorderColor();
                    // read viewModel.channelName
                    viewModelChannelName = viewModel.getChannelName();
                    // read viewModel.latencyMode
                    viewModelLatencyMode = viewModel.getBadgeDrawableId();
                    // read viewModel.playTimeTotal
                    viewModelPlayTimeTotal = viewModel.getPlayTimeText();
                    // read viewModel.backgroundColor
                    viewModelBackground = viewModel.getBackgroundColor();
                }

                // videoSeq stays 0 when model() returns null.
                if (videoModel != null) {
                    // read viewModel.model().videoSeq
                    videoModelVideoSeq = videoModel.getVideoSeq();
                }
            }


                if (viewModel != null) {
                    // read viewModel.dimmed
                    viewModelShowProgress = viewModel.dimmed;
                }
            // Moves the observer in slot 0 onto the current dimmed observable, so an old viewModel
            // stops causing rebinds.
            updateRegistration(0, viewModelShowProgress);


            if (viewModelShowProgress != null) {
                // read viewModel.dimmed.get()
                viewModelShowProgressGet = viewModelShowProgress.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
            // Bits 0x10 and 0x8 only record which branch was taken; nothing below checks them.
            if(viewModelShowProgressGet) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // read viewModel.dimmed.get() ? View.VISIBLE : View.GONE
            viewModelShowProgressGetVi = ((viewModelShowProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The viewModel-derived views are updated only when viewModel changed or everything is
        // invalidated, not when only dimmed changed.
        if ((dirtyFlags & 0x6L) != 0) {

            // The playing hook is bound before the video, and both are given the same view.
            com.naver.vapp.base.uke.viewmodel.PlaylistVideoViewModel.bindOnPlaying(this.videoView, viewModel);
            com.naver.vapp.ui.playback.widget.AutoPlayVideoView.bindVideo(this.videoView, viewModelVideo, "medium", null);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackground));
            this.mboundView1.setVisibility(viewModelRentalIconVis);
            this.mboundView2.setVisibility(viewModelBadgeViewVis);
            com.naver.vapp.base.widget.BadgeView.bindBadgeType(this.mboundView2, viewModelLatencyMode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPlayTimeTotal);
            this.mboundView3.setVisibility(viewModelPlayTimeTotalVisibility);
            com.naver.vapp.base.uke.viewmodel.PlaylistVideoViewModel.bindOnProgress(this.mboundView4, viewModel);
            // When viewModel or model() is null this passes videoSeq 0.
            this.mboundView4.setVideoSeq(videoModelVideoSeq);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelChannelName);
            this.mboundView5.setTextColor(viewModelNameTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBorderColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelInfoText);
            // The info text uses the name color as well, so one color value styles both text
            // views.
            this.mboundView7.setTextColor(viewModelNameTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            this.titleView.setTextColor(viewModelTitleTextColor);
        }
        // The listener is set only on a full rebind, because it does not depend on any variable.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        // Progress visibility follows dimmed: VISIBLE when true, GONE when false or missing.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView4.setVisibility(viewModelShowProgressGetVi);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        com.naver.vapp.base.uke.viewmodel.PlaylistVideoViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onItemClick();
        }
    }
}
