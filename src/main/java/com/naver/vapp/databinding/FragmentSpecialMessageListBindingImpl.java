package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.my.specialmessage.SpecialMessageListViewModel;

/**
 * Dirty bits: 1 means the channel name, 2 loading, 4 viewModel and 8 a full rebind.
 */
public class FragmentSpecialMessageListBindingImpl extends FragmentSpecialMessageListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 3 to 8 map from view ids; slots 1 and 2 come from layout tags.
        viewIdMap.put(R.id.FY, 3);
        viewIdMap.put(R.id.q4, 4);
        viewIdMap.put(R.id.jY, 5);
        viewIdMap.put(R.id.IK, 6);
        viewIdMap.put(R.id.oL, 7);
        viewIdMap.put(R.id.ak, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All ones at first, so the binding counts as pending until the first pass.
     */
    private long dirtyFlags = -1L;

    public FragmentSpecialMessageListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 9 slots, indexes 0 to 8, matching the casts below.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private FragmentSpecialMessageListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 2,
                (ImageView)bindings[4],
                (TextView)bindings[1],
                (FrameLayout)bindings[8],
                (ConstraintLayout)bindings[2],
                (SwipeRefreshLayout)bindings[6],
                (RecyclerView)bindings[7],
                (TextView)bindings[5],
                (ConstraintLayout)bindings[3]
                );
        this.channelNameTv.setTag(null);
        this.loadingLayout.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is included in every mask, so this rebinds everything.
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the id of the viewModel variable
        if (142 == variableId) {
            setViewModel((SpecialMessageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpecialMessageListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    /**
     * Slot 0 is the channel name and slot 1 loading, matching the registrations in
     * executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChannelNameChanged((LiveData<String>) object, fieldId);
            case 1 :
                return onLoadingViewVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChannelNameChanged(LiveData<String> ViewModelChannelName, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingViewVisibilityChanged(MutableLiveData<Boolean> ViewModelLoadingViewVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Cleared under the lock so changes during the pass set bits again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingViewVisibility = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelChannelName = null;
        java.lang.String viewModelChannelNameGet = null;
        SpecialMessageListViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelLoadingViewVisibilityGet = null;
        boolean viewModelLoadingViewVisibilityBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd here covers the channel name, not visibility, so the bit meanings differ from
            // the special end binding.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getChannelName()
                        viewModelChannelName = viewModel.getChannelName();
                    }
                    updateLiveDataRegistration(0, viewModelChannelName);


                    if (viewModelChannelName != null) {
                        // read viewModel.getChannelName().getValue()
                        viewModelChannelNameGet = viewModelChannelName.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoading()
                        viewModelLoadingViewVisibility = viewModel.getLoading();
                    }
                    // Registering null when there is no viewModel removes the old observer.
                    updateLiveDataRegistration(1, viewModelLoadingViewVisibility);


                    if (viewModelLoadingViewVisibility != null) {
                        // read viewModel.getLoading().getValue()
                        viewModelLoadingViewVisibilityGet = viewModelLoadingViewVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.getLoading().getValue())
                    viewModelLoadingViewVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingViewVisibilityGet);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelNameTv, viewModelChannelNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.loadingLayout, viewModelLoadingViewVisibilityBoolean);
        }
    }
}
