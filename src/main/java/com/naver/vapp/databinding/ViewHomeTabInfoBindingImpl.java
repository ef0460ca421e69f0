package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.ui.widget.AlphaPressedLinearLayout;
import com.naver.vapp.ui.widget.AlphaPressedTextView;

import java.util.List;

import tv.vlive.ui.binding.BindingAdapters;
import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.channelhome.tab.home.HomeTabInfo;
import tv.vlive.ui.widget.RatioFrameLayout;
import tv.vlive.ui.widget.RatioImageView;

/**
 * Binds the channel home info header: channel thumbnail, up to five subscriber faces, follow
 * button, birthday list and an included default-face layout. Click callbacks arrive through
 * _internalCallbackOnClick keyed by source id.
 */
public class ViewHomeTabInfoBindingImpl extends ViewHomeTabInfoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Array size 25 covers binding slots 0 to 24; slot 23 is the included face layout and slot
        // 24 the top layout found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(2, 
            new String[] {"include_default_face_64_64"},
            new int[] {23},
            new int[] {R.layout.include_default_face_64_64});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 24);
    }
    @NonNull
    private final ImageView arrowView;
    @NonNull
    private final AlphaPressedTextView descriptionText;
    @NonNull
    private final ImageView faceImage1;
    @NonNull
    private final ImageView faceImage2;
    @NonNull
    private final ImageView faceImage3;
    @NonNull
    private final ImageView faceImage4;
    @NonNull
    private final ImageView faceImage5;
    @NonNull
    private final RatioImageView thumbnailView;
    @NonNull
    private final AlphaPressedTextView followButton;
    @NonNull
    private final FrameLayout faceFrame1;
    @NonNull
    private final FrameLayout faceFrame2;
    @NonNull
    private final FrameLayout faceFrame3;
    @NonNull
    private final FrameLayout faceFrame4;
    @NonNull
    private final FrameLayout faceFrame5;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView badgeView;
    @NonNull
    private final AlphaPressedLinearLayout moreLayout;
    @Nullable
    private final View.OnClickListener followButtonClickListener;
    @Nullable
    private final View.OnClickListener headerClickListener;
    @Nullable
    private final View.OnClickListener followLayoutClickListener;
    @Nullable
    private final View.OnClickListener descriptionClickListener;
    @Nullable
    private final View.OnClickListener moreClickListener;
    /**
     * Starts with every bit set so any pending state reads as dirty until the constructor's
     * invalidateAll resets it.
     */
    private long dirtyFlags = -1L;

    public ViewHomeTabInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewHomeTabInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches viewModel.channelName, slot 1 watches the included
        // defaultFace binding.
        super(bindingComponent, root, 2
            , (AlphaPressedLinearLayout) bindings[3]
            , (TextView) bindings[6]
            , (AlphaPressedLinearLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (IncludeDefaultFace6464Binding) bindings[23]
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[22]
            , (RatioFrameLayout) bindings[24]
            );
        this.headerLayout.setTag(null);
        this.titleText.setTag(null);
        this.followLayout.setTag(null);
        this.emptyLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thumbnailView = (RatioImageView) bindings[1];
        this.thumbnailView.setTag(null);
        this.faceFrame1 = (FrameLayout) bindings[10];
        this.faceFrame1.setTag(null);
        this.faceImage1 = (ImageView) bindings[11];
        this.faceImage1.setTag(null);
        this.faceFrame2 = (FrameLayout) bindings[12];
        this.faceFrame2.setTag(null);
        this.faceImage2 = (ImageView) bindings[13];
        this.faceImage2.setTag(null);
        this.faceFrame3 = (FrameLayout) bindings[14];
        this.faceFrame3.setTag(null);
        this.faceImage3 = (ImageView) bindings[15];
        this.faceImage3.setTag(null);
        this.faceFrame4 = (FrameLayout) bindings[16];
        this.faceFrame4.setTag(null);
        this.faceImage4 = (ImageView) bindings[17];
        this.faceImage4.setTag(null);
        this.faceFrame5 = (FrameLayout) bindings[18];
        this.faceFrame5.setTag(null);
        this.faceImage5 = (ImageView) bindings[19];
        this.faceImage5.setTag(null);
        this.badgeView = (ImageView) bindings[20];
        this.badgeView.setTag(null);
        this.followButton = (AlphaPressedTextView) bindings[21];
        this.followButton.setTag(null);
        this.descriptionText = (AlphaPressedTextView) bindings[4];
        this.descriptionText.setTag(null);
        this.arrowView = (ImageView) bindings[5];
        this.arrowView.setTag(null);
        this.moreLayout = (AlphaPressedLinearLayout) bindings[9];
        this.moreLayout.setTag(null);
        this.faceFrame.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Source ids 1 to 5 here must match the cases in _internalCallbackOnClick; changing one
        // without the other routes a click to the wrong action.
        followButtonClickListener = new OnClickListener(this, 5);
        headerClickListener = new OnClickListener(this, 1);
        followLayoutClickListener = new OnClickListener(this, 3);
        descriptionClickListener = new OnClickListener(this, 2);
        moreClickListener = new OnClickListener(this, 4);
        invalidateAll();
    }

    /**
     * Bit 0x8 marks a full rebind, which is the only time the static click listeners and the
     * movement method are attached. The included binding is invalidated too, so it rebinds along
     * with this one.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        defaultFace.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding or the included face binding still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (defaultFace.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the generated id of the viewModel variable; any other id is rejected so callers
        // can try another binding.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((HomeTabInfo.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeTabInfo.ViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 means the view model changed; it triggers every view model derived value
            // below plus the channel name re-registration.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner so its own observers follow this lifecycle.
        defaultFace.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChannelName((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onChangeDefaultFace((IncludeDefaultFace6464Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole observable value changed; other property ids are ignored.
     */
    private boolean onChangeViewModelChannelName(ObservableField<CharSequence> viewModelChannelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDefaultFace(IncludeDefaultFace6464Binding defaultFaceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeTabInfo.ViewModel viewModel = this.mViewModel;
        int viewModelPlusBadgeVisibility = 0;
        int viewModelFollowVisibility = 0;
        int viewModelSubscriberVisibility0 = 0;
        boolean viewModelHasBirthdayPerson = false;
        CharSequence viewModelChannelNameGet = null;
        ObservableField<CharSequence> viewModelChannelName = null;
        String viewModelSubscriber0 = null;
        int viewModelSubscriberVisibility4 = 0;
        int viewModelSubscriberVisibility3 = 0;
        String viewModelSubscriber4 = null;
        int viewModelPlusVisibility = 0;
        String viewModelSubscriber1 = null;
        int viewModelTextColor = 0;
        String viewModelSubscriber3 = null;
        HomeTabInfo viewModelModel = null;
        int viewModelSubscriberListVisibility = 0;
        int viewModelSelectChannelVisibility = 0;
        Drawable viewModelNoImageDrawable = null;
        int viewModelNonPlusVisibility = 0;
        String viewModelFollowButtonText = null;
        int viewModelAccentColor = 0;
        int viewModelSubscriberVisibility1 = 0;
        int viewModelSubscriberVisibility2 = 0;
        String viewModelImageUrl = null;
        boolean viewModelIsFollowing = false;
        String viewModelSubscriber2 = null;
        String viewModelFollowButtonTextColor = null;
        String viewModelSubtitle = null;
        String viewModelProfileImageUrl = null;
        boolean viewModelCanSelectChannel = false;
        List viewModelModelBirthdayPerson = null;
        int viewModelBirthdayPersonVisibility = 0;
        String viewModelFollowButtonBgColor = null;

        // 0xd is 0x1, 0x4 and 0x8: a channel name change, a new view model or a full rebind. Only
        // 0x4 or 0x8 (mask 0xc) refetch the other values, because a channel name change alone
        // affects only descriptionText.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    viewModelPlusVisibility = viewModel.getPlusVisibility();
                    viewModelFollowVisibility = viewModel.getFollowVisibility();
                    viewModelModel = viewModel.model();
                    viewModelSubscriberVisibility0 = viewModel.getSubscriberVisibility(0);
                    viewModelHasBirthdayPerson = viewModel.hasBirthdayPerson();
                    viewModelAccentColor = viewModel.getAccentColor();
                    viewModelSubscriber0 = viewModel.getSubscriber(0);
                    viewModelSubscriberListVisibility = viewModel.getSubscriberListVisibility();
                    viewModelSubscriber1 = viewModel.getSubscriber(1);
                    viewModelSubscriberVisibility3 = viewModel.getSubscriberVisibility(3);
                    viewModelSubscriber2 = viewModel.getSubscriber(2);
                    viewModelPlusBadgeVisibility = viewModel.getPlusBadgeVisibility();
                    viewModelTextColor = viewModel.getTextColor();
                    viewModelNoImageDrawable = viewModel.getNoImageDrawable();
                    viewModelSubscriberVisibility1 = viewModel.getSubscriberVisibility(1);
                    viewModelSelectChannelVisibility = viewModel.getSelectChannelVisibility();
                    viewModelSubscriberVisibility2 = viewModel.getSubscriberVisibility(2);
                    viewModelSubtitle = viewModel.getSubtitle();
                    viewModelSubscriber3 = viewModel.getSubscriber(3);
                    viewModelNonPlusVisibility = viewModel.getNonPlusVisibility();
                    viewModelImageUrl = viewModel.getImageUrl();
                    viewModelCanSelectChannel = viewModel.canSelectChannel();
                    viewModelSubscriber4 = viewModel.getSubscriber(4);
                    viewModelProfileImageUrl = viewModel.getProfileImageUrl();
                    viewModelSubscriberVisibility4 = viewModel.getSubscriberVisibility(4);
                    viewModelIsFollowing = viewModel.isFollowing();
                }
                // Bits 0x10 to 0x800 record which branch of each condition was taken. They are set
                // only on the local copy and are not tested again in this method.
                if(viewModelHasBirthdayPerson) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if(viewModelIsFollowing) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }

                // A null view model leaves every value at its default: zero visibility (VISIBLE),
                // null strings and a not-following state. With isFollowing false the button gets
                // the #464659 background, white text and the follow string.
                viewModelModelBirthdayPerson = viewModelModel != null ? viewModelModel.birthdayPerson : null;
                viewModelBirthdayPersonVisibility = viewModelHasBirthdayPerson ? View.VISIBLE : View.GONE;
                viewModelFollowButtonBgColor = viewModelIsFollowing ? "#f1f1f4" : "#464659";
                viewModelFollowButtonText = this.followButton.getResources().getString(viewModelIsFollowing ? R.string.menu_following : R.string.follow);
                viewModelFollowButtonTextColor = viewModelIsFollowing ? "#66464659" : "#ffffff";
            }

            if (viewModel != null) {
                viewModelChannelName = viewModel.channelName;
            }
            // Registration is redone on each pass so a replaced view model moves the listener to
            // its new channelName, or drops it when that is null.
            updateRegistration(0, viewModelChannelName);
            if (viewModelChannelName != null) {
                viewModelChannelNameGet = viewModelChannelName.get();
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            this.headerLayout.setFocusable(viewModelCanSelectChannel);
            // Clicks on the header and on the description are enabled only while the channel can
            // be selected. Both open the channel selector.
            ViewBindingAdapter.setOnClick(this.headerLayout, headerClickListener, viewModelCanSelectChannel);
            TextViewBindingAdapter.setText(this.titleText, viewModelSubtitle);
            this.titleText.setTextColor(viewModelAccentColor);
            this.titleText.setVisibility(viewModelPlusVisibility);
            this.followLayout.setVisibility(viewModelSubscriberListVisibility);
            this.emptyLayout.setVisibility(viewModelNonPlusVisibility);
            // The final null-image drawable is passed on in case the URL is null or fails to load.
            Converter.loadImageAfterLayout(this.thumbnailView, viewModelImageUrl, true, "w720", ImageTransform.TopCrop, viewModelNoImageDrawable);
            // Five fixed face slots map to subscriber indexes 0 to 4. Each frame's visibility
            // comes from the view model for the same index.
            this.faceFrame1.setVisibility(viewModelSubscriberVisibility0);
            Converter.loadImageWithTransformAndPlaceholder(this.faceImage1, viewModelSubscriber0, "ff160_160", ImageTransform.Circle, ViewDataBinding.getDrawableFromResource(this.faceImage1, R.drawable.face_32_32));
            this.faceFrame2.setVisibility(viewModelSubscriberVisibility1);
            Converter.loadImageWithTransformAndPlaceholder(this.faceImage2, viewModelSubscriber1, "ff160_160", ImageTransform.Circle, ViewDataBinding.getDrawableFromResource(this.faceImage2, R.drawable.face_32_32));
            this.faceFrame3.setVisibility(viewModelSubscriberVisibility2);
            Converter.loadImageWithTransformAndPlaceholder(this.faceImage3, viewModelSubscriber2, "ff160_160", ImageTransform.Circle, ViewDataBinding.getDrawableFromResource(this.faceImage3, R.drawable.face_32_32));
            this.faceFrame4.setVisibility(viewModelSubscriberVisibility3);
            Converter.loadImageWithTransformAndPlaceholder(this.faceImage4, viewModelSubscriber3, "ff160_160", ImageTransform.Circle, ViewDataBinding.getDrawableFromResource(this.faceImage4, R.drawable.face_32_32));
            this.faceFrame5.setVisibility(viewModelSubscriberVisibility4);
            Converter.loadImageWithTransformAndPlaceholder(this.faceImage5, viewModelSubscriber4, "ff160_160", ImageTransform.Circle, ViewDataBinding.getDrawableFromResource(this.faceImage5, R.drawable.face_32_32));
            this.badgeView.setVisibility(viewModelPlusBadgeVisibility);
            TextViewBindingAdapter.setText(this.followButton, viewModelFollowButtonText);
            this.followButton.setVisibility(viewModelFollowVisibility);
            Converter.bindBackgroundColor(this.followButton, viewModelFollowButtonBgColor);
            Converter.bindTextColor(this.followButton, viewModelFollowButtonTextColor);
            this.descriptionText.setFocusable(viewModelCanSelectChannel);
            this.descriptionText.setTextColor(viewModelTextColor);
            ViewBindingAdapter.setOnClick(this.descriptionText, descriptionClickListener, viewModelCanSelectChannel);
            this.arrowView.setVisibility(viewModelSelectChannelVisibility);
            this.defaultFace.setImageUrl(viewModelProfileImageUrl);
            this.recyclerView.setVisibility(viewModelBirthdayPersonVisibility);
            BindingAdapters.setItems(this.recyclerView, viewModelModelBirthdayPerson);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.followLayout.setOnClickListener(followLayoutClickListener);
            this.followButton.setOnClickListener(followButtonClickListener);
            // LinkMovementMethod makes links inside the description text clickable. It is set
            // once, on a full rebind.
            this.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
            this.moreLayout.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs after the 0xc block, so the channel name, rather than any other value, is the
            // final text of descriptionText.
            TextViewBindingAdapter.setText(this.descriptionText, viewModelChannelNameGet);
        }
        // Always runs so the included face binding flushes its own pending changes, including the
        // profile URL set above.
        ViewDataBinding.executeBindingsOn(defaultFace);
    }

    /**
     * Every case reads the view model once and ignores the click while it is null. Cases 1 and 2
     * both open the channel selector.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        switch(sourceId) {
            case 1: {
                HomeTabInfo.ViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.showChannelSelector();
                }
                break;
            }
            case 2: {
                HomeTabInfo.ViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.showChannelSelector();
                }
                break;
            }
            case 3: {
                HomeTabInfo.ViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.openMyFanship();
                }
                break;
            }
            case 4: {
                HomeTabInfo.ViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.openTopFan();
                }
                break;
            }
            case 5: {
                HomeTabInfo.ViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.toggleFollow(view);
                }
                break;
            }
        }
    }
}
