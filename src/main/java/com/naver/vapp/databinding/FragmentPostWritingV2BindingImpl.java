package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.ui.channeltab.writing.WritingViewModel;
import com.naver.vapp.ui.channeltab.writing.textstyle.ToolbarViewModel;

/**
 * Binds WritingViewModel to the writing screen. It swaps the content and tool containers on
 * editEnabled, shows the title, and hands the toolbar view model to the included toolbar binding.
 */
public class FragmentPostWritingV2BindingImpl extends FragmentPostWritingV2Binding {
    @Nullable
    public static final IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // dirty flags: 0x1 edit enabled, 0x2 title, 0x4 view model, 0x8 full rebind
    public long mDirtyFlags = -1L;
    @Nullable
    public final LayoutTextEditToolbarBinding toolbarBinding;

    static {
        // The toolbar layout is included inside view slot 3, the alternate container, and its
        // binding is stored in slot 4.
        sIncludes.setIncludes(3, new String[]{"layout_text_edit_toolbar"}, new int[]{4},
                new int[]{R.layout.layout_text_edit_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_gnb, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_submit, 8);
        sViewsWithIds.put(R.id.rv_writing_content, 9);
        sViewsWithIds.put(R.id.tools_hat, 10);
        sViewsWithIds.put(R.id.tools_edit, 11);
        sViewsWithIds.put(R.id.iv_album, 12);
        sViewsWithIds.put(R.id.iv_cam, 13);
        sViewsWithIds.put(R.id.iv_text_edit, 14);
        sViewsWithIds.put(R.id.tv_hide_from_artist, 15);
        sViewsWithIds.put(R.id.switch_text_edit, 16);
        sViewsWithIds.put(R.id.group_hide_from_artist, 17);
        sViewsWithIds.put(R.id.iv_settings, 18);
        sViewsWithIds.put(R.id.front_overlay, 19);
        sViewsWithIds.put(R.id.loading_view, 20);
        sViewsWithIds.put(R.id.ordering_list_container, 21);
    }

    public FragmentPostWritingV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots are 0 to 21. Slot 4 holds the included toolbar binding, and slots 5 to 21
        // hold views without expressions.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public FragmentPostWritingV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is the editEnabled LiveData and slot 1 is the
        // title LiveData.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[19]
                , (Group) bindings[17]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (ImageView) bindings[6]
                , (ImageView) bindings[18]
                , (AlphaPressedImageView) bindings[14]
                , (ProgressBar) bindings[20]
                , (FrameLayout) bindings[21]
                , (RecyclerView) bindings[9]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[16]
                , (LinearLayout) bindings[11]
                , (View) bindings[10]
                , (ConstraintLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[15]
                , (TextView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[0]
                );
        this.toolbarBinding = (LayoutTextEditToolbarBinding) bindings[4];
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbarBinding);
        this.contentContainer.setTag(null);
        this.alternateContainer.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        // The included toolbar is invalidated as well, so a full rebind reaches it too.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.viewModel is handled, which is the id setViewModel notifies. Any other id
        // returns false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((WritingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WritingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of masks 0xc, 0xd and 0xe, so a new view model re-reads the edit flag,
            // the toolbar model and the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar's LiveData bindings observe with the same lifecycle owner.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditEnabledLiveData1((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleLiveData1((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditEnabledLiveData1(MutableLiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleLiveData1(MutableLiveData<String> object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during binding trigger a
        // new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleValue = null;
        ToolbarViewModel toolbarViewModel = null;
        LiveData titleLiveData = null;
        boolean editEnabled = false;
        LiveData editEnabledLiveData = null;
        int alternateVisibility = 0;
        WritingViewModel viewModel = this.viewModel;
        int contentVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                editEnabledLiveData = viewModel == null ? null : viewModel.getEditEnabled();
                updateLiveDataRegistration(0, editEnabledLiveData);
                // safeUnbox turns a null LiveData or a null value into false. The result is that
                // content is shown and the alternate container is hidden.
                editEnabled = ViewDataBinding.safeUnbox(editEnabledLiveData != null ? (Boolean) editEnabledLiveData.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(editEnabled) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(editEnabled) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // while editing, the toolbar container replaces the content
                alternateVisibility = editEnabled ? View.VISIBLE : View.GONE;
                // The two visibilities are always opposite. For example, editEnabled true gives
                // alternate VISIBLE and content GONE.
                contentVisibility = editEnabled ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // No observer is registered here. The toolbar view model is re-read only on flag
                // 0x4 or 0x8.
                toolbarViewModel = viewModel == null ? null : viewModel.getToolbarViewModel();
            }
            if ((dirtyFlags & 0xeL) != 0) {
                titleLiveData = viewModel == null ? null : viewModel.getTitle();
                updateLiveDataRegistration(1, titleLiveData);
                if (titleLiveData != null) {
                    titleValue = (String) titleLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null toolbar view model is passed through unchanged.
            this.toolbarBinding.setViewModel(toolbarViewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.contentContainer.setVisibility(contentVisibility);
            this.alternateContainer.setVisibility(alternateVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's own views.
        executeBindingsOn(toolbarBinding);
    }
}
