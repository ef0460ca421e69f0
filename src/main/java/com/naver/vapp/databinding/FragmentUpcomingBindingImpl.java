package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;

public class FragmentUpcomingBindingImpl extends FragmentUpcomingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots. The layout in slot 6 (headerLayout) includes view_upcoming_tag, and that
        // binding goes into slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(6, 
            new String[] {"view_upcoming_tag"},
            new int[] {8},
            new int[] {com.naver.vapp.R.layout.view_upcoming_tag});
        // Slots 9..14 are found by id. Slots 0..7 are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.upcoming_error_fragment, 11);
        sViewsWithIds.put(R.id.title_layout, 12);
        sViewsWithIds.put(R.id.refresh_view, 13);
        sViewsWithIds.put(R.id.loading_view, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentUpcomingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentUpcomingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, registered at index 0.
        super(bindingComponent, root, 1
            , (com.naver.vapp.ui.widget.AlphaPressedImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (tv.vlive.ui.dialog.LoadingView) bindings[14]
            , (tv.vlive.ui.widget.PullToRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (tv.vlive.ui.widget.RefreshView) bindings[13]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.naver.vapp.databinding.ViewUpcomingTagBinding) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            );
        this.pressedImageView.setTag(null);
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        this.iconImageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerLayout.setTag(null);
        this.baseLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the first-bind bit. Both masks in executeBindings contain it, so theme
                // and tag are both applied.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, or its views would keep stale values.
        upcomingTagBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work held only by the included binding.
        if (upcomingTagBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.fanshipColorTheme == variableId) {
            setFanshipColorTheme((tv.vlive.ui.fanship.FanshipColorTheme) variable);
        }
        else if (com.naver.vapp.BR.upcomingTag == variableId) {
            setUpcomingTag((tv.vlive.ui.model.UpcomingTag) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFanshipColorTheme(@Nullable tv.vlive.ui.fanship.FanshipColorTheme FanshipColorTheme) {
        this.mFanshipColorTheme = FanshipColorTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fanshipColorTheme);
        super.requestRebind();
    }
    public void setUpcomingTag(@Nullable tv.vlive.ui.model.UpcomingTag UpcomingTag) {
        this.mUpcomingTag = UpcomingTag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.upcomingTag);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its LiveData observers follow
        // this one.
        upcomingTagBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpcomingTag((com.naver.vapp.databinding.ViewUpcomingTagBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpcomingTag(com.naver.vapp.databinding.ViewUpcomingTagBinding UpcomingTag, int fieldId) {
        // Only field id 0 marks the included binding dirty. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        tv.vlive.ui.fanship.FanshipColorTheme fanshipColorTheme = mFanshipColorTheme;
        tv.vlive.ui.model.UpcomingTag upcomingTag = mUpcomingTag;
        android.graphics.drawable.Drawable fanshipColorThemeBackIcon = null;
        android.graphics.drawable.Drawable fanshipColorThemeGradation = null;
        int fanshipColorThemeBgColor2 = 0;
        android.graphics.drawable.Drawable fanshipColorThemeDot = null;
        int fanshipColorThemeTextColor1 = 0;
        int fanshipColorThemeTextColor4 = 0;

        // Mask 0xa is the theme bit (0x2) plus the first-bind bit (0x8).
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null theme, the drawables stay null and the colors stay 0. Those values
                // are still applied, which clears the backgrounds and icon.
                if (fanshipColorTheme != null) {
                    // read fanshipColorTheme.backIcon
                    fanshipColorThemeBackIcon = fanshipColorTheme.getBackIcon();
                    // read fanshipColorTheme.gradation
                    fanshipColorThemeGradation = fanshipColorTheme.getGradation();
                    // read fanshipColorTheme.bgColor2
                    fanshipColorThemeBgColor2 = fanshipColorTheme.getBgColor2();
                    // read fanshipColorTheme.dot
                    fanshipColorThemeDot = fanshipColorTheme.getDot();
                    // read fanshipColorTheme.textColor1
                    fanshipColorThemeTextColor1 = fanshipColorTheme.getTextColor1();
                    // read fanshipColorTheme.textColor4
                    fanshipColorThemeTextColor4 = fanshipColorTheme.getTextColor4();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.pressedImageView, fanshipColorThemeBackIcon);
            this.titleView.setTextColor(fanshipColorThemeTextColor4);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, fanshipColorThemeDot);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconImageView, fanshipColorThemeGradation);
            // The same bgColor2 is turned into a drawable separately for each of the three
            // layouts.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(fanshipColorThemeBgColor2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.headerLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(fanshipColorThemeBgColor2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.baseLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(fanshipColorThemeBgColor2));
            this.titleText.setTextColor(fanshipColorThemeTextColor1);
        }
        // Mask 0xc is the tag bit (0x4) plus the first-bind bit (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            this.upcomingTagBinding.setViewModel(upcomingTag);
        }
        // Runs on every pass, after the view model is handed over, so the included views reflect
        // it in the same pass.
        executeBindingsOn(upcomingTagBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upcomingTagBinding
        flag 1 (0x2L): fanshipColorTheme
        flag 2 (0x4L): upcomingTag
        flag 3 (0x8L): null
    flag mapping end*/
}
