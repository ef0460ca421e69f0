package com.naver.vapp.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

public class FragmentFollowBindingImpl extends FragmentFollowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 1);
        viewsWithIds.put(R.id.follow_error_fragment, 2);
        viewsWithIds.put(R.id.title_total_layout, 3);
        viewsWithIds.put(R.id.title_layout, 4);
        viewsWithIds.put(R.id.title, 5);
        viewsWithIds.put(R.id.back_image_view, 6);
        viewsWithIds.put(R.id.black_back_image_view, 7);
        viewsWithIds.put(R.id.white_back_image_view, 8);
        viewsWithIds.put(R.id.title_text_view, 9);
        viewsWithIds.put(R.id.dot, 10);
        viewsWithIds.put(R.id.white_dot, 11);
        viewsWithIds.put(R.id.black_dot, 12);
        viewsWithIds.put(R.id.channel_name, 13);
        viewsWithIds.put(R.id.divider, 14);
        viewsWithIds.put(R.id.total_layout, 15);
        viewsWithIds.put(R.id.total_text_view, 16);
        viewsWithIds.put(R.id.total_count, 17);
        viewsWithIds.put(R.id.date_text, 18);
        viewsWithIds.put(R.id.loading_view, 19);
    }

    public FragmentFollowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen id views plus the root give 20 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includedLayouts, viewsWithIds));
    }
    private FragmentFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (AlphaPressedImageView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (tv.vlive.ui.dialog.LoadingView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (AlphaPressedImageView) bindings[8]
            , (android.view.View) bindings[11]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // With no variables, every id is reported as set, even an unknown one.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
