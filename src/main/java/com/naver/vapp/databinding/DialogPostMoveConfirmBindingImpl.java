package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the model's texts and secondary visibility in four TextViews; none of them have ids, so
 * all are reached through the mapped array.
 */
public class DialogPostMoveConfirmBindingImpl extends DialogPostMoveConfirmBinding {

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
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView primaryTextView;
    @NonNull
    private final android.widget.TextView primaryLabelView;
    @NonNull
    private final android.widget.TextView secondaryTextView;
    @NonNull
    private final android.widget.TextView tertiaryTextView;

    private long mDirtyFlags = -1L;
    public DialogPostMoveConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 to 4 are the text views in the order the constructor reads
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPostMoveConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is used to observe the view model.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryTextView = (android.widget.TextView) bindings[1];
        this.primaryTextView.setTag(null);
        this.primaryLabelView = (android.widget.TextView) bindings[2];
        this.primaryLabelView.setTag(null);
        this.secondaryTextView = (android.widget.TextView) bindings[3];
        this.secondaryTextView.setTag(null);
        this.tertiaryTextView = (android.widget.TextView) bindings[4];
        this.tertiaryTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a view model change and 0x2 a full invalidate; executeBindings treats
                // either as a full refresh.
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
        // 142 is the id that BR assigns to viewModel, matching notifyPropertyChanged in
        // setViewModel.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveDialogViewModel ViewModel) {
        // Replaces the observer on slot 0, dropping the listener on the previous model before the
        // field is updated.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets objects observing this binding see the variable change before the rebind runs.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveDialogViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveDialogViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 means the whole observable changed, so every bound value is
                        // reread.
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
            // Copies and clears the flags under the lock, so changes that arrive during binding
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSecondaryEnable = false;
        java.lang.String viewModelPrimaryText = null;
        com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelSecondaryText = null;
        java.lang.String viewModelPrimaryLabel = null;

        // Mask 0x3 covers both the model change bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults hold: null text and false visibility, which hides
                // the label and secondary text.
                if (viewModel != null) {
                    // read viewModel.isSecondaryEnable()
                    viewModelIsSecondaryEnable = viewModel.hasWriteAllowedBoards();
                    // read viewModel.getPrimaryLabel()
                    viewModelPrimaryLabel = viewModel.getReadAllowedLabel();
                    // read viewModel.getPrimaryText()
                    viewModelPrimaryText = viewModel.getReadAllowedSummary();
                    // read viewModel.getSecondaryText()
                    viewModelSecondaryText = viewModel.getWriteAllowedSummary();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, viewModelPrimaryText);
            // One flag controls both the label and secondary text visibility, so they always show
            // or hide together.
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.primaryLabelView, viewModelIsSecondaryEnable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTextView, viewModelSecondaryText);
            com.naver.vapp.base.bindingadapter.BindingAdapters.setVisible(this.secondaryTextView, viewModelIsSecondaryEnable);
            // The primary label goes to the tertiary view, while primaryLabelView only gets a
            // visibility value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tertiaryTextView, viewModelPrimaryLabel);
        }
    }
}
