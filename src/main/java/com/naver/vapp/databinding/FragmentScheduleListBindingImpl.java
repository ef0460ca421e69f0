package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Binds the schedule list layout; observes two LiveData values, month text and celeb state, and
 * reads weekday names and channel name once per view model.
 */
public class FragmentScheduleListBindingImpl extends FragmentScheduleListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.S6, 11);
        sViewsWithIds.put(R.id.W4, 12);
        sViewsWithIds.put(R.id.X4, 13);
        sViewsWithIds.put(R.id.U30, 14);
        sViewsWithIds.put(R.id.JY, 15);
        sViewsWithIds.put(R.id.f8, 16);
        sViewsWithIds.put(R.id.A7, 17);
        sViewsWithIds.put(R.id.y7, 18);
        sViewsWithIds.put(R.id.H8, 19);
        sViewsWithIds.put(R.id.G8, 20);
        sViewsWithIds.put(R.id.W7, 21);
        sViewsWithIds.put(R.id.yN, 22);
        sViewsWithIds.put(R.id.I8, 23);
    }

    public FragmentScheduleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover indexes 0 to 23; 0 to 10 are the views tagged by the layout and 11 to 23
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentScheduleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed LiveData fields, local ids 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[12]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[1]
            , (com.kizitonwose.calendarview.CalendarView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            );
        this.btnWrite.setTag(null);
        this.weekdayFri.setTag(null);
        this.weekdayMon.setTag(null);
        this.refreshLayout.setTag(null);
        this.weekdaySat.setTag(null);
        this.weekdaySun.setTag(null);
        this.weekdayThu.setTag(null);
        this.weekdayTue.setTag(null);
        this.tvChannelName.setTag(null);
        this.tvCurrentMonth.setTag(null);
        this.weekdayWed.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) alone forces every group to evaluate on the first rebind.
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
        if (142 == variableId) {
            setViewModel((com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 (0x4) invalidates every expression read from the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentMonthText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCeleb((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentMonthText(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentMonthText, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCeleb(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsCeleb, int fieldId) {
        if (fieldId == com.naver.vapp.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentMonthTextUnwrap = null;
        boolean viewModelIsCelebGetValueViewModelIsCelebUnwrap = false;
        java.lang.Boolean viewModelIsCelebGetValue = null;
        java.lang.String viewModelGetShortWeekdayNameFriday = null;
        java.lang.String viewModelGetShortWeekdayNameSunday = null;
        java.lang.String viewModelGetShortWeekdayNameWednesday = null;
        com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel viewModel = mViewModel;
        int viewModelIsCelebVISIBLEViewModelIsCelebGoneInt = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCurrentMonthText = null;
        java.lang.String viewModelGetShortWeekdayNameThursday = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsCeleb = null;
        java.lang.String viewModelGetShortWeekdayNameMonday = null;
        java.lang.String viewModelGetShortWeekdayNameTuesday = null;
        java.lang.String viewModelGetChannelName = null;
        java.lang.String viewModelGetShortWeekdayNameSaturday = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                    // Weekday numbers run from 1 (Sunday) to 7 (Saturday); for example 6 fills the
                    // Friday label. These are plain calls, so they refresh only when the view
                    // model itself changes.
                    if (viewModel != null) {
                        // read viewModel.getShortWeekdayName(6)
                        viewModelGetShortWeekdayNameFriday = viewModel.getShortWeekdayName(6);
                        // read viewModel.getShortWeekdayName(7)
                        viewModelGetShortWeekdayNameSaturday = viewModel.getShortWeekdayName(7);
                        // read viewModel.getShortWeekdayName(1)
                        viewModelGetShortWeekdayNameSunday = viewModel.getShortWeekdayName(1);
                        // read viewModel.getShortWeekdayName(2)
                        viewModelGetShortWeekdayNameMonday = viewModel.getShortWeekdayName(2);
                        // read viewModel.getShortWeekdayName(3)
                        viewModelGetShortWeekdayNameTuesday = viewModel.getShortWeekdayName(3);
                        // read viewModel.getShortWeekdayName(4)
                        viewModelGetShortWeekdayNameWednesday = viewModel.getShortWeekdayName(4);
                        // read viewModel.getChannelName()
                        viewModelGetChannelName = viewModel.getChannelName();
                        // read viewModel.getShortWeekdayName(5)
                        viewModelGetShortWeekdayNameThursday = viewModel.getShortWeekdayName(5);
                    }
            }
            // 0xd is flags 0, 2 and 3: month text changes, a new view model, or the first bind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCurrentMonthText()
                        viewModelCurrentMonthText = viewModel.getCurrentMonthText();
                    }
                    updateLiveDataRegistration(0, viewModelCurrentMonthText);


                    if (viewModelCurrentMonthText != null) {
                        // read viewModel.getCurrentMonthText().getValue()
                        viewModelCurrentMonthTextUnwrap = viewModelCurrentMonthText.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCeleb()
                        viewModelIsCeleb = viewModel.isCeleb();
                    }
                    // Slot 1 must match case 1 in onFieldChange; a null LiveData clears the old
                    // observer.
                    updateLiveDataRegistration(1, viewModelIsCeleb);


                    if (viewModelIsCeleb != null) {
                        // read viewModel.isCeleb().getValue()
                        viewModelIsCelebGetValue = viewModelIsCeleb.getValue();
                    }
                    // read safeUnbox(viewModel.isCeleb().getValue())
                    viewModelIsCelebGetValueViewModelIsCelebUnwrap = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCelebGetValue);
                // Bits 0x20 and 0x10 only record the chosen branch; no later check reads them.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsCelebGetValueViewModelIsCelebUnwrap) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.celebState ? View.VISIBLE : View.INVISIBLE
                    viewModelIsCelebVISIBLEViewModelIsCelebGoneInt = ((viewModelIsCelebGetValueViewModelIsCelebUnwrap) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // 0xe is flags 1, 2 and 3, the same set used to compute the visibility above.
        if ((dirtyFlags & 0xeL) != 0) {

            this.btnWrite.setVisibility(viewModelIsCelebVISIBLEViewModelIsCelebGoneInt);
        }
        // With no view model every label is set to null and so shows empty text.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekdayFri, viewModelGetShortWeekdayNameFriday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekdayMon, viewModelGetShortWeekdayNameMonday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekdaySat, viewModelGetShortWeekdayNameSaturday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekdaySun, viewModelGetShortWeekdayNameSunday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekdayThu, viewModelGetShortWeekdayNameThursday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekdayTue, viewModelGetShortWeekdayNameTuesday);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChannelName, viewModelGetChannelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekdayWed, viewModelGetShortWeekdayNameWednesday);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentMonth, viewModelCurrentMonthTextUnwrap);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentMonthText
        flag 1 (0x2L): viewModel.celebState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.celebState ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): viewModel.celebState ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
