package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.ui.playback.PlaybackViewModel;
import com.naver.vapp.ui.playback.thumbnailseek.ThumbnailSeekViewModel;
import com.naver.vapp.ui.playback.viewmodel.LikeOverlayViewModel;
import com.naver.vapp.ui.playback.widget.CustomMotionLayout;
import com.naver.vapp.ui.playback.widget.LikeOverlayView;
import com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel;
import com.naver.vapp.ui.playback.widget.PlaybackOverlayView;
import com.naver.vapp.ui.playback.widget.PlaybackOverlayViewModel;
import com.naver.vapp.ui.playback.widget.PopupPlayerOverlayView;
import com.naver.vapp.ui.playback.widget.ThumbnailSeekLayout;
import com.naver.vapp.ui.playback.widget.TimeBarLayout;

import tv.vlive.ui.playback.viewmodel.BadgeViewModel;
import tv.vlive.ui.playback.viewmodel.BufferingViewModel;
import tv.vlive.ui.playback.viewmodel.CountBarViewModel;
import tv.vlive.ui.playback.viewmodel.MenuViewModel;

/**
 * Abstract base for layout R.layout.C3. It holds the view references and the bound variables, and
 * leaves the setters and the binding logic to a subclass.
 */
public abstract class FragmentPlaybackBinding extends ViewDataBinding {

    @NonNull
    public final View childFragmentLayerBg;

    @NonNull
    public final FragmentContainerView commonOverlay;

    @NonNull
    public final View contentLayerBg;

    @NonNull
    public final FragmentContainerView countEffectOverlay;

    @NonNull
    public final FragmentContainerView errorOverlay;

    @NonNull
    public final TimeBarLayout layoutTimeBar;

    @NonNull
    public final FragmentContainerView navChildHostFragment;

    @NonNull
    public final FragmentContainerView pipOverlay;

    @NonNull
    public final FragmentContainerView playbackChatLayer;

    @NonNull
    public final CustomMotionLayout playbackContent;

    @NonNull
    public final FrameLayout playbackLikeContainer;

    @NonNull
    public final LikeOverlayView playbackLikeLayer;

    @NonNull
    public final PlaybackOverlayView playbackOverlay;

    @NonNull
    public final FragmentContainerView playbackSeekLayer;

    @NonNull
    public final FragmentContainerView playbackVideoLayer;

    @NonNull
    public final View popupPlayerLayerBg;

    @NonNull
    public final PopupPlayerOverlayView popupPlayerOverlay;

    @NonNull
    public final Space spaceTimeBar;

    @NonNull
    public final FrameLayout thumbnailSeekContainer;

    @NonNull
    public final ThumbnailSeekLayout thumbnailSeekLayer;

    /**
     * The info bar included under the overlay (id playback_info_bar), bound by the older
     * tv.vlive playback screen.
     */
    @NonNull
    public final ViewPlaybackInfoBarBinding playbackInfoBar;

    /**
     * Containers of the older tv.vlive playback screen: the UI layer (id playback_ui_layer, holding
     * the info bar), the popup player layer and the chat layer it fills with child fragments.
     */
    @NonNull
    public final ConstraintLayout playbackUiLayer;

    @NonNull
    public final FrameLayout playbackPopupPlayerLayer;

    @NonNull
    public final FrameLayout legacyChatLayer;

    /**
     * The bound variables are public fields, but assigning one directly only stores it; the
     * abstract setters are the declared route for changing a variable.
     */
    @Bindable
    public ThumbnailSeekViewModel mThumbnailSeekViewModel;

    @Bindable
    public LifecycleOwner mViewLifecycleOwner;

    @Bindable
    public PlaybackViewModel mPlaybackViewModel;

    @Bindable
    public BindingAdapters.WindowInsetsInfo mWindowInsetsInfo;

    @Bindable
    public LikeOverlayViewModel mLikeOverlayViewModel;

    @Bindable
    public PlaybackMenuViewModel mMenuViewModel;

    @Bindable
    public PlaybackOverlayViewModel mOverlayViewModel;

    // variables of the older tv.vlive playback screen
    @Bindable
    public MenuViewModel mMenuBarViewModel;

    @Bindable
    public CountBarViewModel mCountBarViewModel;

    @Bindable
    public BadgeViewModel mBadgeViewModel;

    @Bindable
    public BufferingViewModel mBufferingViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is handed
     * straight to ViewDataBinding. Every view argument is stored as-is in a final field.
     */
    public FragmentPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View childFragmentLayerBg, FragmentContainerView commonOverlay, View contentLayerBg,
        FragmentContainerView countEffectOverlay, FragmentContainerView errorOverlay,
        TimeBarLayout layoutTimeBar, FragmentContainerView navChildHostFragment,
        FragmentContainerView pipOverlay, FragmentContainerView playbackChatLayer,
        CustomMotionLayout playbackContent, FrameLayout playbackLikeContainer,
        LikeOverlayView playbackLikeLayer, PlaybackOverlayView playbackOverlay,
        FragmentContainerView playbackSeekLayer, FragmentContainerView playbackVideoLayer,
        View popupPlayerLayerBg, PopupPlayerOverlayView popupPlayerOverlay, Space spaceTimeBar,
        FrameLayout thumbnailSeekContainer, ThumbnailSeekLayout thumbnailSeekLayer,
        ViewPlaybackInfoBarBinding playbackInfoBar, ConstraintLayout playbackUiLayer,
        FrameLayout playbackPopupPlayerLayer, FrameLayout legacyChatLayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childFragmentLayerBg = childFragmentLayerBg;
        this.commonOverlay = commonOverlay;
        this.contentLayerBg = contentLayerBg;
        this.countEffectOverlay = countEffectOverlay;
        this.errorOverlay = errorOverlay;
        this.layoutTimeBar = layoutTimeBar;
        this.navChildHostFragment = navChildHostFragment;
        this.pipOverlay = pipOverlay;
        this.playbackChatLayer = playbackChatLayer;
        this.playbackContent = playbackContent;
        this.playbackLikeContainer = playbackLikeContainer;
        this.playbackLikeLayer = playbackLikeLayer;
        this.playbackOverlay = playbackOverlay;
        this.playbackSeekLayer = playbackSeekLayer;
        this.playbackVideoLayer = playbackVideoLayer;
        this.popupPlayerLayerBg = popupPlayerLayerBg;
        this.popupPlayerOverlay = popupPlayerOverlay;
        this.spaceTimeBar = spaceTimeBar;
        this.thumbnailSeekContainer = thumbnailSeekContainer;
        this.thumbnailSeekLayer = thumbnailSeekLayer;
        this.playbackInfoBar = playbackInfoBar;
        this.playbackUiLayer = playbackUiLayer;
        this.playbackPopupPlayerLayer = playbackPopupPlayerLayer;
        this.legacyChatLayer = legacyChatLayer;
    }

    @Nullable
    public ThumbnailSeekViewModel getThumbnailSeekViewModel() {
        return mThumbnailSeekViewModel;
    }

    @Nullable
    public LifecycleOwner getViewLifecycleOwner() {
        return mViewLifecycleOwner;
    }

    @Nullable
    public PlaybackViewModel getPlaybackViewModel() {
        return mPlaybackViewModel;
    }

    @Nullable
    public BindingAdapters.WindowInsetsInfo getWindowInsetsInfo() {
        return mWindowInsetsInfo;
    }

    @Nullable
    public LikeOverlayViewModel getLikeOverlayViewModel() {
        return mLikeOverlayViewModel;
    }

    @Nullable
    public PlaybackMenuViewModel getMenuViewModel() {
        return mMenuViewModel;
    }

    @Nullable
    public PlaybackOverlayViewModel getOverlayViewModel() {
        return mOverlayViewModel;
    }

    public abstract void setViewLifecycleOwner(@Nullable LifecycleOwner viewLifecycleOwner);

    public abstract void setPlaybackViewModel(@Nullable PlaybackViewModel playbackViewModel);

    public abstract void setWindowInsetsInfo(@Nullable BindingAdapters.WindowInsetsInfo windowInsetsInfo);

    public abstract void setLikeOverlayViewModel(@Nullable LikeOverlayViewModel likeOverlayViewModel);

    public abstract void setMenuViewModel(
        @Nullable PlaybackMenuViewModel menuViewModel);

    public abstract void setOverlayViewModel(
        @Nullable PlaybackOverlayViewModel overlayViewModel);

    public abstract void setThumbnailSeekViewModel(
        @Nullable ThumbnailSeekViewModel thumbnailSeekViewModel);

    public abstract void setMenuBarViewModel(@Nullable MenuViewModel menuBarViewModel);

    public abstract void setCountBarViewModel(@Nullable CountBarViewModel countBarViewModel);

    public abstract void setBadgeViewModel(@Nullable BadgeViewModel badgeViewModel);

    public abstract void setBufferingViewModel(@Nullable BufferingViewModel bufferingViewModel);

    @NonNull
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload uses the default component registered on DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPlaybackBinding>inflateInternal(inflater, R.layout.C3,
            root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root view gets no layout params
        // from a parent container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentPlaybackBinding>inflateInternal(inflater, R.layout.C3,
            null, false, component);
    }

    /**
     * The view passed in must be the root of an inflated R.layout.C3 layout.
     */
    public static FragmentPlaybackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the layout id passed here being R.layout.C3.
        return (FragmentPlaybackBinding)bind(component, view, R.layout.C3);
    }
}
