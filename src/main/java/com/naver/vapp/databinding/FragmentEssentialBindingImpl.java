package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.naver.vapp.R;

/**
 * Binds the essential-info screen to an EssentialFragment for clicks and an EssentialDataBinder
 * for displayed state. Dirty bits: 0x1 fragment, 0x2 dataBinder, 0x4 full invalidation.
 */
public class FragmentEssentialBindingImpl extends FragmentEssentialBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot in the bindings array. Slots 16 to 26 sit after the
        // tagged views 0 to 15, so the total size is 27.
        sViewsWithIds.put(R.id.tY, 16);
        sViewsWithIds.put(R.id.KL, 17);
        sViewsWithIds.put(R.id.Jh, 18);
        sViewsWithIds.put(R.id.t5, 19);
        sViewsWithIds.put(R.id.n5, 20);
        sViewsWithIds.put(R.id.pj, 21);
        sViewsWithIds.put(R.id.uj, 22);
        sViewsWithIds.put(R.id.nj, 23);
        sViewsWithIds.put(R.id.rj, 24);
        sViewsWithIds.put(R.id.tj, 25);
        sViewsWithIds.put(R.id.Ix, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the numbers given to the callbacks in the constructor: 1 back, 2
        // birthday, 3 email, 4 continue.
        switch(sourceId) {
        case 3:
        {
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment
            com.naver.vapp.ui.successive.essential.EssentialFragment fragment = this.fragment;



            // A click that arrives before setFragment, or after the fragment is cleared to null,
            // is dropped instead of throwing.
            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {




                fragment.onEmailClick();
            }
        }
        break;
        case 2:
        {
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment
            com.naver.vapp.ui.successive.essential.EssentialFragment fragment = this.fragment;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {




                fragment.onBirthdayClick();
            }
        }
        break;
        case 1:
        {
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment
            com.naver.vapp.ui.successive.essential.EssentialFragment fragment = this.fragment;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {




                fragment.onBackClick();
            }
        }
        break;
        case 4:
        {
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment
            com.naver.vapp.ui.successive.essential.EssentialFragment fragment = this.fragment;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {




                fragment.onContinueClick();
            }
        }
        break;
    }
}
/**
 * Starts as all bits set, so the binding counts as pending even before invalidateAll narrows it to
 * 0x4.
 */
private long mDirtyFlags = -1L;
public FragmentEssentialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 27 must equal the highest slot index plus one, here 26 + 1, or mapBindings overruns the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
}
private FragmentEssentialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the superclass constructor parameters. The indexes come from
    // the layout tags and the sViewsWithIds slots.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[20]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[19]
        , (com.naver.vapp.base.widget.AlphaPressedRelativeLayout) bindings[4]
        , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[15]
        , (android.view.View) bindings[18]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.RelativeLayout) bindings[21]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.view.View) bindings[22]
        , (android.widget.ImageView) bindings[9]
        , (com.naver.vapp.base.widget.AlphaPressedRelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ProgressBar) bindings[26]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[16]
        );
    // Clearing the binding tags on each view stops them being matched again if the view is
    // rebound.
    this.birthArea.setTag(null);
    this.birthImageView.setTag(null);
    this.birthTextView.setTag(null);
    this.birthdayDescLayout.setTag(null);
    this.birthdayLayout.setTag(null);
    this.continueTextView.setTag(null);
    this.emailImageView.setTag(null);
    this.emailLayout.setTag(null);
    this.emailTextView.setTag(null);
    this.emailVerifiedLayout.setTag(null);
    this.emailWarnImageView.setTag(null);
    this.guideTextView.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView13 = (android.widget.ImageView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (android.widget.TextView) bindings[14];
    this.mboundView14.setTag(null);
    setRootTag(root);
    // listeners
    mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
    mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
    mCallback4 = new com.naver.vapp.generated.callback.OnClickListener(this, 4);
    mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
    // Forces the first executeBindings to attach the click listeners and read whatever the data
    // binder already holds.
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // Assigned, not ORed: it replaces any pending bits with 0x4. 0x4 still overlaps the
            // 0x6 mask, so data fields are reread too.
            mDirtyFlags = 0x4L;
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
    // 50 and BR.dataBinder are the generated BR ids for fragment and dataBinder. Any other id returns false,
    // so the caller can try another binding.
    if (50 == variableId) {
        setFragment((com.naver.vapp.ui.successive.essential.EssentialFragment) variable);
    }
    else if (com.naver.vapp.BR.dataBinder == variableId) {
        setDataBinder((com.naver.vapp.ui.successive.essential.EssentialDataBinder) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setFragment(@Nullable com.naver.vapp.ui.successive.essential.EssentialFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
        // The fragment bit takes part in no mask in executeBindings. Changing the fragment only
        // requests a rebind, and clicks read this.fragment at click time.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
}
@Override
public void setDataBinder(@Nullable com.naver.vapp.ui.successive.essential.EssentialDataBinder Binder) {
    this.dataBinder = Binder;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default :
            return false;
    }
}

@Override
public void executeBindings() {
    long dirtyFlags = 0;
    // Take the flags and clear them under the lock, so a setter that runs during binding marks a
    // new pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // field values
    java.lang.String dataBinderGetGuideText = null;
    android.graphics.drawable.Drawable dataBinderGetDefaultDrawable = null;
    int dataBinderGetEmailDoneVisibility = 0;
    java.lang.String stringEmailEmail = null;
    int dataBinderGetVerifiedColor = 0;
    android.graphics.drawable.Drawable dataBinderGetEmailIconDrawable = null;
    java.lang.String stringStringBirthday = null;
    boolean dataBinderIsEmailDoneAndAdultVerified = false;
    int dataBinderGetEmailVisibility = 0;
    int dataBinderGetUnverifiedColor = 0;
    int dataBinderGetEmailWaitingVisibility = 0;
    java.lang.String dataBinderGetEmailStatusText = null;
    com.naver.vapp.ui.successive.essential.EssentialDataBinder dataBinder = this.dataBinder;
    int dataBinderGetKoreaVisibility = 0;

    // 0x6 covers a dataBinder change (0x2) or full invalidation (0x4). With a null dataBinder the
    // views get the defaults 0, null and false, which also disables continue.
    if ((dirtyFlags & 0x6L) != 0) {
        // read dataBinder
        if (dataBinder != null) {
            // read dataBinder.getDefaultDrawable()
            dataBinderGetDefaultDrawable = dataBinder.getDefaultDrawable();
            // read dataBinder.getBirthdayText()
            stringStringBirthday = dataBinder.getBirthdayText();
            // read dataBinder.getGuideText()
            dataBinderGetGuideText = dataBinder.getEmailStatusMessage();
            // read dataBinder.getVerifiedColor()
            dataBinderGetVerifiedColor = dataBinder.getVerifiedColor();
            // read dataBinder.getEmailDoneVisibility()
            dataBinderGetEmailDoneVisibility = dataBinder.getEmailDoneVisibility();
            // read dataBinder.getKoreaVisibility()
            dataBinderGetKoreaVisibility = dataBinder.getKoreaVisibility();
            // read dataBinder.getEmailIconDrawable()
            dataBinderGetEmailIconDrawable = dataBinder.getEmailIconDrawable();
            // read dataBinder.isEmailDoneAndAdultVerified()
            dataBinderIsEmailDoneAndAdultVerified = dataBinder.isEmailDoneAndAdultVerified();
            // read dataBinder.getEmailVisibility()
            dataBinderGetEmailVisibility = dataBinder.getEmailVisibility();
            // read dataBinder.getUnverifiedColor()
            dataBinderGetUnverifiedColor = dataBinder.getUnverifiedColor();
            // read dataBinder.getEmailWaitingVisibility()
            dataBinderGetEmailWaitingVisibility = dataBinder.getEmailWaitingVisibility();
            // read dataBinder.getEmailStatusText()
            dataBinderGetEmailStatusText = dataBinder.getEmailStatusText();
            // read dataBinder.getEmailEmail()
            stringEmailEmail = dataBinder.getEmailAddress();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {

        this.birthArea.setVisibility(dataBinderGetKoreaVisibility);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.birthImageView, dataBinderGetDefaultDrawable);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.birthTextView, stringStringBirthday);
        this.birthdayDescLayout.setVisibility(dataBinderGetKoreaVisibility);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.continueTextView, androidx.databinding.adapters.Converters.convertColorToDrawable(dataBinderGetVerifiedColor));
        this.continueTextView.setEnabled(dataBinderIsEmailDoneAndAdultVerified);
        this.continueTextView.setTextColor(dataBinderGetUnverifiedColor);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.emailImageView, dataBinderGetEmailIconDrawable);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, stringEmailEmail);
        this.emailVerifiedLayout.setVisibility(dataBinderGetEmailVisibility);
        this.emailWarnImageView.setVisibility(dataBinderGetEmailWaitingVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.guideTextView, dataBinderGetGuideText);
        this.mboundView13.setVisibility(dataBinderGetEmailDoneVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, dataBinderGetEmailStatusText);
    }
    // Listeners are set only on full invalidation. The callbacks are final, so they never need to
    // be reattached.
    if ((dirtyFlags & 0x4L) != 0) {

        this.birthdayLayout.setOnClickListener(mCallback2);
        this.continueTextView.setOnClickListener(mCallback4);
        this.emailLayout.setOnClickListener(mCallback3);
        this.mboundView1.setOnClickListener(mCallback1);
    }
}
}
