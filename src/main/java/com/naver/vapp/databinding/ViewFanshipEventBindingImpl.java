package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds a FanshipEventViewModel: texts, the win-status icon and color, visibility of the
 * drawing-date and event-date groups, and a root click that calls onEntryClick.
 */
public class ViewFanshipEventBindingImpl extends ViewFanshipEventBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 9 are views found only by id. Slots 0 to 6 are the root and the views with
        // expressions, found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ui, 7);
        sViewsWithIds.put(R.id.Dk, 8);
        sViewsWithIds.put(R.id.Pg, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ViewFanshipEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 7 tagged views (0 to 6) plus 3 id'd views (7 to 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewFanshipEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order. Each cast must match the view type in
        // that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.drawingDate.setTag(null);
        this.drawingDateGroup.setTag(null);
        this.eventDate.setTag(null);
        this.eventDateGroup.setTag(null);
        this.eventStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means invalidate everything and 0x1 means the view model changed. Only 0x2
                // also installs the click listener.
                mDirtyFlags = 0x2L;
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
        // Id BR.viewModel goes to setViewModel, the same id notified there. Any other id is reported as not
        // handled.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Uses OR so a pending 0x2, and with it the listener install, is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipEventViewModel viewModel = mViewModel;



        // mViewModel is read at click time, not bind time. A click while it is null does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onEntryClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock so a change during this pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelWinStatusText = null;
        java.lang.String viewModelEventDateText = null;
        boolean viewModelIsAnnounceInProgress = false;
        java.lang.String viewModelAnnounceText = null;
        boolean viewModelHasEventDate = false;
        com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipEventViewModel viewModel = mViewModel;
        int viewModelWinStatusIconColor = 0;
        java.lang.String viewModelTitle = null;
        android.graphics.drawable.Drawable viewModelWinStatusIcon = null;
        int viewModelIsAnnounceInProgressViewVISIBLEViewGONE = 0;
        int viewModelHasEventDateViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, all texts and the icon are null, the color is 0 (fully
                // transparent) and both groups are GONE.
                if (viewModel != null) {
                    // read viewModel.winStatusColor
                    viewModelWinStatusIconColor = viewModel.getWinStatusColor();
                    // read viewModel.winStatusText
                    viewModelWinStatusText = viewModel.getWinStatusText();
                    // read viewModel.announceInProgress
                    viewModelIsAnnounceInProgress = viewModel.isAnnounceInProgress();
                    // read viewModel.hasEventDate
                    viewModelHasEventDate = viewModel.hasEventDate();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.eventDateText
                    viewModelEventDateText = viewModel.getEventDateText();
                    // read viewModel.winStatusIcon
                    viewModelWinStatusIcon = viewModel.getWinStatusIcon();
                    // read viewModel.announceText
                    viewModelAnnounceText = viewModel.getAnnounceText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsAnnounceInProgress) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelHasEventDate) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.announceInProgress ? View.VISIBLE : View.GONE
                viewModelIsAnnounceInProgressViewVISIBLEViewGONE = ((viewModelIsAnnounceInProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.hasEventDate ? View.VISIBLE : View.GONE
                viewModelHasEventDateViewVISIBLEViewGONE = ((viewModelHasEventDate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drawingDate, viewModelAnnounceText);
            this.drawingDateGroup.setVisibility(viewModelIsAnnounceInProgressViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventDate, viewModelEventDateText);
            this.eventDateGroup.setVisibility(viewModelHasEventDateViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.eventStatus, viewModelWinStatusIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventStatus, viewModelWinStatusText);
            // The value is used directly as an ARGB color, not as a resource id.
            this.eventStatus.setTextColor(viewModelWinStatusIconColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitle);
        }
        // Installed only on a full invalidation. setViewModel does not need it, because the
        // listener reads the current view model on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback18);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
