package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.ui.post.comment.CommentEditViewModel;

/**
 * Sets colors and drawables for light and dark theme from CommentEditViewModel.isDarkTheme(); it
 * watches no observable fields.
 */
public class FragmentCommentEditBindingImpl extends FragmentCommentEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.Ai, 10);
        sViewsWithIds.put(R.id.Pm, 11);
        sViewsWithIds.put(R.id.NJ, 12);
        sViewsWithIds.put(R.id.MJ, 13);
        sViewsWithIds.put(R.id.kc, 14);
    }

    public FragmentCommentEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 to 9 are views found by tag and 10 to 14 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCommentEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
            , root
            , 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[14]
            , (AppBarLayout) bindings[1]
            , (View) bindings[7]
            , (View) bindings[10]
            , (EditText) bindings[6]
            , (RelativeLayout) bindings[11]
            , (StickerImageView) bindings[13]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        // The binding tags are cleared once the views are mapped.
        this.appBarSubtitle.setTag(null);
        this.appBarTitle.setTag(null);
        this.containerTitleBar.setTag(null);
        this.divider.setTag(null);
        this.editText.setTag(null);
        this.rootView.setTag(null);
        this.stickerAttachImageView.setTag(null);
        this.stickerAttachLayout.setTag(null);
        this.cancelTextView.setTag(null);
        this.submitTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the "all" bit and 0x1 is the view model bit; the mask 0x3 covers both.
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
        if (142 == variableId) {
            setViewModel((CommentEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommentEditViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a theme change shows only after setViewModel or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so changes made during binding are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        float dividerAlpha = 0f;
        CommentEditViewModel viewModel = mViewModel;
        Drawable dividerBackground = null;
        boolean viewModelIsDarkTheme = false;
        int appBarSubtitleTextColor = 0;
        int appBarTitleTextColor = 0;
        int containerTitleBarBackgroundColor = 0;
        int editTextTextColor = 0;
        int rootViewBackgroundColor = 0;
        Drawable stickerAttachImageViewDrawable = null;
        int stickerAttachLayoutBackgroundColor = 0;
        int cancelTextViewTextColor = 0;
        int submitTextViewTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves isDarkTheme false, giving the light colors.
                if (viewModel != null) {
                    // read viewModel.getDarkTheme()
                    viewModelIsDarkTheme = viewModel.getDarkTheme();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // These bits choose between dark and light resources and are ORed only into the
                // local copy; after this no code reads them.
                if(viewModelIsDarkTheme) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                }
            }


                submitTextViewTextColor = getColorFromResource(submitTextView, viewModelIsDarkTheme ? R.color.Fc : R.color.nc);
                appBarSubtitleTextColor = getColorFromResource(appBarSubtitle, viewModelIsDarkTheme ? R.color.Kl : R.color.ia);
                editTextTextColor = getColorFromResource(editText, viewModelIsDarkTheme ? R.color.Ql : R.color.pa);
                // Title bar, root and sticker attach layout share one background color in each
                // theme.
                containerTitleBarBackgroundColor = viewModelIsDarkTheme ? getColorFromResource(containerTitleBar, R.color.re) : getColorFromResource(containerTitleBar, R.color.El);
                rootViewBackgroundColor = viewModelIsDarkTheme ? getColorFromResource(rootView, R.color.re) : getColorFromResource(rootView, R.color.El);
                dividerBackground = viewModelIsDarkTheme ? AppCompatResources.getDrawable(divider.getContext(), R.drawable.Oa) : AppCompatResources.getDrawable(divider.getContext(), R.drawable.Na);
                stickerAttachLayoutBackgroundColor = viewModelIsDarkTheme ? getColorFromResource(stickerAttachLayout, R.color.re) : getColorFromResource(stickerAttachLayout, R.color.El);
                // the divider is almost transparent in the light theme
                dividerAlpha = viewModelIsDarkTheme ? 1.0f : 0.03f;
                appBarTitleTextColor = viewModelIsDarkTheme ? getColorFromResource(appBarTitle, R.color.El) : getColorFromResource(appBarTitle, R.color.V9);
                cancelTextViewTextColor = viewModelIsDarkTheme ? getColorFromResource(cancelTextView, R.color.El) : getColorFromResource(cancelTextView, R.color.V9);
                stickerAttachImageViewDrawable = AppCompatResources.getDrawable(stickerAttachImageView.getContext(), viewModelIsDarkTheme ? R.drawable.mG : R.drawable.iG);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.appBarSubtitle.setTextColor(appBarSubtitleTextColor);
                this.appBarTitle.setTextColor(appBarTitleTextColor);
                // Colors are turned into drawables because a view background takes a Drawable.
                ViewBindingAdapter.setBackground(this.containerTitleBar, Converters.convertColorToDrawable(containerTitleBarBackgroundColor));
                ViewBindingAdapter.setBackground(this.divider, dividerBackground);
                this.editText.setTextColor(editTextTextColor);
                ViewBindingAdapter.setBackground(this.rootView, Converters.convertColorToDrawable(rootViewBackgroundColor));
                ImageViewBindingAdapter.setImageDrawable(this.stickerAttachImageView, stickerAttachImageViewDrawable);
                ViewBindingAdapter.setBackground(this.stickerAttachLayout, Converters.convertColorToDrawable(stickerAttachLayoutBackgroundColor));
                this.cancelTextView.setTextColor(cancelTextViewTextColor);
                this.submitTextView.setTextColor(submitTextViewTextColor);
            // setAlpha needs API 11 and newer, so older SDKs keep full opacity.
            if(getBuildSdkInt() >= 11) {
                this.divider.setAlpha(dividerAlpha);
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = -1;
}
