package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;

import tv.vlive.ui.binding.BindingAdapters;
import tv.vlive.ui.binding.Converter;
import tv.vlive.ui.viewmodel.RehearsalViewModel;
import tv.vlive.ui.widget.RatioFrameLayout;

/**
 * Clicks reach onClick with source id 1 for the card and 2 for the face container, matching the
 * ids given to the listeners below.
 */
public class ViewRehearsalBindingImpl extends ViewRehearsalBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The index table has 9 slots: views 0 to 5 from the layout, the two included bindings at
        // 6 and 7, and the divider at 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The video include sits inside view 1, the ratio frame, and its binding is stored at
        // index 6.
        sIncludes.setIncludes(1,
            new String[]{"include_default_video_330_185"},
            new int[]{6},
            new int[]{R.layout.include_default_video_330_185});
        // The face include sits inside view 3, the face container, and its binding is stored at
        // index 7.
        sIncludes.setIncludes(3,
            new String[]{"include_default_face_24_24"},
            new int[]{7},
            new int[]{R.layout.include_default_face_24_24});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_divider, 8);
    }

    /**
     * Starting at all bits set keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback5;
    @NonNull
    private final CardView mboundView0;
    @Nullable
    private final IncludeDefaultVideo330185Binding mboundView1;
    @Nullable
    private final IncludeDefaultFace2424Binding mboundView3;
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private final View.OnClickListener mCallback4;

    public ViewRehearsalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewRehearsalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched; only setViewModel and
        // invalidateAll trigger rebinds.
        super(bindingComponent, root, 0
            , (View) bindings[8]
            , (RatioFrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (CardView) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (IncludeDefaultVideo330185Binding) bindings[6];
        setContainedBinding(this.mboundView1);
        this.mboundView3 = (IncludeDefaultFace2424Binding) bindings[7];
        setContainedBinding(this.mboundView3);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.ratioFrame.setTag(null);
        this.faceContainer.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets listeners, elevation and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the one-time setup bit; 0x1 is the view model bit. Assigning instead of
            // OR-ing keeps only the setup bit, and 0x3 checks still cover view model reads.
            mDirtyFlags = 0x2L;
        }
        // The included bindings are invalidated too, so they refresh in the same pass.
        mboundView1.invalidateAll();
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either included binding also counts, so a clean parent can still
            // report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the variable id for viewModel; any other id is reported as unhandled by returning
        // false.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((RehearsalViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RehearsalViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets only the view model bit, so listeners and elevation are not set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner so they stop and start with this one.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCover = null;
        java.lang.String viewModelCategoryText = null;
        tv.vlive.ui.viewmodel.RehearsalViewModel viewModel = this.viewModel;
        java.lang.String viewModelThumbnailImage = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model all values stay null, which clears the text and image
                // urls.
                if (viewModel != null) {
                    // read viewModel.getThumbnailUrl()
                    viewModelCover = viewModel.getThumbnailUrl();
                    // read viewModel.getChannelProfileImg()
                    viewModelThumbnailImage = viewModel.getChannelProfileImg();
                    // read viewModel.getChannelName()
                    viewModelCategoryText = viewModel.getChannelName();
                    // read viewModel.getTitle()
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.getCreatedAt()
                    viewModelSubtitle = viewModel.getCreatedAt();
                }
        }
        // The click listeners and card elevation are fixed, so they are set only on a full
        // invalidate.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
            BindingAdapters.setCardElevationCompat(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.card_elevation));
            this.faceContainer.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setImageUrl(viewModelCover);
            this.mboundView3.setImageUrl(viewModelThumbnailImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCategoryText);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
        // Included bindings run after the parent has passed them new image urls, so they draw with
        // current values.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView3);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                tv.vlive.ui.viewmodel.RehearsalViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openVideo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                tv.vlive.ui.viewmodel.RehearsalViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openChannelHome();
                }
                break;
            }
        }
    }
}
