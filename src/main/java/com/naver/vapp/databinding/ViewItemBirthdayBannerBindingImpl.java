package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.globaltab.feed.item.BirthdayStartViewModel;

/**
 * Binds a BirthdayStartViewModel to the banner card. Card clicks come back through onClick with
 * source id 1, which only forwards them to the view model.
 */
public class ViewItemBirthdayBannerBindingImpl extends ViewItemBirthdayBannerBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions. The values are their slots in the array
        // from mapBindings, after the bound views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Eq, 6);
        sViewsWithIds.put(R.id.cq, 7);
        sViewsWithIds.put(R.id.FW, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewItemBirthdayBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 5 are the bound views and 6 to 8 are the id-only views above. The count
        // must cover the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewItemBirthdayBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order, so each index must stay in step with the
        // layout and with sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.naver.vapp.base.widget.ProfileImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.cardView.setTag(null);
        this.imageHat.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileImage.setTag(null);
        this.textDay.setTag(null);
        this.textName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets only bit 0x2. The first executeBindings then attaches the click listener once and,
        // since 0x3 includes 0x2, binds every view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns instead of OR-ing, so a pending 0x1 is folded into the full rebind
            // rather than kept.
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
        // Any other id is ignored and reported as false. A non-BirthdayStartViewModel passed for
        // 142 throws ClassCastException.
        if (142 == variableId) {
            setViewModel((BirthdayStartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BirthdayStartViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during the pass sets
        // a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHatIconRes = 0;
        BirthdayStartViewModel viewModel = this.mViewModel;
        int viewModelContentWidth = 0;
        java.lang.String viewModelBirthdayText = null;
        java.lang.String viewModelOfficialName2 = null;
        java.lang.String viewModelProfileImageUrl3 = null;
        int viewModelBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model, the defaults (0 and null) are bound and the previous values
                // are cleared.
                if (viewModel != null) {
                    // read viewModel.hatIconRes
                    viewModelHatIconRes = viewModel.getHatIconRes();
                    // read viewModel.contentWidth
                    viewModelContentWidth = viewModel.getContentWidth();
                    // read viewModel.birthdayText
                    viewModelBirthdayText = viewModel.getBirthdayText();
                    // read viewModel.officialName2
                    viewModelOfficialName2 = viewModel.getOfficialName();
                    // read viewModel.profileImageUrl3
                    viewModelProfileImageUrl3 = viewModel.getProfileImageUrl();
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
        }
        // The listener is attached only on a full invalidation, not on each view-model change. It
        // looks up the current view model at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardView.setCardBackgroundColor(viewModelBackgroundColor);
            Converter.bindImageResource(this.imageHat, viewModelHatIconRes);
            Converter.bindLayoutWidth(this.mboundView0, viewModelContentWidth);
            com.naver.vapp.base.widget.ProfileImageView.bindImageUrl(this.profileImage, viewModelProfileImageUrl3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDay, viewModelBirthdayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, viewModelOfficialName2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        BirthdayStartViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.invokeCallback();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
