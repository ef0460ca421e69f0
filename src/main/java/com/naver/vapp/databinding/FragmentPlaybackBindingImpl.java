package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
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

/**
 * Binds the playback fragment layout; dirty bits: 0x4 overlay view model, 0x8 like overlay view
 * model, 0x10 lifecycle owner, 0x40 thumbnail seek view model, 0x80 full rebind.
 */
public class FragmentPlaybackBindingImpl extends FragmentPlaybackBinding {

    /**
     * Only views without a binding expression are listed here; indexes 0 to 6 hold views that the
     * bindings do touch.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdToIndex;
    private long dirtyFlags;

    // Maps the ids of views without bindings to their index in the bindings array
    static {
        // the info bar of the older tv.vlive playback screen is included at slot 20 in its UI layer
        // (tag binding_21); its popup player and chat layers take slots 22 and 23
        includes = new ViewDataBinding.IncludedLayouts(24);
        includes.setIncludes(21,
                new String[] {"view_playback_info_bar"},
                new int[] {20},
                new int[] {R.layout.view_playback_info_bar});
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.ze, 7);
        viewIdToIndex.put(R.id.Kb, 8);
        viewIdToIndex.put(R.id.EI, 9);
        viewIdToIndex.put(R.id.nI, 10);
        viewIdToIndex.put(R.id.KC, 11);
        viewIdToIndex.put(R.id.Td, 12);
        viewIdToIndex.put(R.id.gI, 13);
        viewIdToIndex.put(R.id.Qe, 14);
        viewIdToIndex.put(R.id.zQ, 15);
        viewIdToIndex.put(R.id.KX, 16);
        viewIdToIndex.put(R.id.jI, 17);
        viewIdToIndex.put(R.id.kk, 18);
        viewIdToIndex.put(R.id.zH, 19);
        viewIdToIndex.put(R.id.playback_popup_player_layer, 22);
        viewIdToIndex.put(R.id.playback_chat_layer, 23);
    }

    public FragmentPlaybackBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // The array size of 24 must cover the highest index in use, 23; adding a view means
        // growing it.
        this(component, root, mapBindings(component, root, 24, includes, viewIdToIndex));
    }

    private FragmentPlaybackBindingImpl(DataBindingComponent component, View root, Object[] objects) {
        // Each index must match the one the view has in the layout map, or the casts fail or hand
        // the wrong view to the base class.
        super(component, root, 0,
                (View) objects[8],
                (FragmentContainerView) objects[12],
                (View) objects[7],
                (FragmentContainerView) objects[14],
                (FragmentContainerView) objects[18],
                (TimeBarLayout) objects[4],
                (FragmentContainerView) objects[11],
                (FragmentContainerView) objects[19],
                (FragmentContainerView) objects[13],
                (CustomMotionLayout) objects[0],
                (FrameLayout) objects[17],
                (LikeOverlayView) objects[6],
                (PlaybackOverlayView) objects[1],
                (FragmentContainerView) objects[3],
                (FragmentContainerView) objects[10],
                (View) objects[9],
                (PopupPlayerOverlayView) objects[2],
                (Space) objects[15],
                (FrameLayout) objects[16],
                (ThumbnailSeekLayout) objects[5],
                (ViewPlaybackInfoBarBinding) objects[20],
                (androidx.constraintlayout.widget.ConstraintLayout) objects[21],
                (FrameLayout) objects[22],
                (FrameLayout) objects[23]
        );
        setContainedBinding(this.playbackInfoBar);
        // Starting from all bits set keeps hasPendingBindings true until the first executeBindings
        // runs.
        dirtyFlags = -1;
        // Clearing the tags drops the layout markers used while mapping, so they are never taken
        // for user tags.
        playbackContent.setTag(null);
        playbackLikeLayer.setTag(null);
        playbackOverlay.setTag(null);
        playbackSeekLayer.setTag(null);
        popupPlayerOverlay.setTag(null);
        thumbnailSeekLayer.setTag(null);
        layoutTimeBar.setTag(null);
        playbackUiLayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x80 still refreshes every block in executeBindings, since each mask
            // there includes 0x80.
            dirtyFlags = 0x80L;
        }
        playbackInfoBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return playbackInfoBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // The ids come from the generated BR table; an unknown id returns false so that a caller
        // can try another binding.
        if (com.naver.vapp.BR.menuViewModel == variableId) {
            setMenuViewModel((com.naver.vapp.ui.playback.widget.PlaybackMenuViewModel) variable);
        } else if (com.naver.vapp.BR.windowInsetsInfo == variableId) {
            setWindowInsetsInfo((BindingAdapters.WindowInsetsInfo) variable);
        } else if (com.naver.vapp.BR.overlayViewModel == variableId) {
            setOverlayViewModel((PlaybackOverlayViewModel) variable);
        } else if (com.naver.vapp.BR.likeOverlayViewModel == variableId) {
            setLikeOverlayViewModel((LikeOverlayViewModel) variable);
        } else if (com.naver.vapp.BR.viewLifecycleOwner == variableId) {
            setViewLifecycleOwner((androidx.lifecycle.LifecycleOwner) variable);
        } else if (142 == variableId) {
            setPlaybackViewModel((PlaybackViewModel) variable);
        } else if (com.naver.vapp.BR.thumbnailSeekViewModel == variableId) {
            setThumbnailSeekViewModel((ThumbnailSeekViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setWindowInsetsInfo(@Nullable BindingAdapters.WindowInsetsInfo windowInsetsInfo) {
        // Stores the value only and sets no dirty bit, so it takes effect at no rebind; the same
        // holds for the menu and main view models.
        this.mWindowInsetsInfo = windowInsetsInfo;
    }

    @Override
    public void setLikeOverlayViewModel(@Nullable LikeOverlayViewModel likeOverlayViewModel) {
        this.mLikeOverlayViewModel = likeOverlayViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.likeOverlayViewModel);
        super.requestRebind();
    }

    @Override
    public void setMenuViewModel(@Nullable PlaybackMenuViewModel menuViewModel) {
        this.mMenuViewModel = menuViewModel;
    }

    @Override
    public void setOverlayViewModel(@Nullable PlaybackOverlayViewModel overlayViewModel) {
        this.mOverlayViewModel = overlayViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.overlayViewModel);
        super.requestRebind();
    }

    @Override
    public void setThumbnailSeekViewModel(@Nullable ThumbnailSeekViewModel thumbnailSeekViewModel) {
        this.mThumbnailSeekViewModel = thumbnailSeekViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.thumbnailSeekViewModel);
        super.requestRebind();
    }

    @Override
    public void setViewLifecycleOwner(@Nullable LifecycleOwner viewLifecycleOwner) {
        this.mViewLifecycleOwner = viewLifecycleOwner;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewLifecycleOwner);
        super.requestRebind();
    }

    @Override
    public void setPlaybackViewModel(@Nullable PlaybackViewModel playbackViewModel) {
        this.mPlaybackViewModel = playbackViewModel;
    }

    @Override
    public void setMenuBarViewModel(@Nullable tv.vlive.ui.playback.viewmodel.MenuViewModel menuBarViewModel) {
        this.mMenuBarViewModel = menuBarViewModel;
    }

    @Override
    public void setCountBarViewModel(@Nullable tv.vlive.ui.playback.viewmodel.CountBarViewModel countBarViewModel) {
        this.mCountBarViewModel = countBarViewModel;
    }

    @Override
    public void setBadgeViewModel(@Nullable tv.vlive.ui.playback.viewmodel.BadgeViewModel badgeViewModel) {
        this.mBadgeViewModel = badgeViewModel;
    }

    @Override
    public void setBufferingViewModel(@Nullable tv.vlive.ui.playback.viewmodel.BufferingViewModel bufferingViewModel) {
        this.mBufferingViewModel = bufferingViewModel;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock so that a setter running at the same
        // time marks a new rebind and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PlaybackOverlayViewModel overlayViewModel = this.mOverlayViewModel;
        LikeOverlayViewModel likeOverlayViewModel = this.mLikeOverlayViewModel;
        LifecycleOwner viewLifecycleOwner = this.mViewLifecycleOwner;
        ThumbnailSeekViewModel thumbnailSeekViewModel = this.mThumbnailSeekViewModel;

        // 0x84 means the overlay view model changed or a full rebind was requested; the three
        // views always share one model.
        if ((dirtyFlags & 0x84L) != 0) {
            this.layoutTimeBar.setViewModel(overlayViewModel);
            this.playbackOverlay.setViewModel(overlayViewModel);
            this.popupPlayerOverlay.setViewModel(overlayViewModel);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.playbackLikeLayer.setViewModel(likeOverlayViewModel);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // These window-inset settings are constant, so they run only on a full rebind and
            // never for single variable changes.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsetsForced(this.playbackLikeLayer, 1, true);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsetsForced(this.playbackOverlay, 1, true);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsetsForced(this.playbackSeekLayer, 1, true);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setApplyWindowInsetsForced(this.thumbnailSeekLayer, 1, true);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.thumbnailSeekLayer.setLifecycleOwner(viewLifecycleOwner);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.thumbnailSeekLayer.setViewModel(thumbnailSeekViewModel);
        }
        executeBindingsOn(playbackInfoBar);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }
}
