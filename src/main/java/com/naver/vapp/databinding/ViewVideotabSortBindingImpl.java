package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds the three sort buttons of the video tab to a VideoTabFragment; dirty bits track which
 * fragment observables changed so executeBindings only touches the affected views.
 */
public class ViewVideotabSortBindingImpl extends ViewVideotabSortBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ViewVideotabSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of view slots mapBindings collects; the private constructor reads
        // slots 0 to 3, so the count must match that layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewVideotabSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, one per onChange handler in onFieldChange (ids
        // 0 to 5); updateRegistration ids must stay below it.
        super(bindingComponent, root, 6
            , (tv.vlive.ui.channelhome.tab.video.VideoTabSortLayout) bindings[0]
            , (tv.vlive.ui.channelhome.tab.video.VideoTabSortTextView) bindings[2]
            , (tv.vlive.ui.channelhome.tab.video.VideoTabSortTextView) bindings[1]
            , (tv.vlive.ui.channelhome.tab.video.VideoTabSortTextView) bindings[3]
            );
        // Clearing the tags keeps binding bookkeeping from treating these views as already bound;
        // setRootTag then marks the root as owned by this binding.
        this.sortLayout.setTag(null);
        this.sortNewestView.setTag(null);
        this.sortPopularView.setTag(null);
        this.sortOldestView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
        // Ensures the first executeBindings runs the listener block, which is guarded only by bit
        // 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 7 (0x80), but every branch in executeBindings also checks 0x80 in
                // its mask (0xc1, 0xc2, 0xc4, 0xe8, 0xd0, 0xc0), so every view is refreshed.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the lock because observable callbacks can set bits from another
            // thread.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fragment is the variable id of "fragment"; setFragment notifies the same id, so these two must
        // agree.
        if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((tv.vlive.ui.channelhome.tab.video.VideoTabFragment) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable tv.vlive.ui.channelhome.tab.video.VideoTabFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x40 marks the fragment as changed. It is part of every fragment-derived mask,
            // so a new fragment re-reads all observables and re-registers them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; each slot sets its own dirty bit,
        // 0x1 through 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangePeriodType((androidx.databinding.ObservableField<tv.vlive.ui.channelhome.tab.video.VideoTabPeriodType>) object, fieldId);
            case 1 :
                return onChangeMinSortType((androidx.databinding.ObservableField<tv.vlive.ui.channelhome.tab.video.VideoTabFragment.VideoMinSortType>) object, fieldId);
            case 2 :
                return onChangeYearEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeYearField((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeDisplayState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeYearFieldText((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePeriodType(androidx.databinding.ObservableField<tv.vlive.ui.channelhome.tab.video.VideoTabPeriodType> FragmentPeriodField, int fieldId) {
        // fieldId 0 means the whole observable changed; other property ids are ignored and do not
        // trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMinSortType(androidx.databinding.ObservableField<tv.vlive.ui.channelhome.tab.video.VideoTabFragment.VideoMinSortType> FragmentUpdateBannerWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYearEnabled(androidx.databinding.ObservableBoolean FragmentYearEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 3 and 5 both watch the same yearField observable. Slot 3 drives the "all years" test
     * and slot 5 drives the numeric text.
     */
    private boolean onChangeYearField(androidx.databinding.ObservableInt FragmentYearField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayState(androidx.databinding.ObservableBoolean FragmentUpdateDisplayState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYearFieldText(androidx.databinding.ObservableInt FragmentYearField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them under the lock, so changes that arrive during the
            // rebind set fresh bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.vlive.ui.channelhome.tab.video.VideoTabFragment fragment = mFragment;
        java.lang.String fragmentYearFieldText = null;
        androidx.databinding.ObservableBoolean fragmentYearEnabled = null;
        boolean fragmentYearEnabledGet = false;
        int fragmentPeriodTypeTitleId = 0;
        androidx.databinding.ObservableInt fragmentYearField = null;
        int fragmentYearFieldGet = 0;
        boolean fragmentYearFieldGetIntEqualsZero = false;
        androidx.databinding.ObservableField<tv.vlive.ui.channelhome.tab.video.VideoTabFragment.VideoMinSortType> fragmentUpdateBannerWidth = null;
        tv.vlive.ui.channelhome.tab.video.VideoTabFragment.VideoMinSortType fragmentUpdateBannerWidthGet = null;
        java.lang.String fragmentYearFieldGetClassJavaLangString = null;
        boolean fragmentIsChannelPlus = false;
        androidx.databinding.ObservableBoolean fragmentUpdateDisplayState = null;
        boolean fragmentUpdateDisplayStateGet = false;
        androidx.databinding.ObservableField<tv.vlive.ui.channelhome.tab.video.VideoTabPeriodType> fragmentPeriodField = null;
        tv.vlive.ui.channelhome.tab.video.VideoTabPeriodType fragmentPeriodFieldGet = null;
        int fragmentUpdateBannerWidthGetClassTvVliveUiChannelhomeTabVideoVideoTabFragmentVideoMinSortTypeTitleId = 0;
        int fragmentUpdateDisplayStateGetFragmentSortButtonVisibility = 0;
        int fragmentYearEnabledGetFragmentSortButtonYear2Visibility = 0;
        int sortNewestViewAndroidColorFragmentIsChannelPlusColorWhiteColorColor464658 = 0;
        int sortPopularViewAndroidColorFragmentIsChannelPlusColorWhiteColorColor464658 = 0;
        int sortOldestViewAndroidColorFragmentIsChannelPlusColorWhiteColorColor464658 = 0;
        int sortLayoutAndroidColorFragmentIsChannelPlusColorColor28282eColorWhite = 0;

        // 0xff covers bits 0 to 7, which are all of the input bits. Bits 8 and above are set only
        // below, during this pass, to choose a branch.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (fragment != null) {
                        // read fragment.periodField
                        fragmentPeriodField = fragment.getPeriodField();
                    }
                    // Registering even when the observable is null drops the listener from a
                    // previous fragment's observable.
                    updateRegistration(0, fragmentPeriodField);


                    if (fragmentPeriodField != null) {
                        // read fragment.periodField.get()
                        fragmentPeriodFieldGet = fragmentPeriodField.get();
                    }
                    // With a null fragment or null value, the title id stays 0 and that 0 is still
                    // passed to setText.
                    if (fragmentPeriodFieldGet != null) {
                        // read fragment.periodField.get().getTitleId()
                        fragmentPeriodTypeTitleId = fragmentPeriodFieldGet.getStringId();
                    }
            }
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (fragment != null) {
                        // read fragment.isChannelPlus
                        fragmentIsChannelPlus = fragment.isChannelPlus();
                    }
                // The branch bits 0x100 to 0x20000 record which color was picked. Nothing later
                // reads them; the colors are computed directly.
                if((dirtyFlags & 0xc0L) != 0) {
                    if(fragmentIsChannelPlus) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read fragment.isChannelPlus ? @color/WHITE : @color/color_464658
                    sortPopularViewAndroidColorFragmentIsChannelPlusColorWhiteColorColor464658 = fragmentIsChannelPlus ? getColorFromResource(sortPopularView, R.color.WHITE) : getColorFromResource(sortPopularView, R.color.color_464658);
                    // read fragment.isChannelPlus ? @color/color_28282e : @color/WHITE
                    sortLayoutAndroidColorFragmentIsChannelPlusColorColor28282eColorWhite = fragmentIsChannelPlus ? getColorFromResource(sortLayout, R.color.color_28282e) : getColorFromResource(sortLayout, R.color.WHITE);
                    // With a null fragment, isChannelPlus stays false, so the non-channel-plus
                    // colors are used.
                    sortNewestViewAndroidColorFragmentIsChannelPlusColorWhiteColorColor464658 = fragmentIsChannelPlus ? getColorFromResource(sortNewestView, R.color.WHITE) : getColorFromResource(sortNewestView, R.color.color_464658);
                    sortOldestViewAndroidColorFragmentIsChannelPlusColorWhiteColorColor464658 = fragmentIsChannelPlus ? getColorFromResource(sortOldestView, R.color.WHITE) : getColorFromResource(sortOldestView, R.color.color_464658);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (fragment != null) {
                        // read fragment.getSortType()
                        fragmentUpdateBannerWidth = fragment.getSortType();
                    }
                    updateRegistration(1, fragmentUpdateBannerWidth);


                    if (fragmentUpdateBannerWidth != null) {
                        // read fragment.getSortType().get()
                        fragmentUpdateBannerWidthGet = fragmentUpdateBannerWidth.get();
                    }
                    if (fragmentUpdateBannerWidthGet != null) {
                        // read fragment.getSortType().get().getTitleId()
                        fragmentUpdateBannerWidthGetClassTvVliveUiChannelhomeTabVideoVideoTabFragmentVideoMinSortTypeTitleId = fragmentUpdateBannerWidthGet.getTitleRes();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (fragment != null) {
                        // read fragment.yearEnabled
                        fragmentYearEnabled = fragment.getYearEnabled();
                    }
                    updateRegistration(2, fragmentYearEnabled);


                    if (fragmentYearEnabled != null) {
                        // read fragment.yearEnabled.get()
                        fragmentYearEnabledGet = fragmentYearEnabled.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(fragmentYearEnabledGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read fragment.yearEnabled.get() ? View.VISIBLE : View.GONE
                    fragmentYearEnabledGetFragmentSortButtonYear2Visibility = fragmentYearEnabledGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xe8 includes 0x20, so a change seen through slot 5 also re-evaluates the zero test
            // that picks the label.
            if ((dirtyFlags & 0xe8L) != 0) {

                    if (fragment != null) {
                        // read fragment.yearField
                        fragmentYearField = fragment.getYearField();
                    }
                    updateRegistration(3, fragmentYearField);


                    if (fragmentYearField != null) {
                        // read fragment.yearField.get()
                        fragmentYearFieldGet = fragmentYearField.get();
                    }
                    // read fragment.yearField.get() == 0
                    fragmentYearFieldGetIntEqualsZero = fragmentYearFieldGet == 0;
                // Bit 0x100000 (year not zero) is the only thing that enables the string
                // conversion below. When the year is 0, the number is never formatted.
                if((dirtyFlags & 0xe8L) != 0) {
                    if(fragmentYearFieldGetIntEqualsZero) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (fragment != null) {
                        // read fragment.getPeriodEnabled()
                        fragmentUpdateDisplayState = fragment.getPeriodEnabled();
                    }
                    updateRegistration(4, fragmentUpdateDisplayState);


                    if (fragmentUpdateDisplayState != null) {
                        // read fragment.getPeriodEnabled().get()
                        fragmentUpdateDisplayStateGet = fragmentUpdateDisplayState.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(fragmentUpdateDisplayStateGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read fragment.getPeriodEnabled().get() ? View.VISIBLE : View.GONE
                    fragmentUpdateDisplayStateGetFragmentSortButtonVisibility = fragmentUpdateDisplayStateGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Tested outside the 0xff block because the bit is set only by the branch above. Example:
        // year 2019 sets 0x100000 and gives "2019"; year 0 sets 0x200000 and skips this.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (fragment != null) {
                    // read fragment.yearField
                    fragmentYearField = fragment.getYearField();
                }
                // Registers yearField a second time, in slot 5, only while a nonzero year is
                // shown.
                updateRegistration(5, fragmentYearField);


                // read String.valueOf(fragment.yearField.get())
                fragmentYearFieldGetClassJavaLangString = java.lang.String.valueOf(fragmentYearField != null ? fragmentYearField.get() : 0);
        }
        // If the year is 0, the label is the "all years" resource string; otherwise it is the
        // number from above. A null fragment gives 0, so it also shows "all years".
        if ((dirtyFlags & 0xe8L) != 0) {
                // read fragment.yearField.get() == 0 ? @string/s_ch_browse_allyears : String.valueOf(fragment.yearField.get())
                fragmentYearFieldText = fragmentYearFieldGetIntEqualsZero ? sortOldestView.getResources().getString(R.string.s_ch_browse_allyears) : fragmentYearFieldGetClassJavaLangString;
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.sortLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(sortLayoutAndroidColorFragmentIsChannelPlusColorColor28282eColorWhite));
            this.sortNewestView.setTextColor(sortNewestViewAndroidColorFragmentIsChannelPlusColorWhiteColorColor464658);
            this.sortPopularView.setTextColor(sortPopularViewAndroidColorFragmentIsChannelPlusColorWhiteColorColor464658);
            this.sortOldestView.setTextColor(sortOldestViewAndroidColorFragmentIsChannelPlusColorWhiteColorColor464658);
        }
        // Listeners are attached only when bit 0x80 is set, that is, on a full invalidate, because
        // the callbacks are final and never change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.sortNewestView.setOnClickListener(mCallback2);
            this.sortPopularView.setOnClickListener(mCallback1);
            this.sortOldestView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.sortNewestView.setText(fragmentPeriodTypeTitleId);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.sortNewestView.setVisibility(fragmentUpdateDisplayStateGetFragmentSortButtonVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.sortPopularView.setText(fragmentUpdateBannerWidthGetClassTvVliveUiChannelhomeTabVideoVideoTabFragmentVideoMinSortTypeTitleId);
        }
        if ((dirtyFlags & 0xe8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sortOldestView, fragmentYearFieldText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.sortOldestView.setVisibility(fragmentYearEnabledGetFragmentSortButtonYear2Visibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.vlive.ui.channelhome.tab.video.VideoTabFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Clicks are ignored while no fragment is set. Source 2 is the newest view, 1 the popular
        // view and 3 the oldest view, matching the listener assignments.
        switch(sourceId) {
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.showPeriodSelector();
                }
                break;
            }
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.showSortSelector();
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.showYearSelector();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment.periodField
        flag 1 (0x2L): fragment.getSortType()
        flag 2 (0x4L): fragment.yearEnabled
        flag 3 (0x8L): fragment.yearField
        flag 4 (0x10L): fragment.getPeriodEnabled()
        flag 5 (0x20L): fragment.yearField
        flag 6 (0x40L): fragment
        flag 7 (0x80L): null
        flag 8 (0x100L): fragment.isChannelPlus
        flag 9 (0x200L): fragment.isChannelPlus
        flag 10 (0x400L): fragment.isChannelPlus
        flag 11 (0x800L): fragment.isChannelPlus
        flag 12 (0x1000L): fragment.isChannelPlus
        flag 13 (0x2000L): fragment.isChannelPlus
        flag 14 (0x4000L): fragment.yearEnabled.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): fragment.yearEnabled.get() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): fragment.isChannelPlus
        flag 17 (0x20000L): fragment.isChannelPlus
        flag 18 (0x40000L): fragment.getPeriodEnabled().get() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): fragment.getPeriodEnabled().get() ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): fragment.yearField.get() == 0 ? @string/s_ch_browse_allyears : String.valueOf(fragment.yearField.get())
        flag 21 (0x200000L): fragment.yearField.get() == 0 ? @string/s_ch_browse_allyears : String.valueOf(fragment.yearField.get())
    flag mapping end*/
}
