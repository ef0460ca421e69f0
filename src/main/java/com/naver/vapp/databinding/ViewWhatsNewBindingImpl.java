package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Implements the click callback interface so one generated listener can route clicks back into
 * this binding by source id.
 */
public class ViewWhatsNewBindingImpl extends ViewWhatsNewBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with all bits set so the first executeBindings runs every branch, including the
     * one-time listener setup.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.naver.vapp.base.widget.RatioCardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listener
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    // binding.setViewModel(*) was called
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.globaltab.feed.item.HomeBannerViewModel ViewModel) {
        // The field is written outside the lock; only the dirty flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; bit 0x2 is set only by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // 142 is the variable id for viewModel, the same id setVariable checks.
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.naver.vapp.ui.globaltab.feed.item.HomeBannerViewModel viewModel = mViewModel;



        // A null view model makes clicks do nothing instead of throwing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.performItemClick();
        }
    }

    public ViewWhatsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of tagged views, matching the bindings indices 0 through 10 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewWhatsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (com.naver.vapp.base.widget.RatioCardView) bindings[0];
        // Clearing the tags removes the binding markers the framework used to locate each view.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.thumbImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass so the click listener and corner radius are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced, but 0x2 still satisfies
                // every 0x3 check in executeBindings.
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
        // Any other variable id is ignored and reported as not set, letting callers try other
        // bindings.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.globaltab.feed.item.HomeBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so outside changes to the view model only show after
        // setViewModel or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock so a change arriving mid-pass schedules
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubTitle = null;
        java.lang.String viewModelFirstTitle = null;
        java.lang.String viewModelSubTitleEnd = null;
        java.lang.String viewModelThumbUrl = null;
        java.lang.String viewModelSubTitleStart = null;
        android.graphics.drawable.Drawable viewModelBadgeGetContextViewModel = null;
        int viewModelUpcomingVisibility = 0;
        int viewModelSubTitleEndVisibility = 0;
        int viewModelSecondTitleVisibility = 0;
        boolean viewModelAdBadge = false;
        com.naver.vapp.ui.globaltab.feed.item.HomeBannerViewModel viewModel = mViewModel;
        int viewModelSubTitleVisibility = 0;
        int viewModelAdBadgeViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every value keeps its default: null text and drawables,
                // visibility 0, and the ad badge hidden.
                if (viewModel != null) {
                    // read viewModel.subTitle
                    viewModelSubTitle = viewModel.getModel().getSubTitle();
                    // read viewModel.firstTitle
                    viewModelFirstTitle = viewModel.getFirstTitle();
                    // read viewModel.subTitleEnd
                    viewModelSubTitleEnd = viewModel.getSubTitleEnd();
                    // read viewModel.thumbUrl
                    viewModelThumbUrl = viewModel.getThumbUrl();
                    // read viewModel.subTitleStart
                    viewModelSubTitleStart = viewModel.getSubTitleStart();
                    // read viewModel.getBadgeDrawable(getRoot().getContext())
                    viewModelBadgeGetContextViewModel = viewModel.getBadgeDrawable(getRoot().getContext());
                    // read viewModel.getUpcomingVisibility()
                    viewModelUpcomingVisibility = viewModel.getUpcomingVisibility();
                    // read viewModel.getSubTitleEndVisibility()
                    viewModelSubTitleEndVisibility = viewModel.getSubTitleEndVisibility();
                    // read viewModel.getSecondTitleVisibility()
                    viewModelSecondTitleVisibility = viewModel.getSecondTitleVisibility();
                    // read viewModel.isAdBadge()
                    viewModelAdBadge = viewModel.isAdBadge();
                    // read viewModel.getSubTitleVisibility()
                    viewModelSubTitleVisibility = viewModel.getSubTitleVisibility();
                }
            // Bits 0x4 and 0x8 record which branch of the ad badge ternary was taken; nothing
            // later reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelAdBadge) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.isAdBadge() ? View.VISIBLE : View.GONE
                viewModelAdBadgeViewVISIBLEViewGONE = ((viewModelAdBadge) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only after invalidateAll, since setViewModel sets just 0x1; listener and radius do
        // not depend on the view model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
            com.naver.vapp.base.widget.RatioCardView mboundView01 = this.mboundView0;
            com.naver.vapp.base.bindingadapter.BindingAdapters.setCardElevationCompat(mboundView01, mboundView01.getResources().getDimension(R.dimen.P0));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView10.setVisibility(viewModelUpcomingVisibility);
            this.mboundView2.setVisibility(viewModelAdBadgeViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelBadgeGetContextViewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelFirstTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelSubTitle);
            this.mboundView5.setVisibility(viewModelSubTitleVisibility);
            this.mboundView6.setVisibility(viewModelSecondTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelSubTitleStart);
            this.mboundView8.setVisibility(viewModelSubTitleEndVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelSubTitleEnd);
            // The same end visibility drives both the separator view and the end text, so they
            // show and hide together.
            this.mboundView9.setVisibility(viewModelSubTitleEndVisibility);
            // Loads the thumbnail with a fixed size token, no transform, and a placeholder
            // drawable used while loading or when the url is null.
            com.naver.vapp.base.bindingadapter.Converter.bindImageUrlWithPlaceHolder(this.thumbImage, viewModelThumbUrl, "f750_360", com.naver.vapp.base.ImageTransform.None, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbImage.getContext(), R.drawable.Gv));
        }
    }
}
