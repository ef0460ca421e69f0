package com.naver.vapp.alertdialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;

import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.IncDialogChannelProfileBinding;
import com.naver.vapp.databinding.IncDialogStickerBinding;
import com.naver.vapp.databinding.IncDialogVideoThumbnailBinding;
import com.naver.vapp.base.widget.MaxHeightRelativeLayout;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.LogManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import tv.vlive.ui.binding.Converter;
import tv.vlive.util.Text;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.dialog.AutoDismissDialog;

/**
 * Builds the app's custom dialog layout. Sections are added to the container in a fixed order:
 * title, message, sub message, show-post link, one media item, custom view, then buttons. Only the
 * last section above the media gets the extra bottom margin.
 */
public class VDialogBuilder {

	private Context context;

	private CharSequence title;

	private VDialogMessageWrapper message;

	private CharSequence subMessage;

	private CharSequence positiveText;

	private CharSequence negativeText;

	private CharSequence showPostText;

	private View customView;

	private int customViewHeight;

	private DialogInterface.OnClickListener positiveListener;

	private DialogInterface.OnClickListener negativeListener;

	private DialogInterface.OnClickListener showPostListener;

	private DialogInterface.OnCancelListener cancelListener;

	private DialogInterface.OnDismissListener dismissListener;

	private DialogInterface.OnKeyListener keyListener;

	private boolean showPostHtml = false;
	private boolean showPostIcon = false;

	private boolean noMessageBottomPadding = false;

	private boolean cancelable = true;

	@ColorInt private int backgroundColor = Color.WHITE;

	private boolean canceledOnTouchOutside = true;

	private int maxHeight = -1;

	private boolean landscapeFullWidth = false;

	private boolean expiredMembership = false;

	private boolean positiveBold = false;

	private boolean boldSubMessage = false;

	private String channelProfileUrl;

	private String stickerUrl;

	private String videoThumbnailUrl;

	private int themeResId = R.style.Theme_CustomDialog;

	public static float getBottomMargin() {
		return VApplication.getAppContext().getResources().getDimension(R.dimen.custom_dialog_bottom_margin);
	}

	public static float getButtonHeight() {
		return VApplication.getAppContext().getResources().getDimension(R.dimen.custom_dialog_button_height);
	}

	public static float getTitleAreaHeight() {
		return getTopMargin() + VApplication.getAppContext().getResources().getDimension(R.dimen.custom_dialog_title_min_height) + VApplication.getAppContext().getResources().getDimension(R.dimen.custom_dialog_title_bottom_margin);
	}

	public static float getTopMargin() {
		return VApplication.getAppContext().getResources().getDimension(R.dimen.custom_dialog_top_margin);
	}

	public static float getVideoThumbnailBottomMargin() {
		return VApplication.getAppContext().getResources().getDimension(R.dimen.custom_dialog_video_thumbnail_bottom_margin);
	}

	private class VDialogMessageWrapper {
		private CharSequence text;
		private SpannableString spannableMessage;

		public VDialogMessageWrapper(CharSequence text) {
			this.text = text;
		}

		public VDialogMessageWrapper(SpannableString spannableMessage) {
			this.spannableMessage = spannableMessage;
		}

		public SpannableString getMessage() {
			if (spannableMessage != null) {
				return spannableMessage;
			}
			// A null text here is passed straight to SpannableString.
			return new SpannableString(text);
		}
	}

	private Observable cancelObservable = null;
	private Disposable cancelDisposable = null;

	private boolean hasMedia() {
		return (channelProfileUrl != null || stickerUrl != null || videoThumbnailUrl != null);
	}

	public VDialogBuilder(Context context) {
		this.context = context;
	}

	public VDialogBuilder setMessage(int resid) {
		message = new VDialogMessageWrapper(context.getText(resid));
		return this;
	}

	// Height left for the custom view once screen insets, title and buttons are taken off
	private int getAvailableHeight(int maxHeight) {
		int available = maxHeight - DeviceInfoUtil.getStatusBarHeight(getContext()) - DeviceInfoUtil.getNavigationBarHeight(getContext());
		if (title != null) {
			available -= (int) getTitleAreaHeight();
		}
		if (positiveListener != null || negativeListener != null) {
			available -= (int) getButtonHeight();
		}
		return available;
	}

	public Context getContext() {
		return context;
	}

	public VDialogBuilder setSubMessage(CharSequence text) {
		subMessage = text;
		return this;
	}

	public VDialogBuilder setTheme(@StyleRes int resid) {
		this.themeResId = resid;
		return this;
	}

	public VDialogBuilder setSubMessage(@StringRes int text) {
		subMessage = context.getText(text);
		return this;
	}

	public VDialogBuilder setCancelObservable(Observable observable) {
		cancelObservable = observable;
		return this;
	}

	public VDialogBuilder setMessage(CharSequence message) {
		this.message = new VDialogMessageWrapper(message);
		return this;
	}

	public VDialogBuilder setVideoThumbnailUrl(String url) {
		this.videoThumbnailUrl = url;
		return this;
	}

	public VDialogBuilder setTitle(CharSequence text) {
		this.title = text;
		return this;
	}

	public VDialogBuilder setExpiredMembership(boolean enabled) {
		expiredMembership = enabled;
		return this;
	}

	public VDialogBuilder setMessage(SpannableString text) {
		this.message = new VDialogMessageWrapper(text);
		return this;
	}

	public VDialogBuilder setStickerUrl(String url) {
		this.stickerUrl = url;
		return this;
	}

	public VDialogBuilder setPositiveButton2(int rid, DialogInterface.OnClickListener listener) {
		positiveText = context.getText(rid);
		positiveListener = listener;
		return this;
	}

	public VDialogBuilder setPositiveBold(boolean enabled) {
		this.positiveBold = enabled;
		return this;
	}

	public VDialogBuilder setTitle(int title) {
		this.title = context.getText(title);
		return this;
	}

	public VDialogBuilder setBoldSubMessage(CharSequence subMessage) {
		this.boldSubMessage = true;
		return setSubMessage(subMessage);
	}

	public VDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
		positiveText = text;
		positiveListener = listener;
		return this;
	}

	public VDialogBuilder setLandscapeFullWidth(boolean val) {
		landscapeFullWidth = val;
		return this;
	}

	public VDialogBuilder setNoMessageBottomPadding(boolean val) {
		noMessageBottomPadding = val;
		return this;
	}

	public VDialogBuilder setBoldSubMessage(@StringRes int subMessage) {
		this.boldSubMessage = true;
		return setSubMessage(subMessage);
	}

	public VDialogBuilder setNegativeButton(int rid, DialogInterface.OnClickListener listener) {
		negativeText = context.getText(rid);
		negativeListener = listener;
		return this;
	}

	public Dialog show() {
		Dialog dialog = create();
		try {
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
			LogManager.debug(VDialogBuilder.class.getSimpleName(), e.getMessage(), e);
		}
		return dialog;
	}

	public VDialogBuilder setChannelProfileUrl(String url) {
		this.channelProfileUrl = url;
		return this;
	}

	public VDialogBuilder setCancelable(boolean enabled) {
		this.cancelable = enabled;
		return this;
	}

	public VDialogBuilder setShowPost(@StringRes int rid, DialogInterface.OnClickListener listener) {
		return setShowPost(context.getText(rid), true, false, listener);
	}

	public VDialogBuilder setMaxHeight(int value) {
		this.maxHeight = value;
		return this;
	}

	public VDialogBuilder setShowPost(CharSequence text, boolean showPostIcon, boolean html, DialogInterface.OnClickListener listener) {
		showPostText = text;
		showPostListener = listener;
		this.showPostHtml = html;
		this.showPostIcon = showPostIcon;
		return this;
	}

	public VDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
		negativeText = text;
		negativeListener = listener;
		return this;
	}

	public VDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
		this.cancelListener = listener;
		return this;
	}

	public VDialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
		this.dismissListener = listener;
		return this;
	}

	public VDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
		keyListener = listener;
		return this;
	}

	public VDialogBuilder setCustomView(View view) {
		return setCustomView(view, 0);
	}

	public VDialogBuilder setCustomView(View customView, int height) {
		this.customView = customView;
		this.customViewHeight = height;
		return this;
	}

	public VDialogBuilder setCustomView(View customView, int height, @ColorInt int backgroundColor) {
		this.customView = customView;
		this.customViewHeight = height;
		this.backgroundColor = backgroundColor;
		return this;
	}

	public VDialogBuilder setCanceledOnTouchOutside(boolean cancel) {
		canceledOnTouchOutside = cancel;
		return this;
	}

	/**
	 * Listeners for cancel and key presses must be set before content is built. The dismiss
	 * listener is installed last because it wraps the cancel subscription.
	 */
	public Dialog create() {
		final Dialog dialog = new AutoDismissDialog(context, themeResId);
		dialog.setCancelable(cancelable);
		if (cancelListener != null) {
			dialog.setOnCancelListener(cancelListener);
		}
		if (keyListener != null) {
			dialog.setOnKeyListener(keyListener);
		}
		View contentView = buildContent(dialog);
		dialog.setContentView(contentView);

		// "canceledOnTouchOutside" application
		if (canceledOnTouchOutside == true) {
			dialog.setCanceledOnTouchOutside(true);
		} else {
			dialog.setCanceledOnTouchOutside(false);
		}

		// Only takes effect when the dialog is created in landscape. Later rotation does not
		// re-apply it.
		if (landscapeFullWidth && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			LinearLayout container = ((LinearLayout) contentView.findViewById(R.id.container_dialog));
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
			layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.custom_dialog_max_width_horizontal);
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}

		// Applied after the landscape width, so when both flags are set this width wins.
		if (expiredMembership) {
			LinearLayout container = ((LinearLayout) contentView.findViewById(R.id.container_dialog));
			ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
			layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.custom_dialog_max_width_expired_membership);
		}

		if (cancelObservable != null) {
			// The subscription lives until the dialog is dismissed. If dismiss is never reached,
			// it stays subscribed.
			cancelDisposable = cancelObservable.subscribe(o -> {
				if (dialog.isShowing()) {
					dialog.cancel();
				}
			});
		}
		// This replaces any dismiss listener set on the Dialog earlier. It disposes the cancel
		// subscription first, then forwards to dismissListener.
		if (cancelDisposable != null || dismissListener != null) {
			dialog.setOnDismissListener(dialogInterface -> {
				if (cancelDisposable != null) {
					if (cancelDisposable.isDisposed() == false) {
						cancelDisposable.dispose();
					}
					cancelDisposable = null;
					cancelObservable = null;
				}
				if (dismissListener != null) {
					dismissListener.onDismiss(dialogInterface);
				}
			});
		}
		return dialog;
	}

	@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
	private View buildContent(final Dialog dialog) {
		View v = LayoutInflater.from(context).inflate(R.layout.custom_dialog_v3, null);
		MaxHeightRelativeLayout parent = (MaxHeightRelativeLayout) v;
		if (maxHeight > 0) {
			parent.setMaxHeight(maxHeight);
		}
		// A tap on the outer root cancels, while touches on the title are consumed so they never
		// reach it. Note this runs only when both cancelable and canceledOnTouchOutside are
		// true.
		if (cancelable && canceledOnTouchOutside) {
			parent.setOnClickListener(v1 -> dialog.cancel());
		}
		LinearLayout contentView = parent.findViewById(R.id.container_dialog);
		// White is the layout default, so explicitly passing white does not set a background.
		if (backgroundColor != Color.WHITE) {
			contentView.setBackgroundColor(backgroundColor);
		}
		if (title != null) {
			View titleLayout = LayoutInflater.from(context).inflate(R.layout.dialog_inc_title, contentView, false);
			TextView titleView = titleLayout.findViewById(R.id.title_text);
			titleView.setText(title);
			titleLayout.setOnTouchListener((v1, event) -> true);

			// A title with nothing below it takes the bottom margin itself, unless
			// noMessageBottomPadding asks to keep the layout padding.
			if (message == null && subMessage == null && showPostText == null && hasMedia() == false) {
				titleView.setPadding(titleView.getPaddingLeft(),
						titleView.getPaddingTop(),
						titleView.getPaddingRight(),
						noMessageBottomPadding ? titleView.getPaddingBottom() : (int) (titleView.getPaddingBottom() + getBottomMargin()));
			}
			contentView.addView(titleLayout);
		}
		// Checked only after the title is added. Setting both throws at create().
		if (customView != null && message != null) {
			throw new IllegalStateException("View and Message cannot are not set sametime");
		}

		if (message != null) {
			TextView messageView = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_inc_message, contentView, false);
			messageView.setText(message.getMessage());

			if (showPostText == null && subMessage == null && hasMedia() == false) {
				messageView.setPadding(messageView.getPaddingLeft(),
						messageView.getPaddingTop(),
						messageView.getPaddingRight(),
						(int) (messageView.getPaddingBottom() + getBottomMargin()));
			}
			contentView.addView(messageView);
		}
		if (subMessage != null) {
			TextView subMessageView;
			if (boldSubMessage) {
				subMessageView = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_inc_sub_message_bold, contentView, false);
			} else {
				subMessageView = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_inc_sub_message, contentView, false);
			}
			subMessageView.setText(subMessage);

			if (showPostText == null && hasMedia() == false) {
				subMessageView.setPadding(subMessageView.getPaddingLeft(),
						subMessageView.getPaddingTop(),
						subMessageView.getPaddingRight(),
						(int) (subMessageView.getPaddingBottom() + getBottomMargin()));
			}
			contentView.addView(subMessageView);
		}

		if (showPostText != null) {
			TextView showPostView = (TextView) LayoutInflater.from(context).inflate(R.layout.inc_dialog_show_post, contentView, false);
			if (showPostHtml) {
				showPostView.setText(Text.fromHtml(showPostText.toString()));
			} else {
				showPostView.setText(showPostText);
			}

			if (showPostIcon) {
				showPostView.setCompoundDrawablePadding(DimensionUtils.dpToPx(getContext(), 5.0F));
				Drawable drawable = getContext().getDrawable(R.drawable.chhome_follower_navy);
				showPostView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
			}

			if (hasMedia() == false) {
				showPostView.setPadding(showPostView.getPaddingLeft(),
						showPostView.getPaddingTop(),
						showPostView.getPaddingRight(),
						(int) (showPostView.getPaddingBottom() + getBottomMargin()));
			}

			// Assumes showPostListener is non-null when text was set; both setShowPost overloads
			// set them together.
			showPostView.setOnClickListener(v12 -> showPostListener.onClick(dialog, DialogInterface.BUTTON3));
			contentView.addView(showPostView);
		}

		// True when two or more of the three media URLs are set. At most one media item may be
		// shown.
		if (stickerUrl != null && (channelProfileUrl != null || videoThumbnailUrl != null)
				|| (channelProfileUrl != null && (stickerUrl != null || videoThumbnailUrl != null))
				|| (videoThumbnailUrl != null && (stickerUrl != null || channelProfileUrl != null))) {
			throw new IllegalStateException("Sticker and Image cannot display together");
		}

		if (channelProfileUrl != null) {
			IncDialogChannelProfileBinding inc = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.inc_dialog_channel_profile, contentView, false);
			inc.profileLayout.setImageUrl(channelProfileUrl);
			inc.getRoot().setPadding(inc.getRoot().getPaddingLeft(),
					inc.getRoot().getPaddingTop(),
					inc.getRoot().getPaddingRight(),
					(int) (inc.getRoot().getPaddingBottom() + getBottomMargin()));
			contentView.addView(inc.getRoot());
		}

		if (stickerUrl != null) {
			IncDialogStickerBinding inc = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.inc_dialog_sticker, contentView, false);
			inc.sticker.loadSource(stickerUrl, false, false, false);
			inc.getRoot().setPadding(inc.getRoot().getPaddingLeft(),
					inc.getRoot().getPaddingTop(),
					inc.getRoot().getPaddingRight(),
					(int) (inc.getRoot().getPaddingBottom() + getBottomMargin()));
			contentView.addView(inc.getRoot());
		}

		if (videoThumbnailUrl != null) {
			IncDialogVideoThumbnailBinding inc = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.inc_dialog_video_thumbnail, contentView, false);
			Converter.loadImageWithTransform(inc.image, videoThumbnailUrl, "f640_362", ImageTransform.None);
			inc.getRoot().setPadding(inc.getRoot().getPaddingLeft(),
					inc.getRoot().getPaddingTop(),
					inc.getRoot().getPaddingRight(),
					(int) (inc.getRoot().getPaddingBottom() + getVideoThumbnailBottomMargin()));
			contentView.addView(inc.getRoot());
		}

		// The top margin is only added when a title or message is present, so a dialog with only a
		// custom view starts flush.
		if (title != null || message != null) {
			contentView.setPadding(0, (int) getTopMargin(), 0, 0);
		}

		if (customView != null) {
			contentView.addView(customView);
			// Worked example: screen 1920, status bar 72, navigation bar 144, and a title and
			// buttons present. The requested height is capped at 1920 − 216 − title area − button
			// height.
			if (customViewHeight > 0) {
                // Never let the custom view grow past the space left on screen
                int availableHeight = getAvailableHeight(DeviceInfoUtil.getMetricsHeight(getContext()));
                if (customViewHeight > availableHeight) {
                    customViewHeight = availableHeight;
                }
                customView.getLayoutParams().height = customViewHeight;
            }
			if (maxHeight > 0) {
                // Once measured, shrink the custom view if it exceeds the room left under maxHeight
                customView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Runs only once. Returning false skips this frame so the shrunken height
                        // is drawn on the next pass.
                        customView.getViewTreeObserver().removeOnPreDrawListener(this);
                        int availableHeight = getAvailableHeight(maxHeight);
                        if (customView.getHeight() > availableHeight) {
                            customView.getLayoutParams().height = availableHeight;
                            customView.requestLayout();
                        }
                        return false;
                    }
                });
            }
		}
		if (positiveListener != null || negativeListener != null) {
			View buttonsView = LayoutInflater.from(context).inflate(R.layout.dialog_inc_button, contentView, false);
			contentView.addView(buttonsView);
			if (positiveListener != null && negativeListener != null) {
				View v1 = buttonsView.findViewById(R.id.divider);
				v1.setVisibility(View.VISIBLE);
			} else {
				View v1 = buttonsView.findViewById(R.id.divider);
				v1.setVisibility(View.GONE);
			}
			if (positiveListener != null) {
				TextView positiveButton = (TextView) buttonsView.findViewById(R.id.btn_positive);
				positiveButton.setVisibility(View.VISIBLE);
				// Falls back to the platform "yes" string, and the fallback text is stored back
				// into the builder.
				if (positiveText == null) {
					positiveText = getContext().getString(android.R.string.yes);
				}
				if (positiveBold) {
					SpannableString spannableConfirm = new SpannableString(positiveText);
					StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
					spannableConfirm.setSpan(boldSpan, 0, spannableConfirm.length(), 0);
					positiveButton.setText(spannableConfirm);
				} else {
					positiveButton.setText(positiveText);
				}
				positiveButton.setOnClickListener(v12 -> positiveListener.onClick(dialog, DialogInterface.BUTTON1));
			}
			if (negativeListener != null) {
				TextView negativeButton = (TextView) buttonsView.findViewById(R.id.btn_negative);
				negativeButton.setVisibility(View.VISIBLE);
				if (negativeText != null) {
					negativeButton.setText(negativeText);
				} else {
					negativeButton.setText(android.R.string.no);
				}
				negativeButton.setOnClickListener(v12 -> negativeListener.onClick(dialog, DialogInterface.BUTTON2));
			}
		}
		return parent;
	}
}
