package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedFrameLayout;

import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.presenter.PostImagePresenter;

/**
 * Binds a PostImagePresenter.ViewModel whose showPlaceholder, imageType and more observables are
 * watched, so their changes rebind without a new setViewModel call.
 */
public class ViewPostImageBindingImpl extends ViewPostImageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ImageView thumbnail;
    @NonNull
    private final ImageView typeIcon;
    @NonNull
    private final View overlay;
    @NonNull
    private final TextView moreText;
    // listeners
    @Nullable
    private final View.OnClickListener imageClickListener;

    public ViewPostImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 thumbnail, 2 image, 3 type icon, 4 overlay, 5 more text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPostImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 showPlaceholder, 1 imageType, 2 more. These indices must match
        // onFieldChange and each updateRegistration call.
        super(bindingComponent, root, 3
            , (AlphaPressedFrameLayout) bindings[0]
            , (ImageView) bindings[2]
            );
        this.imageRoot.setTag(null);
        this.image.setTag(null);
        this.thumbnail = (ImageView) bindings[1];
        this.thumbnail.setTag(null);
        this.typeIcon = (ImageView) bindings[3];
        this.typeIcon.setTag(null);
        this.overlay = (View) bindings[4];
        this.overlay.setTag(null);
        this.moreText = (TextView) bindings[5];
        this.moreText.setTag(null);
        setRootTag(root);
        // listeners
        imageClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls in every mask used in executeBindings, so the first pass binds
                // everything and attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.listener == variableId) {
            setListener((PostImagePresenter.Listener) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((PostImagePresenter.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable PostImagePresenter.Listener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x8 is in no mask, so no view is rewritten. The listener is read at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PostImagePresenter.ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all observable masks, so each observable is re-registered against the
            // new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowPlaceholder((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelImageType((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelMore((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowPlaceholder(ObservableBoolean viewModelShowPlaceholder, int fieldId) {
        // Field id 0 is the whole-value change an ObservableBoolean or ObservableInt reports from
        // set(). Returning true requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageType(ObservableInt viewModelImageType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMore(ObservableBoolean viewModelMore, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostImagePresenter.ViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelMore = null;
        boolean viewModelShowPlaceholderGet;
        boolean hasImageType;
        int viewModelImageTypeGet;
        boolean viewModelMoreGet;

        // 0x37 covers the three observable bits plus the view model and full bits; a listener-only
        // change skips this block.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableBoolean viewModelShowPlaceholder = null;
                if (viewModel != null) {
                    viewModelShowPlaceholder = viewModel.showPlaceholder;
                }
                // Registering null drops the previous observable, so a replaced view model's
                // changes stop triggering rebinds.
                updateRegistration(0, viewModelShowPlaceholder);
                if (viewModelShowPlaceholder != null) {
                    viewModelShowPlaceholderGet = viewModelShowPlaceholder.get();
                }
                else {
                    viewModelShowPlaceholderGet = false;
                }
            }
            else {
                viewModelShowPlaceholderGet = false;
            }
            if ((dirtyFlags & 0x36L) != 0) {
                ObservableInt viewModelImageType = null;
                if (viewModel != null) {
                    viewModelImageType = viewModel.imageType;
                }
                updateRegistration(1, viewModelImageType);
                if (viewModelImageType != null) {
                    viewModelImageTypeGet = viewModelImageType.get();
                }
                else {
                    viewModelImageTypeGet = 0;
                }
                // Type 0 means no image type. Bit 0x80 marks a nonzero type so the "more" value is
                // checked below.
                hasImageType = viewModelImageTypeGet != 0;
                if ((dirtyFlags & 0x36L) != 0) {
                    if (hasImageType) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            else {
                viewModelImageTypeGet = 0;
                hasImageType = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelMore = viewModel.more;
                }
                updateRegistration(2, viewModelMore);
                if (viewModelMore != null) {
                    viewModelMoreGet = viewModelMore.get();
                }
                else {
                    viewModelMoreGet = false;
                }
            }
            else {
                viewModelMoreGet = false;
            }
        }
        else {
            viewModelShowPlaceholderGet = false;
            viewModelImageTypeGet = 0;
            hasImageType = false;
            viewModelMoreGet = false;
        }
        boolean notMore;
        // Re-reads "more" when only the image type changed. For example, flags 0x2 skip the 0x34
        // block, which leaves "more" false; without this the icon could show under the overlay.
        if ((dirtyFlags & 0x80L) != 0) {
            if (viewModel != null) {
                viewModelMore = viewModel.more;
            }
            updateRegistration(2, viewModelMore);
            if (viewModelMore != null) {
                viewModelMoreGet = viewModelMore.get();
            }
            notMore = !viewModelMoreGet;
        }
        else {
            notMore = false;
        }
        // 0x36 is imageType, more, view model or full invalidate. A change to "more" alone also
        // rechecks the icon.
        long imageTypeDirty = dirtyFlags & 0x36L;
        // the type icon shows only for a set image type when no "more" overlay covers it
        boolean typeIconVisible = imageTypeDirty != 0 && hasImageType && notMore;
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            this.imageRoot.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Reloads only on a new view model or full invalidate, not on observable changes. The
            // view model may be null.
            PostImagePresenter.loadPostImage(this.image, viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapters.setVisibility(this.thumbnail, viewModelShowPlaceholderGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // 0x32 omits the "more" bit, since the icon resource depends only on the image type.
            Converter.bindImageResId(this.typeIcon, viewModelImageTypeGet);
        }
        if (imageTypeDirty != 0) {
            ViewBindingAdapters.setVisibility(this.typeIcon, typeIconVisible);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Overlay and "more" text always share one visibility.
            ViewBindingAdapters.setVisibility(this.overlay, viewModelMoreGet);
            ViewBindingAdapters.setVisibility(this.moreText, viewModelMoreGet);
        }
    }
    /**
     * Only one click source exists, so sourceId is ignored. The click is dropped while the
     * listener or view model is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        PostImagePresenter.Listener listener = this.listener;
        PostImagePresenter.ViewModel viewModel = this.viewModel;
        if (listener != null && viewModel != null) {
            listener.onImageClick(viewModel.post, viewModel.position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
