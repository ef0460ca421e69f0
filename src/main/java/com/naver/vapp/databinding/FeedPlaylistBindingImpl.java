package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Fills the playlist views from the view model and sends "more" button clicks back to it.
 */
public class FeedPlaylistBindingImpl extends FeedPlaylistBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // recycler_view has an id but no bindings of its own, so it is mapped to slot 5 after the
        // four tagged views.
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    @NonNull
    private final android.widget.TextView mTitleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mMoreButtonClickListener;

    public FeedPlaylistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of slots: root, four tagged views and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FeedPlaylistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.thumbnailView.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.moreButton.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mMoreButtonClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit alone means a full refresh: it passes the 0x3 test for the text and
                // images and the 0x2 test for the click listener.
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
        // BR.viewModel is the variable id for "viewModel"; no other id is accepted.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.presenter.uke.PlaylistPresenter.PlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tv.vlive.ui.presenter.uke.PlaylistPresenter.PlaylistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view model bit, so the click listener is not reattached on a model
            // change.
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
        // Snapshot and clear under the lock so a concurrent setter is never lost between reading
        // and resetting.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        android.graphics.drawable.Drawable viewModelIcon = null;
        int viewModelBackgroundColor = 0;
        java.lang.String viewModelSubtitle = null;
        tv.vlive.ui.presenter.uke.PlaylistPresenter.PlaylistViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four values keep their defaults: null icon and texts and
                // color 0, which clear the views.
                if (viewModel != null) {
                    // read viewModel.getIconDrawable()
                    viewModelIcon = viewModel.getIconDrawable();
                    // read viewModel.getPlaylistTitle()
                    stringValue = viewModel.getPlaylistTitle();
                    // read viewModel.getVideoCountText()
                    viewModelSubtitle = viewModel.getVideoCountText();
                    // read viewModel.getBadgeColor()
                    viewModelBackgroundColor = viewModel.getBadgeColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbnailView, viewModelIcon);
            // The int color is wrapped in a drawable because setBackground takes a drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mRootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, stringValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
        // The listener reads the model at click time, so it only needs setting once, on a full
        // invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            this.moreButton.setOnClickListener(mMoreButtonClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        tv.vlive.ui.presenter.uke.PlaylistPresenter.PlaylistViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;



        // The model is read into a local once so it cannot turn null between the check and the
        // call; with no model the click does nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {




            viewModel.showMorePopup();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
