package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.MultiImageView;
import com.naver.vapp.base.widget.RatioImageView;

import java.util.List;

import kotlin.Pair;

/**
 * Data binding for a grid of up to three images plus an overflow label; every visibility and size
 * is derived from the size of the view model's image list.
 */
public class LayoutMultiImage2BindingImpl extends LayoutMultiImage2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks the view model as changed, bit 0x2 marks a full rebind; starting at -1 sets
     * every bit so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public LayoutMultiImage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout holds seven bound views, hence an array of 7 slots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private LayoutMultiImage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The indexes must match the order in which mapBindings collected the views; reordering
        // them would hand a view to the wrong field.
        super(bindingComponent, roots[0], 0
                , (com.naver.vapp.base.widget.RatioImageView) bindings[0]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (com.naver.vapp.base.widget.RatioImageView) bindings[2]
                , (android.widget.Space) bindings[1]
                , (android.widget.Space) bindings[3]
                , (android.widget.TextView) bindings[6]
                );
        // Clearing the tags drops the binding markers left in the inflated views so they are not
        // mapped again.
        this.imageOne.setTag(null);
        this.imageOverlay.setTag(null);
        this.imageThree.setTag(null);
        this.imageTwo.setTag(null);
        this.spaceOne.setTag(null);
        this.spaceTwo.setTag(null);
        this.textImageMore.setTag(null);
        this.setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing is enough here because 0x2 alone already passes the 0x3
            // check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the branch bits OR-ed during a pass, means a rebind is
            // outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the view model's id; any other id is reported back as not handled.
        if (142 == variableId) {
            setViewModel((com.naver.vapp.base.widget.MultiImageView.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.base.widget.MultiImageView.ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Marks only the view model as dirty; the rebind it requests reads every derived value
            // again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock so a change that arrives during binding
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Pair<String, Integer>> imagesViewModel = null;
        com.naver.vapp.base.widget.MultiImageView.ViewModel viewModel = this.viewModel;
        String imageUrl0ViewModel = null;
        String imageUrl1ViewModel = null;
        String imageUrl2ViewModel = null;
        Integer imageType0ViewModel = null;
        Integer imageType1ViewModel = null;
        Integer imageType2ViewModel = null;
        String overflowTextViewModel = null;
        int viewModelImageType0 = 0;
        int viewModelImageType1 = 0;
        int viewModelImageType2 = 0;
        int imagesViewModelSize = 0;
        boolean imagesSize0Boolean = false;
        boolean imagesSize1Boolean = false;
        boolean imagesSize2Boolean = false;
        boolean imagesSize3Boolean = false;
        int imageOneVisibility = 0;
        int imageTwoVisibility = 0;
        int imageThreeVisibility = 0;
        int imageMoreVisibility = 0;
        int imageOneRatioWidth = 0;
        int imageTwoRatioHeight = 0;

        // With a null view model or a null list, size stays 0, so all three images, both spaces
        // and the overflow views end up GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                // Indexes 0 to 2 are read even when fewer images exist; the view model has to cope
                // with indexes past the end of its list.
                if (viewModel != null) {
                    // read viewModel.images
                    imagesViewModel = viewModel.getImages();
                    // read viewModel.imageUrl(1)
                    imageUrl1ViewModel = viewModel.getImageUrl(1);
                    // read viewModel.getImageType(2)
                    imageType2ViewModel = viewModel.getImageType(2);
                    // read viewModel.imageUrl(0)
                    imageUrl0ViewModel = viewModel.getImageUrl(0);
                    // read viewModel.getImageType(1)
                    imageType1ViewModel = viewModel.getImageType(1);
                    // read viewModel.imageUrl(2)
                    imageUrl2ViewModel = viewModel.getImageUrl(2);
                    // read viewModel.overflowText
                    overflowTextViewModel = viewModel.getOverflowText();
                    // read viewModel.getImageType(0)
                    imageType0ViewModel = viewModel.getImageType(0);
                }


                if (imagesViewModel != null) {
                    // read viewModel.images.size()
                    imagesViewModelSize = imagesViewModel.size();
                }


                // read safeUnbox(viewModel.getImageType(2))
                viewModelImageType2 = ViewDataBinding.safeUnbox(imageType2ViewModel);


                // read safeUnbox(viewModel.getImageType(1))
                viewModelImageType1 = ViewDataBinding.safeUnbox(imageType1ViewModel);
                // read safeUnbox(viewModel.getImageType(0))
                viewModelImageType0 = ViewDataBinding.safeUnbox(imageType0ViewModel);
            // read viewModel.images.size() > 2
            imagesSize2Boolean = imagesViewModelSize > 2;
            // read viewModel.images.size() > 3
            imagesSize3Boolean = imagesViewModelSize > 3;
            // read viewModel.images.size() > 0
            imagesSize0Boolean = imagesViewModelSize > 0;
            // read viewModel.images.size() > 1
            imagesSize1Boolean = imagesViewModelSize > 1;
        // These branch bits only record which side of each condition was taken; the checks below
        // never read them.
        if((dirtyFlags & 0x3L) != 0) {
            if(imagesSize2Boolean) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(imagesSize3Boolean) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(imagesSize0Boolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(imagesSize1Boolean) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }
            // read viewModel.images.size() > 2 ? 93 : 187
            imageTwoRatioHeight = ((imagesSize2Boolean) ? (93) : (187));
            // read viewModel.images.size() > 2 ? View.VISIBLE : View.GONE
            imageThreeVisibility = ((imagesSize2Boolean) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.images.size() > 1 ? View.VISIBLE : View.GONE
            imageTwoVisibility = ((imagesSize1Boolean) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.images.size() > 0 ? View.VISIBLE : View.GONE
            imageOneVisibility = ((imagesSize0Boolean) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.images.size() > 3 ? View.VISIBLE : View.GONE
            imageMoreVisibility = ((imagesSize3Boolean) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.images.size() > 1 ? 165 : 330
            imageOneRatioWidth = ((imagesSize1Boolean) ? (165) : (330));
        }

        // Example: with 2 images, image one is 165 by 187, image two 165 by 187, and image three,
        // space two and the overflow stay GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageOne.setVisibility(imageOneVisibility);
            MultiImageView.setMultiImageType(this.imageOne, viewModelImageType0);
            Converter.bindImageDontAnimate(this.imageOne, imageUrl0ViewModel, "ff340_340", ImageTransform.CenterCrop, AppCompatResources.getDrawable(this.imageOne.getContext(), R.drawable.Ob), true);
            RatioImageView.setRatioSize(this.imageOne, imageOneRatioWidth, 187);
            this.imageOverlay.setVisibility(imageMoreVisibility);
            this.imageThree.setVisibility(imageThreeVisibility);
            MultiImageView.setMultiImageType(this.imageThree, viewModelImageType2);
            Converter.bindImageDontAnimate(this.imageThree, imageUrl2ViewModel, "ff340_340", ImageTransform.CenterCrop, AppCompatResources.getDrawable(this.imageThree.getContext(), R.drawable.Ob), true);
            this.imageTwo.setVisibility(imageTwoVisibility);
            MultiImageView.setMultiImageType(this.imageTwo, viewModelImageType1);
            Converter.bindImageDontAnimate(this.imageTwo, imageUrl1ViewModel, "ff340_340", ImageTransform.CenterCrop, AppCompatResources.getDrawable(this.imageTwo.getContext(), R.drawable.Ob), true);
            RatioImageView.setRatioSize(this.imageTwo, 165, imageTwoRatioHeight);
            // Each spacer follows the image after it, so a gap only shows when that image does.
            this.spaceOne.setVisibility(imageTwoVisibility);
            this.spaceTwo.setVisibility(imageThreeVisibility);
            TextViewBindingAdapter.setText(this.textImageMore, overflowTextViewModel);
            this.textImageMore.setVisibility(imageMoreVisibility);
        }
    }
}
