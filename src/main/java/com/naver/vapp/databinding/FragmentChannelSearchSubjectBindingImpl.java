package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;

import tv.vlive.ui.channelhome.search.ChannelSearchSubjectFragment;
import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.fanship.FanshipColorTheme;
import tv.vlive.ui.widget.PullToRefreshLayout;
import tv.vlive.ui.widget.RefreshView;

/**
 * Implementation that maps layout views by index and applies title, subtitle, error message, theme
 * and fragment clicks through dirty flags.
 */
public class FragmentChannelSearchSubjectBindingImpl extends FragmentChannelSearchSubjectBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots 10 to 14 in the bindings
        // array; indices 0 to 9 are the tagged views with expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pull_to_refresh, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.refresh_view, 12);
        sViewsWithIds.put(R.id.channel_search_result_subject_error_fragment, 13);
        sViewsWithIds.put(R.id.loading_view, 14);
    }
    /**
     * Dirty bits: 0x1 title, 0x2 subtitle, 0x4 errorMessage, 0x8 theme, 0x10 fragment, 0x20 full
     * invalidation. Starting at -1 marks everything dirty before the first bind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final ImageView mboundView9;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    public FragmentChannelSearchSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total slot count, one past the highest index used in sViewsWithIds (14).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChannelSearchSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[13]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            , (LoadingView) bindings[14]
            , (PullToRefreshLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (RefreshView) bindings[12]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[6]
            , (AlphaPressedLinearLayout) bindings[1]
            );
        // Clearing tags drops the binding markers once views are mapped, so the tags stay free for
        // other use.
        this.backIconView.setTag(null);
        this.titleView.setTag(null);
        this.dotView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.resultContainer.setTag(null);
        this.subtitleView.setTag(null);
        this.pressableLayout.setTag(null);
        setRootTag(root);
        // click ids are dispatched to _internalCallbackOnClick
        mCallback5 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x20 bit is set, but every check in executeBindings includes 0x20, so
                // all views refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including a single changed variable, means a rebind is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.naver.vapp.BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (com.naver.vapp.BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else if (com.naver.vapp.BR.errorMessage == variableId) {
            setErrorMessage((String) variable);
        }
        else if (com.naver.vapp.BR.theme == variableId) {
            setTheme((FanshipColorTheme) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((ChannelSearchSubjectFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        // Flag update is synchronized because executeBindings reads and clears the flags under the
        // same lock, which may happen on another thread.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setErrorMessage(@Nullable String ErrorMessage) {
        this.errorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.errorMessage);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable FanshipColorTheme Theme) {
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.theme);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable ChannelSearchSubjectFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared atomically; a setter that runs after this point marks a new
        // rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        String errorMessage = this.errorMessage;
        FanshipColorTheme theme = this.theme;
        // theme.getOptionAlpha()
        float themeGetOptionAlpha = 0.0f;
        // theme.getTextColor1()
        int themeGetTextColor1 = 0;
        // theme.getTextColor4()
        int themeGetTextColor4 = 0;
        // theme.getGradation()
        Drawable themeGetGradation = null;
        // theme.getBgColor2()
        int themeGetBgColor2 = 0;
        // theme.getDot()
        Drawable themeGetDot = null;
        // theme.getBackIcon()
        Drawable themeGetBackIcon = null;

        // 0x28 means the theme changed or everything was invalidated. A null theme leaves the
        // defaults, which clear drawables and set color 0 and alpha 0.0.
        if ((dirtyFlags & 0x28L) != 0) {
            if (theme != null) {
                themeGetBackIcon = theme.getBackIcon();
                themeGetOptionAlpha = theme.getOptionAlpha();
                themeGetTextColor1 = theme.getTextColor1();
                themeGetTextColor4 = theme.getTextColor4();
                themeGetGradation = theme.getGradation();
                themeGetBgColor2 = theme.getBgColor2();
                themeGetDot = theme.getDot();
            }
        }

        // Click listeners are set only on full invalidation, since they do not depend on any
        // variable.
        if ((dirtyFlags & 0x20L) != 0) {
            this.backIconView.setOnClickListener(mCallback5);
            this.pressableLayout.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.backIconView, themeGetBackIcon);
            this.titleView.setTextColor(themeGetTextColor4);
            ImageViewBindingAdapter.setImageDrawable(this.dotView, themeGetDot);
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(themeGetBgColor2));
            this.mboundView2.setTextColor(themeGetTextColor1);
            ViewBindingAdapter.setBackground(this.mboundView9, themeGetGradation);
            ViewBindingAdapter.setBackground(this.resultContainer, Converters.convertColorToDrawable(themeGetBgColor2));
            this.subtitleView.setTextColor(themeGetTextColor1);
            ViewBindingAdapter.setBackground(this.pressableLayout, Converters.convertColorToDrawable(themeGetBgColor2));
            // View.setAlpha needs API 11, so on older builds the alpha is left unchanged.
            if(getBuildSdkInt() >= 11) {
                this.mboundView3.setAlpha(themeGetOptionAlpha);
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, errorMessage);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                ChannelSearchSubjectFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openScreen();
                }
                break;
            }
            case 1: {
                ChannelSearchSubjectFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.showYearPicker();
                }
                break;
            }
        }
    }
}
