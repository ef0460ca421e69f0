package com.naver.vapp.alertdialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.entity.board.Author;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.IncDialogReportViewBinding;
import com.naver.vapp.model.v.VEmptyModel;
import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.model.v2.v.sticker.StickerPack;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.widget.VProgressDialog;
import com.naver.vapp.utils.CurrencyUtils;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.TimeUtils;
import com.naver.vapp.utils.permission.Permission;
import com.naver.vapp.utils.permission.PermissionManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.dialog.AutoDismissDialog;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.account.ProfileCallback;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.sticker.StickerFragment;
import tv.vlive.ui.model.PersonalTerms;

/**
 * Static factory methods that build and show the app's alert dialogs through VDialogBuilder; each
 * button handler dismisses its own dialog before running any follow-up work.
 */
public class VDialogHelper {
	
	private static final String TAG = "VDialogHelper";
	
	private static Dialog currentDialog;
	
	public interface OnDialogDismissListener {
		void onDismiss();
	}
	
	public interface OnDialogDeniedListener {
		void onConfirm();
		void onDismiss();
	}
	
	/**
	 * Builds a dialog but does not show it; the caller must show it. Although the name says
	 * "show", the fixed message is always the no-network text, and meesageResId labels only the
	 * positive button.
	 */
	public static Dialog showNetworkErrorDialog(final Activity activity, final int meesageResId, final Runnable confirmRunnable, final Runnable cancelRunnable) {
		VDialogBuilder builder = new VDialogBuilder(activity);
		
		builder.setMessage(R.string.no_network_connection);
		builder.setPositiveButton2(meesageResId, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (confirmRunnable != null) {
					confirmRunnable.run();
				}
			}
		});
		
		// Back press or an outside tap runs cancelRunnable. The positive button runs
		// confirmRunnable.
		builder.setOnCancelListener(dialog -> {
            dialog.dismiss();
            if (cancelRunnable != null) {
                cancelRunnable.run();
            }
        });
		// An outside tap is blocked, so cancelling is only possible with the back key.
		builder.setCanceledOnTouchOutside(false);
		return builder.create();
	}
	
	public static Dialog showTemporaryErrorDialog(final Activity activity, final boolean finish) {
		return new VDialogBuilder(activity)
			.setMessage(R.string.error_temporary)
			.setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					if (finish) activity.finish();
				}
			})
		.show();
	}

    /**
     * Only one coin bonus dialog exists at a time. A call is ignored while currentDialog is set,
     * and the dismiss listener clears it so the next call can show again.
     */
    public static void showCoinBonusDialog(final Activity activity) {
        if (currentDialog != null) {
            return;
        }

        DialogInterface.OnClickListener listener = (dialog, which) -> {
            dialog.dismiss();
            // The same listener serves both buttons, so the button is told apart by which. Only
            // the positive button opens the coin screen and logs the gift.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Screen.MyCoin.openModalPlain(activity);
                AnalyticsLogger.getInstance().logCoinGift();
            }
        };

        currentDialog = new VDialogBuilder(activity)
            .setTitle(R.string.coin_event)
            .setMessage(R.string.coin_bonus_alert)
            .setSubMessage(R.string.coin_gift_popup_1)
            .setPositiveButton2(R.string.coin_gift, listener)
            .setNegativeButton(R.string.coin_bonus_alert_later, listener)
            .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> currentDialog = null)
            .show();
    }
	
	public static Dialog showNetworkErrorNoFinishDialog(final Activity activity) {
		return showNetworkErrorFinishDialog(activity, false);
	}

	public static Dialog showTemporaryErrorNoFinishDialog(final Activity activity) {
		return showTemporaryErrorDialog(activity, false);
	}

	/**
	 * Skips showing when the activity is null or already finishing, because a dialog on a
	 * finishing activity cannot be shown.
	 */
	private static void showAgeRestrictCancelDialog(final Activity activity) {
		if (activity == null || activity.isFinishing()) return;
		new VDialogBuilder(activity)
                .setMessage(R.string.buy_age_restrict_cancel)
				.setCanceledOnTouchOutside(true)
				.setPositiveButton2(R.string.ok, (dialog, which) -> dialog.dismiss())
				.show();
	}

    /**
     * The dialog cannot be cancelled, so the user has to pick a button. Both buttons finish the
     * activity, and the store button also opens the sticker tab.
     */
    public static Dialog showProductClosedDialog(final Activity activity) {
        Dialog dialog = new VDialogBuilder(activity)
                .setMessage(R.string.alert_product_close)
                .setPositiveButton2(R.string.go_store, (dialog1, which) -> {
                    dialog1.dismiss();
                    activity.finish();
                    // VStore.show runs after finish(), still using the finishing activity as its
                    // context.
                    VStore.show(activity, Tab.Code.STICKER);
                })
                .setNegativeButton(R.string.close, (dialog1, which) -> {
                    dialog1.dismiss();
                    activity.finish();
                })
        .setCanceledOnTouchOutside(false)
        .setCancelable(false)
        .create();

        // show() can throw BadTokenException when the activity's window is gone. The exception is
        // logged and the dialog is still returned unshown.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
        return dialog;
    }
	
	public static Dialog showNetworkErrorFinishDialog(final Activity activity, final boolean finish) {
		return new VDialogBuilder(activity)
			.setMessage(R.string.no_network_connection)
			.setPositiveButton2(R.string.ok, (dialog, which) -> {
                dialog.dismiss();
                if (finish) {
                    activity.finish();
                }
            })
		.show();
	}

    /**
     * Both buttons resume playback when PlayerManager reports that it should resume. The dialog is
     * not cancellable, so one of these paths always runs.
     */
    public static Dialog showDeviceManagementDialog(final Context context) {
        Dialog dialog = new VDialogBuilder(context)
                .setTitle(R.string.popup_title_device_management)
                .setMessage(R.string.popup_description_device_management)
                .setPositiveButton2(R.string.move_ok, (dialog1, which) -> {
                    // When called from outside HomeActivity while a HomeActivity exists, the
                    // device setting screen opens on top of HomeActivity instead of the given
                    // context.
                    if (!(context instanceof HomeActivity) && ActivityUtils.findActivity(HomeActivity.class) != null) {
                        Screen.DeviceSetting.openModalPlain(ActivityUtils.findActivity(HomeActivity.class));
                    } else {
                        Screen.DeviceSetting.openModalPlain(context);
                    }
                    dialog1.dismiss();
                    if (PlayerManager.shouldResume()) {
                        PlayerManager.resume();
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (PlayerManager.shouldResume()) {
                        PlayerManager.resume();
                    }
                })
        .setCanceledOnTouchOutside(false)
        .setCancelable(false)
        .create();

        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
        return dialog;
    }

    /**
     * Tells the user that the app does not run on a rooted device or an emulator (the message the
     * store shows for the same check); OK dismisses.
     */
    public static void showEmulatorAlert(Activity activity) {
        Dialog dialog = new VDialogBuilder(activity).setMessage(R.string.Z5)
                .setPositiveButton2(R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.getMessage());
        }
    }

    public static void showCouponUpdateDialog(final Context context) {
        Dialog dialog = new VDialogBuilder(context).setMessage(R.string.myfanship_coupon_need_update)
                .setPositiveButton2(R.string.ok, (dialog1, which) -> {
                    dialog1.dismiss();
                })
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.getMessage());
        }
    }
	
	/**
	 * Builds but does not show the dialog. Any resource id below 1 falls back to a default: the
	 * no-network message, "ok" or "cancel". This means 0 can be passed for "use the default".
	 */
	public static Dialog showCustomChoiceDialog(final Activity activity, final int messageResId, final int positiveTextResId, final int negativeTextResId, final Runnable confirmRunnable, final Runnable cancelRunnable) {
		int messageRes, positiveRes, negativeRes;
		messageRes = messageResId < 1 ? R.string.no_network_connection : messageResId;
		positiveRes = positiveTextResId < 1 ? R.string.ok : positiveTextResId;
		negativeRes = negativeTextResId < 1 ? R.string.cancel : negativeTextResId;
		
		VDialogBuilder builder = new VDialogBuilder(activity);
		builder.setMessage(messageRes);
		
		builder.setPositiveButton2(positiveRes, (dialog, which) -> {
            dialog.dismiss();
            if (confirmRunnable != null) {
                confirmRunnable.run();
            }
        });
		
		builder.setNegativeButton(negativeRes, (dialog, which) -> {
            dialog.dismiss();
            if (cancelRunnable != null) {
                cancelRunnable.run();
            }
        });
		
		// Cancelling by back press or an outside tap is treated the same as the negative button,
		// so cancelRunnable may run from either path.
		builder.setOnCancelListener(dialog -> {
            dialog.dismiss();
            if (cancelRunnable != null) {
                cancelRunnable.run();
            }
        });
			
		return builder.create();
	}
	
	/**
	 * FLAG_ACTIVITY_NEW_TASK is needed because the caller passes the application context, not an
	 * activity.
	 */
	private static void openDevelopmentSettings(Context context) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
	}
	
	public static void showDontKeepActivitiesDialog(final Activity activity) {
		new VDialogBuilder(activity)
		.setMessage(R.string.dont_keep_activities_on)
		.setCancelable(true)
		.setPositiveButton2(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            // The application context is passed here, which the NEW_TASK flag in
            // openDevelopmentSettings covers.
            openDevelopmentSettings(activity.getApplicationContext());
        })
		.show();
	}

	public static void showCameraUnavailableDialog(final Activity activity) {
		new VDialogBuilder(activity)
				.setMessage(R.string.camera_unavailable)
				.setPositiveButton2(R.string.ok, (dialog, which) -> dialog.dismiss())
				.show();
	}

    public static void showPaymentKitCompleteDialog(Context context) {
        Dialog dialog = new VDialogBuilder(context).setMessage(R.string.before_payment_kit_buy_complete)
                .setPositiveButton2(R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
    }

	/**
	 * Waits for network availability, sends the purchase privacy agreement, then refreshes the
	 * user. Success reports true. Any error reports a failure with null.
	 */
	@SuppressLint("CheckResult")
    private static void agreePurchasePrivacy(Context context, ProfileCallback<Boolean> callback) {
		NetworkUtil.observeNetworkAvailable()
				.flatMap(response -> requestPurchasePrivacyAgree(context))
				.flatMapCompletable(response -> LoginManager.refreshUser())
				.subscribe(() -> callback.onSuccess(true)
						, throwable -> callback.onFailure(null));
	}

    /**
     * This only reports success. It lets updateUserProfile's completion callback stay a single
     * method reference.
     */
    @SuppressLint("CheckResult")
    private static void invokeSuccess(ProfileCallback<Boolean> callback) {
		callback.onSuccess(true);
    }

    public static void showWelcomeKitPayFailDialog(Context context) {
        Dialog dialog = new VDialogBuilder(context).setTitle(R.string.fail_welcomekit_pay)
                .setMessage(R.string.fail_welcomekit_pay_text)
                .setPositiveButton2(R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
    }

    /**
     * The sub message shows the current date, formatted by TimeUtils, as the date of the consent
     * change.
     */
    public static void showMarketingAgreementDialog(Activity activity, boolean isAgreed) {
        int msgRes = isAgreed ? R.string.marketing_agree : R.string.marketing_disagree_done;

        String date = TimeUtils.formatCalendarDate(Calendar.getInstance(), true);
        new VDialogBuilder(activity)
            .setTitle(activity.getString(R.string.marketing_agree_title))
            .setMessage(msgRes)
            .setSubMessage(date)
            .setPositiveButton2(R.string.ok, (dialog1, which) -> dialog1.dismiss())
            .show();
    }

    public static void showPermissionDeniedDialog(Activity activity, List<Permission> permissions, OnDialogDeniedListener listener) {
        showPermissionDialog(activity, PermissionManager.getDeniedMessage(permissions), listener);
    }

    /**
     * message fills the format argument of related_products_description. runnable must not be
     * null, because it is called without a check.
     */
    public static void showRelatedProductDialog(Context context, Runnable runnable, String message) {
        String buyMessage = String.format(context.getString(R.string.related_products_description), message);

        Dialog dialog = new VDialogBuilder(context)
                .setMessage(buyMessage)
                .setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.dismiss())
                .setPositiveButton2(R.string.play_end_product_link, (dialog1, which) -> {
                    // The runnable runs before dismiss, while the dialog is still showing.
                    runnable.run();
                    dialog1.dismiss();
                })
                .setOnCancelListener(dialog1 -> dialog1.dismiss())
        .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
    }

    public static void showWelcomeKitPaySuccessDialog(Context context) {
        Dialog dialog = new VDialogBuilder(context).setTitle(R.string.success_welcomekit_pay)
                .setMessage(R.string.success_welcomekit_pay_text)
                .setPositiveButton2(R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
    }

    public static void showResourceMessageDialog(Activity activity, int resId, boolean finishActivity) {
        showMessageFinishDialog(activity, activity.getString(resId), finishActivity);
    }

    public static void showMessageFinishDialog(Activity activity, String message, boolean finish) {
        Dialog dialog = new VDialogBuilder(activity)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage(message)
                .setPositiveButton2(R.string.ok, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (finish) {
                        activity.finish();
                    }
                })
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
    }

    public static void showUpdateDialog(Context context, DialogInterface.OnClickListener positiveListener) {
        Dialog dialog = new VDialogBuilder(context).setMessage(R.string.myfanship_coupon_need_update)
                .setPositiveButton2(R.string.update, positiveListener)
                .setNegativeButton(R.string.moa_later, (dialog1, which) -> dialog1.dismiss())
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.getMessage());
        }
    }

    public static void showResourceOkDialog(Context context, int resId) {
        Dialog dialog = new VDialogBuilder(context).setMessage(resId)
                .setPositiveButton2(R.string.ok, (dialog1, which) -> dialog1.dismiss())
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
    }

    /**
     * The age is inserted as a string with Locale.US, so the digits stay ASCII in every locale.
     * Cancel opens a second dialog that explains the cancellation.
     */
    public static void showAgeRestrictDialog(Activity activity, int age, Runnable purchaseRun) {
        String msg = String.format(Locale.US, activity.getString(R.string.buy_age_restrict),
            String.valueOf(age));
        Dialog dialog = new VDialogBuilder(activity)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessage(msg)
                .setPositiveButton2(R.string.buy_age_restrict_popup, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (purchaseRun != null) {
                        purchaseRun.run();
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                    dialog1.dismiss();
                    showAgeRestrictCancelDialog(activity);
                })
        .create();

        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
    }

    /**
     * Sends a profile update where only the single true flag is set and every other field is null,
     * then refreshes the user. The result is delivered on the main scheduler.
     */
    @SuppressLint("CheckResult")
    private static void updateUserProfile(Context context, ProfileCallback<Boolean> callback) {
        ApiManager.from(context.getApplicationContext()).getUserService()
                .putUserProfile(null, null, null, null, null, null, null, null, null, null, null, null, true, null)
                .flatMapCompletable(response -> LoginManager.refreshUser())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
				.subscribe(() -> invokeSuccess(callback)
						, throwable -> callback.onFailure(null));
    }

    /**
     * The callback runs on both the OK button and cancel. Because setCancelable(false) blocks the
     * back key, cancel is only reached if the dialog is cancelled in code.
     */
    public static Dialog showMessageCallbackDialog(Context context, String message, Runnable callback) {
        Dialog dialog = new VDialogBuilder(context)
                .setMessage(message)
                .setPositiveButton2(R.string.ok, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (callback != null) {
                        callback.run();
                    }
                })
                .setOnCancelListener(dialog1 -> {
                    dialog1.dismiss();
                    if (callback != null) {
                        callback.run();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .create();

        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
        return dialog;
    }

	/**
	 * The request runs off the main thread and delivers its result on the main thread. It stops
	 * when the hosting BaseActivity emits lifecycle event 6.
	 */
	private static Observable<VApi.Response<VEmptyModel>> requestAccountPrivacyAgree(Context context) {
		return ApiManager.from(context).getContentService()
				.putUserAccountPrivacyAgree(
						true,
						AntiSingletonCompat.getPlaybackRegion(context),
						AntiSingletonCompat.getPlaybackLocale(context)
				).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.takeUntil(BaseActivity.getBaseActivity(context).lifecycleEvents(6));
	}

    /**
     * The retry callback runs on a new plain thread, so it must not touch views directly. The
     * cancel callback runs on the UI thread.
     */
    public static Dialog showCoinBuyFailDialog(Activity activity, Runnable retryCallback, Runnable cancelCallback) {
        Dialog dialog = new VDialogBuilder(activity)
                .setMessage(R.string.coin_buy_fail)
                .setPositiveButton2(R.string.retry, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (retryCallback != null) {
                        new Thread(retryCallback).start();
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (cancelCallback != null) {
                        cancelCallback.run();
                    }
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .create();

        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
        return dialog;
    }

    /**
     * The same listener receives both buttons, and it is responsible for dismissing the dialog and
     * telling the buttons apart by which.
     */
    public static void showDeviceManagementConfirmDialog(Context context, DialogInterface.OnClickListener listener) {
        VDialogBuilder builder = new VDialogBuilder(context).setTitle(R.string.popup_title_device_management)
            .setMessage(R.string.popup_description_device_management)
            .setPositiveButton2(R.string.move_ok, listener)
            .setNegativeButton(R.string.cancel, listener)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true);
        try {
            builder.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
    }

	public static void showPhotoAccessDeniedDialog(final Activity activity) {
		new VDialogBuilder(activity)
				.setMessage(R.string.access_photo_denied)
					.setPositiveButton2(R.string.ok, (dialog, which) -> dialog.dismiss())
				.show();
	}
	
	/**
	 * The negative button and cancel both call onDismiss. Only the positive button calls
	 * onConfirm.
	 */
	public static void showStartAccessDeniedDialog(final Activity activity, final OnDialogDeniedListener listener) {
		Dialog dialog = new VDialogBuilder(activity)
				.setMessage(R.string.access_start_denied1)
				.setNegativeButton(R.string.cancel, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (listener != null) {
                        listener.onDismiss();
                    }
                })
				.setPositiveButton2(R.string.access_start_denied1_1, (dialog2, which2) -> {
                    dialog2.dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
				.setOnCancelListener(dialog3 -> {
                    dialog3.dismiss();
                    if (listener != null) {
                        listener.onDismiss();
                    }
                })
				.create();
		try {
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
	}

    public static void showAppUpdateDialog(Context context, DialogInterface.OnClickListener updateListener, DialogInterface.OnClickListener laterListener) {
        Dialog dialog = new VDialogBuilder(context)
            .setMessage("앱을 업데이트 할 수 있습니다.\n업데이트 진행 시, 앱이 재시작 됩니다")
            .setPositiveButton2(R.string.update, updateListener)
            .setNegativeButton(R.string.moa_later, laterListener)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.getMessage());
        }
    }
	
	/**
	 * The app settings are opened before dismissal. The listener's onDismiss runs after the only
	 * button, not on back press.
	 */
	public static void showPermissionSettingsDialog(final Activity activity, final OnDialogDismissListener listener) {
		new VDialogBuilder(activity)
				.setMessage(R.string.access_start_denied2)
				.setPositiveButton2(R.string.ok, (dialog, which) -> {
                    PermissionManager.openAppSettings(activity);
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onDismiss();
                    }
                })
				.show();
	}

	/**
	 * The positive button opens the app settings and then calls onConfirm. Cancel and back press
	 * call onDismiss.
	 */
	public static void showPermissionDialog(final Activity activity, int descriptionId, final OnDialogDeniedListener listener) {
		Dialog dialog = new VDialogBuilder(activity)
				.setMessage(descriptionId)
				.setNegativeButton(R.string.cancel, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (listener != null) {
                        listener.onDismiss();
                    }
                })
				.setPositiveButton2(R.string.ok, (dialog2, which) -> {
                    PermissionManager.openAppSettings(activity);
                    dialog2.dismiss();
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
				.setOnCancelListener(dialog3 -> {
                    dialog3.dismiss();
                    if (listener != null) {
                        listener.onDismiss();
                    }
                })
				.create();
		try {
			dialog.show();
		} catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
	}

    public static void showPermissionsDeniedDialog(Activity activity, List<Permission> permissions, OnDialogDeniedListener listener) {
        showPermissionDialog(activity, PermissionManager.getBroadcastDeniedMessage(permissions), listener);
    }

    public static void showRelatedProductDecDialog(Context context, Runnable runnable, String message) {
        String buyMessage = String.format(context.getString(R.string.related_products_dec_02), message);

        Dialog dialog = new VDialogBuilder(context)
                .setMessage(buyMessage)
                .setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.dismiss())
                .setPositiveButton2(R.string.play_end_product_link, (dialog1, which) -> {
                    runnable.run();
                    dialog1.dismiss();
                })
                .setOnCancelListener(dialog1 -> dialog1.dismiss())
        .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
    }

    public static void showStickerProductDialog(BaseActivity activity, String productCode) {
        loadStickerProduct(activity, productCode, null);
    }

    /**
     * Checks the network before the activity. With no network, a null activity fails at
     * getApplicationContext.
     */
    @SuppressLint("CheckResult")
    public static void loadStickerProduct(BaseActivity activity, String productCode, DialogInterface.OnClickListener listener) {
        if (!NetworkUtil.isNetworkAvailable()) {
            Toast.makeText(activity.getApplicationContext(), R.string.no_network_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        if (activity == null || activity.isFinishing()) {
            return;
        }

        final VProgressDialog progressDialog = new VProgressDialog(activity);
        progressDialog.show();

        ApiManager.from(activity).getContentService().stickerProducts(productCode, CurrencyUtils.getInstance2().getDefaultCurrencyCode())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(activity.lifecycle().destroyEvent())
            .filter(response -> !activity.isFinishing())
            .subscribe(response -> {
                progressDialog.dismiss();
                // Auto-dismiss dialogs are cleared first so the sticker dialog is not stacked
                // under them.
                AutoDismissDialog.sendDismissEvent(activity);
                StickerPack.AdditionType additionType;
                StickerPack.AdditionInfo additionInfo;
                Dialog dialog;
                // A pack on sale leads to the purchase prompt. Otherwise, an addition type with
                // info routes to the store or channel-plus path.
                if (response.result.stickerPack.saleYn) {
                    dialog = showStickerPurchaseRequiredDialog(activity, response.result.stickerPack, listener);
                } else {
                    additionType = response.result.stickerPack.additionType;
                    additionInfo = response.result.stickerPack.additionInfo;
                    if (additionInfo == null || additionType == StickerPack.AdditionType.NONE) {
                        dialog = showStickerDialog(activity, listener);
                    } else {
                        dialog = showStickerStoreDialog(activity, listener, additionType, additionInfo);
                    }
                }
                // The store path returns null when it navigates directly to channel-plus. Only
                // real dialogs are registered with the activity.
                if (dialog != null) {
                    activity.addDialog(dialog);
                }
            }, (e) -> {
                progressDialog.dismiss();
                Toast.makeText(activity, R.string.error_temporary, Toast.LENGTH_SHORT).show();
            });
    }

    /**
     * The caller's listener is called before navigation and dismissal, for both buttons. Inside
     * HomeActivity the sticker screen is pushed; elsewhere it opens modally.
     */
    private static Dialog showStickerPurchaseRequiredDialog(BaseActivity activity, StickerPack stickerPack, DialogInterface.OnClickListener listener) {
        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            if (listener != null) {
                listener.onClick(dialog, which);
            }
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (activity instanceof HomeActivity) {
                    Screen.Sticker.pushWithBundle(activity, StickerFragment.createArgsBySeq(stickerPack.packSeq));
                } else {
                    Screen.Sticker.openModalWithBundle(activity, StickerFragment.createArgsBySeq(stickerPack.packSeq));
                }
                AnalyticsLogger.getInstance().logStickerPurchase("showStickerPurchaseRequiredDialog", stickerPack.productId, stickerPack.packTitle);
            }
            dialog.dismiss();
        };
        return new VDialogBuilder(activity)
            .setMessage(R.string.buy_need)
            .setBoldSubMessage(stickerPack.packTitle)
            .setStickerUrl(stickerPack.representedImageUrl)
            .setPositiveButton2(R.string.buy, onClickListener)
            .setNegativeButton(R.string.cancel, onClickListener)
            .show();
    }

    private static Dialog showStickerDialog(BaseActivity activity, DialogInterface.OnClickListener listener) {
        return showStickerStoreDialog(activity, listener, null, null);
    }

    /**
     * CHANNEL_PLUS with info opens the fanship detail right away and shows no dialog, returning
     * null. Otherwise a store dialog is shown, and its positive button opens the sticker store
     * only when there is no info or the type is VLIVE_PLUS.
     */
    private static Dialog showStickerStoreDialog(BaseActivity activity, DialogInterface.OnClickListener listener, StickerPack.AdditionType additionType, StickerPack.AdditionInfo additionInfo) {
        if (additionInfo != null && additionType == StickerPack.AdditionType.CHANNEL_PLUS) {
            Screen.FanshipDetail.openModalWithBundle(activity, FanshipDetailFragment.createArgs(additionInfo.channelSeq));
            return null;
        } else {
            DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (additionInfo == null) {
                        VStore.show(activity, Tab.Code.STICKER);
                    } else if (additionType == StickerPack.AdditionType.VLIVE_PLUS) {
                        VStore.show(activity, Tab.Code.STICKER);
                    }
                }
            };
            return new VDialogBuilder(activity)
                .setMessage(R.string.alert_product_close)
                .setPositiveButton2(R.string.go_store, onClickListener)
                .setNegativeButton(R.string.close, onClickListener)
                .show();
        }
    }

    public static void showChplusSubscribeDialog(Context context, int seq) {
        showChplusSubscribeConfirmDialog(context, seq, null);
    }

    /**
     * A back press or an outside tap is routed through the click listener as BUTTON_NEGATIVE, so
     * the caller's listener always sees a negative result on cancel.
     */
    private static void showChplusSubscribeConfirmDialog(Context context, int seq, DialogInterface.OnClickListener listener) {
        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onClick(dialog, which);
            }
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Screen.FanshipDetail.pushWithBundle(context, FanshipDetailFragment.createArgs(seq));
                AnalyticsLogger.getInstance().logChplusSubscribe("showChplusNeedSubscribeDialog");
            }
        };
        new VDialogBuilder(context).setMessage(R.string.alert_need_buy_chplus)
            .setCanceledOnTouchOutside(true)
            .setPositiveButton2(R.string.go_chplus_ticket, onClickListener)
            .setNegativeButton(R.string.close, onClickListener)
            .setOnCancelListener(dialog -> {
                onClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
            })
        .show();
    }

    /**
     * Bolds the first occurrence of highlightedText inside message. An empty or null highlight, or
     * one that does not occur in message, leaves the message unstyled.
     */
    public static void showHighlightedMessageDialog(Activity activity, String channelProfileUrl, String message, String highlightedText, String buttonText, String scheme) {
        SpannableString spannableMessage = new SpannableString(message);

        if (!TextUtils.isEmpty(highlightedText)) {
            int start = message.indexOf(highlightedText);
            if (start >= 0) {
                // The end is exclusive, so the span covers exactly highlightedText.length()
                // characters. For example, "hi bob" with "bob" gives start 3 and end 6.
                int end = start + highlightedText.length();
                spannableMessage.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        showSpannableMessageDialog(activity, channelProfileUrl, spannableMessage, buttonText, scheme);
    }

    public static void showSpannableMessageDialog(Activity activity, String channelProfileUrl, SpannableString spannableMessage, String buttonText, String scheme) {
        new VDialogBuilder(activity)
            .setBoldSubMessage(spannableMessage)
            .setChannelProfileUrl(channelProfileUrl)
            .setPositiveButton(buttonText, (dialog, which) -> {
                dialog.dismiss();
                VSchemeWrapper.run(scheme, activity);
            })
            .setNegativeButton(R.string.close, (dialog, which) -> dialog.dismiss())
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setLandscapeFullWidth(true)
            .show();
    }

    public static void showDeleteExpiredVideoDialog(Context context, Runnable runnable) {
        Dialog dialog = new VDialogBuilder(context).setMessage(R.string.downloaded_delete_expired_video)
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton2(R.string.yes, (dialog1, which) -> {
                    dialog1.dismiss();
                    runnable.run();
                })
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.toString());
        }
    }

    /**
     * Builds a SpannableString with the first occurrence of highlightedText in bold. With
     * allSingleQuote the span is widened by one character on each side, so that quotes around the
     * match are bolded too. For example, in text "see 'abc' now" with highlightedText "abc",
     * indexOf gives 5; the start moves to 4 and the end becomes 4 + 3 + 2 = 9, which bolds
     * "'abc'".
     */
    public static SpannableString createHighlightedText(String text, String highlightedText, boolean allSingleQuote) {
        SpannableString spannableMessage = new SpannableString(text);

        if (!TextUtils.isEmpty(highlightedText)) {
            int start = text.indexOf(highlightedText);
            // extend the span by one character on each side where the text allows it
            if (allSingleQuote) {
                // The start only moves back when a character exists before the match. A match at
                // index 0 keeps start 0, and the span then still grows by two at the end.
                if (start - 1 >= 0) {
                    start -= 1;
                }
            }
            // When the text does not contain highlightedText, indexOf returns -1 and no span is
            // set. With allSingleQuote the -1 is not decremented, because -2 would fail the start
            // - 1 >= 0 check anyway.
            if (start >= 0) {
                int end = start + highlightedText.length();
                if (allSingleQuote) {
                    end += 2;

                    // When the widened end would reach or pass the text length, it is clamped to
                    // the text length. So a match ending
                    // at the last character is not widened at the end, and the shifted start still
                    // leaves that span covering one character before the match.
                    if (end >= text.length()) {
                        end = text.length();
                    }
                }
                spannableMessage.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableMessage;
    }

    /**
     * The terms enum selects both the text shown and the agreement request sent on confirm. Cancel
     * reports false through the callback; confirm reports a result only after its request
     * finishes.
     */
    public static void showPersonalTermsDialog(Context context, ProfileCallback<Boolean> callback, PersonalTerms terms) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_personal_terms_agreement, null);
        ((TextView) view.findViewById(R.id.agreement)).setMovementMethod(new ScrollingMovementMethod());
        switch (terms) {
            case DEFAULT:
                ((TextView) view.findViewById(R.id.agreement)).setText(context.getString(R.string.profile_agreement_contents));
                break;
            case ACCOUNT_PRIVACY:
                ((TextView) view.findViewById(R.id.agreement)).setText(context.getString(R.string.secondary_agreement_contents));
                break;
            case PURCHASE_PRIVACY:
                ((TextView) view.findViewById(R.id.agreement)).setText(context.getString(R.string.buy_agreement_contents));
                break;
        }
        VDialogBuilder builder = new VDialogBuilder(context);
        builder.setTitle(R.string.profile_agreement);
        builder.setCustomView(view);
        builder.setCancelable(false);
        builder.setPositiveButton2(R.string.paid_service_agreement_popup, (dialog, which) -> {
            dialog.dismiss();
            switch (terms) {
                case DEFAULT:
                    updateUserProfile(context, callback);
                    GAClientManager.INSTANCE.sendEvent(new Event("profile", "pop_personal_ok"));
                    break;
                case ACCOUNT_PRIVACY:
                    agreeAccountPrivacy(context, callback);
                    break;
                case PURCHASE_PRIVACY:
                    agreePurchasePrivacy(context, callback);
                    break;
            }
        });
        // For ACCOUNT_PRIVACY no back navigation happens on cancel, only the false callback.
        // DEFAULT and PURCHASE_PRIVACY also navigate back, which requires the context to be an
        // Activity.
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            dialog.dismiss();
            switch (terms) {
                case DEFAULT:
                    Screen.onBackPressed((Activity) context);
                    GAClientManager.INSTANCE.sendEvent(new Event("profile", "pop_personal_cancel"));
                    break;
                case PURCHASE_PRIVACY:
                    Screen.onBackPressed((Activity) context);
                    break;
            }
            callback.onSuccess(false);
        });

        builder.setOnDismissListener(dialog -> dialog.dismiss());
        // setCancelable(false) blocks the back key, so this runs only on a cancel made in code.
        builder.setOnCancelListener(dialog -> {
            dialog.dismiss();
            callback.onSuccess(false);
            GAClientManager.INSTANCE.sendEvent(new Event("profile", "pop_personal_cancel"));
        });
        builder.show();
        // The impression event is sent after show() returns, whichever terms variant is used.
        GAClientManager.INSTANCE.sendEvent(new Event("profile", "pop_personal"));
    }

    /**
     * Same chain as agreePurchasePrivacy, but it uses the account privacy request.
     */
    @SuppressLint("CheckResult")
    private static void agreeAccountPrivacy(Context context, ProfileCallback<Boolean> callback) {
		NetworkUtil.observeNetworkAvailable()
				.flatMap(response -> requestAccountPrivacyAgree(context))
				.flatMapCompletable(response -> LoginManager.refreshUser())
				.subscribe(() -> callback.onSuccess(true)
						, throwable -> callback.onFailure(null));
    }

    private static Observable<VApi.Response<VEmptyModel>> requestPurchasePrivacyAgree(final Context context) {
        return ApiManager.from(context).getContentService()
                .putPurchasePrivacyAgree(
                        true,
                        AntiSingletonCompat.getPlaybackRegion(context),
                        AntiSingletonCompat.getPlaybackLocale(context)
                ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(BaseActivity.getBaseActivity(context).lifecycleEvents(6));
    }

    /**
     * The report flag is inverted before it is passed on, so the report button appears when report
     * is false.
     */
    public static Dialog showReportDialog(Activity activity, CommentModel commentModel, boolean report, DialogInterface.OnClickListener onClickListener) {
        return showReportViewDialog(activity, commentModel.getUserName(),  commentModel.userProfileImage, !report, onClickListener);
    }

    private static class DismissClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    private static class DismissCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }
    }

    /**
     * Builds but does not show the dialog. The profile image is bound on show, after the view is
     * attached. The report button appears only when report is true.
     */
    public static Dialog showReportViewDialog(Activity activity, String nickname, String profileImg, boolean report, DialogInterface.OnClickListener onClickListener) {
        IncDialogReportViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.inc_dialog_report_view, null, false);
        binding.nicknameText.setText(nickname);

        VDialogBuilder builder = new VDialogBuilder(activity);
        builder.setCustomView(binding.getRoot());
        if (report) {
            builder.setNegativeButton(R.string.report, onClickListener);
        }
        builder.setCancelable(true);

        Dialog dialog = builder.create();
        binding.closeButton.setOnClickListener(view -> dialog.dismiss());
        dialog.setOnShowListener(dialogInterface -> {
            binding.defaultFaceBinding.setImageUrl(profileImg);
        });
        return dialog;
    }

    /**
     * Returns null for a null author or for roles above celeb. Callers must check for null.
     */
    public static Dialog showMemberProfileDialog(Activity activity, Author author) {
        Dialog dialog;
        String levelFormat = activity.getResources().getString(R.string.vfan_profile_popup_level_text_format);
        if (author == null) {
            return null;
        }
        if (author.getRole().isAboveCeleb()) {
            return null;
        }

        View layout = LayoutInflater.from(activity).inflate(R.layout.vfan_view_member_profile, null);
        dialog = new VDialogBuilder(activity).setCustomView(layout).setCancelable(false)
            .setCanceledOnTouchOutside(false).create();

        layout.findViewById(R.id.close_button)
            .setOnClickListener(v -> {
                // dialog is assigned before the click listener can fire, so this null check never
                // fails at that point.
                if (dialog != null) dialog.dismiss();
            });
        UrlImageView profileImage = (UrlImageView) layout.findViewById(R.id.profile_image);
        profileImage.setDiskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        profileImage.setTransformation(new CropCircleTransformation());
        profileImage.setUrl(author.getProfileImage());
        ((TextView)layout.findViewById(R.id.nickname)).setText(author.getNickname());
        // Only members get a badge. Channel plus shows the chplus mark; otherwise the level shows,
        // and it stays invisible but keeps its space when the level is 0 or less.
        if (author.getRole() == Role.MEMBER) {
            if (author.isChannelPlus()) {
                layout.findViewById(R.id.chplus).setVisibility(View.VISIBLE);
            } else {
                TextView levelView = (TextView)layout.findViewById(R.id.level);
                levelView.setVisibility(author.getLevel() > 0 ? View.VISIBLE : View.INVISIBLE);
                levelView.setText(String.format(levelFormat, author.getLevel()));
            }
        }
        // These override the non-cancellable setting from the builder, so the final dialog can be
        // dismissed with back or an outside tap.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    public static Dialog showLoginDialog(Context context, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener nextTimeListener) {
        Dialog dialog = new VDialogBuilder(context).setMessage(R.string.please_login_popup)
            .setPositiveButton2(R.string.login, confirmListener)
            .setNegativeButton(R.string.do_next, nextTimeListener)
            .setCanceledOnTouchOutside(true)
            .setOnCancelListener(dialogInterface -> dialogInterface.dismiss())
            .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.getMessage());
        }
        return dialog;
    }

    public static void showMessageDialog(Context context, String msg) {
        Dialog dialog = new VDialogBuilder(context).setMessage(msg)
            .setPositiveButton2(R.string.ok, (dialogInterface, i) -> dialogInterface.dismiss())
            .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.error(TAG, e.getMessage());
        }
    }

    /**
     * Unlike its neighbours, this dialog shows without a BadTokenException guard.
     */
    public static void showProductErrorDialog(Context context, DialogInterface.OnClickListener positiveListener) {
        new VDialogBuilder(context).setMessage(R.string.product_error_end)
            .setPositiveButton2(R.string.ok, positiveListener)
            .setCanceledOnTouchOutside(false)
            .create()
            .show();
    }
}
