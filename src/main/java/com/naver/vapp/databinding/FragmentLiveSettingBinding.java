package com.naver.vapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.AlphaPressedConstraintLayout;
import com.naver.vapp.base.widget.AlphaPressedImageView;
import com.naver.vapp.ui.widget.AlphaPressedTextView;
import com.naver.vapp.base.widget.AlphaPressedView;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.ui.live.fragments.LiveSettingViewModel;

/**
 * Binding for the live-setting screen's layout: it holds a non-null reference to each view with an
 * id, plus two bindable values. Concrete subclasses supply the constructor arguments and implement
 * the two abstract setters.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentLiveSettingBinding extends ViewDataBinding {
    @NonNull
    public final AlphaPressedImageView btnBack;
    @NonNull
    public final AlphaPressedImageView btnDeleteCover;
    @NonNull
    public final AlphaPressedTextView btnNext;
    @NonNull
    public final AlphaPressedConstraintLayout btnSetExcludedCountry;
    @NonNull
    public final AlphaPressedConstraintLayout btnSetIncludedCountry;
    @NonNull
    public final LinearLayout countryLayout;
    @NonNull
    public final RelativeLayout coverLayout;
    @NonNull
    public final View dotView;
    @NonNull
    public final EditText editTitle;
    @NonNull
    public final AlphaPressedConstraintLayout excludedCountryLayout;
    @NonNull
    public final LinearLayout excludedSettingLayout;
    @NonNull
    public final FrameLayout frontLayout;
    @NonNull
    public final Guideline glLeft;
    @NonNull
    public final Guideline glRight;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ProfileImageView authorProfileImage;
    @NonNull
    public final RoundCornerImageView coverImage;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final AlphaPressedConstraintLayout includedCountryLayout;
    @NonNull
    public final LinearLayout includedSettingLayout;
    @NonNull
    public final AlphaPressedImageView infoCloseButton;
    @NonNull
    public final ImageView infoImageView;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final TextView infoTextView;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final AlphaPressedConstraintLayout notSelectedCoverLayout;
    @NonNull
    public final ConstraintLayout notSelectedLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout selectBoardLayout;
    @NonNull
    public final LinearLayout selectProductLayout;
    @NonNull
    public final AlphaPressedConstraintLayout selectedCoverLayout;
    @NonNull
    public final LinearLayout selectedLayout;
    @NonNull
    public final AlphaPressedConstraintLayout selectedProductLayout;
    @NonNull
    public final SwitchView countrySettingSwitch;
    @NonNull
    public final SwitchView vlivePlusSwitch;
    @NonNull
    public final ImageView symbol1;
    @NonNull
    public final ImageView symbol2;
    @NonNull
    public final ImageView symbol3;
    @NonNull
    public final AlphaPressedView touchBlockLayout;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvBoard;
    @NonNull
    public final TextView tvChannel;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvDeniedCountries;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvIncludedCountries;
    @NonNull
    public final TextView tvSelectedProducts;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final RelativeLayout vlivePlusCautionLayout;
    @NonNull
    public final LinearLayout vlivePlusLayout;
    /**
     * Written by the subclass's setViewModel; getViewModel only reads it, so assigning it directly
     * bypasses any rebind the setter triggers.
     */
    @Bindable
    public LiveSettingViewModel mViewModel;
    /**
     * Written by the subclass's setTitle; same rule as mViewModel: go through the setter so the
     * views refresh.
     */
    @Bindable
    public String mTitle;

    /**
     * Parameter order is the contract with subclasses, which pass views by position. Several
     * parameters are stored under other field names: dot to dotView, imageAuthorProfile to
     * authorProfileImage, imageCover to coverImage, infoCloseImageView to infoCloseButton,
     * switchCountrySetting to countrySettingSwitch, switchVlivePlus to vlivePlusSwitch. Reordering
     * either side silently swaps views of the same type.
     */
    public FragmentLiveSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, AlphaPressedImageView btnBack, AlphaPressedImageView btnDeleteCover, AlphaPressedTextView btnNext, AlphaPressedConstraintLayout btnSetExcludedCountry, AlphaPressedConstraintLayout btnSetIncludedCountry, LinearLayout countryLayout, RelativeLayout coverLayout, View dot, EditText editTitle, AlphaPressedConstraintLayout excludedCountryLayout, LinearLayout excludedSettingLayout, FrameLayout frontLayout, Guideline glLeft, Guideline glRight, ConstraintLayout headerLayout, ProfileImageView imageAuthorProfile, RoundCornerImageView imageCover, ImageView imageView2, AlphaPressedConstraintLayout includedCountryLayout, LinearLayout includedSettingLayout, AlphaPressedImageView infoCloseImageView, ImageView infoImageView, ConstraintLayout infoLayout, TextView infoTextView, View line1, View line2, ConstraintLayout loadingLayout, AlphaPressedConstraintLayout notSelectedCoverLayout, ConstraintLayout notSelectedLayout, NestedScrollView scrollView, LinearLayout selectBoardLayout, LinearLayout selectProductLayout, AlphaPressedConstraintLayout selectedCoverLayout, LinearLayout selectedLayout, AlphaPressedConstraintLayout selectedProductLayout, SwitchView switchCountrySetting, SwitchView switchVlivePlus, ImageView symbol1, ImageView symbol2, ImageView symbol3, AlphaPressedView touchBlockLayout, TextView tvAuthor, TextView tvBoard, TextView tvChannel, TextView tvComment, TextView tvDeniedCountries, TextView tvGrade, TextView tvIncludedCountries, TextView tvSelectedProducts, TextView tvTitle, RelativeLayout vlivePlusCautionLayout, LinearLayout vlivePlusLayout) {
        // _localFieldCount is the number of observable slots the subclass will register; it must
        // match what the subclass uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnDeleteCover = btnDeleteCover;
        this.btnNext = btnNext;
        this.btnSetExcludedCountry = btnSetExcludedCountry;
        this.btnSetIncludedCountry = btnSetIncludedCountry;
        this.countryLayout = countryLayout;
        this.coverLayout = coverLayout;
        this.dotView = dot;
        this.editTitle = editTitle;
        this.excludedCountryLayout = excludedCountryLayout;
        this.excludedSettingLayout = excludedSettingLayout;
        this.frontLayout = frontLayout;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.headerLayout = headerLayout;
        this.authorProfileImage = imageAuthorProfile;
        this.coverImage = imageCover;
        this.imageView2 = imageView2;
        this.includedCountryLayout = includedCountryLayout;
        this.includedSettingLayout = includedSettingLayout;
        this.infoCloseButton = infoCloseImageView;
        this.infoImageView = infoImageView;
        this.infoLayout = infoLayout;
        this.infoTextView = infoTextView;
        this.line1 = line1;
        this.line2 = line2;
        this.loadingLayout = loadingLayout;
        this.notSelectedCoverLayout = notSelectedCoverLayout;
        this.notSelectedLayout = notSelectedLayout;
        this.scrollView = scrollView;
        this.selectBoardLayout = selectBoardLayout;
        this.selectProductLayout = selectProductLayout;
        this.selectedCoverLayout = selectedCoverLayout;
        this.selectedLayout = selectedLayout;
        this.selectedProductLayout = selectedProductLayout;
        this.countrySettingSwitch = switchCountrySetting;
        this.vlivePlusSwitch = switchVlivePlus;
        this.symbol1 = symbol1;
        this.symbol2 = symbol2;
        this.symbol3 = symbol3;
        this.touchBlockLayout = touchBlockLayout;
        this.tvAuthor = tvAuthor;
        this.tvBoard = tvBoard;
        this.tvChannel = tvChannel;
        this.tvComment = tvComment;
        this.tvDeniedCountries = tvDeniedCountries;
        this.tvGrade = tvGrade;
        this.tvIncludedCountries = tvIncludedCountries;
        this.tvSelectedProducts = tvSelectedProducts;
        this.tvTitle = tvTitle;
        this.vlivePlusCautionLayout = vlivePlusCautionLayout;
        this.vlivePlusLayout = vlivePlusLayout;
    }

    /**
     * Implemented by the subclass, which is expected to store into mTitle and schedule a rebind.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Implemented by the subclass, which is expected to store into mViewModel and schedule a
     * rebind.
     */
    public abstract void setViewModel(@Nullable LiveSettingViewModel viewModel);

    @Nullable
    public LiveSettingViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Same as the four-argument form, using the app-wide default binding component.
     */
    @NonNull
    public static FragmentLiveSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate variants end here with the same layout resource, so the layout and this
        // class must stay in step.
        return inflateInternal(inflater, R.layout.T2, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentLiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLiveSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the root view is created unattached and without
        // parent layout params; the caller must add it to a container.
        return inflateInternal(inflater, R.layout.T2, null, false, component);
    }

    public static FragmentLiveSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLiveSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from this class's layout; binding a view from
        // another layout fails here.
        return (FragmentLiveSettingBinding) bind(component, view, R.layout.T2);
    }
}
