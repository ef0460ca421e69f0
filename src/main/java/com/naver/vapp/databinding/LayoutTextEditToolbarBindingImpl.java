package com.naver.vapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.channeltab.writing.textstyle.PostTextSize;
import com.naver.vapp.ui.channeltab.writing.textstyle.TextColor;
import com.naver.vapp.ui.channeltab.writing.textstyle.ToolbarViewModel;

/**
 * Binds the text edit toolbar to a ToolbarViewModel. It observes eleven LiveData fields, sends
 * RadioGroup checks back into two of them, and routes 23 click ids to view model actions.
 */
public class LayoutTextEditToolbarBindingImpl extends LayoutTextEditToolbarBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // KY has an id but no binding expression. It is kept at slot 35 so the superclass can
        // receive it as the HorizontalScrollView.
        viewsWithIds.put(com.naver.vapp.R.id.KY, 35);
    }

    // Views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RadioGroup textSizeGroup;
    @NonNull
    private final RadioGroup colorGroup;
    @NonNull
    private final ImageView textSizeIcon;
    @NonNull
    private final ImageView boldIcon;
    @NonNull
    private final ImageView italicIcon;
    @NonNull
    private final ImageView underlineIcon;
    @NonNull
    private final ImageView strikeIcon;
    @NonNull
    private final ImageView textColorIcon;
    @NonNull
    private final ImageView linkedIcon;
    // listeners
    @Nullable
    private final View.OnClickListener mColor10Callback;
    @Nullable
    private final View.OnClickListener mHyperlinkCallback;
    @Nullable
    private final View.OnClickListener mSizeContentCallback;
    @Nullable
    private final View.OnClickListener mColor11Callback;
    @Nullable
    private final View.OnClickListener mSizeTitleCallback;
    @Nullable
    private final View.OnClickListener mColor08Callback;
    @Nullable
    private final View.OnClickListener mCancelCallback;
    @Nullable
    private final View.OnClickListener mColor07Callback;
    @Nullable
    private final View.OnClickListener mCloseCallback;
    @Nullable
    private final View.OnClickListener mColorButtonCallback;
    @Nullable
    private final View.OnClickListener mColor09Callback;
    @Nullable
    private final View.OnClickListener mColor02Callback;
    @Nullable
    private final View.OnClickListener mBoldCallback;
    @Nullable
    private final View.OnClickListener mColor05Callback;
    @Nullable
    private final View.OnClickListener mUnderlineCallback;
    @Nullable
    private final View.OnClickListener mColor06Callback;
    @Nullable
    private final View.OnClickListener mItalicCallback;
    @Nullable
    private final View.OnClickListener mColor12Callback;
    @Nullable
    private final View.OnClickListener mSizeTitleLargeCallback;
    @Nullable
    private final View.OnClickListener mColor03Callback;
    @Nullable
    private final View.OnClickListener mColor01Callback;
    @Nullable
    private final View.OnClickListener mColor04Callback;
    @Nullable
    private final View.OnClickListener mSizeButtonCallback;
    /**
     * This starts at -1 (all bits set). The constructor then narrows it to 0x1000 through
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    public LayoutTextEditToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the number of binding slots, indices 0 to 35, used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, viewsWithIds));
    }
    private LayoutTextEditToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable LiveData slots, matching cases 0 to 10 in onFieldChange.
        super(bindingComponent, root, 11
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[22]
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[28]
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[34]
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[30]
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[32]
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[24]
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[20]
            , (com.naver.vapp.base.widget.AlphaPressedFrameLayout) bindings[26]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RadioButton) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.HorizontalScrollView) bindings[35]
            );
        // Clearing each tag marks the view as already bound, so the tag is not read again as a
        // binding expression.
        this.boldButton.setTag(null);
        this.cancelButton.setTag(null);
        this.closeButton.setTag(null);
        this.colorButton.setTag(null);
        this.hyperlinkButton.setTag(null);
        this.italicButton.setTag(null);
        this.sizeButton.setTag(null);
        this.underlineButton.setTag(null);
        this.color01Button.setTag(null);
        this.color02Button.setTag(null);
        this.color03Button.setTag(null);
        this.color04Button.setTag(null);
        this.color05Button.setTag(null);
        this.color06Button.setTag(null);
        this.color07Button.setTag(null);
        this.color08Button.setTag(null);
        this.color09Button.setTag(null);
        this.color10Button.setTag(null);
        this.color11Button.setTag(null);
        this.color12Button.setTag(null);
        this.colorLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textSizeGroup = (android.widget.RadioGroup) bindings[16];
        this.textSizeGroup.setTag(null);
        this.colorGroup = (android.widget.RadioGroup) bindings[2];
        this.colorGroup.setTag(null);
        this.textSizeIcon = (android.widget.ImageView) bindings[21];
        this.textSizeIcon.setTag(null);
        this.boldIcon = (android.widget.ImageView) bindings[23];
        this.boldIcon.setTag(null);
        this.italicIcon = (android.widget.ImageView) bindings[25];
        this.italicIcon.setTag(null);
        this.underlineIcon = (android.widget.ImageView) bindings[27];
        this.underlineIcon.setTag(null);
        this.strikeIcon = (android.widget.ImageView) bindings[29];
        this.strikeIcon.setTag(null);
        this.textColorIcon = (android.widget.ImageView) bindings[31];
        this.textColorIcon.setTag(null);
        this.linkedIcon = (android.widget.ImageView) bindings[33];
        this.linkedIcon.setTag(null);
        this.sizeContentButton.setTag(null);
        this.sizeLayout.setTag(null);
        this.sizeTitleButton.setTag(null);
        this.sizeTitleLargeButton.setTag(null);
        // The root tag must be set before the first rebind so the binding can be found from its
        // root view.
        setRootTag(root);
        // listeners
        mColor10Callback = new OnClickListener(this, 10);
        mHyperlinkCallback = new OnClickListener(this, 22);
        mSizeContentCallback = new OnClickListener(this, 13);
        mColor11Callback = new OnClickListener(this, 11);
        mSizeTitleCallback = new OnClickListener(this, 14);
        mColor08Callback = new OnClickListener(this, 8);
        mCancelCallback = new OnClickListener(this, 20);
        mColor07Callback = new OnClickListener(this, 7);
        mCloseCallback = new OnClickListener(this, 23);
        mColorButtonCallback = new OnClickListener(this, 21);
        mColor09Callback = new OnClickListener(this, 9);
        mColor02Callback = new OnClickListener(this, 2);
        mBoldCallback = new OnClickListener(this, 17);
        mColor05Callback = new OnClickListener(this, 5);
        mUnderlineCallback = new OnClickListener(this, 19);
        mColor06Callback = new OnClickListener(this, 6);
        mItalicCallback = new OnClickListener(this, 18);
        mColor12Callback = new OnClickListener(this, 12);
        mSizeTitleLargeCallback = new OnClickListener(this, 15);
        mColor03Callback = new OnClickListener(this, 3);
        mColor01Callback = new OnClickListener(this, 1);
        mColor04Callback = new OnClickListener(this, 4);
        mSizeButtonCallback = new OnClickListener(this, 16);
        // This schedules the first full bind, which attaches every listener.
        invalidateAll();
    }

    /**
     * A full rebind is marked by 0x1000 alone. Every block in executeBindings includes that bit,
     * so all values are recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the high bits that executeBindings ORs into its local copy,
            // would count as pending. That local copy is never written back here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the only variable id this layout accepts. Any other id returns false so the
        // caller can tell the variable was not applied.
        if (142 == variableId) {
            setViewModel((ToolbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ToolbarViewModel ViewModel) {
        // The field is written outside the lock. The 0x800 bit is set under the lock so a rebind
        // running at the same time sees it on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        // The notify uses the same id, 142, that setVariable matches.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLinkedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onColorViewIdChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onColorChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onVisibleColorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onSizeButtonIdChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onUnderlineChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onBoldChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onSpecialAccountChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onCancelChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onItalicChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onVisibleSizeChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onLinkedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLinked, int fieldId) {
        // For LiveData fields only fieldId 0 means a value change. Any other fieldId is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onColorViewIdChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelColorViewId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onColorChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleColorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSizeButtonIdChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSizeButtonId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onUnderlineChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsUnderline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoldChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBold, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpecialAccountChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSpecialAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onCancelChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onItalicChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsItalic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleSizeChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsVisibleSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during the bind
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        ToolbarViewModel viewModel = mViewModel;
        int linkedIconTint = 0;
        int colorViewId = 0;
        java.lang.Integer colorValue = null;
        int colorLayoutVisibility = 0;
        int textSizeId = 0;
        int textSizeIconResId = 0;
        int underlineIconTint = 0;
        int boldIconTint = 0;
        int hyperlinkButtonVisibility = 0;
        int strikeIconTint = 0;
        int italicIconTint = 0;
        int sizeLayoutVisibility = 0;

        // 0x1fff covers every tracked bit: 0x1 through 0x400 for the eleven LiveData fields, 0x800
        // for the view model and 0x1000 for a full rebind. If none is set, only the listener and
        // view blocks below are checked.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Each block tests its own field bit plus 0x800 and 0x1000. Example: 0x1801 = 0x1000 |
            // 0x800 | 0x1, so the hyperlink tint is recomputed when that LiveData fires, when a
            // new view model is set, or on invalidateAll.
            if ((dirtyFlags & 0x1801L) != 0) {
                MutableLiveData<Boolean> viewModelHyperlink = null;
                if (viewModel != null) {
                    viewModelHyperlink = viewModel.getHyperlink();
                }
                // Registration must run even when viewModel is null. It swaps observation on slot
                // 0 to the new LiveData, or drops it, so a replaced view model's LiveData stops
                // marking this binding dirty.
                updateLiveDataRegistration(0, viewModelHyperlink);
                // safeUnbox turns a null LiveData or a null value into false, so an unset flag
                // shows the bc tint rather than throwing.
                boolean linked = ViewDataBinding.safeUnbox(viewModelHyperlink != null ? viewModelHyperlink.getValue() : null);
                if ((dirtyFlags & 0x1801L) != 0) {
                    if (linked) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // Vj is the active tint and bc the inactive one. The bold, italic, underline and
                // strikethrough icons follow the same rule.
                linkedIconTint = linked ? ViewDataBinding.getColorFromResource(linkedIcon, com.naver.vapp.R.color.Vj) : ViewDataBinding.getColorFromResource(linkedIcon, com.naver.vapp.R.color.bc);
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                MutableLiveData<Integer> viewModelColorViewId = null;
                if (viewModel != null) {
                    viewModelColorViewId = viewModel.getColorViewId();
                }
                updateLiveDataRegistration(1, viewModelColorViewId);
                // A null id unboxes to 0. Passing 0 to setCheckedButton below leaves the color
                // group with no checked button.
                colorViewId = ViewDataBinding.safeUnbox(viewModelColorViewId != null ? viewModelColorViewId.getValue() : null);
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                MutableLiveData<Integer> viewModelColorValue = null;
                if (viewModel != null) {
                    viewModelColorValue = viewModel.getColorValue();
                }
                updateLiveDataRegistration(2, viewModelColorValue);
                // colorValue stays a boxed Integer and may be null. It is safely unboxed before
                // the tint conversion below.
                if (viewModelColorValue != null) {
                    colorValue = viewModelColorValue.getValue();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                MutableLiveData<Boolean> viewModelBulletList = null;
                if (viewModel != null) {
                    viewModelBulletList = viewModel.getBulletList();
                }
                // Slot 3 is the field that onFieldChange routes to onVisibleColorChanged, so its
                // changes set bit 0x8, which this block tests.
                updateLiveDataRegistration(3, viewModelBulletList);
                boolean colorVisible = ViewDataBinding.safeUnbox(viewModelBulletList != null ? viewModelBulletList.getValue() : null);
                if ((dirtyFlags & 0x1808L) != 0) {
                    if (colorVisible) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // GONE, not INVISIBLE, so a hidden color row takes up no layout space.
                colorLayoutVisibility = colorVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                MutableLiveData<Integer> viewModelTextSizeId = null;
                if (viewModel != null) {
                    viewModelTextSizeId = viewModel.getTextSizeId();
                }
                updateLiveDataRegistration(4, viewModelTextSizeId);
                // The same id drives both the checked radio button and the icon, so the two stay
                // in step.
                textSizeId = ViewDataBinding.safeUnbox(viewModelTextSizeId != null ? viewModelTextSizeId.getValue() : null);
                PostTextSize textSize = PostTextSize.parse(textSizeId);
                // If parse returns null for an id it does not know (0 included), the icon resource
                // stays 0.
                if (textSize != null) {
                    textSizeIconResId = textSize.getIconResId();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                MutableLiveData<Boolean> viewModelUnderline = null;
                if (viewModel != null) {
                    viewModelUnderline = viewModel.getUnderline();
                }
                updateLiveDataRegistration(5, viewModelUnderline);
                boolean underline = ViewDataBinding.safeUnbox(viewModelUnderline != null ? viewModelUnderline.getValue() : null);
                if ((dirtyFlags & 0x1820L) != 0) {
                    if (underline) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                underlineIconTint = underline ? ViewDataBinding.getColorFromResource(underlineIcon, com.naver.vapp.R.color.Vj) : ViewDataBinding.getColorFromResource(underlineIcon, com.naver.vapp.R.color.bc);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                MutableLiveData<Boolean> viewModelBold = null;
                if (viewModel != null) {
                    viewModelBold = viewModel.getBold();
                }
                updateLiveDataRegistration(6, viewModelBold);
                boolean bold = ViewDataBinding.safeUnbox(viewModelBold != null ? viewModelBold.getValue() : null);
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (bold) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                boldIconTint = bold ? ViewDataBinding.getColorFromResource(boldIcon, com.naver.vapp.R.color.Vj) : ViewDataBinding.getColorFromResource(boldIcon, com.naver.vapp.R.color.bc);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                MutableLiveData<Boolean> viewModelHighlight = null;
                if (viewModel != null) {
                    viewModelHighlight = viewModel.getHighlight();
                }
                // Slot 7 maps to onSpecialAccountChanged and bit 0x80. Only the hyperlink button's
                // visibility depends on it.
                updateLiveDataRegistration(7, viewModelHighlight);
                boolean specialAccount = ViewDataBinding.safeUnbox(viewModelHighlight != null ? viewModelHighlight.getValue() : null);
                if ((dirtyFlags & 0x1880L) != 0) {
                    if (specialAccount) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                hyperlinkButtonVisibility = specialAccount ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                MutableLiveData<Boolean> viewModelStrikethrough = null;
                if (viewModel != null) {
                    viewModelStrikethrough = viewModel.getStrikethrough();
                }
                // Slot 8 maps to onCancelChanged and bit 0x100. The strike icon tint is set from
                // it.
                updateLiveDataRegistration(8, viewModelStrikethrough);
                boolean strikethrough = ViewDataBinding.safeUnbox(viewModelStrikethrough != null ? viewModelStrikethrough.getValue() : null);
                if ((dirtyFlags & 0x1900L) != 0) {
                    if (strikethrough) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                strikeIconTint = ViewDataBinding.getColorFromResource(strikeIcon, strikethrough ? com.naver.vapp.R.color.Vj : com.naver.vapp.R.color.bc);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                MutableLiveData<Boolean> viewModelItalic = null;
                if (viewModel != null) {
                    viewModelItalic = viewModel.getItalic();
                }
                updateLiveDataRegistration(9, viewModelItalic);
                boolean italic = ViewDataBinding.safeUnbox(viewModelItalic != null ? viewModelItalic.getValue() : null);
                if ((dirtyFlags & 0x1a00L) != 0) {
                    if (italic) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                italicIconTint = italic ? ViewDataBinding.getColorFromResource(italicIcon, com.naver.vapp.R.color.Vj) : ViewDataBinding.getColorFromResource(italicIcon, com.naver.vapp.R.color.bc);
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                MutableLiveData<Boolean> viewModelNumberedList = null;
                if (viewModel != null) {
                    viewModelNumberedList = viewModel.getNumberedList();
                }
                // Slot 10 maps to onVisibleSizeChanged and bit 0x400. It toggles the size row
                // between VISIBLE and GONE.
                updateLiveDataRegistration(10, viewModelNumberedList);
                boolean sizeVisible = ViewDataBinding.safeUnbox(viewModelNumberedList != null ? viewModelNumberedList.getValue() : null);
                if ((dirtyFlags & 0x1c00L) != 0) {
                    if (sizeVisible) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                sizeLayoutVisibility = sizeVisible ? View.VISIBLE : View.GONE;
            }
        }
        // Listeners are attached only on a full rebind (0x1000). They call through mViewModel at
        // click time, so setting a new view model does not need to reattach them.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.boldButton.setOnClickListener(mBoldCallback);
            this.cancelButton.setOnClickListener(mCancelCallback);
            this.closeButton.setOnClickListener(mCloseCallback);
            this.colorButton.setOnClickListener(mColorButtonCallback);
            this.hyperlinkButton.setOnClickListener(mHyperlinkCallback);
            this.italicButton.setOnClickListener(mItalicCallback);
            this.sizeButton.setOnClickListener(mSizeButtonCallback);
            this.underlineButton.setOnClickListener(mUnderlineCallback);
            this.color01Button.setOnClickListener(mColor01Callback);
            this.color02Button.setOnClickListener(mColor02Callback);
            this.color03Button.setOnClickListener(mColor03Callback);
            this.color04Button.setOnClickListener(mColor04Callback);
            this.color05Button.setOnClickListener(mColor05Callback);
            this.color06Button.setOnClickListener(mColor06Callback);
            this.color07Button.setOnClickListener(mColor07Callback);
            this.color08Button.setOnClickListener(mColor08Callback);
            this.color09Button.setOnClickListener(mColor09Callback);
            this.color10Button.setOnClickListener(mColor10Callback);
            this.color11Button.setOnClickListener(mColor11Callback);
            this.color12Button.setOnClickListener(mColor12Callback);
            // The first listener argument is null, so only the inverse listener is attached. User
            // checks flow back into textSizeId.
            RadioGroupBindingAdapter.setListeners(this.textSizeGroup, null, textSizeGroupandroidCheckedButtonAttrChanged);
            // The same applies here: checks in the color group write back into colorViewId.
            RadioGroupBindingAdapter.setListeners(this.colorGroup, null, colorGroupandroidCheckedButtonAttrChanged);
            this.sizeContentButton.setOnClickListener(mSizeContentCallback);
            this.sizeTitleButton.setOnClickListener(mSizeTitleCallback);
            this.sizeTitleLargeButton.setOnClickListener(mSizeTitleLargeCallback);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.hyperlinkButton.setVisibility(hyperlinkButtonVisibility);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            this.colorLayout.setVisibility(colorLayoutVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            // This writes the LiveData value into the group. The check change can fire the inverse
            // listener, which writes the same id back, so LiveData sees a second set with an equal
            // value.
            RadioGroupBindingAdapter.setCheckedButton(this.textSizeGroup, textSizeId);
            Converter.bindImageResource(this.textSizeIcon, textSizeIconResId);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            RadioGroupBindingAdapter.setCheckedButton(this.colorGroup, colorViewId);
        }
        // image tint lists need api 21
        if ((dirtyFlags & 0x1840L) != 0 && getBuildSdkInt() >= 21) {
            this.boldIcon.setImageTintList(Converters.convertColorToColorStateList(boldIconTint));
        }
        if ((dirtyFlags & 0x1a00L) != 0 && getBuildSdkInt() >= 21) {
            this.italicIcon.setImageTintList(Converters.convertColorToColorStateList(italicIconTint));
        }
        if ((dirtyFlags & 0x1820L) != 0 && getBuildSdkInt() >= 21) {
            this.underlineIcon.setImageTintList(Converters.convertColorToColorStateList(underlineIconTint));
        }
        if ((dirtyFlags & 0x1900L) != 0 && getBuildSdkInt() >= 21) {
            this.strikeIcon.setImageTintList(Converters.convertColorToColorStateList(strikeIconTint));
        }
        if ((dirtyFlags & 0x1804L) != 0 && getBuildSdkInt() >= 21) {
            // A null colorValue is unboxed to 0 before it reaches the converter.
            this.textColorIcon.setImageTintList(Converters.convertColorToColorStateList(ViewDataBinding.safeUnbox(colorValue)));
        }
        if ((dirtyFlags & 0x1801L) != 0 && getBuildSdkInt() >= 21) {
            this.linkedIcon.setImageTintList(Converters.convertColorToColorStateList(linkedIconTint));
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            this.sizeLayout.setVisibility(sizeLayoutVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ToolbarViewModel viewModel = mViewModel;
        // Every case checks this flag. Clicks made before a view model is set, or after it is
        // cleared, do nothing.
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        switch(sourceId) {
            case 10: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextColor(TextColor.COLOR_10);
                }
                break;
            }
            case 22: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectView(callbackArg_0);
                }
                break;
            }
            case 13: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextSize(PostTextSize.CONTENT);
                }
                break;
            }
            case 11: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextColor(TextColor.COLOR_11);
                }
                break;
            }
            case 14: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextSize(PostTextSize.TITLE);
                }
                break;
            }
            case 8: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextColor(TextColor.COLOR_08);
                }
                break;
            }
            case 20: {
                if (viewModelJavaLangObjectNull) {
                    // style flag of the cancel line
                    viewModel.toggleStyle(callbackArg_0, 16);
                }
                break;
            }
            case 7: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextColor(TextColor.COLOR_07);
                }
                break;
            }
            case 23: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.clearLists();
                }
                break;
            }
            case 21: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleBulletList();
                }
                break;
            }
            case 9: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextColor(TextColor.COLOR_09);
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextColor(TextColor.COLOR_02);
                }
                break;
            }
            case 17: {
                if (viewModelJavaLangObjectNull) {
                    // style flag of bold
                    viewModel.toggleStyle(callbackArg_0, 2);
                }
                break;
            }
            case 5: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextColor(TextColor.COLOR_05);
                }
                break;
            }
            case 19: {
                if (viewModelJavaLangObjectNull) {
                    // style flag of underline
                    viewModel.toggleStyle(callbackArg_0, 8);
                }
                break;
            }
            case 6: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextColor(TextColor.COLOR_06);
                }
                break;
            }
            case 18: {
                if (viewModelJavaLangObjectNull) {
                    // style flag of italic
                    viewModel.toggleStyle(callbackArg_0, 4);
                }
                break;
            }
            case 12: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextColor(TextColor.COLOR_12);
                }
                break;
            }
            case 15: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextSize(PostTextSize.TITLE_LARGE);
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextColor(TextColor.COLOR_03);
                }
                break;
            }
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextColor(TextColor.COLOR_01);
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.applyTextColor(TextColor.COLOR_04);
                }
                break;
            }
            case 16: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleNumberedList();
                }
                break;
            }
        }
    }
    private InverseBindingListener textSizeGroupandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.textSizeId
            int checkedButtonTextSizeGroup = LayoutTextEditToolbarBindingImpl.this.textSizeGroup.getCheckedRadioButtonId();
            // localize variables for thread safety
            ToolbarViewModel viewModel = mViewModel;

            if (viewModel != null) {
                MutableLiveData<Integer> viewModelTextSizeId = viewModel.getTextSizeId();
                // A null LiveData is skipped rather than dereferenced. An unchecked group writes
                // -1, the RadioGroup value for no selection.
                if (viewModelTextSizeId != null) {
                    viewModelTextSizeId.setValue(checkedButtonTextSizeGroup);
                }
            }
        }
    };
    private InverseBindingListener colorGroupandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.colorViewId
            int checkedButtonColorGroup = LayoutTextEditToolbarBindingImpl.this.colorGroup.getCheckedRadioButtonId();
            // localize variables for thread safety
            ToolbarViewModel viewModel = mViewModel;

            if (viewModel != null) {
                MutableLiveData<Integer> viewModelColorViewId = viewModel.getColorViewId();
                if (viewModelColorViewId != null) {
                    viewModelColorViewId.setValue(checkedButtonColorGroup);
                }
            }
        }
    };
}
