package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener;

/**
 * Binds a light-stick row: title, channel names and a preview image. A click is delegated to the
 * uke binder.
 */
public class ViewStoreSearchStickListBindingImpl extends ViewStoreSearchStickListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every view is tagged in the layout, so no id-only views are mapped.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onClickListener;

    // State of this instance.
    private long mDirtyFlags = -1L;

    public ViewStoreSearchStickListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, preview image, title and subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds));
    }

    private ViewStoreSearchStickListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.previewImage.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x6 mask includes 0x4, so a full invalidate also rebinds the uke binder data.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable BR.listener is the listener and BR.ukeBinder is the uke binder.
        if (com.naver.vapp.BR.listener == variableId) {
            setListener((com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener) variable);
        }
        else if (com.naver.vapp.BR.ukeBinder == variableId) {
            setUkeBinder((com.naver.vapp.ui.uke.binder.StickUkeBinder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable OnStoreItemClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x1 is not in any view mask. Changing the listener only schedules a rebind that
            // redraws nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.listener);
        super.requestRebind();
    }

    @Override
    public void setUkeBinder(@Nullable com.naver.vapp.ui.uke.binder.StickUkeBinder UkeBinder) {
        this.ukeBinder = UkeBinder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.ukeBinder);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are swapped out under the lock, so changes made during binding carry over to
            // the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ukeBinder
        com.naver.vapp.ui.uke.binder.StickUkeBinder ukeBinder = this.ukeBinder;
        // ukeBinder.title
        java.lang.String ukeBinderTitle = null;
        // ukeBinder.channelNames
        java.lang.CharSequence ukeBinderChannelNames = null;
        // ukeBinder.image
        java.lang.String ukeBinderImage = null;

        // A null uke binder leaves the title and subtitle empty and the image URL null.
        if ((dirtyFlags & 0x6L) != 0) {

                if (ukeBinder != null) {
                    // read ukeBinder.title
                    ukeBinderTitle = ukeBinder.getTitle();
                    // read ukeBinder.channelNames
                    ukeBinderChannelNames = ukeBinder.getChannelNames();
                    // read ukeBinder.image
                    ukeBinderImage = ukeBinder.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ukeBinderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, ukeBinderChannelNames);
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.previewImage, ukeBinderImage, "LIGHT_STICK_SMALL", com.naver.vapp.base.ImageTransform.None);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener listener = this.listener;
        // ukeBinder
        com.naver.vapp.ui.uke.binder.StickUkeBinder ukeBinder = this.ukeBinder;
        // ukeBinder != null
        boolean ukeBinderJavaLangObjectNull = (ukeBinder) != (null);



        // A click is ignored until a uke binder is set. The listener may still be null when it is
        // passed on.
        if (ukeBinderJavaLangObjectNull) {


            ukeBinder.onStickClick(listener);
        }
    }
}
