package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.model.channelhome.ChannelInfo;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiData;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiViewModel;

/**
 * Binding for the chemi fragment layout; keeps channelTextView text and containerLayout visibility
 * in sync with a ChemiViewModel and its two LiveData fields.
 */
public class FragmentChemiBindingImpl extends FragmentChemiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tY, 3);
        sViewsWithIds.put(R.id.v4, 4);
        sViewsWithIds.put(R.id.zY, 5);
        sViewsWithIds.put(R.id.pL, 6);
        sViewsWithIds.put(R.id.Hb, 7);
        sViewsWithIds.put(R.id.Ix, 8);
    }

    // 뷰 그룹
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout containerLayout;
    // dirty flag
    private long dirtyItemFlags = -1;

    public FragmentChemiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the bindings array size and must stay one past the highest slot used here,
        // which is 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentChemiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
            , root
            , 2
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (FrameLayout) bindings[7]
            , (ProgressBar) bindings[8]
            , (RecyclerView) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[5]
        );
        this.channelTextView.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (ConstraintLayout)bindings[2];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Sets every dirty bit so the first executeBindings writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the "all" bit; it is inside both masks 0xd and 0xe, so both branches of
            // executeBindings run.
            dirtyItemFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a rebind is still pending.
            if (dirtyItemFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the generated id of the viewModel variable; any other id is reported as not
        // handled.
        if (142 == variableId) {
            setViewModel((ChemiViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChemiViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 marks the view model itself as changed, and it is inside both masks 0xd and 0xe,
            // so both LiveData fields are read again and registered again.
            dirtyItemFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true marks the binding dirty and schedules a rebind; false leaves the
                // change ignored.
                return onChemiDataChanged((LiveData<ChemiData>) object, fieldId);
            case 1 :
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChemiDataChanged(LiveData<ChemiData> ViewModelChemiData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the LiveData value itself, sets the chemiData bit 0x1.
            case 0: {
                synchronized(this) {
                        dirtyItemFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(MutableLiveData<Boolean> ViewModelLoadingViewVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 is the loading bit, read only under mask 0xe.
                        dirtyItemFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and brings one more pass.
            dirtyFlags = dirtyItemFlags;
            dirtyItemFlags = 0;
        }
        String viewModelChemiDataFindChannelInfoChannelName = null;
        boolean viewModelLoadingViewVisibility = false;
        LiveData<Boolean> viewModelLoading = null;
        LiveData<ChemiData> viewModelChemiData = null;
        ChemiViewModel viewModel = this.mViewModel;
        ChannelInfo viewModelChemiDataFindChannelInfo = null;
        ChemiData viewModelChemiDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is chemiData (0x1), viewModel (0x4) and all (0x8); with any of them set the
            // channel name is read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chemiData
                        viewModelChemiData = viewModel.getChemiData();
                    }
                    // Registration runs even when the value is null, so a LiveData observed before
                    // is dropped when the view model goes away.
                    updateLiveDataRegistration(0, viewModelChemiData);


                    if (viewModelChemiData != null) {
                        // read viewModel.chemiData.getValue()
                        viewModelChemiDataGetValue = viewModelChemiData.getValue();
                    }


                    if (viewModelChemiDataGetValue != null) {
                        // read viewModel.chemiData.getValue().findChannelInfo()
                        viewModelChemiDataFindChannelInfo = viewModelChemiDataGetValue.getChannelInfo();
                    }


                    if (viewModelChemiDataFindChannelInfo != null) {
                        // read viewModel.chemiData.getValue().findChannelInfo().getChannelName()
                        viewModelChemiDataFindChannelInfoChannelName = viewModelChemiDataFindChannelInfo.getChannelName();
                    }
            }
            // 0xe is loading (0x2), viewModel (0x4) and all (0x8).
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(1, viewModelLoading);


                    // read viewModel.loading.getValue()
                    viewModelLoadingViewVisibility = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelTextView, viewModelChemiDataFindChannelInfoChannelName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The container follows the loading flag.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.containerLayout, viewModelLoadingViewVisibility);
        }
    }
}
