package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds a RankingChannelViewModel to a chart row: name, info, text, rank, ratio bars and
 * thumbnail. A click on the root calls the view model's execute().
 */
public class ViewChannelChartBindingImpl extends ViewChannelChartBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven view slots, 0 to 6. Slot 6 holds the included face layout placed under the root in
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_default_face_56_56"},
            new int[] {6},
            new int[] {R.layout.include_default_face_56_56});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    private final tv.vlive.ui.widget.StackedBarGraphView graphView;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;

    public ViewChannelChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must match the IncludedLayouts size and cover the highest index read from
        // bindings, which is 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewChannelChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: index 0 is the included face binding, which onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.naver.vapp.databinding.IncludeDefaultFace5656Binding) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.graphView = (tv.vlive.ui.widget.StackedBarGraphView) bindings[5];
        this.graphView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new OnClickListener(this, 1);
        // Replaces the all-ones start value with 0x4. Because 0x6 covers 0x4, the first pass sets
        // the click listener and all text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so other pending flags are dropped. 0x4 alone
                // already reaches every branch of executeBindings.
                mDirtyFlags = 0x4L;
        }
        includeDefaultFace.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeDefaultFace.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id must match the one passed to notifyPropertyChanged in setViewModel. Any other id
        // leaves the binding unchanged and returns false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.RankingChannelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.RankingChannelViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeDefaultFace.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeDefaultFace((com.naver.vapp.databinding.IncludeDefaultFace5656Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeDefaultFace(com.naver.vapp.databinding.IncludeDefaultFace5656Binding IncludeDefaultFace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change arriving mid-pass marks the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.viewmodel.RankingChannelViewModel viewModel = this.mViewModel;
        java.lang.String viewModelName = null;
        int viewModelRank = 0;
        java.lang.String viewModelThumb = null;
        java.lang.String viewModelInfo = null;
        java.lang.String viewModelText = null;
        java.lang.String valueOfviewModelRank = null;
        int[] viewModelRatio = null;

        // 0x6 = viewModel (0x2) | full invalidation (0x4). With a null view model every value
        // keeps its default, so the texts clear and the rank shows "0".
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.info
                viewModelInfo = viewModel.getChannelInfo();
                // read viewModel.activateRateText
                viewModelText = viewModel.getActivateRateText();
                // read viewModel.ratio
                viewModelRatio = viewModel.getRatios();
                // read viewModel.rank
                viewModelRank = viewModel.getRank();
                // read viewModel.name
                viewModelName = viewModel.getName();
                // read viewModel.thumb
                viewModelThumb = viewModel.getProfileImageUrl();
            }


            // read String.valueOf(viewModel.rank)
            valueOfviewModelRank = java.lang.String.valueOf(viewModelRank);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on full invalidation. The listener reads viewModel at click time, so
            // swapping the view model needs no rebind here.
            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelText);
            tv.vlive.ui.binding.Converter.bindRatios(this.graphView, viewModelRatio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, valueOfviewModelRank);
            this.includeDefaultFace.setImageUrl(viewModelThumb);
        }
        // The included face binding runs after setImageUrl, so it applies the new URL in this same
        // pass.
        executeBindingsOn(includeDefaultFace);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.vlive.ui.viewmodel.RankingChannelViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel was read once into a local, so a concurrent setViewModel(null) cannot clear it
        // between the check and the call. With no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.execute();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeDefaultFace
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
