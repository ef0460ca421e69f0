package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.uke.presenter.PlaylistPresenter;

public class StubPlaylistBindingImpl extends StubPlaylistBinding implements com.naver.vapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView has an id-only slot (7); slots 1 to 6 come from views tagged for
        // binding expressions.
        sViewsWithIds.put(R.id.pL, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView primaryTextView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @NonNull
    private final android.widget.TextView secondaryTextView;
    private long mDirtyFlags = -1L;

    public StubPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, six bound views and the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StubPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.ImageView) bindings[5]
        );
        this.badgeImageView.setTag(null);
        this.chplusImageView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryTextView = (android.widget.TextView) bindings[4];
        this.primaryTextView.setTag(null);
        this.secondaryTextView = (android.widget.TextView) bindings[6];
        this.secondaryTextView.setTag(null);
        this.paidImageView.setTag(null);
        this.shareImageView.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to onClick3 as sourceId; only one click source exists here.
        clickListener = new com.naver.vapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks the one-time setup; the view-model bit 0x1 is set by setViewModel. The
            // mask 0x3 below covers both.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the generated id for the viewModel variable; notifyPropertyChanged uses the same
        // id.
        if (142 == variableId) {
            setViewModel((PlaylistPresenter.PlaylistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlaylistPresenter.PlaylistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The flag is set under the lock because executeBindings reads and clears it under the
            // same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a copy and clearing it at once means any change made during binding marks the
            // binding dirty again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelTextColor = 0;
        int ViewModelAccessBadgeVisibility = 0;
        int ViewModelSubtextColor = 0;
        int chplusImageViewAndroidVisibilityViewModelChannelPlusBadgeVisibility = 0;
        java.lang.String ViewModelTitle2 = null;
        int ViewModelBaseState = 0;
        android.graphics.drawable.Drawable ViewModelPlaylistIcon = null;
        com.naver.vapp.base.uke.presenter.PlaylistPresenter.PlaylistViewModel viewModel = mViewModel;
        int ViewModelTitleColor = 0;
        java.lang.String ViewModelCountText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every value stays 0 or null, so the views get no text, no
                // drawable and a transparent background, with visibility 0, which is VISIBLE.
                if (viewModel != null) {
                    // read ViewModel.textColor
                    ViewModelTextColor = viewModel.getTextColor();
                    // read ViewModel.accessBadgeVisibility
                    ViewModelAccessBadgeVisibility = viewModel.getAccessBadgeVisibility();
                    // read ViewModel.subtextColor
                    ViewModelSubtextColor = viewModel.getSubtextColor();
                    // read ViewModel.channelPlusBadgeVisibility
                    chplusImageViewAndroidVisibilityViewModelChannelPlusBadgeVisibility = viewModel.getChannelPlusBadgeVisibility();
                    // read ViewModel.title2
                    ViewModelTitle2 = viewModel.getTitle2();
                    // read ViewModel.baseState
                    ViewModelBaseState = viewModel.getBaseState();
                    // read ViewModel.playlistIcon
                    ViewModelPlaylistIcon = viewModel.getPlaylistIcon();
                    // read ViewModel.titleColor
                    ViewModelTitleColor = viewModel.getTitleColor();
                    // read ViewModel.countText
                    ViewModelCountText = viewModel.getCountText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.badgeImageView, ViewModelPlaylistIcon);
            this.badgeImageView.setVisibility(ViewModelBaseState);
            this.chplusImageView.setVisibility(chplusImageViewAndroidVisibilityViewModelChannelPlusBadgeVisibility);
            // Background uses titleColor, primary text uses countText with subtextColor, and
            // secondary text uses title2 with textColor; keep these pairings when renaming.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(ViewModelTitleColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, ViewModelCountText);
            this.primaryTextView.setTextColor(ViewModelSubtextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTextView, ViewModelTitle2);
            this.secondaryTextView.setTextColor(ViewModelTextColor);
            this.paidImageView.setVisibility(ViewModelAccessBadgeVisibility);
        }
        // The listener is attached only under the setup bit 0x2, so it is set once and not on
        // every model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.shareImageView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.naver.vapp.base.uke.presenter.PlaylistPresenter.PlaylistViewModel viewModel = mViewModel;

        // The model is read when clicked, so a later setViewModel takes effect without a new
        // listener, and a null model makes the click a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.notifyItemClick();
        }
    }

}
