package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AutoResizeTextViewForDialogButton;
import com.naver.vapp.base.widget.MaxHeightRecyclerView;

/**
 * Binding for the birthday channel dialog layout; every view field is set once in the constructor
 * and never reassigned.
 */
public abstract class LayoutBirthdayChannelDialogBinding extends ViewDataBinding {
    @NonNull
    public final AutoResizeTextViewForDialogButton negativeButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView fireCrackerImage;
    @NonNull
    public final MaxHeightRecyclerView recyclerView;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final Space topSpace;
    @NonNull
    public final TextView textTitle;
    @Deprecated
    @NonNull
    public static LayoutBirthdayChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the layout resource maps to this binding type; inflating
        // another layout here would fail at runtime.
        return (LayoutBirthdayChannelDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.u9, root,
                attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static LayoutBirthdayChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // Inflates detached (no parent, not attached), so the caller must add the root view to a
        // parent itself.
        return (LayoutBirthdayChannelDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.u9,
                null, false, component);
    }
    public static LayoutBirthdayChannelDialogBinding bind(@NonNull View view) {
        // Uses the default binding component; pass one explicitly through bindViewWithComponent
        // only if adapters need it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutBirthdayChannelDialogBinding bind(@NonNull View view,
                                                             @Nullable Object component) {
        // The view must be the root of this layout, otherwise bind cannot return this type and the
        // cast fails.
        return (LayoutBirthdayChannelDialogBinding)bind(component, view, R.layout.u9);
    }
    @NonNull
    public static LayoutBirthdayChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutBirthdayChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Argument order must match the view order the implementation pulls from its bindings array;
     * swapping two views of the same type compiles but binds the wrong view.
     */
    public LayoutBirthdayChannelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 AutoResizeTextViewForDialogButton btnNegative, CardView cardView, 
                                                 ImageView imageFireCracker, MaxHeightRecyclerView recyclerView, 
                                                 Space spaceBottom, Space spaceTop, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = btnNegative;
        this.cardView = cardView;
        this.fireCrackerImage = imageFireCracker;
        this.recyclerView = recyclerView;
        this.bottomSpace = spaceBottom;
        this.topSpace = spaceTop;
        this.textTitle = textTitle;
    }
}
