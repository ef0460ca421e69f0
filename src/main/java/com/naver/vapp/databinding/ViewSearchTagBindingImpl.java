package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a TagViewModel and a SearchPage to the tag row. A tap anywhere on the root calls
 * viewModel.execute().
 */
public class ViewSearchTagBindingImpl extends ViewSearchTagBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;

    public ViewSearchTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 bound views are: root 0, name 1, empty container 2, videos 3, content view 4 and
        // channels 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSearchTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.channelsTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.nameTextView.setTag(null);
        this.videosTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The ids BR.viewModel and BR.page must match the notifyPropertyChanged ids used by setViewModel and
        // setPage.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.viewmodel.TagViewModel) variable);
        }
        else if (com.naver.vapp.BR.page == variableId) {
            setPage((tv.vlive.ui.home.search.SearchPage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable tv.vlive.ui.home.search.SearchPage Page) {
        this.page = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable tv.vlive.ui.viewmodel.TagViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        tv.vlive.ui.viewmodel.TagViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks are dropped until a view model is set.
        if (viewModelJavaLangObjectNull) {


            viewModel.execute();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelContentVisibility = 0;
        java.lang.String viewModelChannelCountText = null;
        tv.vlive.ui.viewmodel.TagViewModel viewModel = this.viewModel;
        tv.vlive.ui.home.search.SearchPage page = this.page;
        java.lang.String viewModelVideoCountText = null;
        int viewModelVideoCountVisibility = 0;
        int viewModelEmptyVisibility = 0;
        int viewModelChannelCountVisibility = 0;
        java.lang.CharSequence pageQuery2 = null;
        java.lang.String pageQuery20 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // The counts and visibilities depend only on viewModel, so a page-only change
                // (0x2) skips these reads. They would otherwise fall back to 0 and overwrite the
                // views.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel.videoCountVisibility
                    viewModelVideoCountVisibility = viewModel.getVideoVisibility();
                    // read viewModel.emptyVisibility
                    viewModelEmptyVisibility = viewModel.getEmptyVisibility();
                    // read viewModel.channelCountVisibility
                    viewModelChannelCountVisibility = viewModel.getChannelVisibility();
                    // read viewModel.channelCountText
                    viewModelChannelCountText = viewModel.getChannelCountText();
                    // read viewModel.videoCountText
                    viewModelVideoCountText = viewModel.getVideoCountText();
                    // read viewModel.contentVisibility
                    viewModelContentVisibility = viewModel.getContentVisibility();
                }
                // getQuery is the query used for highlighting. With a null page it stays null and
                // is still passed to getHighlightedTagName.
                if (page != null) {
                    // read page.query2
                    pageQuery20 = page.getQuery();
                }


                // The name needs both inputs, so it is recomputed on any dirty bit. With no view
                // model the name becomes null and the text is cleared.
                if (viewModel != null) {
                    // read viewModel.getHighlightedTagName(page.query)
                    pageQuery2 = viewModel.getHighlightedTagName(pageQuery20);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.channelsTextView, viewModelChannelCountText);
            this.channelsTextView.setVisibility(viewModelChannelCountVisibility);
            this.mboundView2.setVisibility(viewModelEmptyVisibility);
            this.mboundView4.setVisibility(viewModelContentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videosTextView, viewModelVideoCountText);
            this.videosTextView.setVisibility(viewModelVideoCountVisibility);
        }
        // The root click listener is attached only once, on a full invalidation, because
        // mCallback45 is created once in the constructor.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, pageQuery2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): page
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
