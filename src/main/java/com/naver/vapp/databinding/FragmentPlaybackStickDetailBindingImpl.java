package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

/**
 * Binding for the stick detail panel; six observable fields from the view model occupy local slots
 * 0 to 5, and two click callbacks forward to the model.
 */
public class FragmentPlaybackStickDetailBindingImpl extends FragmentPlaybackStickDetailBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 7 are tagged views; these id-mapped views take 8 to 10.
        sViewsWithIds.put(R.id.eq, 8);
        sViewsWithIds.put(R.id.Db, 9);
        sViewsWithIds.put(R.id.p8, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentPlaybackStickDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPlaybackStickDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields: image URL, button state, cheer count, channel visibility, channel name
        // and title.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[1]
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.background.setTag(null);
        this.buttonText.setTag(null);
        this.channels.setTag(null);
        this.cheerCount.setTag(null);
        this.panel.setTag(null);
        this.stickDetail.setTag(null);
        this.stickImage.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Source ids 1 and 2 select the branch in _internalCallbackOnClick3; listeners are created
        // once and set on the first bind.
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit; 0x40 is the view model and 0x1 to 0x20 are the six
                // fields in slot order.
                mDirtyFlags = 0x80L;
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
        if (com.naver.vapp.BR.stickViewModel == variableId) {
            setStickViewModel((com.naver.vapp.ui.playback.component.stick.StickDetailViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setStickViewModel(@Nullable com.naver.vapp.ui.playback.component.stick.StickDetailViewModel ViewModel) {
        this.mStickViewModel = ViewModel;
        synchronized(this) {
            // A new model sets bit 0x40, which is inside every field mask (0xc1 to 0xe0), so all
            // six fields are re-read and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.stickViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; note slot 4 is the
        // channel name (bit 0x10) and slot 5 the title (bit 0x20).
        switch (localFieldId) {
            case 0 :
                return onStickImageUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onButtonStateChanged((androidx.databinding.ObservableField<com.naver.vapp.ui.playback.component.stick.StickButton>) object, fieldId);
            case 2 :
                return onCheerCountChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChannelVisibilityChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChannelNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onStickTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onStickImageUrlChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelStickImageUrl, int fieldId) {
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
    private boolean onButtonStateChanged(androidx.databinding.ObservableField<com.naver.vapp.ui.playback.component.stick.StickButton> ViewModelStickButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCheerCountChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelCheerCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChannelVisibilityChanged(androidx.databinding.ObservableBoolean ViewModelChannelVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onStickTitleChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelStickTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChannelNameChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelChannelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear under the lock; changes arriving during the bind queue another pass.
            mDirtyFlags = 0;
        }
        java.lang.String stickViewModelStickImageUrlGetValue = null;
        java.lang.String stickViewModelCheerCountGetValue = null;
        boolean stickViewModelChannelVisibilityGetValue = false;
        androidx.databinding.ObservableField<java.lang.String> stickViewModelChannelName = null;
        java.lang.String stickViewModelChannelNameGetValue = null;
        java.lang.String stringO3SpaceStickViewModelChannelNameGetValue = null;
        java.lang.String stickViewModelTitleGetValue = null;
        com.naver.vapp.ui.playback.component.stick.StickButton stickViewModelButtonStateGetValue = null;
        androidx.databinding.ObservableField<com.naver.vapp.ui.playback.component.stick.StickButton> stickViewModelButtonState = null;
        androidx.databinding.ObservableField<java.lang.String> stickViewModelTitle = null;
        com.naver.vapp.ui.playback.component.stick.StickDetailViewModel stickViewModel = mStickViewModel;
        androidx.databinding.ObservableField<java.lang.String> stickViewModelStickImageUrl = null;
        androidx.databinding.ObservableField<java.lang.String> stickViewModelCheerCount = null;
        androidx.databinding.ObservableBoolean stickViewModelChannelVisibility = null;
        int stickViewModelChannelVisibilityGetValueViewVISIBLEViewGONE = 0;

        // 0xff covers all field, model and full-rebind bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is its own field bit plus 0x40 and 0x80, e.g. 0xc1 = 0x80 | 0x40 | 0x1 for
            // the image URL.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (stickViewModel != null) {
                        // read stickViewModel.StickImageUrl
                        stickViewModelStickImageUrl = stickViewModel.getImage();
                    }
                    updateRegistration(0, stickViewModelStickImageUrl);


                    if (stickViewModelStickImageUrl != null) {
                        // read stickViewModel.StickImageUrl.get()
                        stickViewModelStickImageUrlGetValue = stickViewModelStickImageUrl.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (stickViewModel != null) {
                        // read com.naver.vapp.ui.playback.component.stick.StickButton
                        stickViewModelButtonState = stickViewModel.getButtonState();
                    }
                    updateRegistration(1, stickViewModelButtonState);


                    if (stickViewModelButtonState != null) {
                        // read com.naver.vapp.ui.playback.component.stick.StickButton.get()
                        stickViewModelButtonStateGetValue = stickViewModelButtonState.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (stickViewModel != null) {
                        // read stickViewModel.CheerCount
                        stickViewModelCheerCount = stickViewModel.getLikeCountText();
                    }
                    updateRegistration(2, stickViewModelCheerCount);


                    if (stickViewModelCheerCount != null) {
                        // read stickViewModel.CheerCount.get()
                        stickViewModelCheerCountGetValue = stickViewModelCheerCount.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (stickViewModel != null) {
                        // read stickViewModel.ChannelVisibility
                        stickViewModelChannelVisibility = stickViewModel.getHasSubtitle();
                    }
                    updateRegistration(3, stickViewModelChannelVisibility);


                    if (stickViewModelChannelVisibility != null) {
                        // read stickViewModel.ChannelVisibility.get()
                        stickViewModelChannelVisibilityGetValue = stickViewModelChannelVisibility.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(stickViewModelChannelVisibilityGetValue) {
                            // Bits 0x100 and 0x200 only record which branch was taken; no later
                            // check reads them.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read stickViewModel.ChannelVisibility.get() ? View.VISIBLE : View.GONE
                    stickViewModelChannelVisibilityGetValueViewVISIBLEViewGONE = ((stickViewModelChannelVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (stickViewModel != null) {
                        // read stickViewModel.ChannelName
                        stickViewModelChannelName = stickViewModel.getSubtitle();
                    }
                    updateRegistration(4, stickViewModelChannelName);


                    if (stickViewModelChannelName != null) {
                        // read stickViewModel.ChannelName.get()
                        stickViewModelChannelNameGetValue = stickViewModelChannelName.get();
                    }


                    // read R.string.o3 + " " + stickViewModel.ChannelName.get()
                    stringO3SpaceStickViewModelChannelNameGetValue = channels.getResources().getString(R.string.o3).concat(" ") + (stickViewModelChannelNameGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (stickViewModel != null) {
                        // read stickViewModel.StickTitle
                        stickViewModelTitle = stickViewModel.getTitle();
                    }
                    updateRegistration(5, stickViewModelTitle);


                    if (stickViewModelTitle != null) {
                        // read stickViewModel.StickTitle.get()
                        stickViewModelTitleGetValue = stickViewModelTitle.get();
                    }
            }
        }
        // Listeners and the mute setting do not depend on any field, so they are applied only on a
        // full rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            this.background.setOnClickListener(mCallback1);
            this.buttonText.setOnClickListener(mCallback2);
            com.naver.vapp.base.bindingadapter.ViewBindingAdapters.setMute(this.panel, true);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // A null button state is passed through when the model or field is missing.
            com.naver.vapp.ui.playback.component.stick.StickButton.applyStickButton(this.buttonText, stickViewModelButtonStateGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channels, stringO3SpaceStickViewModelChannelNameGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.channels.setVisibility(stickViewModelChannelVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cheerCount, stickViewModelCheerCountGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The image is loaded with the square light-stick type and a circle transform; the URL
            // may be null.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.stickImage, stickViewModelStickImageUrlGetValue, com.naver.vapp.base.util.ImageUtil.ImageType.LIGHT_STICK_SQUARE.name(), com.naver.vapp.base.ImageTransform.Circle);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, stickViewModelTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // stickViewModel
        com.naver.vapp.ui.playback.component.stick.StickDetailViewModel stickViewModel = mStickViewModel;
        // stickViewModel != null
        boolean stickViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // stickViewModel != null
                stickViewModelJavaLangObjectNull = (stickViewModel) != (null);
                // Clicks before a model is set are dropped.
                if (stickViewModelJavaLangObjectNull) {



                    stickViewModel.hideStickDetail();
                }
                break;
            }
            case 2: {
                // stickViewModel != null
                boolean stickViewModelJavaLangObjectNull1 = (stickViewModel) != (null);
                // v != null
                boolean vJavaLangObjectNull = (callbackArg_0) != (null);



                // The button click needs both the model and the view; the view's tag is handed to
                // the model as the click argument.
                if ((stickViewModelJavaLangObjectNull1) && (vJavaLangObjectNull)) {


                    stickViewModel.handleActionTag(callbackArg_0.getTag());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
