package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

public class FragmentFanshipTicketBindingImpl extends FragmentFanshipTicketBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the index into the bindings array that mapBindings fills for the view with
        // this id, and it must match the cast positions passed to the super constructor.
        sViewsWithIds.put(R.id.ZX, 2);
        sViewsWithIds.put(R.id.zY, 3);
        sViewsWithIds.put(R.id.jc, 4);
        sViewsWithIds.put(R.id.JK, 5);
        sViewsWithIds.put(R.id.pL, 6);
        sViewsWithIds.put(R.id.b0, 7);
        sViewsWithIds.put(R.id.Ix, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
    }

    public FragmentFanshipTicketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 9 slots, indices 0 through 8; index 1 has no id entry here and is filled
        // from its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFanshipTicketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the channelName LiveData observed in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3], (tv.vlive.ui.widget.PullToRefreshLayout) bindings[9]);
        // Clearing the binding tags on views reached by tag keeps them from being matched again on
        // a later bind.
        this.channelNameTv.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Starting dirty forces the first executeBindings to read the view model and set the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 already falls inside the 0x7
                // mask that rereads every value.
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
        // 142 is the variable id handled here; any other id is left unset and reported as false.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view model changed, so the channelName LiveData must be fetched again and
            // re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChannelName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChannelName(androidx.lifecycle.LiveData<java.lang.String> ViewModelChannelName, int fieldId) {
        // Only a fieldId of 0, meaning the whole LiveData value, marks the text dirty; other ids
        // return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives during
            // binding sets fresh flags and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelChannelName = null;
        com.naver.vapp.ui.channeltab.fanshipplus.ticket.FanshipTicketViewModel viewModel = mViewModel;
        java.lang.String viewModelChannelNameGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.channelName
                    viewModelChannelName = viewModel.getChannelName();
                }
                // Registering null when the view model or its LiveData is absent drops any earlier
                // observer held in slot 0.
                updateLiveDataRegistration(0, viewModelChannelName);


                if (viewModelChannelName != null) {
                    // read viewModel.channelName.getValue()
                    viewModelChannelNameGetValue = viewModelChannelName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or LiveData value leaves the text set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameTv, viewModelChannelNameGetValue);
        }
    }
    // dirty flag: 0x1 viewModel.channelName, 0x2 viewModel, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
