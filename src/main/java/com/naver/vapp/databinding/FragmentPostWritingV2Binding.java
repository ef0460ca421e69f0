package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.ui.channeltab.writing.WritingViewModel;

/**
 * Base binding for R.layout.fragment_post_writing_v2, holding the screen's view references. The
 * subclass implements setViewModel and the bindings.
 */
public abstract class FragmentPostWritingV2Binding extends ViewDataBinding {
    /**
     * Set this through setViewModel. The field alone does not schedule a rebind.
     */
    @Bindable
    public WritingViewModel viewModel;
    @NonNull
    public final FrameLayout frontOverlay;
    @NonNull
    public final Group hideFromArtistGroup;
    @NonNull
    public final ImageView albumIcon;
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView settingsIcon;
    @NonNull
    public final AlphaPressedImageView textEditIcon;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final FrameLayout orderingListContainer;
    @NonNull
    public final RecyclerView writingContentList;
    @NonNull
    public final ConstraintLayout gnbLayout;
    @NonNull
    public final ImageView textEditSwitch;
    @NonNull
    public final LinearLayout toolsEditLayout;
    @NonNull
    public final View toolsHatView;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final LinearLayout alternateContainer;
    @NonNull
    public final TextView hideFromArtistText;
    @NonNull
    public final TextView submitText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView descriptionText;

    /**
     * Arguments are matched by position, not by name. The subclass passes them from its bindings
     * array, so both orders must stay in step.
     */
    public FragmentPostWritingV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
                                           FrameLayout frontOverlay, Group hideFromArtistGroup,
                                           ImageView albumIcon, ImageView cameraIcon, ImageView closeIcon, ImageView settingsIcon,
                                           AlphaPressedImageView textEditIcon, ProgressBar loadingView, FrameLayout orderingListContainer, RecyclerView writingContentList,
                                           ConstraintLayout gnbLayout, ImageView textEditSwitch, LinearLayout toolsEditLayout, View toolsHatView,
                                           ConstraintLayout contentContainer, LinearLayout alternateContainer, TextView hideFromArtistText, TextView submitText,
                                           TextView titleText, TextView descriptionText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frontOverlay = frontOverlay;
        this.hideFromArtistGroup = hideFromArtistGroup;
        this.albumIcon = albumIcon;
        this.cameraIcon = cameraIcon;
        this.closeIcon = closeIcon;
        this.settingsIcon = settingsIcon;
        this.textEditIcon = textEditIcon;
        this.loadingView = loadingView;
        this.orderingListContainer = orderingListContainer;
        this.writingContentList = writingContentList;
        this.gnbLayout = gnbLayout;
        this.textEditSwitch = textEditSwitch;
        this.toolsEditLayout = toolsEditLayout;
        this.toolsHatView = toolsHatView;
        this.contentContainer = contentContainer;
        this.alternateContainer = alternateContainer;
        this.hideFromArtistText = hideFromArtistText;
        this.submitText = submitText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable WritingViewModel viewModel);

    @Nullable
    public WritingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Inflates with no parent using the default component, so the result is not attached.
     */
    @NonNull
    public static FragmentPostWritingV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostWritingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads accept an explicit component. Both inflate forms end in
     * inflateInternal with this layout id.
     */
    @NonNull
    @Deprecated
    public static FragmentPostWritingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_writing_v2, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentPostWritingV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_writing_v2, null, false, component);
    }

    /**
     * The view must come from fragment_post_writing_v2, because bind checks it against that layout
     * id.
     */
    public static FragmentPostWritingV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostWritingV2Binding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentPostWritingV2Binding)bind(component, view, R.layout.fragment_post_writing_v2);
    }
}
