package com.naver.vapp.base.widget.alertdialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.ImageTransform;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.widget.MaxHeightRelativeLayout;
import com.naver.vapp.base.widget.dialog.AutoDismissDialog;
import com.naver.vapp.databinding.IncDialogChannelProfileBinding;
import com.naver.vapp.databinding.IncDialogStickerBinding;
import com.naver.vapp.databinding.IncDialogVideoThumbnailBinding;
import com.naver.vapp.shared.extension.ActivityExtensionsKt;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.DimensionUtils;
import com.naver.vapp.ui.home.HomeActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * @desc AlertDialog Builder
 *
 */

public class VDialogBuilder {

    private static final String TAG = VDialogBuilder.class.getSimpleName();

    private int themeResId = R.style.V9;

    private String stickerUrl;
    private String thumbnailUrl;
    private String profileImageUrl;

    private CharSequence title;
    private CharSequence message;

    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnKeyListener keyListener;

    private CharSequence actionText;
    private DialogInterface.OnClickListener actionListener;

    private Observable lifecycle = null;
    private Disposable lifecycleDisposable = null;

    private boolean boldPositive = false;

    private View customView;
    /**
     * A value of 0 keeps the custom view's own layout height.
     */
    private int customViewHeight;

    @ColorInt
    private int backgroundColor = Color.WHITE;

    private boolean underlineAction = false;
    private boolean showArrow = false;
    private boolean cancelOnTouchOutside = true;

    private boolean deleteTitleBottomMargin = false; // 타이틀 밑에 있는 여백을 삭제한다.

    private boolean extension = false;
    private boolean landscapeExtension = false;

    private boolean darkUI = false;

    private VDialogMessageWrapper messageWrapper;

    private boolean alternateMessage = false;

    private Context context;

    private boolean cancelable = true;

    /**
     * A value of -1 or 0 means no limit, and only positive values are applied.
     */
    private int maxHeight = -1;

    public VDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Builds the dialog content view.
     */
    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    private View buildContentView(final Dialog dialog) {
        // The root layout is the full-screen backdrop around the content card, so a click on it
        // counts as a tap outside the dialog.
        MaxHeightRelativeLayout layout = (MaxHeightRelativeLayout) LayoutInflater.from(context)
            .inflate(R.layout.w0, null);

        if (maxHeight > 0) {
            layout.setMaxHeight(maxHeight);
        }

        // Backdrop taps cancel the dialog only when both flags are true.
        if (cancelable && cancelOnTouchOutside) {
            layout.setOnClickListener((view) -> dialog.cancel());
        }

        int titleTextColor = ContextCompat.getColor(getContext(), R.color.V9);
        int messageColor = ContextCompat.getColor(getContext(), R.color.V9);
        int underLineColor = ContextCompat.getColor(getContext(), R.color.V9);
        int buttonTextColor = ContextCompat.getColor(getContext(), R.color.Vj);
        if (darkUI) {
            titleTextColor = ContextCompat.getColor(getContext(), R.color.ke);
            messageColor = ContextCompat.getColor(getContext(), R.color.ke);
            underLineColor = ContextCompat.getColor(getContext(), R.color.ke);
            buttonTextColor = ContextCompat.getColor(getContext(), R.color.Fc);
            // Dark mode overwrites the background field itself, including any color passed to
            // setCustomView, and the change persists on this builder.
            backgroundColor = ContextCompat.getColor(getContext(), R.color.re);
        }

        LinearLayout contentLayout = layout.findViewById(R.id.ge);
        contentLayout.setBackgroundColor(backgroundColor);
        if (title != null) {
            View titleView = LayoutInflater.from(context).inflate(R.layout.X0, contentLayout, false);
            TextView titleTextView = titleView.findViewById(R.id.yY);
            titleTextView.setText(title);
            titleTextView.setTextColor(titleTextColor);

            // swallow touches so tapping the title does not cancel the dialog
            titleView.setOnTouchListener((view, motionEvent) -> {
                return true;
            });

            // Extra bottom padding is added only when the title is the last item in the card. Any
            // message, action, custom view or image below it takes over the bottom spacing.
            if (messageWrapper == null && message == null && actionText == null && customView == null && !hasExtraContent()) {
                int bottom = deleteTitleBottomMargin ? titleTextView.getPaddingBottom() :
                    (int) (titleTextView.getPaddingBottom() + getTextPadding());

                titleTextView.setPadding(
                    titleTextView.getPaddingLeft(),
                    titleTextView.getPaddingTop(),
                    titleTextView.getPaddingRight(),
                    bottom);
            }

            contentLayout.addView(titleView);
        }

        // This check runs after the title has already been added, so the exception interrupts
        // create() part way through. Set either a custom view or a message wrapper, never both.
        if (customView != null && messageWrapper != null) {
            throw new IllegalStateException("View and Message cannot are not set sametime");
        }

        if (messageWrapper != null) {
            TextView messageView = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.U0, contentLayout, false);
            messageView.setText(messageWrapper.getSpannable());
            messageView.setTextColor(messageColor);

            if (messageWrapper.isLinkEnabled(messageWrapper)) {
                messageView.setMovementMethod(LinkMovementMethod.getInstance());
                messageView.setLinkTextColor(ResourcesCompat.getColor(context.getResources(),
                    messageWrapper.getLinkColor(messageWrapper), null));
            }

            // The wrapper message gets the bottom spacing only when nothing text- or image-based
            // follows it. Buttons and custom views are not checked here.
            if (actionText == null && message == null && !hasExtraContent()) {
                messageView.setPadding(
                    messageView.getPaddingLeft(),
                    messageView.getPaddingTop(),
                    messageView.getPaddingRight(),
                    (int) (messageView.getPaddingBottom() + getTextPadding()));
            }

            contentLayout.addView(messageView);
        }

        if (message != null) {
            TextView messageView;
            if (alternateMessage) {
                messageView = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.W0, contentLayout, false);
            } else {
                messageView = (TextView) LayoutInflater.from(context)
                    .inflate(R.layout.V0, contentLayout, false);
            }

            messageView.setText(message);
            // In both themes this color holds the same value as the title and wrapper message
            // colors.
            messageView.setTextColor(underLineColor);

            // The plain message is the last text item when no action or image follows it, so it
            // carries the bottom spacing.
            if (actionText == null && !hasExtraContent()) {
                messageView.setPadding(
                    messageView.getPaddingLeft(),
                    messageView.getPaddingTop(),
                    messageView.getPaddingRight(),
                    (int) (messageView.getPaddingBottom() + getTextPadding()));
            }

            contentLayout.addView(messageView);
        }

        if (actionText != null) {
            TextView actionView = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.R4, contentLayout, false);

            if (underlineAction) {
                Converter.bindUnderlineText(actionView, actionText);
            } else {
                actionView.setText(actionText);
            }

            if (showArrow) {
                actionView.setCompoundDrawablePadding(DimensionUtils.dpToPx(getContext(), 5.0F));
                actionView.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getDrawable(R.drawable.mf), null);
            }

            // The action line gets the bottom spacing unless an image block is added after it.
            if (!hasExtraContent()) {
                actionView.setPadding(
                    actionView.getPaddingLeft(),
                    actionView.getPaddingTop(),
                    actionView.getPaddingRight(),
                    (int) (actionView.getPaddingBottom() + getTextPadding()));
            }

            actionView.setOnClickListener(view -> onNeutralClick(dialog, view));

            contentLayout.addView(actionView);
        }

        // At most one of the profile image, sticker and thumbnail may be set. Any two together
        // throw before any of them is inflated.
        if (this.stickerUrl != null && (profileImageUrl != null || thumbnailUrl != null) ||
            this.profileImageUrl != null && (stickerUrl != null || thumbnailUrl != null) ||
            this.thumbnailUrl != null && (stickerUrl != null || profileImageUrl != null)) {
            throw new IllegalStateException("Sticker and Image cannot display together");
        }

        if (this.profileImageUrl != null) {
            IncDialogChannelProfileBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.P4, contentLayout, false);
            binding.profileLayout.setImageUrl(profileImageUrl);
            binding.getRoot()
                .setPadding(
                    binding.getRoot().getPaddingLeft(),
                    binding.getRoot().getPaddingTop(),
                    binding.getRoot().getPaddingRight(),
                    (int) (binding.getRoot().getPaddingBottom() + getTextPadding()));

            contentLayout.addView(binding.getRoot());
        }

        if (this.stickerUrl != null) {
            IncDialogStickerBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.S4, contentLayout, false);
            binding.sticker.loadSource(stickerUrl, false, false, false);
            binding.getRoot()
                .setPadding(
                    binding.getRoot().getPaddingLeft(),
                    binding.getRoot().getPaddingTop(),
                    binding.getRoot().getPaddingRight(),
                    (int) (binding.getRoot().getPaddingBottom() + getTextPadding()));

            contentLayout.addView(binding.getRoot());
        }

        if (this.thumbnailUrl != null) {
            IncDialogVideoThumbnailBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.T4, contentLayout, false);
            Converter.bindImageUrlTypeTransform(
                binding.image,
                thumbnailUrl,
                "f640_362",
                ImageTransform.None);

            // The thumbnail uses its own bottom padding dimension rather than the text padding the
            // profile and sticker blocks use.
            binding.getRoot()
                .setPadding(
                    binding.getRoot().getPaddingLeft(),
                    binding.getRoot().getPaddingTop(),
                    binding.getRoot().getPaddingRight(),
                    (int) (binding.getRoot().getPaddingBottom() + getThumbnailPaddingBottom()));

            contentLayout.addView(binding.getRoot());
        }

        // The top padding replaces the card's existing padding on all four sides, setting left,
        // right and bottom to zero. It applies only when a title or wrapper message is shown.
        if (title != null || messageWrapper != null) {
            contentLayout.setPadding(0, (int) getTitleMarginTop(), 0, 0);
        }

        if (customView != null) {
            contentLayout.addView(customView);
            if (customViewHeight > 0) {
                // Sets a fixed height for the custom view, clipped to the usable screen height.
                // For example, with a 2000 px screen, a 100 px navigation bar, a 60 px status bar,
                // a 150 px title area and 30 px of button padding, the limit is 1660, so a
                // requested 1800 becomes 1660. The view must already have layout params when it is
                // passed in.
                int maxHeight = DeviceInfoUtil.getScreenHeight(getContext()); // 화면 최대 높이
                maxHeight = computeMaxHeight(maxHeight);

                if (customViewHeight > maxHeight) {
                    // The clamped value is written back to the field, so a later create() starts
                    // from the reduced height.
                    customViewHeight = maxHeight;
                }

                customView.getLayoutParams().height = customViewHeight;
            }

            // The custom view's measured height is known only after layout, so the check waits
            // until just before the first draw.
            if (this.maxHeight > 0) {
                customView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes the check run once. Later redraws
                        // never shrink the view again.
                        customView.getViewTreeObserver().removeOnPreDrawListener(this);
                        int maxHeight = computeMaxHeight(VDialogBuilder.this.maxHeight); // 다이얼로그 최대 높이
                        if (customView.getHeight() > maxHeight) {
                            customView.getLayoutParams().height = maxHeight;
                            customView.requestLayout();
                        }
                        // Returning false skips the current frame so the shrunk height is laid out
                        // before anything is drawn.
                        return false;
                    }
                });
            }
        }

        // The button row exists only when a positive or negative listener is set. Text set without
        // a listener never shows.
        if (this.positiveListener != null || this.negativeListener != null) {
            // inflate buttons
            View buttonView = LayoutInflater.from(context).inflate(R.layout.T0, contentLayout, false);
            contentLayout.addView(buttonView);

            // positive button
            if (positiveListener != null) {
                TextView positiveBtn = buttonView.findViewById(R.id.z7);
                positiveBtn.setVisibility(View.VISIBLE);
                positiveBtn.setTextColor(buttonTextColor);

                // The default text is stored in the field, so it stays in place for later create()
                // calls on this builder.
                if (positiveText == null) {
                    positiveText = getContext().getString(android.R.string.yes);
                }
                if (boldPositive) {
                    SpannableString text = new SpannableString(positiveText);
                    // The bold span covers the whole label, from 0 to the text length.
                    text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 0);
                    positiveBtn.setText(text);
                } else {
                    positiveBtn.setText(positiveText);
                }

                positiveBtn.setOnClickListener(view -> onPositiveClick(dialog, view));
            }

            // negative button
            if (negativeListener != null) {
                TextView negativeBtn = buttonView.findViewById(R.id.v7);
                negativeBtn.setVisibility(View.VISIBLE);
                negativeBtn.setTextColor(buttonTextColor);

                if (negativeText != null) {
                    negativeBtn.setText(negativeText);
                } else {
                    negativeBtn.setText(android.R.string.no);
                }

                negativeBtn.setOnClickListener(view -> onNegativeClick(dialog, view));
            }
        }

        return layout;
    }

    /**
     * The static helpers read dimensions from the application resources, not from the builder's
     * context.
     */
    public static float getTextPadding() {
        return VApplication.getInstance().getResources().getDimension(R.dimen.t2);
    }

    public static float getPaddingMedium() {
        return VApplication.getInstance().getResources().getDimension(R.dimen.u2);
    }

    public static float getTitleAreaHeight() {
        // Title area is the top margin plus two more dimension values, all in pixels.
        return getTitleMarginTop() + VApplication.getInstance().getResources().getDimension(R.dimen.B2) + VApplication.getInstance().getResources().getDimension(R.dimen.A2);
    }

    /**
     * Starts from the given height and subtracts the system bars. It also subtracts the title area
     * when a title is set, and the medium padding when any button is set.
     */
    private int computeMaxHeight(int containerMaxHeight) {
        containerMaxHeight = containerMaxHeight - DeviceInfoUtil.getNavigationBarHeight(getContext()) // remove navigation bar height
            - DeviceInfoUtil.getStatusBarHeight(getContext()); // remove status bar height

        if (title != null) {
            containerMaxHeight -= (int) getTitleAreaHeight();
        }

        if (positiveListener != null || negativeListener != null) {
            containerMaxHeight -= (int) getPaddingMedium();
        }
        return containerMaxHeight;
    }

    public static float getTitleMarginTop() {
        return VApplication.getInstance().getResources().getDimension(R.dimen.C2);
    }

    public static float getThumbnailPaddingBottom() {
        return VApplication.getInstance().getResources().getDimension(R.dimen.D2);
    }

    private boolean hasExtraContent() {
        return this.profileImageUrl != null
            || this.stickerUrl != null
            || this.thumbnailUrl != null;
    }

    private boolean isActivityDestroyed() {
        return getContext() instanceof Activity
            && ActivityExtensionsKt.isInPictureInPictureModeSafe((Activity) getContext());
    }

    /**
     * Ends the lifecycle subscription and clears both fields, then forwards to the caller's
     * dismiss listener.
     */
    private void onDialogDismissed(DialogInterface dialog) {
        if (lifecycleDisposable != null) {
            if (!lifecycleDisposable.isDisposed()) {
                lifecycleDisposable.dispose();
            }
            lifecycleDisposable = null;
            lifecycle = null;
        }

        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    private void onNeutralClick(final Dialog dialog, View view) {
        actionListener.onClick(dialog, Dialog.BUTTON_NEUTRAL);
    }

    private void onPositiveClick(final Dialog dialog, View view) {
        positiveListener.onClick(dialog, Dialog.BUTTON_POSITIVE);
    }

    private void onNegativeClick(final Dialog dialog, View view) {
        negativeListener.onClick(dialog, Dialog.BUTTON_NEGATIVE);
    }

    // setters

    public VDialogBuilder setBoldMessage(CharSequence message) {
        // The bold layout flag stays set for any later setMessage call on this builder.
        alternateMessage = true;
        return setMessage(message);
    }

    public VDialogBuilder setLifecycle(Observable lifeCycle) {
        this.lifecycle = lifeCycle;
        return this;
    }

    public VDialogBuilder setCancelOnTouchOutside(boolean cancel) {
        this.cancelOnTouchOutside = cancel;
        return this;
    }

    public VDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public VDialogBuilder setProfileImageUrl(String imageUrl) {
        this.profileImageUrl = imageUrl;
        return this;
    }

    public VDialogBuilder setDeleteTitleBottomMargin(boolean deleteTitleBottomMargin) {
        this.deleteTitleBottomMargin = deleteTitleBottomMargin;
        return this;
    }

    @SuppressWarnings("unused")
    public VDialogBuilder setActionButtonRes(final @StringRes int text, final DialogInterface.OnClickListener listener) {
        // The resource variant always shows the arrow and never underlines.
        return setActionButton(context.getText(text), true, false, listener);
    }

    public VDialogBuilder setActionButton(CharSequence text, boolean showRightArrow, boolean underLine, final DialogInterface.OnClickListener listener) {
        this.actionText = text;
        this.actionListener = listener;
        this.underlineAction = underLine;
        this.showArrow = showRightArrow;
        return this;
    }

    public VDialogBuilder setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /**
     * set message with VDialogMessageWrapper
     *
     * @param messageId message
     */
    public VDialogBuilder setMessageWrapperRes(int messageId) {
        // Uses the CharSequence form, so this message never has links enabled. Unlike the other
        // setters, empty text is not skipped here.
        messageWrapper = new VDialogMessageWrapper(context.getText(messageId));
        return this;
    }

    public VDialogBuilder setMessageWrapper(SpannableString message) {
        // Null or empty input is ignored and any previously set wrapper stays in place.
        if (!TextUtils.isEmpty(message)) {
            messageWrapper = new VDialogMessageWrapper(message);
        }
        return this;
    }

    public VDialogBuilder setMessageWrapper(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            messageWrapper = new VDialogMessageWrapper(message);
        }
        return this;
    }

    public VDialogBuilder setLinkMessageWrapper(SpannableString message, @ColorRes int linkColor) {
        // Links are enabled only through this setter, with the given color resource.
        if (!TextUtils.isEmpty(message)) {
            messageWrapper = new VDialogMessageWrapper(message, linkColor);
        }
        return this;
    }

    public VDialogBuilder setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
        this.negativeText = context.getText(textId);
        this.negativeListener = listener;
        return this;
    }

    public VDialogBuilder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public VDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.cancelListener = onCancelListener;
        return this;
    }

    public VDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
        return this;
    }

    public VDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        this.keyListener = onKeyListener;
        return this;
    }

    public VDialogBuilder setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
        this.positiveText = context.getText(textId);
        this.positiveListener = listener;
        return this;
    }

    public VDialogBuilder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public VDialogBuilder setBoldPositive(boolean bold) {
        this.boldPositive = bold;
        return this;
    }

    public VDialogBuilder setStickerUrl(String stickerUrl) {
        this.stickerUrl = stickerUrl;
        return this;
    }

    public VDialogBuilder setThemeRes(@StyleRes int styleId) {
        this.themeResId = styleId;
        return this;
    }

    public VDialogBuilder setMessageRes(@StringRes int stringResId) {
        this.message = context.getText(stringResId);
        return this;
    }

    public VDialogBuilder setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public VDialogBuilder setTitleRes(int titleId) {
        this.title = context.getText(titleId);
        return this;
    }

    public VDialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public VDialogBuilder setDarkUI(boolean useDarkUI) {
        this.darkUI = useDarkUI;
        return this;
    }

    public VDialogBuilder setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
        return this;
    }

    public Dialog create() {
        // Each call builds a fresh dialog and content view from the builder's current state.
        AutoDismissDialog dialog = new AutoDismissDialog(context, themeResId);
        // The flag also controls backdrop taps in buildContentView.
        dialog.setCancelable(cancelable);

        if (cancelListener != null) {
            dialog.setOnCancelListener(cancelListener);
        }

        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }

        // Content must be built before the touch-outside flag and width overrides are applied,
        // because those look up views inside it.
        View contentView = buildContentView(dialog);
        dialog.setContentView(contentView);
        if (cancelOnTouchOutside) {
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog.setCanceledOnTouchOutside(false);
        }

        // In landscape the card gets a fixed width and the window fills the screen.
        if (landscapeExtension && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout contentLayout = contentView.findViewById(R.id.ge);
            contentLayout.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.z2);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // This runs after the landscape branch, so when both are set this width wins for the card.
        if (extension) {
            LinearLayout contentLayout = contentView.findViewById(R.id.ge);
            contentLayout.getLayoutParams().width = context.getResources().getDimensionPixelSize(R.dimen.y2);
        }

        if (lifecycle != null) {
            // The subscription starts at create time, not at show time. Each emission cancels the
            // dialog, but only while it is showing.
            lifecycleDisposable = lifecycle.subscribe(o -> {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            });
        }

        // The dismiss hook is installed only when there is something to dispose or a listener to
        // call.
        if (lifecycleDisposable != null || dismissListener != null) {
            dialog.setOnDismissListener(dialogInterface -> {
                onDialogDismissed(dialogInterface);
            });
        }

        return dialog;
    }

    public VDialogBuilder setCustomView(View view) {
        return setCustomView(view, 0);
    }

    public VDialogBuilder setCustomView(View view, int viewHeight) {
        this.customView = view;
        this.customViewHeight = viewHeight;
        return this;
    }

    public VDialogBuilder setCustomView(View view, int viewHeight, @ColorInt int bgColor) {
        this.customView = view;
        this.customViewHeight = viewHeight;
        this.backgroundColor = bgColor;
        return this;
    }

    public VDialogBuilder setExtension(boolean extension) {
        this.extension = extension;
        return this;
    }

    public Context getContext() {
        return this.context;
    }

    public VDialogBuilder setLandscapeExtension(boolean extension) {
        this.landscapeExtension = extension;
        return this;
    }

    public Dialog show() {
        Dialog dialog = create();
        // The dialog is registered with the home screen before show is attempted, even if showing
        // then fails.
        if (getContext() instanceof HomeActivity) {
            ((HomeActivity) getContext()).addDialog(dialog);
        }
        // If the window token is already gone, the error is logged and the unshown dialog is still
        // returned.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.e(TAG, e.getMessage(), e);
        }
        return dialog;
    }

    public Dialog showIfNotInPip(boolean whenNotPIP) {
        Dialog dialog = create();
        if (getContext() instanceof HomeActivity) {
            ((HomeActivity) getContext()).addDialog(dialog);
        }
        try {
            // With whenNotPIP false the dialog always shows. Otherwise it shows only when
            // isActivityDestroyed() returns false.
            if (!whenNotPIP || !isActivityDestroyed()) {
                dialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
            LogManager.e(TAG, e.getMessage(), e);
        }
        return dialog;
    }

    @SuppressWarnings("unused")
    public VDialogBuilder setBoldMessageRes(@StringRes int stringResId) {
        alternateMessage = true;
        return setMessageRes(stringResId);
    }

    public class VDialogMessageWrapper {

        private CharSequence text;
        private SpannableString spannableText;

        private boolean linkEnabled;
        @ColorRes
        private int linkColor;

        public VDialogMessageWrapper(CharSequence text) {
            this.text = text;
        }

        public VDialogMessageWrapper(SpannableString spannableText) {
            this.spannableText = spannableText;
        }

        /**
         * Marks the wrapper as link-enabled with a color resource id, which is resolved when the
         * view is built.
         */
        public VDialogMessageWrapper(SpannableString spannableText, @ColorRes int linkColor) {
            this(spannableText);
            this.linkEnabled = true;
            this.linkColor = linkColor;
        }

        public boolean isLinkEnabled(VDialogMessageWrapper wrapper) {
            return wrapper.linkEnabled;
        }

        public int getLinkColor(VDialogMessageWrapper wrapper) {
            return wrapper.linkColor;
        }

        /**
         * Spannable input is returned as is. Plain text is wrapped in a new SpannableString on
         * every call.
         */
        public SpannableString getSpannable() {
            if (spannableText != null) {
                return spannableText;
            } else {
                return new SpannableString(text);
            }
        }
    }
}
