package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedRelativeLayout;

import tv.vlive.ui.presenter.TagListFlowPresenter;
import tv.vlive.ui.widget.TagView;

/**
 * Binds one tag chip. Its clicks go to the view model's onTagClick along with the clicked view.
 */
public class ViewFlowTagBindingImpl extends ViewFlowTagBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final AlphaPressedRelativeLayout rootLayout;
    // listeners
    @Nullable
    private final View.OnClickListener tagClickListener;

    public ViewFlowTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 bound views: index 0 is the root, index 1 is the TagView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ViewFlowTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TagView) bindings[1]
            );
        this.rootLayout = (AlphaPressedRelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // listeners
        tagClickListener = new OnClickListener(this, 1);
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
        // This binding uses BR.viewModel as its viewModel variable id, unlike the 89 used by the sort and
        // post bindings.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((TagListFlowPresenter.TagListFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TagListFlowPresenter.TagListFlowViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTextColor = 0;
        TagListFlowPresenter.TagListFlowViewModel viewModel = this.viewModel;
        String viewModelTagNameDisplay = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelTextColor = viewModel.getTagTextColor();
                    viewModelTagNameDisplay = viewModel.getHashTagText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tagView, viewModelTagNameDisplay);
            this.tagView.setTextColor(viewModelTextColor);
        }
        // The click listener is constant, so it is attached only on a full rebind (bit 0x2).
        if ((dirtyFlags & 0x2L) != 0) {
                this.tagView.setOnClickListener(tagClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The field is read once into a local, so a concurrent setViewModel cannot null it between
        // the check and the call.
        TagListFlowPresenter.TagListFlowViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onTagClick(view);
        }
    }
}
