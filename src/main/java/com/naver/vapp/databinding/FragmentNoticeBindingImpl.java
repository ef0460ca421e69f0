package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.notice.NoticeViewModel;

/**
 * Watches two LiveData fields of the view model: the title visibility and whether the web view can
 * go back.
 */
public class FragmentNoticeBindingImpl extends FragmentNoticeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes 0 to 2 are not listed here; they are views without ids that are found through
        // their tags instead, which is why the constructor clears those tags.
        sViewsWithIds.put(R.id.se, 3);
        sViewsWithIds.put(R.id.kr, 4);
        sViewsWithIds.put(R.id.y3, 5);
        sViewsWithIds.put(R.id.De, 6);
        sViewsWithIds.put(R.id.Ce, 7);
        sViewsWithIds.put(R.id.Lk, 8);
        sViewsWithIds.put(R.id.notice_list_view, 9);
        sViewsWithIds.put(R.id.empty_text_view, 10);
    }
    /**
     * Flag bits: 0x1 is the title LiveData, 0x2 is the can-go-back LiveData, 0x4 is the view model
     * and 0x8 is everything. 0x10 to 0x80 record which branch each boolean took.
     */
    private long mDirtyFlags = -1L;

    public FragmentNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, two tagged views at 1 and 2, and six id-mapped views at 3 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 is noticeTitleVisible and slot 1 is webViewCanGoBack, matching
        // the onFieldChange cases.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[5]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (WebView) bindings[7]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[8]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (android.widget.ListView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // The tags are cleared after lookup so that a later bindView on the same tree does not
        // mistake them for binding tags.
        this.appBarTitle.setTag(null);
        this.imgBack.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is chosen because it sits inside both masks 0xd and 0xe, so a full
                // invalidate rebinds both views.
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
            setViewModel((NoticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NoticeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 also falls in both masks, so a new view model re-reads both LiveData values and
            // re-registers their observers.
            mDirtyFlags |= 0x4L;
        }
        // Notifies any listener watching id 142 before the rebind is scheduled.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoticeTitleVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelWebViewCanGoBack((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoticeTitleVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNoticeTitleVisible, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWebViewCanGoBack(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWebViewCanGoBack, int fieldId) {
        if (fieldId == 0) {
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
            // The flags are copied and cleared under the lock so that changes arriving mid-binding
            // set new bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoticeViewModel viewModel = mViewModel;
        int viewModelNoticeTitleVisibleVisibility = 0;
        Drawable viewModelWebViewCanGoBackDrawable = null;

        // 0xf covers all four input bits; when none are set, both views keep their current state.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> viewModelNoticeTitleVisible = null;
                if (viewModel != null) {
                    viewModelNoticeTitleVisible = viewModel.getNoticeTitleVisible();
                }
                // Registration runs even with a null LiveData, which drops any observer left from
                // a previous view model.
                updateLiveDataRegistration(0, viewModelNoticeTitleVisible);
                // A null view model, LiveData or value unboxes to false, which hides the title.
                boolean viewModelNoticeTitleVisibleValue = ViewDataBinding.safeUnbox(
                        viewModelNoticeTitleVisible != null ? viewModelNoticeTitleVisible.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= viewModelNoticeTitleVisibleValue ? 0x20L : 0x10L;
                }
                // The visibility stays 0, which is VISIBLE, when the value is true.
                if (!viewModelNoticeTitleVisibleValue) {
                    viewModelNoticeTitleVisibleVisibility = View.GONE;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> viewModelWebViewCanGoBack = null;
                if (viewModel != null) {
                    viewModelWebViewCanGoBack = viewModel.getWebViewCanGoBack();
                }
                updateLiveDataRegistration(1, viewModelWebViewCanGoBack);
                boolean viewModelWebViewCanGoBackValue = ViewDataBinding.safeUnbox(
                        viewModelWebViewCanGoBack != null ? viewModelWebViewCanGoBack.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= viewModelWebViewCanGoBackValue ? 0x80L : 0x40L;
                }
                // True selects R.drawable.i6 and false selects R.drawable.o6; the drawable is
                // reloaded on each dirty pass.
                viewModelWebViewCanGoBackDrawable = AppCompatResources.getDrawable(imgBack.getContext(),
                        viewModelWebViewCanGoBackValue ? R.drawable.i6 : R.drawable.o6);
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.appBarTitle.setVisibility(viewModelNoticeTitleVisibleVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imgBack, viewModelWebViewCanGoBackDrawable);
        }
    }
}
