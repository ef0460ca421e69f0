package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.support.zenrorex.UkeEvent;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.fanship.event.FanshipEventPostPrevious;

/**
 * Binds a single "previous" button that reports its clicks through a UkeEvent.
 */
public class ViewFanshipEventPostPreviousBindingImpl extends ViewFanshipEventPostPreviousBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views, so mapBindings fills just the two tagged views.
        sViewsWithIds = null;
    }
    // bit 1: event, bit 2: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final AlphaPressedLinearLayout rootLayout;
    @NonNull
    private final AlphaPressedTextView previousButton;
    // listeners
    @Nullable
    private final View.OnClickListener previousClickListener;

    public ViewFanshipEventPostPreviousBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewFanshipEventPostPreviousBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (AlphaPressedLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previousButton = (AlphaPressedTextView) bindings[1];
        this.previousButton.setTag(null);
        setRootTag(root);
        // listeners
        previousClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the initial bind, which is when the click listener gets attached.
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
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((FanshipEventPostPrevious.ViewModel) variable);
        }
        else if (com.naver.vapp.BR.event == variableId) {
            setEvent((UkeEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FanshipEventPostPrevious.ViewModel ViewModel) {
        // The view model is stored but sets no dirty bit and triggers no rebind, because no
        // expression reads it.
        this.mViewModel = ViewModel;
    }
    public void setEvent(@Nullable UkeEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // The event bit (0x2) is set, but executeBindings reads the event only at click time,
            // so no views change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.event);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UkeEvent event = mEvent;

        if ((dirtyFlags & 0x4L) != 0) {
                this.previousButton.setOnClickListener(previousClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // The event is read when the click happens, so the latest setEvent wins, and clicks before
        // any event is set are ignored.
        UkeEvent event = mEvent;
        if(event != null) {
            // Every click on this binding sends "previous", whatever the source id.
            event.emit("previous");
        }
    }
}
