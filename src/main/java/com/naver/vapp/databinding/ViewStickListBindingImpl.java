package com.naver.vapp.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so one shared callback object can forward container clicks
 * back into onClick here.
 */
public class ViewStickListBindingImpl extends ViewStickListBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    // bit 0: click listener, bit 1: binder, bit 2: initial bind
    private long dirtyFlags = -1L;

    public ViewStickListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped; indices 0 to 3 are container, thumbnail, title and subtitle in
        // the order the constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewStickListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]);
        this.container = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared so the binding tags written during inflation do not stay on the views.
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.thumbnail.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new OnClickListener(this, 1);
        // Sets the initial-bind bit so the first executeBindings wires the click listener and
        // fills all views.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock so a setter running during the bind marks a
        // fresh rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String binderTitle = null;
        java.lang.CharSequence binderSubtitleText = null;
        tv.vlive.ui.viewmodel.StickViewModel binder = mBinder;
        java.lang.String binderThumbnail = null;
        // Mask 6 covers the binder bit and the initial-bind bit; a listener change alone (bit 0)
        // does not reload the image or texts.
        long dirtyFlagsAny6 = dirtyFlags & 6L;

        if (dirtyFlagsAny6 != 0) {
            // if binder is not null
            if (binder != null) {
                binderThumbnail = binder.getImageUrl();
                binderSubtitleText = binder.getChannelNames();
                binderTitle = binder.getTitle();
            }
        }
        if ((dirtyFlagsAny6) != 0) {
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlTypeTransform(this.thumbnail, binderThumbnail, "LIGHT_STICK_SMALL", com.naver.vapp.base.ImageTransform.None);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, binderSubtitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, binderTitle);
        }
        // The listener is attached only on the first bind, since clickCallback never changes;
        // later listener swaps are read at click time.
        if ((dirtyFlags & 4) != 0) {
            this.container.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids BR.clickListener and BR.binder are the generated ids for clickListener and binder; any other id returns
        // false so callers know it was not consumed.
        if (com.naver.vapp.BR.clickListener == variableId) {
            setClickListener((com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener) variable);
        } else if (com.naver.vapp.BR.binder == variableId) {
            setBinder((tv.vlive.ui.viewmodel.StickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Only bit 0 is set, which skips the view refresh in executeBindings because the
            // listener is read on click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setBinder(@Nullable tv.vlive.ui.viewmodel.StickViewModel Binder) {
        this.mBinder = Binder;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.binder);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads both fields into locals so a concurrent setter cannot swap them between the null check
     * and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener clickListener = mClickListener;
        // binder
        tv.vlive.ui.viewmodel.StickViewModel binder = mBinder;
        // binder != null
        boolean binderNotNull = false;

        binderNotNull = (binder) != (null);
        // A click with no binder set does nothing, even if a listener is present.
        if (binderNotNull) {
            binder.openStickDetail();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced; bit 2 already triggers every
            // update because mask 6 includes it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
