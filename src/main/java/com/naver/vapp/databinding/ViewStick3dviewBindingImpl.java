package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewStick3dviewBindingImpl extends ViewStick3dviewBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;

    public ViewStick3dviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root view, index 0, is mapped, and it is also the click target.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewStick3dviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full pass is the only state that attaches the click listener. Event changes
                // (0x2) need no redraw.
                mDirtyFlags = 0x4L;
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
        // The variable IDs are fixed: BR.stickView is stickView and BR.event is event.
        if (com.naver.vapp.BR.stickView == variableId) {
            setStickView((com.naver.vapp.ui.globaltab.more.store.stick.Stick3dView) variable);
        }
        else if (com.naver.vapp.BR.event == variableId) {
            setEvent((com.naver.support.zenrorex.UkeEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable com.naver.support.zenrorex.UkeEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.event);
        super.requestRebind();
    }
    @Override
    public void setStickView(@Nullable com.naver.vapp.ui.globaltab.more.store.stick.Stick3dView Model) {
        // Sets no dirty bit and sends no property notification, so observers of this property are
        // never told of a change.
        this.mStickView = Model;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.support.zenrorex.UkeEvent Event = mEvent;
        // event != null
        boolean eventJavaLangObjectNull = false;

        eventJavaLangObjectNull = (Event) != (null);
        // A click is dropped silently when no event has been set yet.
        if (eventJavaLangObjectNull) {


            // This literal is the key that receivers of the event match on; renaming it breaks the
            // link.
            Event.emit("3dview");
        }
    }
}
