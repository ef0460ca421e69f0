package com.naver.vapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.base.widget.RatioFrameLayout;

/**
 * Bound item view: it reads the view model into the views, passes the thumbnail through to the
 * included default layout and forwards clicks to the fragment.
 */
public class ViewMomentPlaylistItemBindingImpl extends ViewMomentPlaylistItemBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots are mapped; slot 0 holds the include at index 5, and the like view is looked
        // up by id into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_default_moment_138_104"},
            new int[] {5},
            new int[] {com.naver.vapp.R.layout.include_default_moment_138_104});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.naver.vapp.R.id.like, 6);
    }
    @NonNull
    private final RatioFrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ConstraintLayout itemLayout;
    @Nullable
    private final IncludeDefaultMoment138104Binding mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewMomentPlaylistItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven matches the slot count used for sIncludes, so the indexes below stay in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewMomentPlaylistItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (TextView) bindings[4]
            );
        // Clearing the tags on the bound views stops them being matched again as binding markers.
        this.likeCountText.setTag(null);
        this.mboundView0 = (RatioFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.itemLayout = (ConstraintLayout) bindings[3];
        this.itemLayout.setTag(null);
        this.mboundView3 = (IncludeDefaultMoment138104Binding) bindings[5];
        // The included binding is registered so that its bindings run and invalidate along with
        // this one.
        setContainedBinding(this.mboundView3);
        setRootTag(root);
        // Source id 1 is the only click source, so the click callback ignores sourceId.
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks the one-time work (text shadow and click listener); 0x1 and 0x2 are
                // left to the setters.
                mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, or its first pass would wait on its own dirty
        // state.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here as well.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.playlistViewModel: view model variable, BR.playlistFragment: fragment variable
        boolean variableSet = true;
        if (com.naver.vapp.BR.playlistViewModel == variableId) {
            setPlaylistViewModel((com.naver.vapp.ui.moment.viewmodel.MomentPlaylistViewModel) variable);
        }
        else if (com.naver.vapp.BR.playlistFragment == variableId) {
            setPlaylistFragment((com.naver.vapp.ui.moment.MomentPlaylistFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaylistFragment(@Nullable com.naver.vapp.ui.moment.MomentPlaylistFragment Handler) {
        this.playlistFragment = Handler;
        synchronized(this) {
            // The fragment flag does not feed any binding below; the fragment is read only at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.playlistFragment);
        super.requestRebind();
    }
    @Override
    public void setPlaylistViewModel(@Nullable com.naver.vapp.ui.moment.viewmodel.MomentPlaylistViewModel Vm) {
        this.playlistViewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.playlistViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down so the included layout observes under the same owner.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setter running meanwhile marks a
            // fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int playlistViewModelPlayingIcon = 0;
        int playlistViewModelDefaultIcon = 0;
        java.lang.String playlistViewModelThumb = null;
        boolean playlistViewModelIsSelected = false;
        com.naver.vapp.ui.moment.viewmodel.MomentPlaylistViewModel playlistViewModel = this.playlistViewModel;
        int playlistViewModelSelectedIcon = 0;
        long playlistViewModelLikeCount = 0L;
        boolean androidxDatabindingViewDataBindingSafeUnboxPlaylistViewModelIsPlayable = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxPlaylistViewModelIsValid = false;
        int androidxDatabindingViewDataBindingSafeUnboxPlaylistViewModelIsSelectedViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPlaylistViewModelIsPlayableViewGONEViewVISIBLE = 0;

        // 0x5 covers a view-model change (0x1) and the initial pass (0x4); with a null view model
        // the counts and icons bind as 0 and the thumb as null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (playlistViewModel != null) {
                    // read playlistViewModel.isSelected
                    playlistViewModelIsSelected = playlistViewModel.isSelected();
                    // read playlistViewModel.isPlayable
                    androidxDatabindingViewDataBindingSafeUnboxPlaylistViewModelIsPlayable = playlistViewModel.isPlayable();
                    // read playlistViewModel.likeCount
                    playlistViewModelLikeCount = playlistViewModel.getLikeCount();
                    // read playlistViewModel.isValid
                    androidxDatabindingViewDataBindingSafeUnboxPlaylistViewModelIsValid = playlistViewModel.isValid();
                    // read playlistViewModel.selectedIcon
                    playlistViewModelSelectedIcon = playlistViewModel.getSelectedIcon();
                    // read playlistViewModel.thumb
                    playlistViewModelThumb = playlistViewModel.getThumb();
                    // read playlistViewModel.defaultIcon
                    playlistViewModelDefaultIcon = playlistViewModel.getDefaultIcon();
                    // read playlistViewModel.playingIcon
                    playlistViewModelPlayingIcon = playlistViewModel.getPlayingIcon();
                }
            // These added flags are set after the last point they are tested, so they change
            // nothing.
            if((dirtyFlags & 0x5L) != 0) {
                if(playlistViewModelIsSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxPlaylistViewModelIsPlayable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read playlistViewModel.isSelected ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxPlaylistViewModelIsSelectedViewVISIBLEViewGONE = ((playlistViewModelIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read playlistViewModel.isPlayable ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxPlaylistViewModelIsPlayableViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxPlaylistViewModelIsPlayable) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Every view-model-driven view is refreshed together, since there is no per-property dirty
        // bit.
        if ((dirtyFlags & 0x5L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindShortenNumberLong(this.likeCountText, playlistViewModelLikeCount);
            this.mboundView3.setBackResId(playlistViewModelDefaultIcon);
            this.mboundView3.setUrl(playlistViewModelThumb);
            // The selected overlay shows only while the item is selected, and the not-playable
            // overlay only while the item cannot play.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPlaylistViewModelIsSelectedViewVISIBLEViewGONE);
            com.naver.vapp.base.bindingadapter.Converter.bindDrawableResTypeTransform(this.mboundView1, playlistViewModelSelectedIcon, "BIG", com.naver.vapp.base.ImageTransform.RoundedCorner);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPlaylistViewModelIsPlayableViewGONEViewVISIBLE);
            com.naver.vapp.base.bindingadapter.Converter.bindDrawableResTypeTransform(this.mboundView2, playlistViewModelPlayingIcon, "BIG", com.naver.vapp.base.ImageTransform.RoundedCorner);

            // An invalid item hides the whole inner layout.
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setVisibility(this.itemLayout, androidxDatabindingViewDataBindingSafeUnboxPlaylistViewModelIsValid);
        }
        // Only the initial pass or invalidateAll sets 0x4, so the shadow and listener are applied
        // once for each full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            com.naver.vapp.base.bindingadapter.Converter.bindTextShadow(this.likeCountText, true);
            this.mboundView0.setOnClickListener(mCallback3);
        }
        // The included layout binds after its url and background are set, in the same frame.
        executeBindingsOn(mboundView3);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.vapp.ui.moment.viewmodel.MomentPlaylistViewModel playlistViewModel = this.playlistViewModel;
        boolean playlistFragmentJavaLangObjectNull = false;
        com.naver.vapp.ui.moment.MomentPlaylistFragment playlistFragment = this.playlistFragment;



        // A click with no fragment or no view model is dropped silently.
        playlistFragmentJavaLangObjectNull = (playlistFragment) != (null);
        if (playlistFragmentJavaLangObjectNull) {
            if (((playlistViewModel) != null)) {



                playlistFragment.onMomentSelected(playlistViewModel.getModel());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playlistViewModel
        flag 1 (0x2L): playlistFragment
        flag 2 (0x4L): null
        flag 3 (0x8L): playlistViewModel.isPlayable ? View.GONE : View.VISIBLE
        flag 4 (0x10L): playlistViewModel.isPlayable ? View.GONE : View.VISIBLE
        flag 5 (0x20L): playlistViewModel.isSelected ? View.VISIBLE : View.GONE
        flag 6 (0x40L): playlistViewModel.isSelected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
