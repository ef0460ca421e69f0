package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.support.zenrorex.UkeEvent;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedConstraintLayout;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.live.Startable;
import com.naver.vapp.ui.live.ui.ReservedLiveItem;

/**
 * Emits the current view model through the event when the row's root is clicked.
 */
public class ViewReservedLiveItemBindingImpl extends ViewReservedLiveItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 3 is the icon FrameLayout. It is looked up by id and never bound.
        sViewsWithIds.put(R.id.Ip, 3);
    }
    @NonNull
    private final AlphaPressedConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;

    // bit 0: viewModel, bit 1: event, bit 2: invalidate all
    private  long mDirtyFlags = -1L;

    public ViewReservedLiveItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewReservedLiveItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (AlphaPressedConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone means a full rebind, which is also the only pass that attaches the
                // click listener.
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
        // Variable id 142 is viewModel and BR.event is event.
        if (142 == variableId) {
            setViewModel((ReservedLiveItem) variable);
        }
        else if (com.naver.vapp.BR.event == variableId) {
            setEvent((UkeEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReservedLiveItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable UkeEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 2 is in neither 0x5 nor 0x4, so setting the event redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.event);
        super.requestRebind();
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
        String viewModelTimeRange = null;
        String viewModelStartableTitle = null;
        Startable viewModelStartable = null;
        ReservedLiveItem viewModel = mViewModel;

        // 0x5 is the viewModel bit or the invalidate-all bit.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    viewModelStartable = viewModel.getStartable();
                    viewModelTimeRange = viewModel.getTimeRange();
                }

                // With no startable, or no view model, the title is set to null while the time
                // range can still show.
                if (viewModelStartable != null) {
                    viewModelStartableTitle = viewModelStartable.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelStartableTitle);
            TextViewBindingAdapter.setText(this.textView9, viewModelTimeRange);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        ReservedLiveItem viewModel = mViewModel;
        UkeEvent event = mEvent;

        // The view model can be null here, and emit is still called with null when only the event
        // is set.
        if (event != null) {
            event.emit(viewModel);
        }
    }
}
