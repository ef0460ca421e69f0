package com.naver.vapp.databinding;

import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.RoundCornerImageView;
import com.naver.vapp.base.widget.SwitchView;
import com.naver.vapp.model.PackageProduct;
import com.naver.vapp.model.PackageProductList;
import com.naver.vapp.model.board.Board;
import com.naver.vapp.model.vfan.post.OfficialProfileType;
import com.naver.vapp.ui.live.fragments.LiveSettingViewModel;

import java.util.List;

/**
 * Binds the LiveData fields of LiveSettingViewModel to the live-setting views. Each observed field
 * has its own dirty bit, and executeBindings refreshes only the views whose bits are set.
 */
public class FragmentLiveSettingBindingImpl extends FragmentLiveSettingBinding implements com.naver.vapp.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array (31 to
     * 53), so the constructor can pick them up by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 31);
        sViewsWithIds.put(R.id.btn_close, 32);
        sViewsWithIds.put(R.id.contents, 33);
        sViewsWithIds.put(R.id.guide_left, 34);
        sViewsWithIds.put(R.id.guide_right, 35);
        sViewsWithIds.put(R.id.header, 36);
        sViewsWithIds.put(R.id.inputLayout, 37);
        sViewsWithIds.put(R.id.inputTitle, 38);
        sViewsWithIds.put(R.id.input_status, 39);
        sViewsWithIds.put(R.id.line_bottom, 40);
        sViewsWithIds.put(R.id.liveGuideLayout, 41);
        sViewsWithIds.put(R.id.loading_layout, 42);
        sViewsWithIds.put(R.id.loading_progressbar, 43);
        sViewsWithIds.put(R.id.next, 44);
        sViewsWithIds.put(R.id.next_disable, 45);
        sViewsWithIds.put(R.id.next_enable, 46);
        sViewsWithIds.put(R.id.refresh, 47);
        sViewsWithIds.put(R.id.scrollView, 48);
        sViewsWithIds.put(R.id.scroller, 49);
        sViewsWithIds.put(R.id.settingBtn, 50);
        sViewsWithIds.put(R.id.settingList, 51);
        sViewsWithIds.put(R.id.settingTitle, 52);
        sViewsWithIds.put(R.id.touchBlockLayout, 53);
    }

    /**
     * Starts at -1 so every bit counts as dirty until invalidateAll narrows the state. Bits 0 to
     * 16 belong to the 17 observed LiveData fields, 0x40000 to the viewModel variable and 0x80000
     * to a full refresh. Higher bits record which branch each condition took during a pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * The second word is needed because the branch-outcome bits spill past 64. Only its low bits
     * (0x1 to 0x20) are ever set.
     */
    private long mDirtyFlags_1 = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.naver.vapp.base.widget.AlphaPressedLinearLayout pressableLayout;
    // listeners
    @Nullable
    private final com.naver.vapp.base.widget.SwitchView.OnCheckedChangeListener mCheckedChangeListener;

    public FragmentLiveSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the total number of views in the layout, indices 0 to 53, so the bindings array
        // has 54 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }

    private FragmentLiveSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of LiveData fields this binding can observe. It must match the
        // localFieldId range 0 to 16 handled in onFieldChange.
        super(bindingComponent, root, 17
                , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[32]
                , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[13]
                , (com.naver.vapp.ui.widget.AlphaPressedTextView) bindings[29]
                , (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[45]
                , (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[43]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[42]
                , (android.view.View) bindings[40]
                , (android.widget.EditText) bindings[9]
                , (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.FrameLayout) bindings[53]
                , (androidx.constraintlayout.widget.Guideline) bindings[34]
                , (androidx.constraintlayout.widget.Guideline) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (com.naver.vapp.base.widget.ProfileImageView) bindings[7]
                , (com.naver.vapp.base.widget.RoundCornerImageView) bindings[12]
                , (android.widget.ImageView) bindings[38]
                , (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[17]
                , (com.naver.vapp.base.widget.AlphaPressedImageView) bindings[52]
                , (android.widget.ImageView) bindings[50]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
                , (android.widget.TextView) bindings[51]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[47]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[33]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[25]
                , (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[37]
                , (com.naver.vapp.base.widget.AlphaPressedConstraintLayout) bindings[26]
                , (com.naver.vapp.base.widget.SwitchView) bindings[16]
                , (com.naver.vapp.base.widget.SwitchView) bindings[24]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[48]
                , (com.naver.vapp.base.widget.AlphaPressedView) bindings[28]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[49]
                , (android.widget.LinearLayout) bindings[23]
        );
        // Clearing the tags left by the layout inflater marks these views as claimed by this
        // binding.
        this.btnDeleteCover.setTag(null);
        this.btnNext.setTag(null);
        this.countryLayout.setTag(null);
        this.editTitle.setTag(null);
        this.excludedCountryLayout.setTag(null);
        this.excludedSettingLayout.setTag(null);
        this.authorProfileImage.setTag(null);
        this.coverImage.setTag(null);
        this.includedCountryLayout.setTag(null);
        this.includedSettingLayout.setTag(null);
        this.line1.setTag(null);
        this.loadingLayout.setTag(null);
        // Root and pressableLayout exist only in this class, so they are cast from their slots (0
        // and 4) here rather than passed to the superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pressableLayout = (com.naver.vapp.base.widget.AlphaPressedLinearLayout) bindings[4];
        this.pressableLayout.setTag(null);
        this.notSelectedCoverLayout.setTag(null);
        this.notSelectedLayout.setTag(null);
        this.selectProductLayout.setTag(null);
        this.selectedCoverLayout.setTag(null);
        this.selectedProductLayout.setTag(null);
        this.countrySettingSwitch.setTag(null);
        this.vlivePlusSwitch.setTag(null);
        this.touchBlockLayout.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvBoard.setTag(null);
        this.tvComment.setTag(null);
        this.tvDeniedCountries.setTag(null);
        this.tvGrade.setTag(null);
        this.tvIncludedCountries.setTag(null);
        this.tvSelectedProducts.setTag(null);
        this.tvTitle.setTag(null);
        this.vlivePlusLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCheckedChangeListener = new com.naver.vapp.generated.callback.OnCheckedChangeListener(this, 1);
        // Schedules the first full bind, so views are populated even before any LiveData changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view section's mask contains 0xc0000, that is the viewModel bit plus
                // 0x80000. Setting only 0x80000 therefore forces every section to recompute and
                // every LiveData to be re-registered.
                mDirtyFlags = 0x80000L;
                mDirtyFlags_1 = 0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either word being non-zero means a bind is still owed. The second word holds only
            // outcome bits, but it is checked anyway so that no set bit is ignored.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // BR.title and 142 are the variable ids for title and viewModel. Any other id reports
            // false so the caller knows the variable does not belong to this layout.
            if (com.naver.vapp.BR.title == variableId) {
                setTitle((String) variable);
            }
            else if (142 == variableId) {
                setViewModel((com.naver.vapp.ui.live.fragments.LiveSettingViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Only stores the value. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads mTitle.
        this.mTitle = Title;
    }
    @Override
    public void setViewModel(@Nullable com.naver.vapp.ui.live.fragments.LiveSettingViewModel ViewModel) {
        // Replacing the view model dirties every section, because each section mask includes
        // 0x40000. That re-registers all LiveData observers on the new instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // 142 is the same id that setVariable uses for viewModel.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration when the LiveData was
        // registered. The bit each handler sets is 1 shifted left by that index, for example case
        // 9 gives 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIncludedCountries(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 1 :
                return onChangeViewModelCoverImageUri(((androidx.lifecycle.MutableLiveData<android.net.Uri>) object), fieldId);
            case 2 :
                return onChangeViewModelTitle(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 3 :
                return onChangeViewModelChannelName(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 4 :
                return onChangeViewModelSelectedProduct(((androidx.lifecycle.MutableLiveData<com.naver.vapp.model.PackageProduct>) object), fieldId);
            case 5 :
                return onChangeViewModelIsCheckedVlivePlus(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 6 :
                return onChangeViewModelOfficialProfileType(((androidx.lifecycle.MutableLiveData<com.naver.vapp.model.vfan.post.OfficialProfileType>) object), fieldId);
            case 7 :
                return onChangeViewModelProfileImageUrl(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 8 :
                return onChangeViewModelPackageProductList(((androidx.lifecycle.MutableLiveData<com.naver.vapp.model.PackageProductList>) object), fieldId);
            case 9 :
                return onChangeViewModelRehearsal(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 10 :
                return onChangeViewModelAllowedViewers(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 11 :
                return onChangeViewModelNickname(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 12 :
                return onChangeViewModelReserved(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 13 :
                return onChangeViewModelLoading(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
            case 14 :
                return onChangeViewModelSelectedBoard(((androidx.lifecycle.MutableLiveData<com.naver.vapp.model.board.Board>) object), fieldId);
            case 15 :
                return onChangeViewModelExcludedCountries(((androidx.lifecycle.MutableLiveData<java.lang.String>) object), fieldId);
            case 16 :
                return onChangeViewModelCheckedCountrySetting(((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIncludedCountries(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelIncludedCountries, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. Any other id is not tracked, and
        // false tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverImageUri(androidx.lifecycle.MutableLiveData<android.net.Uri> ViewModelCoverImageUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelChannelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedProduct(androidx.lifecycle.MutableLiveData<com.naver.vapp.model.PackageProduct> ViewModelSelectedProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCheckedVlivePlus(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCheckedVlivePlus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOfficialProfileType(androidx.lifecycle.MutableLiveData<com.naver.vapp.model.vfan.post.OfficialProfileType> ViewModelOfficialProfileType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProfileImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPackageProductList(androidx.lifecycle.MutableLiveData<com.naver.vapp.model.PackageProductList> ViewModelPackageProductList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 9, so this sets bit 0x200. The title, the country rows, the country-setting rows and
     * the vlive plus row all depend on this bit.
     */
    private boolean onChangeViewModelRehearsal(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsRehearsal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllowedViewers(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAllowedViewers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 12, so this sets bit 0x1000. This bit controls the editing lock and the title text.
     */
    private boolean onChangeViewModelReserved(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsReserved, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 14, so this sets bit 0x4000. The board rows, the next button, the product selector and
     * the vlive plus row all read it.
     */
    private boolean onChangeViewModelSelectedBoard(androidx.lifecycle.MutableLiveData<com.naver.vapp.model.board.Board> ViewModelSelectedBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExcludedCountries(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelExcludedCountries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheckedCountrySetting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCheckedCountrySetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        long dirtyFlags_1;
        // Dirty bits are copied and cleared under the lock. A change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs at the same
        // time. A null view model makes every value below resolve to null, false or 0.
        LiveSettingViewModel viewModel = mViewModel;
        Boolean viewModelIsCheckedVlivePlusValue;
        LiveData<Boolean> viewModelIsCheckedVlivePlus;
        LiveData<Boolean> viewModelIsRehearsal;
        Boolean viewModelIsRehearsalValue;
        boolean isReserved;
        boolean selectedBoardIsNotNull;
        Board viewModelSelectedBoardValue;
        String viewModelChannelNameValue;
        int selectedProductVisibility;
        String selectedBoardTitle;
        int noBoardVisibility;
        int boardVisibility;
        OfficialProfileType viewModelOfficialProfileTypeValue;
        int loadingVisibility;
        PackageProduct viewModelSelectedProductValue;
        boolean notReserved;
        int coverSelectedVisibility;
        int reservedVisibility;
        int coverEmptyVisibility;
        int excludedCountriesVisibility;
        String viewModelExcludedCountriesValue;
        int notReservedVisibility;
        int notRehearsalVisibility;
        boolean selectedProductIsNotNull;
        int includedCountriesVisibility;
        String viewModelAllowedViewersValue;
        String viewModelNicknameValue;
        boolean notRehearsal;
        String viewModelIncludedCountriesValue;
        String viewModelProfileImageUrlValue;
        String coverImageUriString;
        LiveData<Board> viewModelSelectedBoard;
        boolean isCheckedCountrySetting;
        boolean isCheckedVlivePlus;

        // 0xdffff covers the 17 field bits, the viewModel bit and the full-refresh bit. If none of
        // them is set, every derived value falls back to its default in the else branch.
        if ((dirtyFlags & 0xdffffL) != 0) {
            if ((dirtyFlags & 0xc0001L) != 0) {
                // read viewModel.includedCountries
                LiveData<String> viewModelIncludedCountries = viewModel != null ? viewModel.getIncludedSummary() : null;
                updateLiveDataRegistration(0, viewModelIncludedCountries);
                viewModelIncludedCountriesValue = viewModelIncludedCountries != null ? viewModelIncludedCountries.getValue() : null;
                // Null and the empty string both count as having no countries. For example, ""
                // gives length 0, so the included row is GONE.
                boolean hasIncludedCountries = (viewModelIncludedCountriesValue != null ? viewModelIncludedCountriesValue.length() : 0) > 0;
                if ((dirtyFlags & 0xc0001L) != 0) {
                    dirtyFlags |= hasIncludedCountries ? 0x800000L : 0x400000L;
                }
                includedCountriesVisibility = hasIncludedCountries ? View.VISIBLE : View.GONE;
            } else {
                viewModelIncludedCountriesValue = null;
                includedCountriesVisibility = 0;
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                // read viewModel.coverImageUri
                LiveData<Uri> viewModelCoverImageUri = viewModel != null ? viewModel.getImageUri() : null;
                updateLiveDataRegistration(1, viewModelCoverImageUri);
                Uri viewModelCoverImageUriValue = viewModelCoverImageUri != null ? viewModelCoverImageUri.getValue() : null;
                coverImageUriString = viewModelCoverImageUriValue != null ? viewModelCoverImageUriValue.toString() : null;
                // This is a reference comparison with the Uri.EMPTY instance. A null cover counts
                // as not empty, so the selected layout shows with a null image URL, and only
                // Uri.EMPTY shows the empty placeholder.
                boolean coverImageUriIsEmpty = viewModelCoverImageUriValue == Uri.EMPTY;
                boolean coverImageUriIsNotEmpty = viewModelCoverImageUriValue != Uri.EMPTY;
                if ((dirtyFlags & 0xc0002L) != 0) {
                    dirtyFlags |= coverImageUriIsEmpty ? 0x800000000000L : 0x400000000000L;
                }
                if ((dirtyFlags & 0xc0002L) != 0) {
                    dirtyFlags_1 |= coverImageUriIsNotEmpty ? 0x2L : 0x1L;
                }
                coverEmptyVisibility = coverImageUriIsEmpty ? View.VISIBLE : View.GONE;
                coverSelectedVisibility = coverImageUriIsNotEmpty ? View.VISIBLE : View.GONE;
            } else {
                coverSelectedVisibility = 0;
                coverEmptyVisibility = 0;
                coverImageUriString = null;
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                // read viewModel.channelName
                LiveData<String> viewModelChannelName = viewModel != null ? viewModel.getChannelName() : null;
                updateLiveDataRegistration(3, viewModelChannelName);
                viewModelChannelNameValue = viewModelChannelName != null ? viewModelChannelName.getValue() : null;
            } else {
                viewModelChannelNameValue = null;
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                // read viewModel.selectedProduct
                LiveData<PackageProduct> viewModelSelectedProduct = viewModel != null ? viewModel.getPackageProduct() : null;
                updateLiveDataRegistration(4, viewModelSelectedProduct);
                viewModelSelectedProductValue = viewModelSelectedProduct != null ? viewModelSelectedProduct.getValue() : null;
                selectedProductIsNotNull = viewModelSelectedProductValue != null;
                if ((dirtyFlags & 0xc0010L) != 0) {
                    if (selectedProductIsNotNull) {
                        dirtyFlags |= 0x80000000000L | 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L | 0x100000000000L;
                    }
                }
                selectedProductVisibility = selectedProductIsNotNull ? View.VISIBLE : View.GONE;
            } else {
                viewModelSelectedProductValue = null;
                selectedProductVisibility = 0;
                selectedProductIsNotNull = false;
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                // read viewModel.isCheckedVlivePlus
                viewModelIsCheckedVlivePlus = viewModel != null ? viewModel.getExpanded() : null;
                updateLiveDataRegistration(5, viewModelIsCheckedVlivePlus);
                viewModelIsCheckedVlivePlusValue = viewModelIsCheckedVlivePlus != null ? viewModelIsCheckedVlivePlus.getValue() : null;
                // safeUnbox turns a null Boolean into false, so an unset LiveData reads as
                // unchecked.
                isCheckedVlivePlus = ViewDataBinding.safeUnbox(viewModelIsCheckedVlivePlusValue);
            } else {
                viewModelIsCheckedVlivePlus = null;
                viewModelIsCheckedVlivePlusValue = null;
                isCheckedVlivePlus = false;
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                // read viewModel.officialProfileType
                LiveData<OfficialProfileType> viewModelOfficialProfileType = viewModel != null ? viewModel.getOfficialProfileType() : null;
                updateLiveDataRegistration(6, viewModelOfficialProfileType);
                viewModelOfficialProfileTypeValue = viewModelOfficialProfileType != null ? viewModelOfficialProfileType.getValue() : null;
            } else {
                viewModelOfficialProfileTypeValue = null;
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                // read viewModel.profileImageUrl
                LiveData<String> viewModelProfileImageUrl = viewModel != null ? viewModel.getProfileImageUrl() : null;
                updateLiveDataRegistration(7, viewModelProfileImageUrl);
                viewModelProfileImageUrlValue = viewModelProfileImageUrl != null ? viewModelProfileImageUrl.getValue() : null;
            } else {
                viewModelProfileImageUrlValue = null;
            }
            // Rehearsal is also re-read when the package list (0x100) or the board (0x4000)
            // changes. The vlive plus row combines all three, and this branch supplies
            // notRehearsal to it.
            if ((dirtyFlags & 0xc4300L) != 0) {
                // read viewModel.isRehearsal
                viewModelIsRehearsal = viewModel != null ? viewModel.getVisibleToUser() : null;
                updateLiveDataRegistration(9, viewModelIsRehearsal);
                viewModelIsRehearsalValue = viewModelIsRehearsal != null ? viewModelIsRehearsal.getValue() : null;
                boolean isRehearsal = ViewDataBinding.safeUnbox(viewModelIsRehearsalValue);
                // 0x4000000000 is set only when the live is not reserved. This records which title
                // string applies for the title step further down.
                if ((dirtyFlags & 0x4000000000L) != 0) {
                    dirtyFlags |= isRehearsal ? 0x200000000000000L : 0x100000000000000L;
                }
                notRehearsal = !isRehearsal;
                if ((dirtyFlags & 0xc4300L) != 0) {
                    dirtyFlags |= notRehearsal ? 0x2000000000000L : 0x1000000000000L;
                }
                if ((dirtyFlags & 0xc0200L) != 0) {
                    dirtyFlags_1 |= notRehearsal ? 0x8L : 0x4L;
                }
                // Country layout and divider are hidden only during a rehearsal. When the
                // rehearsal bit is not dirty they stay VISIBLE.
                notRehearsalVisibility = ((dirtyFlags & 0xc0200L) != 0 && !notRehearsal) ? View.GONE : View.VISIBLE;
            } else {
                viewModelIsRehearsalValue = null;
                viewModelIsRehearsal = null;
                notRehearsal = false;
                notRehearsalVisibility = 0;
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                // read viewModel.allowedViewers
                LiveData<String> viewModelAllowedViewers = viewModel != null ? viewModel.getReadAllowedLabel() : null;
                updateLiveDataRegistration(10, viewModelAllowedViewers);
                viewModelAllowedViewersValue = viewModelAllowedViewers != null ? viewModelAllowedViewers.getValue() : null;
            } else {
                viewModelAllowedViewersValue = null;
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                // read viewModel.nickname
                LiveData<String> viewModelNickname = viewModel != null ? viewModel.getNickname() : null;
                updateLiveDataRegistration(11, viewModelNickname);
                viewModelNicknameValue = viewModelNickname != null ? viewModelNickname.getValue() : null;
            } else {
                viewModelNicknameValue = null;
            }
            // Reserved state is also re-read on rehearsal changes (0x200), because the title text
            // depends on both values.
            if ((dirtyFlags & 0xc1200L) != 0) {
                // read viewModel.isReserved
                LiveData<Boolean> viewModelIsReserved = viewModel != null ? viewModel.getReserved() : null;
                updateLiveDataRegistration(12, viewModelIsReserved);
                isReserved = ViewDataBinding.safeUnbox(viewModelIsReserved != null ? viewModelIsReserved.getValue() : null);
                if ((dirtyFlags & 0xc1200L) != 0) {
                    // 0x8000000000 means reserved and 0x4000000000 means not reserved. The title
                    // step reads the second bit to decide whether to choose between the rehearsal
                    // title and the normal title.
                    dirtyFlags |= isReserved ? 0x8000000000L : 0x4000000000L;
                }
                if ((dirtyFlags & 0xc1000L) != 0) {
                    if (isReserved) {
                        dirtyFlags |= 0x800000000000000L | 0x2000000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L | 0x1000000000000000L;
                    }
                }
                if ((dirtyFlags & 0xc1000L) != 0) {
                    reservedVisibility = isReserved ? View.VISIBLE : View.GONE;
                    notReservedVisibility = isReserved ? View.GONE : View.VISIBLE;
                    // notReserved feeds the enabled and focusable flags, so a reserved live cannot
                    // be edited.
                    notReserved = ViewDataBinding.safeUnbox(Boolean.valueOf(!isReserved));
                } else {
                    reservedVisibility = 0;
                    notReservedVisibility = 0;
                    notReserved = false;
                }
            } else {
                isReserved = false;
                reservedVisibility = 0;
                notReservedVisibility = 0;
                notReserved = false;
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                // read viewModel.isLoading
                LiveData<Boolean> viewModelIsLoading = viewModel != null ? viewModel.getLoading() : null;
                updateLiveDataRegistration(13, viewModelIsLoading);
                boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if ((dirtyFlags & 0xc2000L) != 0) {
                    // Long.MIN_VALUE is bit 63, the last free bit in the first word, and it
                    // records the loading-true branch.
                    dirtyFlags |= isLoading ? Long.MIN_VALUE : 0x4000000000000000L;
                }
                loadingVisibility = isLoading ? View.VISIBLE : View.GONE;
            } else {
                loadingVisibility = 0;
            }
            // The board is read when the title (0x4), the vlive plus check (0x20) or the board
            // itself changes. The next button and the product selector each combine the board with
            // one of those values.
            if ((dirtyFlags & 0xc4024L) != 0) {
                // read viewModel.selectedBoard
                viewModelSelectedBoard = viewModel != null ? viewModel.getSelectedBoard() : null;
                updateLiveDataRegistration(14, viewModelSelectedBoard);
                viewModelSelectedBoardValue = viewModelSelectedBoard != null ? viewModelSelectedBoard.getValue() : null;
                // Board title and placeholder visibility are recomputed only when the board or the
                // view model changed, not when only the title or the vlive check changed.
                if ((dirtyFlags & 0xc4000L) != 0) {
                    selectedBoardTitle = viewModelSelectedBoardValue != null ? viewModelSelectedBoardValue.getTitle() : null;
                    boolean selectedBoardIsNull = viewModelSelectedBoardValue == null;
                    if ((dirtyFlags & 0xc4000L) != 0) {
                        dirtyFlags |= selectedBoardIsNull ? 0x80000000L : 0x40000000L;
                    }
                    noBoardVisibility = selectedBoardIsNull ? View.VISIBLE : View.GONE;
                } else {
                    selectedBoardTitle = null;
                    noBoardVisibility = 0;
                }
                selectedBoardIsNotNull = viewModelSelectedBoardValue != null;
                if ((dirtyFlags & 0xc4020L) != 0) {
                    dirtyFlags |= selectedBoardIsNotNull ? 0x200000000L : 0x100000000L;
                }
                if ((dirtyFlags & 0xc4000L) != 0) {
                    dirtyFlags |= selectedBoardIsNotNull ? 0x2000000000L : 0x1000000000L;
                }
                if ((dirtyFlags & 0xc4004L) != 0) {
                    dirtyFlags |= selectedBoardIsNotNull ? 0x8000000000000L : 0x4000000000000L;
                }
                // boardVisibility is GONE only when this pass has the board bit set and no board
                // is selected. Otherwise it is VISIBLE.
                boardVisibility = ((dirtyFlags & 0xc4000L) != 0 && !selectedBoardIsNotNull) ? View.GONE : View.VISIBLE;
            } else {
                viewModelSelectedBoardValue = null;
                viewModelSelectedBoard = null;
                selectedBoardTitle = null;
                noBoardVisibility = 0;
                selectedBoardIsNotNull = false;
                boardVisibility = 0;
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                // read viewModel.excludedCountries
                LiveData<String> viewModelExcludedCountries = viewModel != null ? viewModel.getExcludedSummary() : null;
                updateLiveDataRegistration(15, viewModelExcludedCountries);
                viewModelExcludedCountriesValue = viewModelExcludedCountries != null ? viewModelExcludedCountries.getValue() : null;
                boolean hasExcludedCountries = (viewModelExcludedCountriesValue != null ? viewModelExcludedCountriesValue.length() : 0) > 0;
                if ((dirtyFlags & 0xc8000L) != 0) {
                    dirtyFlags |= hasExcludedCountries ? 0x2000000L : 0x1000000L;
                }
                excludedCountriesVisibility = hasExcludedCountries ? View.VISIBLE : View.GONE;
            } else {
                viewModelExcludedCountriesValue = null;
                excludedCountriesVisibility = 0;
            }
            // Mask 0xd0200 adds 0x10000, the country-setting bit, to the rehearsal bit. The
            // settings rows are shown only when the setting is checked and this is not a
            // rehearsal.
            if ((dirtyFlags & 0xd0200L) != 0) {
                // read viewModel.isCheckedCountrySetting
                LiveData<Boolean> viewModelIsCheckedCountrySetting = viewModel != null ? viewModel.getHasCountryRestriction() : null;
                updateLiveDataRegistration(16, viewModelIsCheckedCountrySetting);
                isCheckedCountrySetting = ViewDataBinding.safeUnbox(viewModelIsCheckedCountrySetting != null ? viewModelIsCheckedCountrySetting.getValue() : null);
                if ((dirtyFlags & 0xd0200L) != 0) {
                    dirtyFlags_1 |= isCheckedCountrySetting ? 0x20L : 0x10L;
                }
            } else {
                isCheckedCountrySetting = false;
            }
        } else {
            isCheckedCountrySetting = false;
            viewModelExcludedCountriesValue = null;
            viewModelOfficialProfileTypeValue = null;
            viewModelProfileImageUrlValue = null;
            notRehearsalVisibility = 0;
            coverImageUriString = null;
            notReserved = false;
            reservedVisibility = 0;
            excludedCountriesVisibility = 0;
            notReservedVisibility = 0;
            viewModelAllowedViewersValue = null;
            viewModelNicknameValue = null;
            viewModelIsCheckedVlivePlus = null;
            viewModelIsCheckedVlivePlusValue = null;
            viewModelSelectedProductValue = null;
            loadingVisibility = 0;
            viewModelIncludedCountriesValue = null;
            selectedProductIsNotNull = false;
            viewModelIsRehearsalValue = null;
            viewModelIsRehearsal = null;
            includedCountriesVisibility = 0;
            isCheckedVlivePlus = false;
            notRehearsal = false;
            coverSelectedVisibility = 0;
            isReserved = false;
            coverEmptyVisibility = 0;
            selectedBoardIsNotNull = false;
            viewModelSelectedBoardValue = null;
            viewModelSelectedBoard = null;
            viewModelChannelNameValue = null;
            selectedProductVisibility = 0;
            selectedBoardTitle = null;
            noBoardVisibility = 0;
            boardVisibility = 0;
        }

        // title text depends on rehearsal state unless the live is reserved
        String titleText;
        // The title strings are resolved only when the live is not reserved (0x4000000000). The
        // second test, the country-setting-checked bit, is also needed because notRehearsal is
        // recomputed here for the country rows.
        if ((dirtyFlags & 0x4000000000L) != 0 || (dirtyFlags_1 & 0x20L) != 0) {
            LiveData<Boolean> rehearsalData = viewModel != null ? viewModel.getVisibleToUser() : viewModelIsRehearsal;
            updateLiveDataRegistration(9, rehearsalData);
            boolean isRehearsal = ViewDataBinding.safeUnbox(rehearsalData != null ? rehearsalData.getValue() : viewModelIsRehearsalValue);
            if ((dirtyFlags & 0x4000000000L) != 0) {
                dirtyFlags |= isRehearsal ? 0x200000000000000L : 0x100000000000000L;
            }
            if ((dirtyFlags_1 & 0x20L) != 0) {
                notRehearsal = !isRehearsal;
                if ((dirtyFlags & 0xc4300L) != 0) {
                    dirtyFlags |= notRehearsal ? 0x2000000000000L : 0x1000000000000L;
                }
            }
            // The rehearsal title is used during a rehearsal and the normal title otherwise. A
            // reserved live replaces both in the next step.
            if ((dirtyFlags & 0x4000000000L) != 0) {
                Resources resources = tvTitle.getResources();
                int titleRes = isRehearsal ? R.string.live_setting_rehearsal_title : R.string.live_setting_title;
                titleText = resources.getString(titleRes);
            } else {
                titleText = null;
            }
        } else {
            titleText = null;
        }
        String selectedProductName;
        if ((dirtyFlags & 0x200000000000L) != 0 && viewModelSelectedProductValue != null) {
            selectedProductName = viewModelSelectedProductValue.getName();
        } else {
            selectedProductName = null;
        }
        // Reserved takes precedence over the rehearsal and normal titles. If the
        // reserved/rehearsal bits are not dirty, titleText is null and tvTitle is left as it is.
        if ((dirtyFlags & 0xc1200L) != 0) {
            if (isReserved) {
                titleText = tvTitle.getResources().getString(R.string.live_setting_reserved_title);
            }
        } else {
            titleText = null;
        }
        // With no selected product the label is set to "" rather than null, so the product text is
        // cleared.
        if ((dirtyFlags & 0xc0010L) != 0) {
            if (!selectedProductIsNotNull) {
                selectedProductName = "";
            }
        } else {
            selectedProductName = null;
        }
        int countrySettingVisibility;
        if ((dirtyFlags & 0xd0200L) != 0) {
            // Visible only when the setting is checked and this is not a rehearsal. For example,
            // checked during a rehearsal gives GONE.
            boolean showCountrySetting = isCheckedCountrySetting ? notRehearsal : false;
            if ((dirtyFlags & 0xd0200L) != 0) {
                dirtyFlags |= showCountrySetting ? 0x8000000L : 0x4000000L;
            }
            countrySettingVisibility = showCountrySetting ? View.VISIBLE : View.GONE;
        } else {
            countrySettingVisibility = 0;
        }
        // 0x2000000000000 marks the not-rehearsal branch. The board value is refreshed here so the
        // vlive plus check below sees the current board even when only rehearsal state changed.
        if ((dirtyFlags & 0x2000000000000L) != 0) {
            if (viewModel != null) {
                viewModelSelectedBoard = viewModel.getSelectedBoard();
            }
            updateLiveDataRegistration(14, viewModelSelectedBoard);
            if (viewModelSelectedBoard != null) {
                viewModelSelectedBoardValue = viewModelSelectedBoard.getValue();
            }
            selectedBoardIsNotNull = viewModelSelectedBoardValue != null;
            if ((dirtyFlags & 0xc4020L) != 0) {
                dirtyFlags |= selectedBoardIsNotNull ? 0x200000000L : 0x100000000L;
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                dirtyFlags |= selectedBoardIsNotNull ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags & 0xc4004L) != 0) {
                dirtyFlags |= selectedBoardIsNotNull ? 0x8000000000000L : 0x4000000000000L;
            }
        }
        boolean notRehearsalWithBoard;
        if ((dirtyFlags & 0xc4300L) != 0) {
            // True only when this is not a rehearsal and a board is selected. This is the first
            // condition for showing the vlive plus row.
            notRehearsalWithBoard = notRehearsal ? selectedBoardIsNotNull : false;
            if ((dirtyFlags & 0xc4300L) != 0) {
                dirtyFlags |= notRehearsalWithBoard ? 0x80000000000000L : 0x40000000000000L;
            }
        } else {
            notRehearsalWithBoard = false;
        }
        boolean titleIsValid;
        // The title is read and validated only when a board is selected and the title, board or
        // view model changed. Without a board the next button stays disabled no matter what the
        // title is.
        if ((dirtyFlags & 0x8000000000000L) != 0) {
            // read viewModel.title
            LiveData<String> viewModelTitle = viewModel != null ? viewModel.getTitle() : null;
            updateLiveDataRegistration(2, viewModelTitle);
            String viewModelTitleValue = viewModelTitle != null ? viewModelTitle.getValue() : null;
            if (viewModel != null) {
                // Validation is left to the view model. A null view model counts as an invalid
                // title.
                titleIsValid = viewModel.isValidTitle(viewModelTitleValue);
            } else {
                titleIsValid = false;
            }
        } else {
            titleIsValid = false;
        }
        boolean hasPackageProducts;
        boolean boardIsFree;
        // The paid check runs only when a free-board test is pending, either for the product
        // selector (0x200000000) or for the vlive plus row (0x80000000000000).
        if ((dirtyFlags & 0x80000200000000L) != 0) {
            LiveData<Board> boardData = viewModel != null ? viewModel.getSelectedBoard() : viewModelSelectedBoard;
            updateLiveDataRegistration(14, boardData);
            if (boardData != null) {
                viewModelSelectedBoardValue = boardData.getValue();
            }
            // A null board counts as not pay-required, so boardIsFree is true. The callers only
            // use it together with a selected board.
            boolean payRequired = viewModelSelectedBoardValue != null ? viewModelSelectedBoardValue.getPayRequired() : false;
            hasPackageProducts = true;
            boardIsFree = !payRequired;
        } else {
            hasPackageProducts = true;
            boardIsFree = false;
        }
        boolean freeBoardSelected;
        if ((dirtyFlags & 0xc4020L) != 0) {
            freeBoardSelected = selectedBoardIsNotNull ? boardIsFree : false;
            if ((dirtyFlags & 0xc4020L) != 0) {
                dirtyFlags |= freeBoardSelected ? 0x20000000L : 0x10000000L;
            }
        } else {
            freeBoardSelected = false;
        }
        // Next is enabled only when a board is selected and the view model accepts the title. Both
        // are false when the relevant bits are not dirty.
        boolean nextEnabled = (dirtyFlags & 0xc4004L) != 0 ? (selectedBoardIsNotNull ? titleIsValid : false) : false;
        if ((dirtyFlags & 0xc4300L) != 0) {
            // boardIsFree now also requires not-rehearsal with a board. From here on it means the
            // vlive plus row is eligible, and the package list is read only when it is true
            // (0x200000).
            if (!notRehearsalWithBoard) {
                boardIsFree = false;
            }
            if ((dirtyFlags & 0xc4300L) != 0) {
                dirtyFlags |= boardIsFree ? 0x200000L : 0x100000L;
            }
        } else {
            boardIsFree = false;
        }
        if ((dirtyFlags & 0x20000000L) != 0) {
            LiveData<Boolean> vlivePlusData = viewModel != null ? viewModel.getExpanded() : viewModelIsCheckedVlivePlus;
            updateLiveDataRegistration(5, vlivePlusData);
            isCheckedVlivePlus = ViewDataBinding.safeUnbox(vlivePlusData != null ? vlivePlusData.getValue() : viewModelIsCheckedVlivePlusValue);
        }
        LiveData<PackageProductList> viewModelPackageProductList;
        PackageProductList viewModelPackageProductListValue;
        boolean packageProductListIsNotNull;
        if ((dirtyFlags & 0x200000L) != 0) {
            // read viewModel.packageProductList
            viewModelPackageProductList = viewModel != null ? viewModel.getPackageProducts() : null;
            updateLiveDataRegistration(8, viewModelPackageProductList);
            viewModelPackageProductListValue = viewModelPackageProductList != null ? viewModelPackageProductList.getValue() : null;
            packageProductListIsNotNull = viewModelPackageProductListValue != null;
        } else {
            viewModelPackageProductListValue = null;
            viewModelPackageProductList = null;
            packageProductListIsNotNull = false;
        }
        if ((dirtyFlags & 0xc4300L) != 0) {
            // A null package list, or an ineligible board, excludes the vlive plus row.
            if (!boardIsFree) {
                packageProductListIsNotNull = false;
            }
            if ((dirtyFlags & 0xc4300L) != 0) {
                dirtyFlags |= packageProductListIsNotNull ? 0x20000000000L : 0x10000000000L;
            }
        } else {
            packageProductListIsNotNull = false;
        }
        int selectProductVisibility;
        if ((dirtyFlags & 0xc4020L) != 0) {
            // The product selector shows only when the selected board is free and vlive plus is
            // checked. A paid board hides it even if the switch is on.
            boolean showSelectProduct = freeBoardSelected ? isCheckedVlivePlus : false;
            if ((dirtyFlags & 0xc4020L) != 0) {
                dirtyFlags |= showSelectProduct ? 0x800000000L : 0x400000000L;
            }
            selectProductVisibility = showSelectProduct ? View.VISIBLE : View.GONE;
        } else {
            selectProductVisibility = 0;
        }
        if ((dirtyFlags & 0x20000000000L) != 0) {
            if (viewModel != null) {
                viewModelPackageProductList = viewModel.getPackageProducts();
            }
            updateLiveDataRegistration(8, viewModelPackageProductList);
            if (viewModelPackageProductList != null) {
                viewModelPackageProductListValue = viewModelPackageProductList.getValue();
            }
            List<PackageProduct> packageProductList = viewModelPackageProductListValue != null ? viewModelPackageProductListValue.getPackageProductList() : null;
            // A null or empty product list hides the row. For example, a list of size 0 gives
            // hasPackageProducts false.
            if ((packageProductList != null ? packageProductList.size() : 0) <= 0) {
                hasPackageProducts = false;
            }
        } else {
            hasPackageProducts = false;
        }
        int vlivePlusVisibility;
        // All conditions must hold for the vlive plus row to be VISIBLE: not a rehearsal, a board
        // is selected, the board is free, and the package list is non-null with at least one
        // product. Any one failing gives GONE.
        if ((dirtyFlags & 0xc4300L) != 0) {
            if (!packageProductListIsNotNull) {
                hasPackageProducts = false;
            }
            if ((dirtyFlags & 0xc4300L) != 0) {
                dirtyFlags |= hasPackageProducts ? 0x20000000000000L : 0x10000000000000L;
            }
            vlivePlusVisibility = hasPackageProducts ? View.VISIBLE : View.GONE;
        } else {
            vlivePlusVisibility = 0;
        }

        // A reserved live locks editing: the delete button is hidden, the title cannot take focus,
        // the cover and switch are disabled, and touchBlockLayout is shown over the content.
        if ((dirtyFlags & 0xc1000L) != 0) {
            btnDeleteCover.setVisibility(notReservedVisibility);
            editTitle.setFocusable(notReserved);
            editTitle.setFocusableInTouchMode(notReserved);
            notSelectedCoverLayout.setEnabled(notReserved);
            vlivePlusSwitch.setEnabled(notReserved);
            touchBlockLayout.setVisibility(reservedVisibility);
        }
        if ((dirtyFlags & 0xc4004L) != 0) {
            btnNext.setEnabled(nextEnabled);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            countryLayout.setVisibility(notRehearsalVisibility);
            line1.setVisibility(notRehearsalVisibility);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            excludedCountryLayout.setVisibility(excludedCountriesVisibility);
            TextViewBindingAdapter.setText(tvDeniedCountries, viewModelExcludedCountriesValue);
        }
        if ((dirtyFlags & 0xd0200L) != 0) {
            excludedSettingLayout.setVisibility(countrySettingVisibility);
            includedSettingLayout.setVisibility(countrySettingVisibility);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            authorProfileImage.setOfficialProfileType(viewModelOfficialProfileTypeValue);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            ProfileImageView.bindImageUrl(authorProfileImage, viewModelProfileImageUrlValue);
        }
        // The cover image is loaded before the two layouts are switched. Exactly one of them is
        // VISIBLE, according to whether the Uri is the Uri.EMPTY instance.
        if ((dirtyFlags & 0xc0002L) != 0) {
            RoundCornerImageView.bindThumbnailUrl(coverImage, coverImageUriString);
            notSelectedCoverLayout.setVisibility(coverEmptyVisibility);
            selectedCoverLayout.setVisibility(coverSelectedVisibility);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            includedCountryLayout.setVisibility(includedCountriesVisibility);
            TextViewBindingAdapter.setText(tvIncludedCountries, viewModelIncludedCountriesValue);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            loadingLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            pressableLayout.setVisibility(boardVisibility);
            notSelectedLayout.setVisibility(noBoardVisibility);
            TextViewBindingAdapter.setText(tvBoard, selectedBoardTitle);
        }
        if ((dirtyFlags & 0xc4020L) != 0) {
            selectProductLayout.setVisibility(selectProductVisibility);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            selectedProductLayout.setVisibility(selectedProductVisibility);
            TextViewBindingAdapter.setText(tvSelectedProducts, selectedProductName);
        }
        // 0xd0000 has no rehearsal bit, so the settings switch is updated only when the country
        // setting itself or the view model changed.
        if ((dirtyFlags & 0xd0000L) != 0) {
            SwitchView.bindChecked(countrySettingSwitch, isCheckedCountrySetting);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            // The checked state and the listener are set together. Toggling the switch then
            // reaches onCheckedChanged with source id 1.
            SwitchView.bindCheckedAndListener(vlivePlusSwitch, isCheckedVlivePlus, mCheckedChangeListener);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            TextViewBindingAdapter.setText(tvAuthor, viewModelNicknameValue);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            TextViewBindingAdapter.setText(tvComment, viewModelChannelNameValue);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            TextViewBindingAdapter.setText(tvGrade, viewModelAllowedViewersValue);
        }
        // Uses the same mask as the reserved branch. When only the title strings changed, this
        // write covers them too.
        if ((dirtyFlags & 0xc1200L) != 0) {
            TextViewBindingAdapter.setText(tvTitle, titleText);
        }
        if ((dirtyFlags & 0xc4300L) != 0) {
            vlivePlusLayout.setVisibility(vlivePlusVisibility);
        }
    }

    /**
     * Only vlivePlusSwitch carries this listener, so sourceId and the checked argument are not read.
     * Each toggle just asks the view model to flip its expanded state.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, com.naver.vapp.base.widget.SwitchView callbackArg_0,
            boolean callbackArg_1) {
            // viewModel != null
            boolean viewModelJavaNull = false;
            // viewModel
            com.naver.vapp.ui.live.fragments.LiveSettingViewModel viewModel = mViewModel;


            viewModelJavaNull = (viewModel) != null;
        // With no view model bound, the toggle is ignored and nothing else happens.
        if (viewModelJavaNull) {
            viewModel.toggleExpanded();
        }
    }
}
