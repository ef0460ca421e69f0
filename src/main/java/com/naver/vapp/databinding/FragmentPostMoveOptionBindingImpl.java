package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.BindingAdapters;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.channelhome.ChannelInfo;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.ui.channeltab.channelhome.board.option.move.PostMoveOptionViewModel;
import com.xwray.groupie.Group;

import java.util.List;

/**
 * Binds PostMoveOptionViewModel to the move-option screen. It also routes click callbacks 1 and 2
 * to the view model.
 */
public class FragmentPostMoveOptionBindingImpl extends FragmentPostMoveOptionBinding implements OnClickListener.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    // dirty flags: 0x1 enabled observable, 0x2 list live data, 0x4 view model, 0x8 full rebind
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views that have ids but no expressions take slots 5 and 6, after the expression-bound
        // slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space_gnb, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
    }

    public FragmentPostMoveOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, which covers the slots 0 to 6 read by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentPostMoveOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 is the move-enabled ObservableBoolean and slot 1
        // is the items LiveData, matching onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                );
        this.moveOptionIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moveOptionList.setTag(null);
        this.channelNameText.setTag(null);
        this.moveButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Marks everything dirty so the first pass also attaches the click listeners, which are
        // set only under flag 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing them. 8 alone satisfies every mask in
                // executeBindings, because 0xc, 0xd and 0xe all contain 0x8.
                mDirtyFlags = 8L;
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
        // Only variable id BR.viewModel is handled, which is the same id setViewModel notifies. Any other
        // id returns false, meaning nothing was set.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((PostMoveOptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PostMoveOptionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of masks 0xc, 0xd and 0xe, so a new view model re-reads the channel
            // name, the enabled flag and the list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to the registration calls: 0 is the enabled observable
        // and 1 is the list LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledObservable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListLiveData((MutableLiveData<List<Group>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabledObservable(ObservableBoolean object, int fieldId) {
        // Only fieldId 0, a change of the whole value, dirties the binding. Other ids are reported
        // as unhandled.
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
    private boolean onChangeListLiveData(MutableLiveData<List<Group>> object, int fieldId) {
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
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change arriving during binding
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostMoveOptionViewModel viewModel = this.viewModel;
        // These are the values used when the view model or its observables are null: the button is
        // disabled and the list is null.
        boolean enabledObservableGet = false;
        List<Group> listItems = null;
        String channelName;

        // 0xf covers every flag, so with none set nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // A null anywhere along viewModel, post and channel gives a null name, which
                // clears the text.
                Post post = viewModel == null ? null : viewModel.getPost();
                ChannelInfo channel = post == null ? null : post.getChannel();
                channelName = channel == null ? null : channel.getChannelName();
            } else {
                channelName = null;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean enabledObservable = viewModel == null ? null : viewModel.getHasSelection();
                // Registration runs even with a null observable, so swapping view models stops
                // observing the previous one.
                updateRegistration(0, enabledObservable);
                if (enabledObservable != null) {
                    enabledObservableGet = enabledObservable.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData listLiveData = viewModel == null ? null : viewModel.getItems();
                updateLiveDataRegistration(1, listLiveData);
                if (listLiveData != null) {
                    listItems = (List<Group>) listLiveData.getValue();
                }
            }
        } else {
            channelName = null;
        }
        // The click listeners never change, so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.moveOptionIcon.setOnClickListener(mCallback3);
            this.moveButton.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setItems(this.moveOptionList, listItems);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.channelNameText, channelName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.moveButton.setEnabled(enabledObservableGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                PostMoveOptionViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                // A null view model at click time makes the click a no-op.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                PostMoveOptionViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.emitFirstSelectedBoard();
                }
                break;
            }
        }
    }
}
