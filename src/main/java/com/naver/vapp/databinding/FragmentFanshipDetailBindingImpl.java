package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.Converter;

/**
 * Concrete binding for layout u2. Only imageUrl feeds a view, which is the banner image.
 */
public class FragmentFanshipDetailBindingImpl extends FragmentFanshipDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Untagged views take slots 2 to 17. Slot 0 is the root layoutFanship and slot 1 is the
        // tagged bannerFanship.
        sViewsWithIds.put(R.id.k5, 2);
        sViewsWithIds.put(R.id.I50, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.W6, 5);
        sViewsWithIds.put(R.id.X6, 6);
        sViewsWithIds.put(R.id.w10, 7);
        sViewsWithIds.put(R.id.T7, 8);
        sViewsWithIds.put(R.id.U7, 9);
        sViewsWithIds.put(R.id.L6, 10);
        sViewsWithIds.put(R.id.M6, 11);
        sViewsWithIds.put(R.id.s6, 12);
        sViewsWithIds.put(R.id.Jf, 13);
        sViewsWithIds.put(R.id.JK, 14);
        sViewsWithIds.put(R.id.PM, 15);
        sViewsWithIds.put(R.id.lS, 16);
        sViewsWithIds.put(R.id.Ix, 17);
    }

    public FragmentFanshipDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots, indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentFanshipDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no LiveData is observed, so onFieldChange never has work to do.
        super(bindingComponent, root, 0
            , (com.naver.vapp.base.widget.RatioImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (com.naver.vapp.ui.globaltab.more.store.customview.StoreChannelIcon) bindings[10]
            , (com.naver.vapp.ui.globaltab.more.store.customview.StoreChannelIcon) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the binding tags left on the tagged views once they have been mapped.
        this.bannerFanship.setTag(null);
        this.layoutFanship.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It falls inside the 0x5 mask, so the banner loads on
                // the first pass.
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
        // Id BR.imageUrl is imageUrl and 142 is viewModel. Any other id returns false.
        if (com.naver.vapp.BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        }
        else if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x1 marks imageUrl. Together with the full-rebind bit it forms the 0x5 mask
            // checked in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.imageUrl);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.more.store.fanship.FanshipDetailViewModel ViewModel) {
        // Only stores the field: no dirty bit is set and no rebind is requested. executeBindings
        // reads only mImageUrl.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no change event is ever consumed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a setImageUrl during the pass triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        // 0x5 = imageUrl (0x1) | full rebind (0x4). Any other bit leaves the banner untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            Converter.bindImageUrlWithPlaceHolder(this.bannerFanship, imageUrl, "f750_376", ImageTransform.None, AppCompatResources.getDrawable(this.bannerFanship.getContext(), R.drawable.Jv));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
