package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.base.widget.AlphaPressedFrameLayout;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.playback.viewmodel.ContinueOverlayViewModel;

/**
 * Dirty bits: 0x1 title LiveData, 0x2 thumbnail URL LiveData, 0x4 channel name LiveData, 0x8 view
 * model, 0x10 full pass; each view's mask is its own bit plus 0x8 and 0x10.
 */
public class ViewContinueOverlayBindingImpl extends ViewContinueOverlayBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback3;

    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 7, the progress bar, is found by id; the other views are found by tag.
        sViewsWithIds.put(R.id.xK, 7);
    }

    /**
     * This binding takes a root array: the layout has several top-level views, and root[0] serves
     * as the binding root.
     */
    public ViewContinueOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewContinueOverlayBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The 3 local fields are the three LiveData sources observed in executeBindings.
        super(bindingComponent, root[0], 3, (AlphaPressedTextView) bindings[6], (TextView) bindings[4], (View) bindings[1], (AlphaPressedFrameLayout) bindings[5], (ProgressBar) bindings[7], (ImageView) bindings[0], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.cancelButton.setTag(null);
        this.channelName.setTag(null);
        this.dim.setTag(null);
        this.playButton.setTag(null);
        this.thumbnail.setTag(null);
        this.title.setTag(null);
        this.videoName.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback4 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 1);
        // Replaces the all-ones start with the full-pass bit 0x10, which every mask in
        // executeBindings includes.
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ContinueOverlayViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x8L;
        }
        // 142 is the id setVariable routes to setViewModel.
        this.notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // 1: play button, 2: cancel button
        switch (sourceId) {
            // A null view model makes clicks do nothing.
            case 1: {
                ContinueOverlayViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.playNextVideo();
                }
                break;
            }
            case 2: {
                ContinueOverlayViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.setCancelRequested();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet1 = null;
        String viewModelThumbUrlGet = null;
        String viewModelChannelNameGet = null;
        ContinueOverlayViewModel viewModel = this.viewModel;
        LiveData<String> viewModelTitle = null;
        LiveData<String> viewModelThumbUrl = null;
        LiveData<String> viewModelChannelName = null;
        // 0x1f covers any source change; each inner block then reloads only the LiveData whose bit
        // or the model bits are set.
        if ((0x1fL & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // Re-registers even when null, so the old model's LiveData stops driving this
                // binding and the new one is observed.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelTitleGet1 = viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelThumbUrl = viewModel.getThumbUrl();
                }
                updateLiveDataRegistration(1, viewModelThumbUrl);
                if (viewModelThumbUrl != null) {
                    // read viewModel.getThumbUrl().getValue()
                    viewModelThumbUrlGet = viewModelThumbUrl.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelChannelName = viewModel.getChannelName();
                }
                updateLiveDataRegistration(2, viewModelChannelName);
                if (viewModelChannelName != null) {
                    // read viewModel.getChannelName().getValue()
                    viewModelChannelNameGet = viewModelChannelName.getValue();
                }
            }
        }
        // Listeners are set once on the full pass and read this.viewModel when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cancelButton.setOnClickListener(this.mCallback4);
            this.playButton.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.channelName, viewModelChannelNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Always requests the FULL image type; the URL may be null when the model or its value
            // is missing.
            Converter.bindImageUrlType(this.thumbnail, viewModelThumbUrlGet, ImageUtil.ImageType.FULL.name());
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.videoName, viewModelTitleGet1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bits with the full pass.
            mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVideoTitle((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelChannelName((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelVideoThumb((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (142 == variableId) {
            setViewModel((ContinueOverlayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeViewModelVideoTitle(LiveData<String> ViewModelVideoTitle, int fieldId) {
        // Only fieldId 0, the whole value changing, marks the title dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVideoThumb(LiveData<String> ViewModelVideoThumb, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelChannelName(LiveData<String> ViewModelChannelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x4L;
            }
            return true;
        }
        return false;
    }
}
