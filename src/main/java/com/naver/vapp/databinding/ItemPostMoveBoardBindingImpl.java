package com.naver.vapp.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveBoardViewModel;

public class ItemPostMoveBoardBindingImpl extends ItemPostMoveBoardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // pushes the check box state back into the view model
            boolean checked = titleCheckBox.isChecked();
            PostMoveBoardViewModel viewModel = mViewModel;
            // Without a model the toggle is dropped and only the view keeps its state.
            if (viewModel != null) {
                viewModel.setChecked(checked);
            }
        }
    };

    public ItemPostMoveBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPostMoveBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches the view model for property changes.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleCheckBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveBoardViewModel ViewModel) {
        // Registers the new model in observer slot 0 and unregisters the old one before storing
        // it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveBoardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveBoardViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0, the whole-object change, marks dirty; notifications with other
            // field ids return false and cause no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBoardTypeLabelRes = 0;
        int viewModelIconRes = 0;
        java.lang.String viewModelBoardTitle = null;
        boolean viewModelChecked = false;
        com.naver.vapp.model.board.Board viewModelBoard = null;
        com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveBoardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked = viewModel.getChecked();
                    // read viewModel.boardTypeLabelRes
                    viewModelBoardTypeLabelRes = viewModel.getBoardTypeLabelRes();
                    // read viewModel.iconRes
                    viewModelIconRes = viewModel.getIconRes();
                    // read viewModel.board
                    viewModelBoard = viewModel.getBoard();
                }
                // Kept outside the model check because a model can return a null board; then the
                // title stays null.
                if (viewModelBoard != null) {
                    // read viewModel.board.title
                    viewModelBoardTitle = viewModelBoard.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.titleCheckBox, viewModelChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleCheckBox, viewModelBoardTitle);
            // Label drawable goes on the left and the icon on the right; 0 means no drawable on
            // that side.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCompoundDrawables(this.titleCheckBox, viewModelBoardTypeLabelRes, 0, viewModelIconRes, 0);
        }
        // Listeners depend only on the invalidate-all flag, so they are installed once after
        // construction, not on every model change.
        if ((dirtyFlags & 0x2L) != 0) {

            // A null check-change listener leaves only the inverse listener, so toggles feed back
            // through checkedListener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.titleCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
