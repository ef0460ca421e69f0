package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.channeltab.schedule.list.ScheduleListViewModel;

/**
 * Implements the click listener so a tap on the cell reaches the view model through this binding.
 */
public class ItemCalendarDayBindingImpl extends ItemCalendarDayBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No indexed views; every bound view carries a tag, which mapBindings uses to find it.
     */
    @Nullable
    private static final SparseIntArray viewIndices = null;
    @Nullable
    private final View.OnClickListener clickCallback;
    private long dirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemCalendarDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIndices));
    }

    @Override // com.naver.vapp.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        CalendarDay calendarDay = this.calendarDay;
        ScheduleListViewModel scheduleListViewModel = this.viewModel;
        boolean calendarDayNotNull = true;
        boolean viewModelJavaLangObjectNull = scheduleListViewModel != null;
        if (calendarDay == null) {
            calendarDayNotNull = false;
        }
        // Taps are ignored until both the day and the view model are set.
        if (viewModelJavaLangObjectNull && calendarDayNotNull) {
            scheduleListViewModel.onDateSelected(calendarDay.getDate());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bits: 1 is the day, 2 the view model, 4 a full invalidation; a mask of 7 means any of
        // them changed.
        CalendarDay Model = this.calendarDay;
        ScheduleListViewModel ViewModel = this.viewModel;
        Drawable dateBackground = null;
        int dateTextColor = 0;
        long changedFlags = dirtyFlags2 & 7;
        String dayNumberText;
        Drawable dotBackground;
        int dotVisibility;

        if (changedFlags != 0) {
            int textColorRes;
            int indicatorRes;
            boolean hasSchedule;
            int drawableRes;
            // Without a view model every value falls back to null or 0, so the cell shows no text
            // and no dot.
            if (ViewModel != null) {
                textColorRes = ViewModel.getDayTextColorRes(Model);
                indicatorRes = ViewModel.getDayIndicatorDrawableRes(Model);
                hasSchedule = ViewModel.hasScheduleOnDay(Model);
                drawableRes = ViewModel.getDayDrawableRes(Model);
                dayNumberText = ViewModel.getDayNumberText(Model);
            } else {
                dayNumberText = null;
                textColorRes = 0;
                indicatorRes = 0;
                hasSchedule = false;
                drawableRes = 0;
            }

            if (changedFlags != 0) {
                // Bits 16 and 8 record which visibility branch was taken; nothing below reads
                // them.
                dirtyFlags2 |= hasSchedule ? 16 : 8;
            }

            // With no view model the resource ids are 0 and nothing is resolved.
            dateTextColor = textColorRes != 0 ? ContextCompat.getColor(this.getRoot().getContext(), textColorRes) : 0;
            dotBackground = indicatorRes != 0 ? AppCompatResources.getDrawable(this.getRoot().getContext(), indicatorRes) : null;
            // the dot is only shown on days that have a schedule
            dotVisibility = hasSchedule ? View.VISIBLE : View.GONE;
            dateBackground = drawableRes != 0 ? AppCompatResources.getDrawable(this.getRoot().getContext(), drawableRes) : null;
        } else {
            dayNumberText = null;
            dotBackground = null;
            dotVisibility = 0;
        }
        // Every view is rewritten together whenever any input changes, since each value depends on
        // both the day and the view model.
        if ((dirtyFlags2 & 7) != 0) {
            ViewBindingAdapter.setBackground(this.date, dateBackground);
            TextViewBindingAdapter.setText(this.date, dayNumberText);
            this.date.setTextColor(dateTextColor);
            ViewBindingAdapter.setBackground(this.dot, dotBackground);
            this.dot.setVisibility(dotVisibility);
        }
        // The click listener never changes, so it is set only on a full invalidation.
        if ((dirtyFlags2 & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidation bit is set, but it falls inside the mask of 7, so every view
            // is refreshed.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.calendarDay and 142 are the variable ids for calendarDay and viewModel; setCalendarDay and
        // setViewModel notify with the same ids.
        if (com.naver.vapp.BR.calendarDay == variableId) {
            setCalendarDay((CalendarDay) variable);
        } else if (142 != variableId) {
            // An unknown id returns false so the caller can tell the variable was not consumed.
            variableSet = false;
        } else {
            setViewModel((ScheduleListViewModel) variable);
        }
        return variableSet;
    }

    @Override // com.naver.vapp.databinding.ItemCalendarDayBinding
    public void setCalendarDay(@Nullable CalendarDay Model) {
        this.calendarDay = Model;
        synchronized (this) {
            // Marks only the day bit; executeBindings still recomputes everything under the shared
            // mask.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(com.naver.vapp.BR.calendarDay);
        super.requestRebind();
    }

    @Override // com.naver.vapp.databinding.ItemCalendarDayBinding
    public void setViewModel(@Nullable ScheduleListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemCalendarDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The date and dot come from slots 1 and 2 as found by their tags; slot 0 is the root.
        super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2]);
        // Clears the tags used only for lookup.
        this.date.setTag(null);
        this.dot.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The callback is created before invalidateAll, so the first rebind sets a real listener.
        this.clickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }
}
