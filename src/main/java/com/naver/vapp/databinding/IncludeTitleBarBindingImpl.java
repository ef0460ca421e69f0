package com.naver.vapp.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

import tv.vlive.ui.widget.ScrollTabLayout;

/**
 * Views 0 to 4 come from the layout's bound views; 5 and 6 are looked up by id.
 */
public class IncludeTitleBarBindingImpl extends IncludeTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Array slots 5 and 6 are reserved for views reached by id so they sit after the bound
        // ones.
        sViewsWithIds.put(R.id.title_bar_layout, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.dot_view, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public IncludeTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: five bound views plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AlphaPressedImageView) bindings[1]
            , (TextView) bindings[4]
            , (View) bindings[3]
            , (ScrollTabLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (View) bindings[7]
            );
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.titleDivider.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Full invalidate applies title, subtitle and listener on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and satisfies every mask in the bind pass.
                mDirtyFlags = 0x8L;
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
        // Id BR.title is the title, BR.subtitle the subtitle, BR.clickListener the click listener; any other id is left unset.
        if (com.naver.vapp.BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (com.naver.vapp.BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (com.naver.vapp.BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.title);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The listener uses bit 0x4, not the next bit in setter order; subtitle is 0x2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String title = null;
        java.lang.String subtitle = null;
        View.OnClickListener clickListener = null;
        boolean titleViewTitleViewVisibility = false;
        // Zero is View.VISIBLE, so the title shows unless it is found empty.
        int titleVisibility = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        title = mTitle;
        subtitle = mSubtitle;
        clickListener = mClickListener;

        boolean dirtyFlagsTitleTitleViewVisibilityTitleViewTitleViewVisibility = (dirtyFlags & 0x9L) != 0;
        if (dirtyFlagsTitleTitleViewVisibilityTitleViewTitleViewVisibility) {

                // A null or "" title hides the title and its divider together.
                titleViewTitleViewVisibility = TextUtils.isEmpty(title);
            if (dirtyFlagsTitleTitleViewVisibilityTitleViewTitleViewVisibility) {
                if(titleViewTitleViewVisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // visibility binding expression
            if (titleViewTitleViewVisibility) {
                titleVisibility = View.GONE;
            }
        }
        // A null listener removes any earlier click handler from the back button.
        if ((dirtyFlags & 0xcL) != 0) {

            this.backButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                TextViewBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleVisibility);
            // The divider shares the title's visibility so it never shows without a title.
            this.titleDivider.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                // The subtitle has no visibility rule; an empty subtitle leaves the view visible
                // with no text.
                TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
