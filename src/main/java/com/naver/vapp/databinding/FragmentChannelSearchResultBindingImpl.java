package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Concrete binding for the result layout. Its single click source, id 1, opens the year list.
 */
public class FragmentChannelSearchResultBindingImpl extends FragmentChannelSearchResultBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids take slots 3–8. Slots 0–2 are the root, pressableLayout and the text
        // view.
        sViewsWithIds.put(R.id.pull_to_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.refresh_view, 6);
        sViewsWithIds.put(R.id.channel_search_result_error_fragment, 7);
        sViewsWithIds.put(R.id.loading_view, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public FragmentChannelSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChannelSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (tv.vlive.ui.dialog.LoadingView) bindings[8]
            , (tv.vlive.ui.widget.PullToRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (tv.vlive.ui.widget.RefreshView) bindings[6]
            , (com.naver.vapp.ui.widget.AlphaPressedLinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.pressableLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone still runs all three blocks, because masks 0xa and 0x9 both include
                // 0x8.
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
        // BR.text, BR.colorTheme and BR.fragment are shared variable ids. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (com.naver.vapp.BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (com.naver.vapp.BR.colorTheme == variableId) {
            setColorTheme((tv.vlive.ui.fanship.FanshipColorTheme) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.channelhome.search.ChannelSearchResultFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.text);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable tv.vlive.ui.channelhome.search.ChannelSearchResultFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, because the fragment is read when a
            // click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setColorTheme(@Nullable tv.vlive.ui.fanship.FanshipColorTheme ColorTheme) {
        this.mColorTheme = ColorTheme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.colorTheme);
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
        java.lang.String text = mText;
        int colorThemeBgColor2 = 0;
        tv.vlive.ui.fanship.FanshipColorTheme colorTheme = mColorTheme;

        // Mask 0xa is colorTheme 0x2 plus full rebind 0x8. For example, setText alone leaves 0x1,
        // so only the text block (0x9) runs and the background is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {



                if (colorTheme != null) {
                    // read colorTheme.bgColor2
                    colorThemeBgColor2 = colorTheme.getBgColor2();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorThemeBgColor2));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.pressableLayout.setOnClickListener(mCallback18);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.vlive.ui.channelhome.search.ChannelSearchResultFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;



        // The fragment is read once into a local. A click while it is null is dropped.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.showYearList();
        }
    }
    // dirty flag bits: 0x1 text, 0x2 colorTheme, 0x4 fragment, 0x8 click listener (full rebind)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
