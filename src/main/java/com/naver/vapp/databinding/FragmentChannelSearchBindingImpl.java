package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Concrete binding that also receives the view clicks. Each listener carries a source id, and
 * _internalCallbackOnClick switches on that id.
 */
public class FragmentChannelSearchBindingImpl extends FragmentChannelSearchBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bound expression get fixed slots 19–22 in the bindings array.
        // Slots 0–18 are the tagged views of the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.channel_search_result_fragment, 19);
        sViewsWithIds.put(R.id.blind, 20);
        sViewsWithIds.put(R.id.title_layout, 21);
        sViewsWithIds.put(R.id.channel_search_year_fragment, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView mboundView10;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView mboundView11;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView mboundView14;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView mboundView15;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView mboundView4;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView mboundView5;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView mboundView6;
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final com.naver.vapp.ui.widget.AlphaPressedTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public FragmentChannelSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, slots 0 to 22. Adding a higher slot needs this
        // number raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentChannelSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // returns false. Slot order must match the base constructor: blind 20, result 19, year 22,
        // searchBar 18, title 21.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[22]
            , (tv.vlive.ui.home.search.SearchBar) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each tag is cleared once its view is mapped. setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.searchBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.naver.vapp.generated.callback.OnClickListener(this, 6);
        mCallback12 = new com.naver.vapp.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.naver.vapp.generated.callback.OnClickListener(this, 8);
        mCallback16 = new com.naver.vapp.generated.callback.OnClickListener(this, 7);
        mCallback13 = new com.naver.vapp.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.naver.vapp.generated.callback.OnClickListener(this, 9);
        // Replaces the all-ones initial flags with 0x4 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet the colour block still runs because its mask 0x5 includes
                // 0x4. A full rebind therefore reapplies both the theme and the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the fragment bit 0x2, which drives no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fragment and BR.colorTheme are variable ids shared across layouts. Any other id returns false, so the
        // caller learns the variable is not in this layout. A value of the wrong type throws
        // ClassCastException.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.channelhome.search.ChannelSearchFragment) variable);
        }
        else if (com.naver.vapp.BR.colorTheme == variableId) {
            setColorTheme((tv.vlive.ui.fanship.FanshipColorTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable tv.vlive.ui.channelhome.search.ChannelSearchFragment Fragment) {
        // Sets only 0x2, which no block in executeBindings tests. The new fragment takes effect on
        // the next click, not through a view update.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }
    @Override
    public void setColorTheme(@Nullable tv.vlive.ui.fanship.FanshipColorTheme ColorTheme) {
        // The field is written before the flag, so the scheduled pass reads the new theme. Views
        // change on that later pass, not during this call.
        this.mColorTheme = ColorTheme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        // Flags are copied and cleared under the lock. A setter that runs during the pass sets
        // fresh bits and requests another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorThemeBgColor3 = 0;
        android.graphics.drawable.Drawable colorThemeGradation = null;
        int colorThemeBgColor2 = 0;
        int colorThemeTextColor2 = 0;
        tv.vlive.ui.fanship.FanshipColorTheme colorTheme = mColorTheme;
        int colorThemeTextColor1 = 0;
        int colorThemeSearchCategoryColor = 0;
        android.graphics.drawable.Drawable colorThemeDot = null;
        boolean colorThemeIsChannelplus = false;

        // Mask 0x5 is colorTheme 0x1 plus full rebind 0x4. With a null theme the defaults above
        // stay in effect.
        if ((dirtyFlags & 0x5L) != 0) {



                if (colorTheme != null) {
                    // read colorTheme.textColor1
                    colorThemeTextColor1 = colorTheme.getTextColor1();
                    // read colorTheme.textColor2
                    colorThemeTextColor2 = colorTheme.getTextColor2();
                    // read colorTheme.searchCategoryColor
                    colorThemeSearchCategoryColor = colorTheme.getSearchCategoryColor();
                    // read colorTheme.bgColor3
                    colorThemeBgColor3 = colorTheme.getBgColor3();
                    // read colorTheme.gradation
                    colorThemeGradation = colorTheme.getGradation();
                    // read colorTheme.bgColor2
                    colorThemeBgColor2 = colorTheme.getBgColor2();
                    // read colorTheme.dot
                    colorThemeDot = colorTheme.getDot();
                    // read colorTheme.isChannelplus
                    colorThemeIsChannelplus = colorTheme.isChannelplus;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same colorThemeDot object goes to views 2, 7 and 12, and the gradation goes to
            // image view 17.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorThemeBgColor3));
            this.mboundView1.setTextColor(colorThemeTextColor1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView10, androidx.databinding.adapters.Converters.convertColorToDrawable(colorThemeBgColor2));
            this.mboundView10.setTextColor(colorThemeSearchCategoryColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView11, androidx.databinding.adapters.Converters.convertColorToDrawable(colorThemeBgColor2));
            this.mboundView11.setTextColor(colorThemeSearchCategoryColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView12, colorThemeDot);
            this.mboundView13.setTextColor(colorThemeTextColor2);
            // Views 14, 15 and 16 take the category background but no text colour from the theme.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView14, androidx.databinding.adapters.Converters.convertColorToDrawable(colorThemeBgColor2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView15, androidx.databinding.adapters.Converters.convertColorToDrawable(colorThemeBgColor2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView16, androidx.databinding.adapters.Converters.convertColorToDrawable(colorThemeBgColor2));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView17, colorThemeGradation);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, colorThemeDot);
            this.mboundView3.setTextColor(colorThemeTextColor2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(colorThemeBgColor2));
            this.mboundView4.setTextColor(colorThemeSearchCategoryColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, androidx.databinding.adapters.Converters.convertColorToDrawable(colorThemeBgColor2));
            this.mboundView5.setTextColor(colorThemeSearchCategoryColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, androidx.databinding.adapters.Converters.convertColorToDrawable(colorThemeBgColor2));
            this.mboundView6.setTextColor(colorThemeSearchCategoryColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, colorThemeDot);
            this.mboundView8.setTextColor(colorThemeTextColor2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, androidx.databinding.adapters.Converters.convertColorToDrawable(colorThemeBgColor2));
            this.mboundView9.setTextColor(colorThemeSearchCategoryColor);
            this.searchBar.setIsChannelplus(colorThemeIsChannelplus);
        }
        // Listeners are set only on a full rebind. They never need resetting, because the fragment
        // is read when a click arrives.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView10.setOnClickListener(mCallback13);
            this.mboundView11.setOnClickListener(mCallback15);
            this.mboundView14.setOnClickListener(mCallback16);
            this.mboundView15.setOnClickListener(mCallback17);
            this.mboundView16.setOnClickListener(mCallback14);
            this.mboundView9.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback9);
            this.mboundView5.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.vlive.ui.channelhome.search.ChannelSearchFragment fragment = mFragment;
        // fragment.openSearchSubject(ChannelSearchType.COMMENT)
        boolean fragmentJavaLangObjectNull = false;
        // fragment.openSearchSubject(ChannelSearchType.V_EXCLUSIVE)
        boolean fragmentJavaLangObjectNull1 = false;
        // fragment.openSearchSubject(ChannelSearchType.ONAIR_DESC)
        boolean fragmentJavaLangObjectNull2 = false;
        // fragment.openSearchSubject(ChannelSearchType.VLIVE_PLUS)
        // fragment != null
        boolean fragmentJavaLangObjectNull3 = false;
        // fragment.openSearchSubject(ChannelSearchType.FANSHIP)
        boolean fragmentJavaLangObjectNull4 = false;
        // fragment.openSearchSubject(ChannelSearchType.LIKE)
        boolean fragmentJavaLangObjectNull5 = false;
        // fragment.openSearchSubject(ChannelSearchType.PLAY)
        // fragment != null
        boolean fragmentJavaLangObjectNull6 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull7 = false;
        // fragment.openSearchSubject(ChannelSearchType.BY_YEAR)
        boolean fragmentJavaLangObjectNull8 = false;
        // fragment != null
        boolean fragmentJavaLangObjectNull9 = false;



        // The fragment is copied once into a local, so a concurrent setFragment cannot null it
        // between the check and the call. Every case does nothing when no fragment is set.
        switch(sourceId) {
            case 6: {
                // fragment.openSearchSubject(ChannelSearchType.COMMENT)

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openSearchSubject(tv.vlive.ui.channelhome.search.ChannelSearchType.COMMENT);
                }
                break;
            }
            case 7: {
                // fragment.openSearchSubject(ChannelSearchType.V_EXCLUSIVE)

                fragmentJavaLangObjectNull1 = (fragment) != (null);
                if (fragmentJavaLangObjectNull1) {


                    fragment.openSearchSubject(tv.vlive.ui.channelhome.search.ChannelSearchType.V_EXCLUSIVE);
                }
                break;
            }
            case 1: {
                // fragment.openSearchSubject(ChannelSearchType.ONAIR_DESC)

                fragmentJavaLangObjectNull2 = (fragment) != (null);
                if (fragmentJavaLangObjectNull2) {


                    fragment.openSearchSubject(tv.vlive.ui.channelhome.search.ChannelSearchType.ONAIR_DESC);
                }
                break;
            }
            case 8: {
                // fragment.openSearchSubject(ChannelSearchType.VLIVE_PLUS)

                fragmentJavaLangObjectNull3 = (fragment) != (null);
                if (fragmentJavaLangObjectNull3) {


                    fragment.openSearchSubject(tv.vlive.ui.channelhome.search.ChannelSearchType.VLIVE_PLUS);
                }
                break;
            }
            case 9: {
                // fragment.openSearchSubject(ChannelSearchType.FANSHIP)

                fragmentJavaLangObjectNull4 = (fragment) != (null);
                if (fragmentJavaLangObjectNull4) {


                    fragment.openSearchSubject(tv.vlive.ui.channelhome.search.ChannelSearchType.FANSHIP);
                }
                break;
            }
            case 5: {
                // fragment.openSearchSubject(ChannelSearchType.LIKE)

                fragmentJavaLangObjectNull5 = (fragment) != (null);
                if (fragmentJavaLangObjectNull5) {


                    fragment.openSearchSubject(tv.vlive.ui.channelhome.search.ChannelSearchType.LIKE);
                }
                break;
            }
            case 4: {
                // fragment.openSearchSubject(ChannelSearchType.PLAY)

                fragmentJavaLangObjectNull6 = (fragment) != (null);
                if (fragmentJavaLangObjectNull6) {


                    fragment.openSearchSubject(tv.vlive.ui.channelhome.search.ChannelSearchType.PLAY);
                }
                break;
            }
            case 3: {
                // fragment != null

                fragmentJavaLangObjectNull7 = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull7) {


                    // fragment.openSearchSubject(ChannelSearchType.BY_YEAR)

                    fragmentJavaLangObjectNull8 = (fragment) != (null);
                    if (fragmentJavaLangObjectNull8) {


                        fragment.openSearchSubject(tv.vlive.ui.channelhome.search.ChannelSearchType.BY_YEAR);
                    }
                }
                break;
            }
            case 2: {
                // fragment != null

                fragmentJavaLangObjectNull9 = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull9) {


                    // fragment.openSearchSubject(ChannelSearchType.ONAIR_ASC)

                    fragmentJavaLangObjectNull2 = (fragment) != (null);
                    if (fragmentJavaLangObjectNull2) {


                        fragment.openSearchSubject(tv.vlive.ui.channelhome.search.ChannelSearchType.ONAIR_ASC);
                    }
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 colorTheme, 0x2 fragment, 0x4 click listeners (full rebind)
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
