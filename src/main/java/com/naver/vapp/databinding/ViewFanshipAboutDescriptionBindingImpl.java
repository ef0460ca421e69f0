package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;

import tv.vlive.ui.home.fanship.about.FanshipAboutDescription;

/**
 * Binds the description's text, color and size into a single TextView.
 */
public class ViewFanshipAboutDescriptionBindingImpl extends ViewFanshipAboutDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView descriptionTextView;

    public ViewFanshipAboutDescriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewFanshipAboutDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionTextView = (TextView) bindings[1];
        this.descriptionTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 belongs to the description variable.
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
        // BR.description is the generated id for the description variable; any other id is reported as not
        // set.
        if (com.naver.vapp.BR.description == variableId) {
            setDescription((FanshipAboutDescription) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDescription(@Nullable FanshipAboutDescription Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Setting a description marks only its own bit; 0x3 in executeBindings covers this bit
            // and a full rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.description);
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
        FanshipAboutDescription description = mDescription;
        int descriptionTextColor = 0;
        String descriptionText = null;
        float descriptionTextSize = 0f;
        boolean descriptionIsTop = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // On a null description the text is null and the color 0, a fully transparent
                // color, and isTop false selects the bottom text size.
                if (description != null) {
                    // read description.text
                    descriptionText = description.getNbspText();
                    // read description.textColor
                    descriptionTextColor = description.getTextColor();
                    // read description.isTop
                    descriptionIsTop = description.isPlusChannel();
                }
            // The 0x8 and 0x4 bits only record the branch taken; nothing later reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(descriptionIsTop) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read description.isTop ? @dimen/about_desc_top_text_size : @dimen/about_desc_bottom_text_size
                descriptionTextSize = descriptionTextView.getResources().getDimension(descriptionIsTop ? R.dimen.about_desc_top_text_size : R.dimen.about_desc_bottom_text_size);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Color, size and text are applied together whenever the description or a full rebind
            // is pending.
            this.descriptionTextView.setTextColor(descriptionTextColor);
            TextViewBindingAdapter.setTextSize(this.descriptionTextView, descriptionTextSize);
            TextViewBindingAdapter.setText(this.descriptionTextView, descriptionText);
        }
    }
}
