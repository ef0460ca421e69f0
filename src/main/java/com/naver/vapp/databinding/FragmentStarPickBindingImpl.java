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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.ui.post.starpick.StarEmotionViewModel;

/**
 * Binds the star pick layout; only the subtitle text is driven by data, and the other views are
 * looked up by id.
 */
public class FragmentStarPickBindingImpl extends FragmentStarPickBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
        // the subtitle, which is tagged in the layout, so neither appears here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.se, 2);
        sViewsWithIds.put(R.id.Wq, 3);
        sViewsWithIds.put(R.id.A3, 4);
        sViewsWithIds.put(R.id.ex, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentStarPickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total: the root, the tagged subtitle, and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStarPickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable field slot, slot 0, for the board name LiveData.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (AppBarLayout) bindings[2]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[5]
            );
        // Clears the layout tag so it can't be mistaken for a binding tag when the view is bound
        // again.
        this.appBarSubtitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the "null" flag forces the first pass to run. That is enough
                // because executeBindings tests the whole mask 0x7.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the board name LiveData registered in executeBindings. Any
                // other id is not observed and reports no change.
                return onBoardNameChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onBoardNameChanged(MutableLiveData<String> ViewModelBoardName, int fieldId) {
        // Only fieldId 0, the whole-value change, marks the binding dirty. Other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the variable id for viewModel. Any other id, or a value of another type, is not
        // accepted here, and the wrong type throws on the cast.
        if (142 == variableId) {
            setViewModel((StarEmotionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StarEmotionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model flag so the next pass re-reads boardName from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that arrives during the pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StarEmotionViewModel ViewModel = mViewModel;
        String viewModelBoardNameGet = null;
        LiveData<String> viewModelBoardName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.boardName
                    viewModelBoardName = ViewModel.getBoardName();
                }
                // Runs even when the model is null, so the observer on the old LiveData is dropped
                // and no stale updates arrive.
                updateLiveDataRegistration(0, viewModelBoardName);


                if (viewModelBoardName != null) {
                    // read ViewModel.boardName.getValue()
                    viewModelBoardNameGet = viewModelBoardName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null LiveData value leaves the subtitle set to null.
            TextViewBindingAdapter.setText(this.appBarSubtitle, viewModelBoardNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.boardName
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
