package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.channeltab.writing.shareoption.ShareOptionsViewModel;

/**
 * Both click listeners route into onClick3 with a source id, so one method serves both views.
 */
public class FragmentShareOptionBindingImpl extends FragmentShareOptionBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private final View.OnClickListener allowCommentClickListener;
    @Nullable
    private final View.OnClickListener countriesClickListener;
    /**
     * Bits 1, 2 and 4 are the three observed LiveData, 8 is the view model and 16 is a full
     * rebind. The initial -1 sets every bit until invalidateAll narrows it to 16.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 6 to 42 are found by view id. Slots 0 to 5 are found by binding tags, which the
        // constructor clears.
        viewIds.put(R.id.rQ, 6);
        viewIds.put(R.id.Ts, 7);
        viewIds.put(R.id.I30, 8);
        viewIds.put(R.id.xQ, 9);
        viewIds.put(R.id.f30, 10);
        viewIds.put(R.id.g30, 11);
        viewIds.put(R.id.Yt, 12);
        viewIds.put(R.id.AP, 13);
        viewIds.put(R.id.h30, 14);
        viewIds.put(R.id.Zt, 15);
        viewIds.put(R.id.Fo, 16);
        viewIds.put(R.id.tQ, 17);
        viewIds.put(R.id.r20, 18);
        viewIds.put(R.id.St, 19);
        viewIds.put(R.id.q20, 20);
        viewIds.put(R.id.Tt, 21);
        viewIds.put(R.id.jQ, 22);
        viewIds.put(R.id.YZ, 23);
        viewIds.put(R.id.LO, 24);
        viewIds.put(R.id.W20, 25);
        viewIds.put(R.id.X20, 26);
        viewIds.put(R.id.Pt, 27);
        viewIds.put(R.id.Y20, 28);
        viewIds.put(R.id.Jo, 29);
        viewIds.put(R.id.N7, 30);
        viewIds.put(R.id.Bs, 31);
        viewIds.put(R.id.Wt, 32);
        viewIds.put(R.id.J10, 33);
        viewIds.put(R.id.sQ, 34);
        viewIds.put(R.id.Co, 35);
        viewIds.put(R.id.V6, 36);
        viewIds.put(R.id.As, 37);
        viewIds.put(R.id.dt, 38);
        viewIds.put(R.id.m10, 39);
        viewIds.put(R.id.yo, 40);
        viewIds.put(R.id.Io, 41);
        viewIds.put(R.id.Ho, 42);
    }

    public FragmentShareOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, includedLayouts, viewIds));
    }

    private FragmentShareOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three LiveData slots used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3, (TextView) bindings[36], (TextView) bindings[30], (Group) bindings[40], (Group) bindings[35], (Group) bindings[16], (Group) bindings[42], (Group) bindings[41], (Group) bindings[29], (ImageView) bindings[4], (ImageView) bindings[37], (ImageView) bindings[31], (ImageView) bindings[7], (ImageView) bindings[38], (ImageView) bindings[27], (ImageView) bindings[19], (ImageView) bindings[21], (ImageView) bindings[5], (ImageView) bindings[32], (ImageView) bindings[12], (ImageView) bindings[15], (ConstraintLayout) bindings[24], (View) bindings[13], (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[6], (Space) bindings[34], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[9], (TextView) bindings[23], (TextView) bindings[39], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[33], (TextView) bindings[20], (TextView) bindings[18], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[28], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[14], (TextView) bindings[8], (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        // Binding tags are only needed while mapBindings locates views; they are cleared once the
        // slots are filled.
        this.ivAllowComment.setTag(null);
        this.ivShareCountries.setTag(null);
        this.tvExpireTime.setTag(null);
        this.tvExpireTimeArea.setTag(null);
        this.tvTitle.setTag(null);
        this.writeRootLayout.setTag(null);
        setRootTag(root);
        // Created once with source ids 1 and 2, and attached only on a full rebind (bit 16).
        this.allowCommentClickListener = new OnClickListener(this, 1);
        this.countriesClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of masks 25, 26 and 28, so it forces every text update in
            // executeBindings.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (142 != variableId) {
            return false;
        }
        setViewModel((ShareOptionsViewModel) variable);
        return true;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field ids 0, 1 and 2 match the indices passed to
                // updateLiveDataRegistration.
                return onDateAndTimeTextChanged((LiveData) object, fieldId);
            case 1:
                return onTimezoneChanged((LiveData) object, fieldId);
            case 2:
                return onTitleChanged((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onDateAndTimeTextChanged(LiveData<String> dateAndTimeText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onTimezoneChanged(LiveData<String> timezone, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onTitleChanged(MutableLiveData<String> title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable ShareOptionsViewModel ViewModel) {
        // Stored in mViewModel, which both executeBindings and onClick3 read.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is part of masks 25, 26 and 28, so a new view model re-reads and re-registers
            // all three LiveData.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    public void executeBindings() {
        long dirtyFlags;
        String str = null;
        synchronized (this) {
            // Flags are read and cleared under the lock. A change arriving during binding then
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ShareOptionsViewModel model = this.mViewModel;
        String valueTitle = null;
        String valueDateAndTimeText = null;
        String valueTimezone = null;
        // 31 = 16|8|4|2|1, so any set bit means at least one LiveData must be re-read.
        if ((31 & dirtyFlags) != 0) {
            // 25 = 16|8|1: a full rebind, a new view model, or a change in the LiveData held in
            // slot 0.
            if ((dirtyFlags & 25) != 0) {
                LiveData<String> dateAndTimeText = model != null ? model.getDateTimeDisplay() : null;
                // Moves the slot 0 observer to the current LiveData. A null LiveData, when no view
                // model is set, drops the previous observer.
                updateLiveDataRegistration(0, dateAndTimeText);
                if (dateAndTimeText != null) {
                    // With no view model or no value, the text stays null and tvExpireTime is
                    // cleared.
                    valueDateAndTimeText = (String) dateAndTimeText.getValue();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                LiveData<String> timezone = model != null ? model.getTimezoneDisplay() : null;
                updateLiveDataRegistration(1, timezone);
                if (timezone != null) {
                    valueTimezone = (String) timezone.getValue();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                LiveData<String> title = model != null ? model.getTitleText() : null;
                updateLiveDataRegistration(2, title);
                if (title != null) {
                    valueTitle = (String) title.getValue();
                }
            }
            // str is only read under mask 25, which lies inside 31, so it is always assigned
            // before it is used.
            str = valueDateAndTimeText;
        }
        // The listeners never change, so they are set only on a full rebind.
        if ((dirtyFlags & 16) != 0) {
            this.ivAllowComment.setOnClickListener(this.allowCommentClickListener);
            this.ivShareCountries.setOnClickListener(this.countriesClickListener);
        }
        if ((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.tvExpireTime, str);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.tvExpireTimeArea, valueTimezone);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, valueTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Source id 1 comes from allowCommentClickListener and 2 from countriesClickListener.
        // Clicks do nothing while no view model is set.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ShareOptionsViewModel model = this.mViewModel;
                if (model != null) {
                    model.toggleSchedule(callbackArg_0);
                }
            }
        } else {
            ShareOptionsViewModel model = this.mViewModel;
            if (model != null) {
                model.toggleOption(callbackArg_0);
            }
        }
    }
}
