package com.naver.vapp.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.ui.widget.AlphaPressedImageView;

import tv.vlive.ui.dialog.LoadingView;

/**
 * View binding for the follow screen layout; it declares no bound variables, so it only hands out
 * references to the views that carry ids.
 */
public class FragmentFollowBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout backImageView;
    @NonNull
    public final AlphaPressedImageView blackBackImageView;
    @NonNull
    public final View blackDot;
    @NonNull
    public final TextView channelNameView;
    @NonNull
    public final TextView dateTextView;
    @NonNull
    public final ImageView dividerView;
    @NonNull
    public final FrameLayout dotLayout;
    @NonNull
    public final FrameLayout followErrorLayout;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout titleContainerLayout;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final RelativeLayout titleTotalLayout;
    @NonNull
    public final TextView totalCountView;
    @NonNull
    public final RelativeLayout totalLayout;
    @NonNull
    public final TextView totalTextView;
    @NonNull
    public final AlphaPressedImageView whiteBackImageView;
    @NonNull
    public final View whiteDot;
    /**
     * Starts at -1 so every bit reads dirty before the constructor's invalidateAll narrows it to
     * bit 1.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports every variable id as accepted even though none is stored; callers cannot use the
        // return value to detect a wrong id here.
        return true;
    }

    public FragmentFollowBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The array size 20 must cover the root at 0 plus the highest index in sViewsWithIds (19);
        // a larger index would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, FragmentFollowBinding.sIncludes, FragmentFollowBinding.sViewsWithIds);
        this.backImageView = (FrameLayout)bindings[6];
        this.blackBackImageView = (AlphaPressedImageView)bindings[7];
        this.blackDot = (View)bindings[12];
        this.channelNameView = (TextView)bindings[13];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clearing the tag keeps the root's layout tag from being mistaken for binding state
        // later.
        this.rootLayout.setTag((Object)null);
        this.dateTextView = (TextView)bindings[18];
        this.dividerView = (ImageView)bindings[14];
        this.dotLayout = (FrameLayout)bindings[10];
        // Index 2 is registered under follow_error_fragment, so the field name and the id differ.
        this.followErrorLayout = (FrameLayout)bindings[2];
        this.loadingView = (LoadingView)bindings[19];
        this.recyclerView = (RecyclerView)bindings[1];
        // Indices 4 and 5 map to title_layout and title respectively, so titleLayout holds the
        // view with id title and titleContainerLayout the one with title_layout.
        this.titleLayout = (RelativeLayout)bindings[5];
        this.titleContainerLayout = (RelativeLayout)bindings[4];
        this.titleTextView = (TextView)bindings[9];
        this.titleTotalLayout = (RelativeLayout)bindings[3];
        this.totalCountView = (TextView)bindings[17];
        this.totalLayout = (RelativeLayout)bindings[15];
        this.totalTextView = (TextView)bindings[16];
        this.whiteBackImageView = (AlphaPressedImageView)bindings[8];
        this.whiteDot = (View)bindings[11];
        // Must run after every view is read so the root can lead back to this binding.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; any nonzero value makes hasPendingBindings
            // true.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are only cleared here, since there are no expressions to apply.
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the process-wide default component when the caller passes none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFollowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (FragmentFollowBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_follow, root, attachToRoot, bindingComponent);
    }

    static {
        // Each id's index must match the bindings slot read in the constructor; changing one
        // without the other casts the wrong view.
        FragmentFollowBinding.sViewsWithIds.put(R.id.recycler_view, 1);
        FragmentFollowBinding.sViewsWithIds.put(R.id.follow_error_fragment, 2);
        FragmentFollowBinding.sViewsWithIds.put(R.id.title_total_layout, 3);
        FragmentFollowBinding.sViewsWithIds.put(R.id.title_layout, 4);
        FragmentFollowBinding.sViewsWithIds.put(R.id.title, 5);
        FragmentFollowBinding.sViewsWithIds.put(R.id.back_image_view, 6);
        FragmentFollowBinding.sViewsWithIds.put(R.id.black_back_image_view, 7);
        FragmentFollowBinding.sViewsWithIds.put(R.id.white_back_image_view, 8);
        FragmentFollowBinding.sViewsWithIds.put(R.id.title_text_view, 9);
        FragmentFollowBinding.sViewsWithIds.put(R.id.dot, 10);
        FragmentFollowBinding.sViewsWithIds.put(R.id.white_dot, 11);
        FragmentFollowBinding.sViewsWithIds.put(R.id.black_dot, 12);
        FragmentFollowBinding.sViewsWithIds.put(R.id.channel_name, 13);
        FragmentFollowBinding.sViewsWithIds.put(R.id.divider, 14);
        FragmentFollowBinding.sViewsWithIds.put(R.id.total_layout, 15);
        FragmentFollowBinding.sViewsWithIds.put(R.id.total_text_view, 16);
        FragmentFollowBinding.sViewsWithIds.put(R.id.total_count, 17);
        FragmentFollowBinding.sViewsWithIds.put(R.id.date_text, 18);
        FragmentFollowBinding.sViewsWithIds.put(R.id.loading_view, 19);
    }
}
