package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.channeltab.my.specialmessage.end.SpecialMessageViewModel;

/**
 * Dirty bits: 1 means the show-list LiveData changed, 2 the channel name, 4 viewModel, and 8 the
 * listener set-up that invalidateAll asks for; 0x10 and 0x20 record which branch the visibility
 * took.
 */
public class FragmentSpecialEndBindingImpl extends FragmentSpecialEndBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps the other view ids to slots 3 to 8 in the bindings array; slots 0 to 2 come from
        // tags in the layout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.se, 3);
        viewIdMap.put(R.id.Wq, 4);
        viewIdMap.put(R.id.x3, 5);
        viewIdMap.put(R.id.A3, 6);
        viewIdMap.put(R.id.SM, 7);
        viewIdMap.put(R.id.Lk, 8);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    @Nullable
    private final View.OnClickListener clickListener;

    /**
     * Starts as all ones, so the binding reports pending work before the constructor resets it.
     */
    private long dirtyFlags = -1L;

    public FragmentSpecialEndBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 9 is the size of the array, slots 0 to 8, and must match the largest index used
        // below.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private FragmentSpecialEndBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 2,
                (ImageView)bindings[5],
                (TextView)bindings[2],
                (TextView)bindings[6],
                (AppBarLayout)bindings[3],
                (FrameLayout)bindings[8],
                (FrameLayout)bindings[1],
                (ImageView)bindings[4],
                (RecyclerView)bindings[7]
                );
        // Tags used for mapping are cleared once the views are found, so they play no further
        // part.
        this.appBarSubtitle.setTag(null);
        this.goToMsgList.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 8 implies a full pass, since the masks 0xd, 0xe and 0xf
                // all include it.
                dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock because LiveData callbacks and setters may change the flags on
            // another thread.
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
            // The cast fails with ClassCastException on a wrong type; null passes through.
            setViewModel((SpecialMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SpecialMessageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        // Notifies before the rebind so observers of the property see the new value early.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    /**
     * Slot 0 is the show-list LiveData and slot 1 the channel name, matching
     * updateLiveDataRegistration below.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowGoToListChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onViewModelChannelNameChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onShowGoToListChanged(MutableLiveData<Boolean> ViewModelShowGoToListLiveData, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChannelNameChanged(MutableLiveData<String> ViewModelChannelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the field once into a local so a concurrent setViewModel cannot null it between
        // check and call.
        SpecialMessageViewModel viewModel = this.viewModel;

        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.requestOpenChannel();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together, so changes that arrive during binding set bits
            // again and cause another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<String> viewModelChannelName = null;
        SpecialMessageViewModel viewModel = this.viewModel;
        int viewModelShowGoToListViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<Boolean> viewModelShowGoToListLiveData = null;
        java.lang.String viewModelChannelNameGet = null;
        boolean viewModelShowGoToListBoolean = false;
        java.lang.Boolean viewModelShowGoToListLiveDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 1, 4 or 8: the show-list value, the viewModel, or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showGoToListLiveData
                    viewModelShowGoToListLiveData = viewModel.getShowGoToListLiveData();
                }
                // Registering null drops the old observer when the viewModel is gone.
                updateLiveDataRegistration(0, viewModelShowGoToListLiveData);


                if (viewModelShowGoToListLiveData != null) {
                    // read viewModel.showGoToListLiveData.getValue()
                    viewModelShowGoToListLiveDataGetValue = viewModelShowGoToListLiveData.getValue();
                }


                // read safeUnbox(viewModel.showGoToListLiveData.getValue())
                viewModelShowGoToListBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowGoToListLiveDataGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelShowGoToListBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.showGoToListLiveData.getValue() ? VISIBLE : GONE
                viewModelShowGoToListViewGONEViewVISIBLE = ((viewModelShowGoToListBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0xe is 2, 4 or 8: the channel name, the viewModel, or a full rebind.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getChannelName()
                    viewModelChannelName = viewModel.getChannelName();
                }
                updateLiveDataRegistration(1, viewModelChannelName);


                if (viewModelChannelName != null) {
                    // read viewModel.getChannelName().getValue()
                    viewModelChannelNameGet = viewModelChannelName.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null name leaves the subtitle empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appBarSubtitle, viewModelChannelNameGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only on a full rebind, as the listener object never changes.
            this.goToMsgList.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.goToMsgList.setVisibility(viewModelShowGoToListViewGONEViewVISIBLE);
        }
    }
}
