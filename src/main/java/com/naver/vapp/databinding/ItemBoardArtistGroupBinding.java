package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.naver.vapp.R;

/**
 * Plain view binding, not data binding: it holds the root and the list and has no variables or
 * rebind cycle.
 */
public final class ItemBoardArtistGroupBinding implements ViewBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final ConstraintLayout rootLayout;

    private ItemBoardArtistGroupBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = constraintLayout;
        this.list = recyclerView;
    }

    @NonNull
    public static ItemBoardArtistGroupBinding bind(@NonNull View view) {
        // The root must be a ConstraintLayout that holds the R.id.ex list; a missing list throws
        // with the resource name.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.ex);
        if (recyclerView != null) {
            return new ItemBoardArtistGroupBinding((ConstraintLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ex)));
    }

    @NonNull
    public static ItemBoardArtistGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemBoardArtistGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated without attaching so bind sees the inflated view itself; attachToParent
        // then adds it, and viewGroup must be non-null in that case.
        View view = layoutInflater.inflate(R.layout.z5, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
