package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.channelhome.board.content.item.BoardPostViewModel;

/**
 * Dirty bit 1 means the view model changed, bit 2 means the included layout changed, and bit 4
 * means a full invalidate.
 */
public class ItemChannelhomePostBindingImpl extends ItemChannelhomePostBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout2;

    static {
        // The include sits under slot 1 (rootLayout) and binds into slot 2 with layout N5.
        includes.setIncludes(1, new String[]{"item_board_post_normal"}, new int[]{2}, new int[]{R.layout.N5});
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BoardPostViewModel boardPostViewModel = this.mViewModel;
        // The mask 5 covers a view model change (1) or a full invalidate (4), so a change in the
        // child alone (2) does not push the model again.
        if ((flags & 5) != 0) {
            this.postLayout.setViewModel(boardPostViewModel);
        }
        // Runs every time so pending work in the included binding is flushed along with this one.
        ViewDataBinding.executeBindingsOn(this.postLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so it is not skipped.
        if (this.postLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // The included binding is invalidated as well, so that its views are rebound.
        this.postLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model and field 1 is the included layout; the constructor
        // registers 2 of them.
        if (localFieldId == 0) {
            return onViewModelChanged((BoardPostViewModel) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onPostLayoutChanged((ItemBoardPostNormalBinding) object, fieldId);
    }

    private boolean onViewModelChanged(BoardPostViewModel boardPostViewModel, int fieldId) {
        // Field id 0 means the whole object changed; any other property change is ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BoardPostViewModel boardPostViewModel) {
        // The old observer is swapped for the new one before the field is stored; a null model
        // drops the observer.
        updateRegistration(0, boardPostViewModel);
        this.mViewModel = boardPostViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 142 is the id of this variable, the same id that setVariable checks.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    private boolean onPostLayoutChanged(ItemBoardPostNormalBinding itemBoardPostNormalBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on to the included binding so its LiveData observers follow the same lifecycle.
        this.postLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (142 != variableId) {
            return false;
        }
        // The cast throws if the value is not a BoardPostViewModel; null is allowed.
        setViewModel((BoardPostViewModel) variable);
        return true;
    }

    public ItemChannelhomePostBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: the outer root, the inner rootLayout and the included layout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includes, viewIdMap));
    }

    private ItemChannelhomePostBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 2, (ItemBoardPostNormalBinding) bindings[2], (ConstraintLayout) bindings[1]);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // Links the included binding to this one so that its changes reach onFieldChange.
        setContainedBinding(this.postLayout);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The full-invalidate bit makes the first pass push the view model, which is still null,
        // into postLayout.
        invalidateAll();
    }
}
