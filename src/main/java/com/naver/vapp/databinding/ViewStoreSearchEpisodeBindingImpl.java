package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.store.main.StoreSearchProduct;
import com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment;

/**
 * Dirty bits: 0x1 episode, 0x2 fragment, 0x4 initial bindings.
 */
public class ViewStoreSearchEpisodeBindingImpl extends ViewStoreSearchEpisodeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // This view is mapped only so it can fill ivDot from slot 6. No expression writes to it.
        sViewsWithIds.put(R.id.Zs, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ViewStoreSearchEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewStoreSearchEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Episode values are read only when setEpisode or invalidateAll
        // runs.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.ivVlivePlus.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEpisodeSubtitle.setTag(null);
        this.tvEpisodeTitle.setTag(null);
        this.tvSeason.setTag(null);
        this.tvSpecialChannel.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR.episode is the episode variable id and BR.fragment the fragment id. Any other id returns false.
        if (com.naver.vapp.BR.episode == variableId) {
            setEpisode((com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.Episode) variable);
        }
        else if (com.naver.vapp.BR.fragment == variableId) {
            setFragment((com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEpisode(@Nullable com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.Episode Episode) {
        this.mEpisode = Episode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.episode);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The fragment bit is not part of any view mask. Setting it only schedules a pass, and
            // the click handler reads mFragment directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.fragment);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StoreSearchPageBaseFragment.Episode episode = mEpisode;
        String episodeSeason = null;
        String episodeProductImage = null;
        String episodeStoreName = null;
        String episodeName = null;
        String episodePackageName = null;
        StoreSearchProduct episodeProduct = null;

        // 0x5 means the episode changed or this is the initial pass. A null episode or product
        // leaves every value null, which clears the views.
        if ((dirtyFlags & 0x5L) != 0) {
                if (episode != null) {
                    // read episode.product
                    episodeProduct = episode.getProduct();
                    // read episode.season
                    episodeSeason = episode.getSeasonLabel();
                }
                if (episodeProduct != null) {
                    episodeProductImage = episodeProduct.image;
                    episodeStoreName = episodeProduct.storeName;
                    episodeName = episodeProduct.name;
                    episodePackageName = episodeProduct.packageName;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once. The handler reads the current episode and fragment at click time.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The image uses the "f640_362" size key and 8dp rounded corners, with a drawable
            // placeholder for when the URL is null.
            Converter.bindImageUrlWithPlaceHolder(this.ivVlivePlus, episodeProductImage, "f640_362", ImageTransform.RoundedCorner_8, AppCompatResources.getDrawable(this.ivVlivePlus.getContext(), R.drawable.Iv));
            TextViewBindingAdapter.setText(this.tvEpisodeSubtitle, episodePackageName);
            TextViewBindingAdapter.setText(this.tvEpisodeTitle, episodeName);
            TextViewBindingAdapter.setText(this.tvSeason, episodeSeason);
            TextViewBindingAdapter.setText(this.tvSpecialChannel, episodeStoreName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment.Episode episode = mEpisode;
        boolean fragmentJavaLangObjectNull = false;
        com.naver.vapp.ui.globaltab.more.store.search.v2.StoreSearchPageBaseFragment fragment = mFragment;

        // The episode is passed even when null. A click does nothing until a fragment is set.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onProductClick(episode);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): episode
        flag 1 (0x2L): fragment
    flag mapping end*/
}
