package com.naver.vapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;

/**
 * Dirty bits: 0x1 fragment, 0x2 viewModel, 0x4 time, 0x8 full invalidation.
 */
public class FragmentEssentialBirthdayBindingImpl extends FragmentEssentialBirthdayBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tY, 6);
        sViewsWithIds.put(R.id.zY, 7);
        sViewsWithIds.put(R.id.q5, 8);
        sViewsWithIds.put(R.id.Ix, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // OnClickListener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1 back, which pops the back stack once, 2 date field, 3 verify. A null fragment drops
        // the click.
        switch(sourceId) {
        case 3:
        {
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment
            com.naver.vapp.ui.successive.essential.EssentialBirthdayFragment fragment = this.fragment;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {




                fragment.onVerifyClick();
            }
        }
        break;
        case 2:
        {
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment
            com.naver.vapp.ui.successive.essential.EssentialBirthdayFragment fragment = this.fragment;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {




                fragment.onDateClick();
            }
        }
        break;
        case 1:
        {
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;
            // fragment
            com.naver.vapp.ui.successive.essential.EssentialBirthdayFragment fragment = this.fragment;



            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {




                fragment.popBackStackOnce();
            }
        }
        break;
        }
    }
private long mDirtyFlags = -1;
public FragmentEssentialBirthdayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots: tagged views 0 to 5 plus ids 6 to 9 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
}
private FragmentEssentialBirthdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[4]
        );
    this.backImageView.setTag(null);
    this.birthImageView.setTag(null);
    this.editText.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.verifyTextView.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 3);
    mCallback1 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            // 0x8 sits inside masks 0xe and 0xa, so a full rebind refreshes everything and
            // attaches the listeners.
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
    // Ids: 50 fragment, 142 viewModel, BR.time time.
    if (50 == variableId) {
        setFragment((com.naver.vapp.ui.successive.essential.EssentialBirthdayFragment) variable);
    }
    else if (142 == variableId) {
        setViewModel((com.naver.vapp.ui.successive.essential.EssentialDataBinder) variable);
    }
    else if (com.naver.vapp.BR.time == variableId) {
        setTime((java.lang.Long) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setFragment(@Nullable com.naver.vapp.ui.successive.essential.EssentialBirthdayFragment Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
}
@Override
public void setTime(@Nullable java.lang.Long Time) {
    this.time = Time;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(131);
    super.requestRebind();
}
@Override
public void setViewModel(@Nullable com.naver.vapp.ui.successive.essential.EssentialDataBinder ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(142);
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // field values
    com.naver.vapp.ui.successive.essential.EssentialDataBinder viewModel = this.viewModel;
    java.lang.Long time = this.time;
    android.graphics.drawable.Drawable viewModelGetIconDrawable = null;
    int viewModelGetSubtextColor = 0;
    java.lang.String viewModelFormatDate = null;
    int viewModelGetTextColor = 0;
    int viewModelGetBackgroundColor = 0;
    java.lang.String viewModelGetAuthenticatedTypeText = null;
    int viewModelGetAuthenticatedVisibility = 0;

    // 0xe = viewModel (0x2) | time (0x4) | all (0x8). The time-dependent getters are rerun when
    // either input changes.
    if ((dirtyFlags & 0xeL) != 0) {
        // 0xa leaves out the time bit: the authenticated text and visibility depend only on the
        // view model, so a time change alone skips them.
        if ((dirtyFlags & 0xaL) != 0) {
            if (viewModel != null) {
                viewModelGetAuthenticatedVisibility = viewModel.getAuthenticatedVisibility();
                viewModelGetAuthenticatedTypeText = viewModel.getAuthenticatedTypeText();
            }
        }
        if (viewModel != null) {
            viewModelGetBackgroundColor = viewModel.getBackgroundColor(time);
            viewModelGetSubtextColor = viewModel.getSubtextColor(time);
            viewModelGetIconDrawable = viewModel.getIconDrawable(time);
            viewModelFormatDate = viewModel.formatDate(time);
            viewModelGetTextColor = viewModel.getTextColor(time);
        }
    }
    // batch finished

    if ((dirtyFlags & 0x8L) != 0) {

        this.backImageView.setOnClickListener(mCallback1);
        this.editText.setOnClickListener(mCallback2);
        this.verifyTextView.setOnClickListener(mCallback3);
    }
    // Each text color is set before the background so one pass updates both in step. With a null
    // viewModel, the colors become 0 and the drawable and text become null.
    if ((dirtyFlags & 0xeL) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.birthImageView, viewModelGetIconDrawable);
                this.editText.setTextColor(viewModelGetSubtextColor);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, viewModelFormatDate);
                this.verifyTextView.setTextColor(viewModelGetTextColor);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.verifyTextView, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelGetBackgroundColor));
    }
    if ((dirtyFlags & 0xaL) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelGetAuthenticatedTypeText);
                this.mboundView5.setVisibility(viewModelGetAuthenticatedVisibility);
    }
}
// dirty flag
// flag mapping
//   fin fragment
//   fin viewModel
//   fin time
}
