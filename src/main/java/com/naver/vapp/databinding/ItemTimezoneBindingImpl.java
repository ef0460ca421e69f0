package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel;

import java.util.TimeZone;

/**
 * Binds one time zone row: the check mark, the formatted id and the display name follow whether
 * the view model reports this zone as selected, and a click on the row selects it.
 */
public class ItemTimezoneBindingImpl extends ItemTimezoneBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Click listener of the item layout, dispatched to _internalCallbackOnClick3
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    // Dirty flags: bit 0 timeZone, bit 1 viewModel, bit 2 click listener
    private long mDirtyFlags = -1L; // Initialize all bits as '1'

    public ItemTimezoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTimezoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array index must match the layout's tag order: 0 is the root layout, 1 the
        // display name, 2 the format text and 3 the check image; a mismatch fails the casts at
        // runtime.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.checkView.setTag(null);
        this.detailView.setTag(null);
        this.displayNameView.setTag(null);
        this.timezoneLayoutView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the mask instead of OR-ing it, so only the listener bit survives; the
            // text and colors are still refreshed because every view update tests mask 7, which
            // includes bit 2.
            mDirtyFlags = 4L; // Set mDirtyFlags 4 => clickListener is considered
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.timeZone and 142 are the generated ids of the timeZone and viewModel variables; an id not
        // listed here returns false so the caller knows the variable is not part of this layout.
        if (com.naver.vapp.BR.timeZone == variableId) {
            setTimeZone((TimeZone) variable);
        } else if (142 == variableId) {
            setViewModel((TimezoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimeZone(@Nullable TimeZone timeZone) {
        this.timeZone = timeZone;
        synchronized (this) { // When timeZone is set, put 1 to mDirtyFlags(0000 -> 0001)
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.timeZone);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TimezoneViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;  // When viewModel is set, put 2 to mDirtyFlags(0000 -> 0010)
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Called when timezoneLayout is clicked; selects the bound time zone.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        final TimeZone timeZoneProperty = timeZone;
        final com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel viewModelProperty = viewModel;
        boolean viewModelNotNull = viewModelProperty != null;
        // With no view model bound the click is ignored; a null time zone is still passed on when
        // the view model exists.
        if(viewModelNotNull) {
            viewModelProperty.selectTimezone(timeZoneProperty);
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlagsForExecuteBindings;
        synchronized (this) {
            // The flags are copied and cleared under the lock so setter calls made during this
            // pass mark a new rebind instead of being lost.
            dirtyFlagsForExecuteBindings = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TimeZone timeZoneProperty = timeZone;
        java.lang.String gmtTimeStringComTimeZoneIdDate = null;
        java.lang.String timeZoneId = null;
        int viewboundView2Selected = 0;
        int viewboundView4Selected = 0;
        int timeZoneFormatIdProperTimeZoneId = 0;
        boolean isSelectedProperty = false;
        com.naver.vapp.ui.channeltab.schedule.post.TimezoneViewModel viewModelProperty = viewModel; // TimezoneViewModel
        // Mask 7 covers bits 0 to 2, so any variable change or a full invalidation recomputes
        // selection, text and colors together.
        if ((dirtyFlagsForExecuteBindings & 7L) != 0) { // timeZone, viewModel or the listener flag is set
            // Set values of each property(isSelected, timeZoneId, gmtTimeString)
            if (viewModelProperty != null) {
                // Without a view model the row stays unselected with null texts, so the check
                // image is GONE and the default colors apply.
                isSelectedProperty = viewModelProperty.isSelectedTimezone(timeZoneProperty);
                gmtTimeStringComTimeZoneIdDate = viewModelProperty.getTimezoneDisplayName(timeZoneProperty);
                timeZoneId = viewModelProperty.formatTimezone(timeZoneProperty);
            }
            if ((dirtyFlagsForExecuteBindings & 7L) != 0) {
                if (isSelectedProperty) { // If the timeZone is selected, then do the following.
                    // Bits 3 to 8 only record which color and visibility branch was taken; no
                    // later check reads them and they are never stored back to mDirtyFlags.
                    dirtyFlagsForExecuteBindings |= 16L; // mDirtyFlag 010000 (16L)
                    dirtyFlagsForExecuteBindings |= 64L; // mDirtyFlag 1000000 (64L)
                    dirtyFlagsForExecuteBindings |= 256L; // mDirtyFlag 100000000 (256L)
                } else { // Else, do the following
                    dirtyFlagsForExecuteBindings |= 8L; // mDirtyFlag 001000 (8L)
                    dirtyFlagsForExecuteBindings |= 32L; // mDirtyFlag 100000 (32L)
                    dirtyFlagsForExecuteBindings |= 128L; // mDirtyFlag 10000000 (128L)
                }
            }
            // Get color information by each selection property.
            viewboundView2Selected = ViewDataBinding.getColorFromResource(detailView, isSelectedProperty ? R.color.timezone_selected : R.color.timezone);
            viewboundView4Selected = ViewDataBinding.getColorFromResource(displayNameView, isSelectedProperty ? R.color.timezone_gmt_selected : R.color.body_color2);
            // Get visibility(VISIBLE : 0, GONE: 8) information by each selection property.
            timeZoneFormatIdProperTimeZoneId = isSelectedProperty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlagsForExecuteBindings & 7L) != 0) {
            this.checkView.setVisibility(timeZoneFormatIdProperTimeZoneId);
            TextViewBindingAdapter.setText(this.detailView, timeZoneId); // formatTimezone
            this.detailView.setTextColor(viewboundView2Selected);
            TextViewBindingAdapter.setText(this.displayNameView, gmtTimeStringComTimeZoneIdDate);
            this.displayNameView.setTextColor(viewboundView4Selected); // Color of the display name
        }
        // The listener is set only after invalidation, since no variable change alters it; it
        // stays attached for the binding's lifetime.
        if ((dirtyFlagsForExecuteBindings & 4L) != 0) {
            this.timezoneLayoutView.setOnClickListener(clickListener);
        }
    }
    // flag mapping
        // flag 0 (0x1L): timeZone
        // flag 1 (0x2L): viewModel
    // flag mapping end
}
