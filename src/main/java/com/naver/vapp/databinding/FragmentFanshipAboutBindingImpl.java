package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.NoSwipeViewPager;

import tv.vlive.ui.home.just.JustList;

public class FragmentFanshipAboutBindingImpl extends FragmentFanshipAboutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (index 0) includes include_title_bar at slot 1; slots 2 to 4 are plain views, 5
        // slots in all.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] { R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.gradation, 3);
        sViewsWithIds.put(R.id.error_fragment, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentFanshipAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 matches the slot count above; a larger include or id set needs this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFanshipAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the titleBar binding, observed as field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[4]
            , (ImageView) bindings[3]
            , (IncludeTitleBarBinding) bindings[1]
            , (NoSwipeViewPager) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the whole-refresh flag; it sits inside the 0x6 mask, so a full invalidate
                // rewrites the title bar values.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state and must be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id BR.justList is justList; other ids return false so callers know the variable does not
        // belong to this layout.
        if (com.naver.vapp.BR.justList == variableId) {
            setJustList((JustList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJustList(@Nullable JustList justList) {
        this.mJustList = justList;
        synchronized(this) {
            // Flag 0x2 marks only justList changes; it must stay under the 0x6 mask in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.justList);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the include so LiveData in the title bar follows the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true for a title bar change sets flag 0x1, which triggers a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String justListTitle = null;
        String justListSubtitle = null;
        View.OnClickListener justListClickListener = null;
        JustList justList = mJustList;

        // 0x6 = justList (0x2) | full refresh (0x4); a title bar change alone (0x1) skips this
        // block.
        if ((dirtyFlags & 0x6L) != 0) {



                // On a null justList all three values stay null and are still pushed, which clears
                // the title bar.
                if (justList != null) {
                    // read justList.title
                    justListTitle = justList.title;
                    // read justList.subtitle
                    justListSubtitle = justList.subtitle;
                    // read justList.clickListener
                    justListClickListener = justList.onClickListener;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setTitle(justListTitle);
            this.titleBar.setClickListener(justListClickListener);
            this.titleBar.setSubtitle(justListSubtitle);
        }
        // Runs the include's pending bindings now, so setTitle and the rest appear in the same
        // frame.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): justList
        flag 2 (0x4L): null
    flag mapping end*/
}
