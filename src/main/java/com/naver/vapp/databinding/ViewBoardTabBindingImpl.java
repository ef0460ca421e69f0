package com.naver.vapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.naver.vapp.ui.widget.AlphaPressedTextView;

import tv.vlive.ui.channelhome.tab.common.BoardTab;

/**
 * Binds the tab bar. Each tab's title, text color and background, plus the bar background, are
 * copied from the view model.
 */
public class ViewBoardTabBindingImpl extends ViewBoardTabBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AlphaPressedTextView leftTextView;
    @NonNull
    private final AlphaPressedTextView rightTextView;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    public ViewBoardTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views: index 0 is the root, 1 is the left tab and 2 is the right tab.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewBoardTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftTextView = (AlphaPressedTextView) bindings[1];
        this.leftTextView.setTag(null);
        this.rightTextView = (AlphaPressedTextView) bindings[2];
        this.rightTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.naver.vapp.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind. It both refreshes the view model values, through the
                // 0x3 mask, and attaches the listeners.
                mDirtyFlags = 0x2L;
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
        // BR.viewModel is the viewModel variable id. Other ids are rejected with false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((tv.vlive.ui.channelhome.tab.common.BoardTab.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BoardTab.ViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks viewModel as changed. It triggers a refresh of the colors and titles but
            // does not re-attach listeners.
            mDirtyFlags |= 0x1L;
        }
        // 89 must match the id used in setVariable.
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelLeftTitle = null;
        java.lang.String viewModelRightTitle = null;
        int viewModelBackgroundColor = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying then clearing under the lock means a setViewModel call during binding
            // schedules another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.leftTextColor
        int viewModelLeftTextColor = 0;
        // viewModel.rightBackground
        int viewModelRightBackground = 0;
        // viewModel
        tv.vlive.ui.channelhome.tab.common.BoardTab.ViewModel viewModel = this.viewModel;
        // viewModel.rightTextColor
        int viewModelRightTextColor = 0;
        // viewModel.leftBackground
        int viewModelLeftBackground = 0;

        // With a null view model the defaults stay in place: titles become null, and colors become
        // 0, which is transparent for the background drawables.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelLeftTextColor = viewModel.getLeftTextColor();
            viewModelRightBackground = viewModel.getRightBackground();
            viewModelLeftTitle = viewModel.getLeftTitle();
            viewModelRightTextColor = viewModel.getRightTextColor();
            viewModelRightTitle = viewModel.getRightTitle();
            viewModelLeftBackground = viewModel.getLeftBackground();
            viewModelBackgroundColor = viewModel.getBackgroundColor();
        }
        // 0x3 covers both a view model change (0x1) and a full rebind (0x2). Either one rewrites
        // every view from the values read above.
        if ((dirtyFlags & 0x3L) != 0) {
            // The color int is wrapped as a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(viewModelBackgroundColor));
            this.leftTextView.setTextColor(viewModelLeftTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftTextView, viewModelLeftTitle);
            ViewBindingAdapter.setBackground(this.leftTextView, Converters.convertColorToDrawable(viewModelLeftBackground));
            this.rightTextView.setTextColor(viewModelRightTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightTextView, viewModelRightTitle);
            ViewBindingAdapter.setBackground(this.rightTextView, Converters.convertColorToDrawable(viewModelRightBackground));
        }
        // Listeners are set only on a full rebind. They read viewModel at tap time, so a new view
        // model needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftTextView.setOnClickListener(mCallback2);
            this.rightTextView.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the left tab and 2 is the right tab. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                tv.vlive.ui.channelhome.tab.common.BoardTab.ViewModel viewModel = this.viewModel;


                // The field is read into a local once, so a concurrent reset to null cannot slip
                // in between the check and the call. Taps with no view model are dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLeftClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                tv.vlive.ui.channelhome.tab.common.BoardTab.ViewModel viewModel = this.viewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRightClick();
                }
                break;
            }
        }
    }
}
