package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.support.zenrorex.UkeEvent;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.fanship.event.FanshipEventPostApply;

/**
 * Fills the apply button from the view model and forwards its clicks to the event sink as "apply".
 */
public class ViewFanshipEventPostApplyBindingImpl extends ViewFanshipEventPostApplyBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final AlphaPressedTextView applyButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewFanshipEventPostApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: index 0 is the root layout and index 1 is the apply button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewFanshipEventPostApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.applyButton = (AlphaPressedTextView) bindings[1];
        this.applyButton.setTag(null);
        // Tags are cleared before tagging the root, so the root's own tag is replaced by the
        // binding marker.
        setRootTag(root);
        // listeners
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Marks every flag dirty so the first pass binds even while both variables are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet the 0x5 mask in executeBindings still matches, so all
                // views are rewritten.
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
        // BR.event and BR.viewModel are the generated ids for event and viewModel; any other id returns false so
        // callers can try another binding.
        if (com.naver.vapp.BR.event == variableId) {
            setEvent((UkeEvent) variable);
        }
        else if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((FanshipEventPostApply.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvent(@Nullable UkeEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x2 is not part of the 0x5 mask, so a new event rebinds nothing; the click
            // handler reads mEvent when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.event);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable FanshipEventPostApply.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock, so a change made during this pass schedules a
        // fresh pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBackgroundColor = 0;
        java.lang.String viewModelTitle = null;
        boolean eventOnClickOnClick = false;
        boolean viewModelEnabled = false;
        int viewModelTextColor = 0;
        tv.vlive.ui.fanship.event.FanshipEventPostApply.ViewModel viewModel = mViewModel;

        // With a null view model the defaults apply: color 0, no title, not focusable, clicks off.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                    viewModelEnabled = viewModel.isApplicable();
                    viewModelTextColor = viewModel.getTextColor();
                    eventOnClickOnClick = viewModel.canApply();
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.applyButton, Converters.convertColorToDrawable(viewModelBackgroundColor));
            this.applyButton.setFocusable(viewModelEnabled);
            this.applyButton.setTextColor(viewModelTextColor);
            TextViewBindingAdapter.setText(this.applyButton, viewModelTitle);
                // eventOnClickOnClick comes from the view model rather than the event, so clicks
                // are gated by the model even when an event is set.
                androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.applyButton, mCallback1, eventOnClickOnClick);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.naver.support.zenrorex.UkeEvent event = mEvent;
        boolean eventJavaLangObjectNull = false;



        // With no event set, a click is silently dropped.
        eventJavaLangObjectNull = (event) != (null);
        if (eventJavaLangObjectNull) {

            event.emit("apply");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
