package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

/**
 * Binds the archive screen's title and header, wires three buttons to the fragment, and drives an
 * included face layout.
 */
public class FragmentArchiveBindingImpl extends FragmentArchiveBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots in all; the included layout's binding is placed at slot 5 inside the view at
        // slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"include_default_face_26_26"},
            new int[] {5},
            new int[] { R.layout.include_default_face_26_26 });
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id take slots 6 to 10, after the tagged views and the include.
        sViewsWithIds.put(R.id.title_layout, 6);
        sViewsWithIds.put(R.id.pager_tab_strip_view, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.archive_error_fragment, 9);
        sViewsWithIds.put(R.id.loading_view, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    @NonNull
    private final android.widget.LinearLayout mFaceLayout;
    @Nullable
    private final com.naver.vapp.databinding.IncludeDefaultFace2626Binding mDefaultFaceBinding;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mSearchButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener mBackButtonClickListener;
    @Nullable
    private final android.view.View.OnClickListener mFaceLayoutClickListener;

    public FragmentArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (tv.vlive.ui.dialog.LoadingView) bindings[10]
            , (tv.vlive.ui.widget.PagerTabStripView) bindings[7]
            , (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.backButton.setTag(null);
        // The root is a RelativeLayout in slot 0, separate from the FrameLayout in slot 9 that
        // becomes rootView.
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mFaceLayout = (android.widget.LinearLayout) bindings[2];
        this.mFaceLayout.setTag(null);
        this.mDefaultFaceBinding = (com.naver.vapp.databinding.IncludeDefaultFace2626Binding) bindings[5];
        // Registering the included binding lets it follow this binding's lifecycle and rebinds.
        setContainedBinding(this.mDefaultFaceBinding);
        this.searchButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mSearchButtonClickListener = new OnClickListener(this, 3);
        mBackButtonClickListener = new OnClickListener(this, 1);
        mFaceLayoutClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it is included in both text masks, so a full
                // invalidate also rewrites the title and face binding.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so its own views are rebound in the same pass.
        mDefaultFaceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work left in the included binding counts as pending here as well.
        if (mDefaultFaceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers share this lifecycle.
        mDefaultFaceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fragment, BR.title and BR.errorText are the ids for fragment, title and errorText; any other id returns false.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.home.archive.ArchiveFragment) variable);
        }
        else if (com.naver.vapp.BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (com.naver.vapp.BR.errorText == variableId) {
            setErrorText((java.lang.String) variable);
        }
        else if (com.naver.vapp.BR.image == variableId) {
            setImage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable tv.vlive.ui.home.archive.ArchiveFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Only clicks read the fragment, and they read it at click time, so no mask in
            // executeBindings tests this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.title);
        super.requestRebind();
    }
    @Override
    public void setImage(@Nullable java.lang.String Image) {
        // No view in this layout shows the image, so it is only stored and announced.
        this.mImage = Image;
        notifyPropertyChanged(com.naver.vapp.BR.image);
    }
    @Override
    public void setErrorText(@Nullable java.lang.String ErrorText) {
        this.mErrorText = ErrorText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.errorText);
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
        java.lang.String title = mTitle;
        java.lang.String errorText = mErrorText;
        // 0xa is the title bit plus the full-refresh bit; 0xc is the error text bit plus the
        // full-refresh bit.
        long dirtyFlagsAndtitleLayout = (dirtyFlags & 0xaL);
        long dirtyFlagsAndErrTitleLayout = (dirtyFlags & 0xcL);
        // Listeners are attached only on a full refresh, because they look up the fragment when
        // clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.backButton.setOnClickListener(mBackButtonClickListener);
            this.mFaceLayout.setOnClickListener(mFaceLayoutClickListener);
            this.searchButton.setOnClickListener(mSearchButtonClickListener);
        }
        if (dirtyFlagsAndErrTitleLayout != 0) {

            // The error text is passed to the included binding's image URL.
            this.mDefaultFaceBinding.setImageUrl(errorText);
        }
        if (dirtyFlagsAndtitleLayout != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Runs the included binding after its input is set, so it applies the new value in the
        // same pass.
        executeBindingsOn(mDefaultFaceBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // fragment
                tv.vlive.ui.home.archive.ArchiveFragment fragment = mFragment;
                // fragment != null
                boolean fragmentNotNull = false;



                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {




                    fragment.shareCurrentPage();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment
                tv.vlive.ui.home.archive.ArchiveFragment fragment = mFragment;
                // fragment != null
                boolean fragmentNotNull = false;



                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {




                    fragment.trackScreen();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                tv.vlive.ui.home.archive.ArchiveFragment fragment = mFragment;
                // fragment != null
                boolean fragmentNotNull = false;



                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {




                    fragment.openChannelHome();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): title
        flag 2 (0x4L): errorText
        flag 3 (0x8L): null
    flag mapping end*/
}
