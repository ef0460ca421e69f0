package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedConstraintLayout;

import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.binding.ViewBindingAdapters;
import tv.vlive.ui.dialog.SelectChannelDialog;

/**
 * Binds a SelectChannelDialog.ChannelHolder to one row. Dirty bits 0x1 to 0x8 are the holder's
 * four observables, 0x10 the holder, 0x20 the handler, and 0x40 the initial bind.
 */
public class ViewSelectChannelDialogItemBindingImpl extends ViewSelectChannelDialogItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final AlphaPressedConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final View separator;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ViewSelectChannelDialogItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped, indexes 0 to 6. Local field count 4 gives one observer slot to
        // each of thumbnail, visible, subtitle and selected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewSelectChannelDialogItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the thumbnail. The plain ImageView at index 2 is a separate view whose
        // visibility follows holder.visible.
        super(bindingComponent, root, 4
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        this.radioIcon.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (AlphaPressedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[2];
        this.mboundView1.setTag(null);
        this.separator = (View) bindings[6];
        this.separator.setTag(null);
        this.thumbnailImage.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x40 bit alone triggers every branch below, since each mask includes 0x40,
                // so the first pass writes all views.
                mDirtyFlags = 0x40L;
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
            // Id BR.onItemSelectedHandler is shared with presenter in other layouts; ids come from BR, which is global
            // across all bindings.
            if (com.naver.vapp.BR.channelHolder == variableId) {
                setChannelHolder((tv.vlive.ui.dialog.SelectChannelDialog.ChannelHolder) variable);
            }
            else if (com.naver.vapp.BR.onItemSelectedHandler == variableId) {
                setOnItemSelectedHandler((tv.vlive.ui.dialog.SelectChannelDialog.OnItemSelectedHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOnItemSelectedHandler(@Nullable tv.vlive.ui.dialog.SelectChannelDialog.OnItemSelectedHandler OnItemSelectedHandler) {
        this.mOnItemSelectedHandler = OnItemSelectedHandler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.onItemSelectedHandler);
        super.requestRebind();
    }
    @Override
    public void setChannelHolder(@Nullable tv.vlive.ui.dialog.SelectChannelDialog.ChannelHolder ChannelHolder) {
        this.mChannelHolder = ChannelHolder;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.channelHolder);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast follows the slot number registered in executeBindings; slot 0 must stay
                // the thumbnail field, and the same holds for the other slots.
                return onChangeChannelHolderThumbnail((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeChannelHolderVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeChannelHolderSubtitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeChannelHolderSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChannelHolderThumbnail(ObservableField<String> ChannelHolderThumbnail, int fieldId) {
        // A fieldId of 0 means the whole observable changed. Any other id is not handled, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelHolderVisible(ObservableBoolean ChannelHolderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelHolderSubtitle(ObservableField<String> ChannelHolderSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelHolderSelected(ObservableBoolean ChannelHolderSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        SelectChannelDialog.ChannelHolder channelHolder = mChannelHolder;
        boolean separatorVisible;
        String channelHolderThumbnailGet;
        boolean channelHolderVisibleGet;
        Drawable radioDrawable;
        String channelHolderSubtitleGet;
        boolean titleVisible;
        String channelHolderTitle;

        // 0x5f is every input bit except the handler, 0x20. A handler-only change recomputes
        // nothing and only rebinds later.
        if ((dirtyFlags & 0x5fL) != 0) {
            // Title, title visibility and separator use plain holder members, so they refresh only
            // when the holder is replaced (0x10) or on the initial pass.
            if ((dirtyFlags & 0x50L) != 0) {
                boolean hideSeparator;
                if (channelHolder != null) {
                    hideSeparator = channelHolder.last;
                    titleVisible = channelHolder.isFanshipChat();
                    channelHolderTitle = channelHolder.getChatTitle();
                } else {
                    hideSeparator = false;
                    titleVisible = false;
                    channelHolderTitle = null;
                }
                // A null holder shows the separator hidden, because it defaults to false, and the
                // title hidden too.
                separatorVisible = !hideSeparator;
            } else {
                separatorVisible = false;
                titleVisible = false;
                channelHolderTitle = null;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                ObservableField<String> channelHolderThumbnail = null;
                if (channelHolder != null) {
                    // read channelHolder.thumbnail
                    channelHolderThumbnail = channelHolder.profileImage;
                }
                // Re-registering always runs, even for null, so the observer on an old holder's
                // field is dropped when the holder changes.
                updateRegistration(0, channelHolderThumbnail);
                if (channelHolderThumbnail != null) {
                    channelHolderThumbnailGet = channelHolderThumbnail.get();
                } else {
                    channelHolderThumbnailGet = null;
                }
            } else {
                channelHolderThumbnailGet = null;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                ObservableBoolean channelHolderVisible = null;
                if (channelHolder != null) {
                    // read channelHolder.visible
                    channelHolderVisible = channelHolder.channelPlus;
                }
                updateRegistration(1, channelHolderVisible);
                if (channelHolderVisible != null) {
                    channelHolderVisibleGet = channelHolderVisible.get();
                } else {
                    channelHolderVisibleGet = false;
                }
            } else {
                channelHolderVisibleGet = false;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                ObservableField<String> channelHolderSubtitle = null;
                if (channelHolder != null) {
                    // read channelHolder.subtitle
                    channelHolderSubtitle = channelHolder.name;
                }
                updateRegistration(2, channelHolderSubtitle);
                if (channelHolderSubtitle != null) {
                    channelHolderSubtitleGet = channelHolderSubtitle.get();
                } else {
                    channelHolderSubtitleGet = null;
                }
            } else {
                channelHolderSubtitleGet = null;
            }
            // 0x58 is the selected bit 0x8 plus the holder bit 0x10 and the initial bit 0x40. A
            // toggle of selected alone swaps only the radio icon.
            long selectedDirtyFlags = dirtyFlags & 0x58L;
            if (selectedDirtyFlags != 0) {
                ObservableBoolean channelHolderSelected = null;
                if (channelHolder != null) {
                    // read channelHolder.selected
                    channelHolderSelected = channelHolder.selected;
                }
                updateRegistration(3, channelHolderSelected);
                boolean channelHolderSelectedGet = false;
                if (channelHolderSelected != null) {
                    channelHolderSelectedGet = channelHolderSelected.get();
                }
                // The 0x80 and 0x100 bits set here are local to this pass, and nothing below reads
                // them.
                if (selectedDirtyFlags != 0) {
                    if (channelHolderSelectedGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // selected ? radio_on : radio_off
                radioDrawable = ViewDataBinding.getDrawableFromResource(this.radioIcon,
                        channelHolderSelectedGet ? R.drawable.radio_on : R.drawable.radio_off);
            } else {
                radioDrawable = null;
            }
        } else {
            radioDrawable = null;
            separatorVisible = false;
            channelHolderTitle = null;
            titleVisible = false;
            channelHolderVisibleGet = false;
            channelHolderSubtitleGet = null;
            channelHolderThumbnailGet = null;
        }

        if ((dirtyFlags & 0x58L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.radioIcon, radioDrawable);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, channelHolderTitle);
            ViewBindingAdapters.setVisibility(this.titleText, titleVisible);
            ViewBindingAdapters.setVisibility(this.separator, separatorVisible);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            ViewBindingAdapters.setVisibility(this.mboundView1, channelHolderVisibleGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            ImageView thumbnailImage = this.thumbnailImage;
            // A null or failed URL falls back to the face_36_36 placeholder, and the image is
            // loaded as a circle.
            Converter.loadImageWithTransformAndPlaceholder(thumbnailImage, channelHolderThumbnailGet, "SMALL_SQUARE", ImageTransform.Circle,
                    ViewDataBinding.getDrawableFromResource(thumbnailImage, R.drawable.face_36_36));
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, channelHolderSubtitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        SelectChannelDialog.ChannelHolder channelHolder = mChannelHolder;
        SelectChannelDialog.OnItemSelectedHandler onItemSelectedHandler = mOnItemSelectedHandler;

        // A null holder is still passed on when the handler exists, so onSelect must accept null.
        if (onItemSelectedHandler != null) {
            onItemSelectedHandler.select(channelHolder);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): channelHolder.thumbnail
        flag 1 (0x2L): channelHolder.visible
        flag 2 (0x4L): channelHolder.subtitle
        flag 3 (0x8L): channelHolder.selected
        flag 4 (0x10L): channelHolder
        flag 5 (0x20L): onItemSelectedHandler
        flag 6 (0x40L): null
        flag 7 (0x80L): channelHolder.selected.get() ? radio_on : radio_off
        flag 8 (0x100L): channelHolder.selected.get() ? radio_on : radio_off
    flag mapping end*/
}
