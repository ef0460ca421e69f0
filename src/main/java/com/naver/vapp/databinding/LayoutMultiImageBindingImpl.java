package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.base.widget.MultiImageView;

import java.util.List;

import kotlin.Pair;

/**
 * Same as the ratio-size variant, but sizes are passed as ratio strings and the GIF state comes
 * from isAnimated.
 */
public class LayoutMultiImageBindingImpl extends LayoutMultiImageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; -1 means nothing has been bound yet.
     */
    private long mDirtyFlags = -1L;

    public LayoutMultiImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven bound views; the indexes below follow the order mapBindings collected them in.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }

    private LayoutMultiImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
                , (android.widget.ImageView) bindings[0]
                , (android.view.View) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Space) bindings[1]
                , (android.widget.Space) bindings[3]
                , (android.widget.TextView) bindings[6]
                );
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
            // 0x2 by itself satisfies the 0x3 mask that executeBindings checks.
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
        // Only variable id 142, the view model, is accepted.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only the view model bit is set; the rebind still recomputes every value.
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
        // Snapshot and reset under the lock so concurrent setters queue another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Pair<String, Integer>> imagesViewModel = null;
        com.naver.vapp.base.widget.MultiImageView.ViewModel viewModel = this.mViewModel;
        String imageUrl0ViewModel = null;
        String imageUrl1ViewModel = null;
        String imageUrl2ViewModel = null;
        String overflowTextViewModel = null;
        boolean animated0ViewModel = false;
        boolean animated1ViewModel = false;
        boolean animated2ViewModel = false;
        int imagesViewModelSize = 0;
        boolean imagesSize0Boolean = false;
        boolean imagesSize1Boolean = false;
        boolean imagesSize2Boolean = false;
        boolean imagesSize3Boolean = false;
        int imageOneVisibility = 0;
        int imageTwoVisibility = 0;
        int imageThreeVisibility = 0;
        int imageMoreVisibility = 0;
        String imageOneRatio = null;
        String imageTwoRatio = null;

        // A null view model or list gives size 0, which hides every image, space and overflow
        // view.
        if ((dirtyFlags & 0x3L) != 0) {

                // Indexes 0 to 2 are read regardless of list size; the view model must tolerate
                // them.
                if (viewModel != null) {
                    // read viewModel.images
                    imagesViewModel = viewModel.getImages();
                    // read viewModel.isGifAt(2)
                    animated2ViewModel = viewModel.isGifAt(2);
                    // read viewModel.isGifAt(1)
                    animated1ViewModel = viewModel.isGifAt(1);
                    // read viewModel.isGifAt(0)
                    animated0ViewModel = viewModel.isGifAt(0);
                    // read viewModel.imageUrl(1)
                    imageUrl1ViewModel = viewModel.getImageUrl(1);
                    // read viewModel.imageUrl(0)
                    imageUrl0ViewModel = viewModel.getImageUrl(0);
                    // read viewModel.imageUrl(2)
                    imageUrl2ViewModel = viewModel.getImageUrl(2);
                    // read viewModel.overflowText
                    overflowTextViewModel = viewModel.getOverflowText();
                }

                if (imagesViewModel != null) {
                    // read viewModel.images.size()
                    imagesViewModelSize = imagesViewModel.size();
                }

            // read viewModel.images.size() > 2
            imagesSize2Boolean = imagesViewModelSize > 2;
            // read viewModel.images.size() > 3
            imagesSize3Boolean = imagesViewModelSize > 3;
            // read viewModel.images.size() > 0
            imagesSize0Boolean = imagesViewModelSize > 0;
            // read viewModel.images.size() > 1
            imagesSize1Boolean = imagesViewModelSize > 1;
        // The branch bits only note which side was taken; nothing below tests them.
        if((dirtyFlags & 0x3L) != 0) {
            if(imagesSize2Boolean) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(imagesSize3Boolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(imagesSize0Boolean) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(imagesSize1Boolean) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x400L;
            }
        }
            // read viewModel.images.size() > 3 ? View.VISIBLE : View.GONE
            imageMoreVisibility = ((imagesSize3Boolean) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.images.size() > 0 ? View.VISIBLE : View.GONE
            imageOneVisibility = ((imagesSize0Boolean) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.images.size() > 2 ? View.VISIBLE : View.GONE
            imageThreeVisibility = ((imagesSize2Boolean) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.images.size() > 1 ? View.VISIBLE : View.GONE
            imageTwoVisibility = ((imagesSize1Boolean) ? (View.VISIBLE) : (View.GONE));
            // read viewModel.images.size() > 2 ? "165:93" : "165:187"
            imageTwoRatio = ((imagesSize2Boolean) ? ("165:93") : ("165:187"));
            // read viewModel.images.size() > 1 ? "165:187" : "330:187"
            imageOneRatio = ((imagesSize1Boolean) ? ("165:187") : ("330:187"));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.imageOne.setVisibility(imageOneVisibility);
            MultiImageView.setAnimatedGif(this.imageOne, animated0ViewModel);
            MultiImageView.setRatio(this.imageOne, imageOneRatio);
            ImageUtil.ImageType type = ImageUtil.ImageType.FULL;
            ImageTransform transform = ImageTransform.CenterCrop;
            Converter.bindImageDontAnimate(this.imageOne, imageUrl0ViewModel, type.name(), transform, AppCompatResources.getDrawable(this.imageOne.getContext(), R.drawable.Fv), true);
            this.imageOverlay.setVisibility(imageMoreVisibility);
            this.imageThree.setVisibility(imageThreeVisibility);
            MultiImageView.setAnimatedGif(this.imageThree, animated2ViewModel);
            Converter.bindImageDontAnimate(this.imageThree, imageUrl2ViewModel, type.name(), transform, AppCompatResources.getDrawable(this.imageThree.getContext(), R.drawable.Fv), true);
            this.imageTwo.setVisibility(imageTwoVisibility);
            MultiImageView.setAnimatedGif(this.imageTwo, animated1ViewModel);
            // Image three gets no ratio here, so its size comes from the layout alone.
            MultiImageView.setRatio(this.imageTwo, imageTwoRatio);
            Converter.bindImageDontAnimate(this.imageTwo, imageUrl1ViewModel, type.name(), transform, AppCompatResources.getDrawable(this.imageTwo.getContext(), R.drawable.Fv), true);
            // Spacers follow the visibility of the image after them.
            this.spaceOne.setVisibility(imageTwoVisibility);
            this.spaceTwo.setVisibility(imageThreeVisibility);
            TextViewBindingAdapter.setText(this.textImageMore, overflowTextViewModel);
            this.textImageMore.setVisibility(imageMoreVisibility);
        }
    }
}
