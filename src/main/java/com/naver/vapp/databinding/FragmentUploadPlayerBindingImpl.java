package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class FragmentUploadPlayerBindingImpl extends FragmentUploadPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only views with no expression of their own need an id; the bound views get slots 1 to 4
        // by position in the layout.
        sViewsWithIds.put(R.id.player, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.seek_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentUploadPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentUploadPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 thumbnail, 1 currentTime, 2 duration, matching the
        // onFieldChange cases.
        super(bindingComponent, root, 3
            , (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[1]
            , (com.naver.media.nplayer.NPlayerView) bindings[5]
            , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags on the bound views removes the binding markers that the layout placed
        // there.
        this.currentTimeText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailView.setTag(null);
        this.seekBar.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which sits in every mask tested in executeBindings (0x19, 0x1a,
                // 0x1c, 0x18), so a full invalidate redraws everything.
                mDirtyFlags = 0x10L;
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
        // BR.viewModel is the id used for viewModel here and in notifyPropertyChanged; any other id is
        // refused with false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.upload.UploadPlayerFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.upload.UploadPlayerFragment.ViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Flag 3 (0x8) is in every inner mask, so a new model re-reads thumbnail, currentTime
            // and duration and moves the observers over.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot passed to updateRegistration in executeBindings, and the two
        // must stay aligned.
        switch (localFieldId) {
            case 0 :
                return onChangeThumbnail((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeCurrentTime((androidx.databinding.ObservableLong) object, fieldId);
            case 2 :
                return onChangeDuration((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeThumbnail(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> Thumbnail, int fieldId) {
        // Field id 0 means the observable's value itself changed; other property ids are ignored
        // and are not counted as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentTime(androidx.databinding.ObservableLong CurrentTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDuration(androidx.databinding.ObservableLong Duration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that comes in while binding
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.upload.UploadPlayerFragment.ViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableLong duration = null;
        androidx.databinding.ObservableLong currentTime = null;
        long viewModelCurrentTimeGet = 0;
        long viewModelDurationGet = 0;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> thumbnail = null;
        android.graphics.drawable.Drawable viewModelThumbnailGet = null;

        // 0x1f covers all five flags; with none set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means thumbnail, viewModel or full invalidation; e.g. dirty 0x8 & 0x19 = 0x8,
            // so a new model reloads the thumbnail.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.thumbnail
                    thumbnail = viewModel.icon;
                }
                // Registration still runs with null so a listener on the previous model's field is
                // dropped.
                updateRegistration(0, thumbnail);

                if (thumbnail != null) {
                    // read viewModel.thumbnail.get()
                    viewModelThumbnailGet = thumbnail.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.currentTime
                    currentTime = viewModel.position;
                }
                updateRegistration(1, currentTime);

                if (currentTime != null) {
                    // read viewModel.currentTime.get()
                    viewModelCurrentTimeGet = currentTime.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.duration
                    duration = viewModel.duration;
                }
                updateRegistration(2, duration);

                if (duration != null) {
                    // read viewModel.duration.get()
                    viewModelDurationGet = duration.get();
                }
            }
        }
        // A null model or field binds 0 as the time, since the locals keep their defaults.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read TimeBarViewModel.setTimeText(currentTimeText, viewModel.currentTime.get())
                tv.vlive.ui.playback.viewmodel.TimeBarViewModel.bindPlaybackTime(this.currentTimeText, viewModelCurrentTimeGet);
                // read TimeBarViewModel.setPosition(seekBar, viewModel.currentTime.get())
                tv.vlive.ui.playback.viewmodel.TimeBarViewModel.bindCurrentPosition(this.seekBar, viewModelCurrentTimeGet);
                // read TimeBarViewModel.setBufferedPosition(seekBar, viewModel.currentTime.get())
                tv.vlive.ui.playback.viewmodel.TimeBarViewModel.bindBufferedPosition(this.seekBar, viewModelCurrentTimeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnailView, viewModelThumbnailGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // read TimeBarViewModel.setDuration(this.seekBar, viewModel.duration.get())
                tv.vlive.ui.playback.viewmodel.TimeBarViewModel.bindDuration(this.seekBar, viewModelDurationGet);
                // read TimeBarViewModel.setTimeText(this.durationText, viewModel.duration.get())
                tv.vlive.ui.playback.viewmodel.TimeBarViewModel.bindPlaybackTime(this.durationText, viewModelDurationGet);
        }
        // Only a new model or a full invalidate rebinds the seek bar; changes inside the model's
        // fields do not hit this branch.
        if ((dirtyFlags & 0x18L) != 0) {
                // read TimeBarViewModel.bindViewModel(this.seekBar, viewModel)
                tv.vlive.ui.playback.viewmodel.TimeBarViewModel.bindOnScrub(this.seekBar, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.thumbnail
        flag 1 (0x2L): viewModel.currentTime
        flag 2 (0x4L): viewModel.duration
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
