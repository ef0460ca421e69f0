package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.bindingadapter.ViewBindingAdapters;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.ui.playback.viewmodel.CountBarViewModelDeprecated;

/**
 * Binds a count bar view model with seven observable fields. Dirty bits: 1 showEffect, 2 visible,
 * 4 count3, 8 countEnabled, 16 count1, 32 count2, 64 enabled, 128 view model, 256 full
 * invalidation. Each field's mask is its own bit plus 128 and 256, e.g. 385 = 256 + 128 + 1.
 */
public class ViewPlaybackCountBarBindingImpl extends ViewPlaybackCountBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    @NonNull
    private final StableFlexboxLayout rootLayout;
    private long dirtyFlags;

    public ViewPlaybackCountBarBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven views, all located by tag, with no included layouts and no id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Each change handler marks only its own field's bit, and only for property id 0. Other
     * property ids are ignored.
     */
    private boolean onChangeCount2(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeEnabled(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeCountEnabled(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeCount3(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeShowEffect(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCount1(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeVisible(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * A new view model sets bit 128, which every field mask contains. All seven fields are then
     * re-read and re-registered.
     */
    @Override // com.naver.vapp.databinding.ViewPlaybackCountBarBinding
    public void setViewModel(@Nullable CountBarViewModelDeprecated countBarViewModelDeprecated) {
        this.viewModel = countBarViewModelDeprecated;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CountBarViewModelDeprecated viewModel = this.viewModel;
        boolean showEffect;
        boolean visible;
        String count3;
        boolean countEnabled;
        String count1;
        String count2;
        boolean enabled;
        // Mask 511 covers all nine bits.
        if ((dirtyFlags & 511) != 0) {
            if ((dirtyFlags & 385) != 0) {
                // With a null view model each field reads as false or null, and its slot gets no
                // field to observe.
                ObservableBoolean showEffectField = viewModel != null ? viewModel.showEffect : null;
                updateRegistration(0, showEffectField);
                showEffect = showEffectField != null ? showEffectField.get() : false;
            } else {
                showEffect = false;
            }
            if ((dirtyFlags & 386) != 0) {
                ObservableBoolean visibleField = viewModel != null ? viewModel.visible : null;
                updateRegistration(1, visibleField);
                visible = visibleField != null ? visibleField.get() : false;
            } else {
                visible = false;
            }
            if ((dirtyFlags & 388) != 0) {
                ObservableField<String> count3Field = viewModel != null ? viewModel.count3 : null;
                updateRegistration(2, count3Field);
                count3 = count3Field != null ? count3Field.get() : null;
            } else {
                count3 = null;
            }
            if ((dirtyFlags & 392) != 0) {
                ObservableBoolean countEnabledField = viewModel != null ? viewModel.countEnabled : null;
                updateRegistration(3, countEnabledField);
                countEnabled = countEnabledField != null ? countEnabledField.get() : false;
            } else {
                countEnabled = false;
            }
            if ((dirtyFlags & 400) != 0) {
                ObservableField<String> count1Field = viewModel != null ? viewModel.count1 : null;
                updateRegistration(4, count1Field);
                count1 = count1Field != null ? count1Field.get() : null;
            } else {
                count1 = null;
            }
            if ((dirtyFlags & 416) != 0) {
                ObservableField<String> count2Field = viewModel != null ? viewModel.count2 : null;
                updateRegistration(5, count2Field);
                count2 = count2Field != null ? count2Field.get() : null;
            } else {
                count2 = null;
            }
            if ((dirtyFlags & 448) != 0) {
                ObservableBoolean enabledField = viewModel != null ? viewModel.enabled : null;
                updateRegistration(6, enabledField);
                enabled = enabledField != null ? enabledField.get() : false;
            } else {
                enabled = false;
            }
        } else {
            count1 = null;
            count2 = null;
            count3 = null;
            showEffect = false;
            visible = false;
            countEnabled = false;
            enabled = false;
        }
        // The count1 and count2 rows use GONE and give up their space. The count3 row and the root
        // use INVISIBLE and keep it.
        if ((dirtyFlags & 448) != 0) {
            this.count2Layout.setVisibility((enabled) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The text shadow is constant, so it is applied only on full invalidation.
        if ((256 & dirtyFlags) != 0) {
            CountBarViewModelDeprecated.setTextShadow(this.count2Text, true);
            CountBarViewModelDeprecated.setTextShadow(this.count3Text, true);
            CountBarViewModelDeprecated.setTextShadow(this.count1Text, true);
        }
        if ((416 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.count2Text, count2);
        }
        if ((385 & dirtyFlags) != 0) {
            this.count3Layout.setVisibility((showEffect) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 388) != 0) {
            TextViewBindingAdapter.setText(this.count3Text, count3);
        }
        if ((dirtyFlags & 392) != 0) {
            // When countEnabled is false, including with no view model, the whole bar is invisible
            // but still takes its space.
            this.rootLayout.setVisibility((countEnabled) ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
        if ((dirtyFlags & 386) != 0) {
            this.count1Layout.setVisibility((visible) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 400) != 0) {
            TextViewBindingAdapter.setText(this.count1Text, count1);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 256 alone is enough, because every mask contains it.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                if (i != 6) {
                                    return false;
                                }
                                return onChangeEnabled((ObservableBoolean) obj, i2);
                            }
                            return onChangeCount2((ObservableField) obj, i2);
                        }
                        return onChangeCount1((ObservableField) obj, i2);
                    }
                    return onChangeCountEnabled((ObservableBoolean) obj, i2);
                }
                return onChangeCount3((ObservableField) obj, i2);
            }
            return onChangeVisible((ObservableBoolean) obj, i2);
        }
        return onChangeShowEffect((ObservableBoolean) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        if (138 != i) {
            return false;
        }
        setViewModel((CountBarViewModelDeprecated) obj);
        return true;
    }

    private ViewPlaybackCountBarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 7, (LinearLayout) objArr[3], (TextView) objArr[4], (LinearLayout) objArr[5], (TextView) objArr[6], (LinearLayout) objArr[1], (TextView) objArr[2]);
        // invalidateAll below replaces -1 with 256 before the first bind.
        this.dirtyFlags = -1L;
        this.count2Layout.setTag(null);
        this.count2Text.setTag(null);
        this.count3Layout.setTag(null);
        this.count3Text.setTag(null);
        StableFlexboxLayout stableFlexboxLayout = (StableFlexboxLayout) objArr[0];
        this.rootLayout = stableFlexboxLayout;
        stableFlexboxLayout.setTag(null);
        this.count1Layout.setTag(null);
        this.count1Text.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
