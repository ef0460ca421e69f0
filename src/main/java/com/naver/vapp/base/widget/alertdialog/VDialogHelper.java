package com.naver.vapp.base.widget.alertdialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.base.auth.snshelper.extension.LoginManagerKt;
import com.naver.vapp.base.extension.NetworkUtilExKt;
import com.naver.vapp.base.navigation.Navigator;
import com.naver.vapp.base.playback.PlayerManager;
import com.naver.vapp.base.util.permission.Permission;
import com.naver.vapp.base.util.permission.PermissionManager;
import com.naver.vapp.base.widget.VProgressDialog;
import com.naver.vapp.model.account.PersonalTerms;
import com.naver.vapp.model.account.ProfileCallback;
import com.naver.vapp.model.store.sticker.V2StickerPack;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.extension.ChannelCode;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.InfoUtils;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.home.HomeActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class VDialogHelper {
    private static final String logTag = VDialogHelper.class.getSimpleName();
    private static Dialog currentUpdateDialog;

    public static class DismissClickListener implements DialogInterface.OnClickListener {

        private DismissClickListener() {
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    public static class DismissCancelListener implements DialogInterface.OnCancelListener {

        private DismissCancelListener() {
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            dialog.dismiss();
        }
    }

    public static void showDialogWithAction(Context context, final Runnable runnable) {
        Dialog dialog = new VDialogBuilder(context)
                .setMessageWrapperRes(R.string.Of)
                .setNegativeButton(R.string.uy, new DismissClickListener())
                .setPositiveButton(R.string.Z00, (mdialog, which) -> {
                    mdialog.dismiss();
                    // The dialog is dismissed before the action runs, so the action may open
                    // another dialog or screen without this one staying on top.
                    runnable.run();
                })
                .create();
        // Showing can throw BadTokenException when the context's window is gone. It is logged and
        // dropped, so the caller gets no signal that nothing appeared.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
    }

    public static void showInfoDialog(final Context context) {
        Dialog dialog = new VDialogBuilder(context)
                .setTitleRes(R.string.CP)
                .setMessageWrapperRes(R.string.DP)
                .setPositiveButton(R.string.GA, new DismissClickListener())
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
    }

    public static void showNoticeDialog(final Context context) {
        Dialog dialog = new VDialogBuilder(context)
                .setTitleRes(R.string.Rj)
                .setMessageWrapperRes(R.string.Sj)
                .setPositiveButton(R.string.GA, new DismissClickListener())
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
    }

    private static void openDevelopmentSettings(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Only BadTokenException is caught here. An ActivityNotFoundException, on a device with no
        // development settings screen, would still propagate.
        try {
            context.startActivity(intent);
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
    }

    public static void showDevelopmentSettingsPrompt(final Activity activity) {
        new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.lf)
                .setCancelable(true)
                .setPositiveButton(R.string.GA, (dialog, i) -> {
                    dialog.dismiss();
                    // The application context is used so the settings screen does not depend on
                    // this Activity's window. That is why NEW_TASK is required on the intent.
                    openDevelopmentSettings(activity.getApplicationContext());
                })
                .show();
    }

    public static void showMessageResDialog(Context context, int messageRes) {
        Dialog dialog = new VDialogBuilder(context)
                .setMessageWrapperRes(messageRes)
                .setPositiveButton(R.string.GA, new DismissClickListener())
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
    }

    public static void showSpannableDialog(Context context, String title, SpannableString spannableString, DialogInterface.OnClickListener neutralListener) {
        new VDialogBuilder(context)
                .setTitle(title)
                .setMessageWrapper(spannableString)
                .setPositiveButton(R.string.GA, neutralListener)
                .setCancelOnTouchOutside(false)
                .create().show();
    }

    /**
     * The runnable fires exactly once on either the OK tap or a cancel. Since the dialog is not
     * cancelable, in practice only OK reaches it. The dialog is returned even when showing failed.
     */
    public static Dialog showMessageWithAction(Context context, String message, Runnable runnable) {
        Dialog dialog = new VDialogBuilder(context)
                .setMessageWrapper(message)
                .setPositiveButton(R.string.GA, (dialog1, i) -> {
                    dialog1.dismiss();
                    if (runnable != null) {
                        runnable.run();
                    }
                })
                .setOnCancelListener(dialog12 -> {
                    dialog12.dismiss();
                    if (runnable != null) {
                        runnable.run();
                    }
                })
                .setCancelOnTouchOutside(false)
                .setCancelable(false)
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
        return dialog;
    }

    /**
     * Only a HomeActivity supplies a PlayerManager. For any other context the positive and
     * negative buttons just dismiss.
     */
    public static Dialog createStopPlaybackDialog(final Context context) {
        PlayerManager playerManager = null;
        if (context instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) context;
            playerManager = homeActivity.playerManager;
        }
        final PlayerManager manager = playerManager;
        // The same listener is bound to both buttons, so it checks which and stops playback only
        // on the positive choice.
        return createDialogWithDarkOption(context, false,
                (dialog, which) -> {
                    dialog.dismiss();
                    if (manager != null && which == DialogInterface.BUTTON_POSITIVE) {
                        if (manager.isInPlayback()) {
                            manager.stopPlayback();
                        }
                    }
                });
    }

    public static Dialog createListenerDialog(final Context context, DialogInterface.OnClickListener listener) {
        return createDialogWithDarkOption(context, false, listener);
    }

    /**
     * This returns null when showing throws BadTokenException, and callers must handle that. What
     * showIfNotInPip returns while in picture-in-picture is decided by VDialogBuilder.
     */
    public static Dialog createDialogWithDarkOption(final Context context, boolean isDark, DialogInterface.OnClickListener listener) {
        VDialogBuilder vDialogBuilder = new VDialogBuilder(context)
                .setDarkUI(isDark)
                .setTitleRes(R.string.wD)
                .setMessageWrapperRes(R.string.gD)
                .setPositiveButton(R.string.pv, listener)
                .setNegativeButton(R.string.K6, listener)
                .setCancelOnTouchOutside(false)
                .setCancelable(true);
        try {
            return vDialogBuilder.showIfNotInPip(true);
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
            // A null return here means no dialog is on screen.
            return null;
        }
    }

    public static void showUpdateDialog(final Activity mainActivity) {
        // Only one update dialog exists at a time. A second call while one is showing is ignored,
        // until the dismiss listener clears the field or its Activity is finishing or destroyed.
        if (currentUpdateDialog != null) {
            Activity owner = currentUpdateDialog.getOwnerActivity();
            if (owner != null && !owner.isFinishing() && !owner.isDestroyed()) {
                return;
            }
        }

        DialogInterface.OnClickListener onClickListener = (dialog, which) -> dialog.dismiss();

        // The static field holds the Activity through the dialog until it is dismissed or replaced.
        currentUpdateDialog = new VDialogBuilder(mainActivity)
                .setTitleRes(R.string.mb)
                .setMessageWrapperRes(R.string.Xa)
                .setMessageRes(R.string.pb)
                .setPositiveButton(R.string.nb, onClickListener)
                .setNegativeButton(R.string.Ya, onClickListener)
                .setOnDismissListener(dialog -> {
                    if (currentUpdateDialog == dialog) {
                        currentUpdateDialog = null;
                    }
                })
                .show();
        currentUpdateDialog.setOwnerActivity(mainActivity);
    }

    /**
     * This is skipped for a null or finishing activity, because showing a dialog on a finishing
     * Activity's window can fail with a bad token.
     */
    private static void showMessageIfActive(Activity activity) {
        if ((activity == null) || activity.isFinishing()) {
            return;
        }
        new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.F5)
                .setCancelOnTouchOutside(true)
                .setPositiveButton(R.string.GA, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showAgeLimitDialog(final Activity activity, int age, final Runnable runnable) {
        // Locale.US keeps the number formatting fixed whatever the device locale. The age is
        // passed as a String, so the resource must use %s.
        final String message = String.format(Locale.US, activity.getString(R.string.E5), String.valueOf(age));
        final Dialog dialog = new VDialogBuilder(activity)
                .setCancelable(false)
                .setCancelOnTouchOutside(false)
                .setMessageWrapper(message)
                .setPositiveButton(R.string.G5, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (runnable != null) {
                        runnable.run();
                    }
                })
                .setNegativeButton(R.string.K6,
                        (dialog12, which) -> {
                            dialog12.dismiss();
                            VDialogHelper.showMessageIfActive(activity);
                        })
                .create();
        // Unlike show() called through the builder, this catches BadTokenException. If the window
        // token is gone, the dialog is silently not shown and the runnable never runs.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
    }

    /**
     * Tells the user that the action needs a login: the positive button goes on to log in, the
     * negative one puts it off. The shown dialog is returned so the caller can dismiss it.
     */
    public static Dialog showRequireLoginDialog(Context context, DialogInterface.OnClickListener loginListener,
                                                DialogInterface.OnClickListener laterListener) {
        Dialog dialog = new VDialogBuilder(context)
                .setMessageWrapperRes(R.string.login_required_message)
                .setPositiveButton(R.string.login, loginListener)
                .setNegativeButton(R.string.later, laterListener)
                .setCancelable(true)
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
        return dialog;
    }

    public static void showLoginDialog(final Activity activity, final Navigator navigator) {
        new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.E1)
                .setNegativeButton(R.string.K6, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.Dr, (dialog, which) -> LoginManagerKt.logout(LoginManager.getInstance(), activity.getApplicationContext(), result -> {
                    dialog.dismiss();
                    if (result.isSuccess()) {
                        if (activity instanceof HomeActivity) {
                            ((HomeActivity) activity).getGlobalViewModel().onLoginSucceeded();
                        }
                        navigator.popToFragmentTop();
                    } else if (NetworkUtil.getInstance().isNetworkAvailable()) {
                        VDialogHelper.createNotifyDialog(activity);
                    }
                }))
                .setCancelable(true)
                .show();
    }

    public static void showTextDialog(Context context, String str) {
        Dialog dialog = new VDialogBuilder(context)
                .setMessageWrapper(str)
                .setPositiveButton(R.string.GA, new DismissClickListener())
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.getMessage());
        }
    }

    public static Dialog createNotifyDialog(Activity activity) {
        return createNotifyDialogWithFinish(activity, false);
    }

    /**
     * When finishActivity is true, the Activity is finished after the OK tap. Back-press cancel
     * does not finish it, because only the button runs this code.
     */
    public static Dialog createNotifyDialogWithFinish(final Activity activity, final boolean finishActivity) {
        return new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.Ty)
                .setPositiveButton(R.string.GA,
                        (dialog, which) -> {
                            dialog.dismiss();
                            if (finishActivity) {
                                activity.finish();
                            }
                        })
                .show();
    }

    public static void showSimpleNotice(final Context context) {
        Dialog dialog = new VDialogBuilder(context)
                .setMessageWrapperRes(R.string.w3)
                .setPositiveButton(R.string.GA, (dialog1, which) -> dialog1.dismiss())
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
    }

    public static void showPersonalTermsDialog(Context context, final ProfileCallback<Boolean> callback, PersonalTerms termsType) {
        View messageView = LayoutInflater.from(context).inflate(R.layout.b1, null);
        ((TextView) messageView.findViewById(R.id.Y2)).setMovementMethod(new ScrollingMovementMethod());

        String message = context.getString(
                termsType == PersonalTerms.DEFAULT
                        ? R.string.OF
                        : R.string.VK);

        // The bold, larger span runs from the first "3)" up to the last newline. If "3)" is
        // missing, start is -1; if the last newline comes before start, end is smaller than start.
        // In either case setSpan throws, so the terms strings must keep this shape.
        final int start = message.indexOf("3)");
        // lastIndexOf means the text after the final newline stays plain. With no newline at all,
        // end is -1 and setSpan throws.
        final int end = message.lastIndexOf("\n");
        SpannableStringBuilder spannableStringBuilder
                = SpannableStringBuilder.valueOf(message);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The 16 is read in dp, because the second argument is true, so the emphasised clause
        // scales with density and not with the user's font scale.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(16, true),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((TextView) messageView.findViewById(R.id.Y2)).setText(spannableStringBuilder);

        VDialogBuilder vDialogBuilder = new VDialogBuilder(context);
        vDialogBuilder.setTitleRes(R.string.NF);
        vDialogBuilder.setCustomView(messageView);
        vDialogBuilder.setCancelable(false);
        // The dialog is not cancelable, so the callback gets its answer only from the buttons. The
        // positive button hands off to a network request whose callback reports the result later.
        // Any other terms type gets no callback at all.
        vDialogBuilder.setPositiveButton(R.string.vB, (dialog, which) -> {
            dialog.dismiss();
            switch (termsType) {
                case DEFAULT:
                    sendPersonalTermsAgree(context, callback);
                    break;
                case ACCOUNT_PRIVACY:
                    sendAccountPrivacyAgree(context, callback);
                    break;
                default:
            }
        });
        vDialogBuilder.setNegativeButton(R.string.K6, (dialog, which) -> {
            dialog.dismiss();
            callback.onSuccess(false);
        });
        vDialogBuilder.setOnDismissListener(DialogInterface::dismiss);
        // A cancel reports false like the negative button, keeping a single answer per dialog.
        vDialogBuilder.setOnCancelListener(dialog -> {
            dialog.dismiss();
            callback.onSuccess(false);
        });
        vDialogBuilder.show();
    }

    public static void showConfirmWithListener(Context context,
                                               DialogInterface.OnClickListener okListener) {
        Dialog dialog = new VDialogBuilder(context)
                .setMessageWrapperRes(R.string.Lx)
                .setPositiveButton(R.string.uS, okListener)
                .setNegativeButton(R.string.Ot, new DismissClickListener())
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.getMessage());
        }
    }

    public static void showOkDialog(Context context) {
        Dialog dialog = new VDialogBuilder(context)
                .setMessageWrapperRes(R.string.Lx)
                .setPositiveButton(R.string.GA, new DismissClickListener())
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.getMessage());
        }
    }

    public static Dialog showChoiceDialog(Context context,
                                          DialogInterface.OnClickListener okListener,
                                          DialogInterface.OnClickListener cancelListener) {
        Dialog dialog = new VDialogBuilder(context)
                .setMessageWrapperRes(R.string.ZC)
                .setPositiveButton(R.string.er, okListener)
                .setNegativeButton(R.string.jf, cancelListener)
                .setCancelOnTouchOutside(true)
                .setOnCancelListener(DialogInterface::dismiss)
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.getMessage());
        }
        return dialog;
    }

    public static void showMessageResAndMaybeFinish(final Activity activity, int messageRes, final boolean finish) {
        showMessageAndMaybeFinish(activity, activity.getString(messageRes), finish);
    }

    public static void showMessageAndMaybeFinish(final Activity activity, String message, final boolean finish) {
        new VDialogBuilder(activity)
                .setCancelable(false)
                .setCancelOnTouchOutside(false)
                .setMessageWrapper(message)
                .setPositiveButton(R.string.GA, (dialog, which) -> {
                    dialog.dismiss();
                    if (finish) {
                        activity.finish();
                    }
                })
                .show();
    }

    public static void showFormattedRunnableDialog(Context context, final Runnable runnable, final String itemName) {
        String message = String.format(context.getString(R.string.KH), itemName);
        Dialog dialog = new VDialogBuilder(context)
                .setMessageWrapper(message)
                .setNegativeButton(R.string.K6, (dialog1, which) -> dialog1.dismiss())
                .setPositiveButton(R.string.yC, (dialog12, which) -> {
                    // The runnable runs before dismiss, so an exception thrown by it leaves the
                    // dialog showing. A null runnable throws here.
                    runnable.run();
                    dialog12.dismiss();
                })
                .setOnCancelListener(DialogInterface::dismiss)
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
    }

    /**
     * Resource ids below 1 act as "not given" and fall back to defaults. The dialog is created but
     * not shown; the caller must show it.
     */
    public static Dialog showCustomDialog(Activity activity, int messageResId, int okResId, int cancelResId, final Runnable okRunnable, final Runnable cancelRunnable) {
        if (messageResId < 1) {
            messageResId = R.string.Ty;
        }

        if (okResId < 1) {
            okResId = R.string.GA;
        }

        if (cancelResId < 1) {
            cancelResId = R.string.K6;
        }

        VDialogBuilder builder = new VDialogBuilder(activity);
        builder.setMessageWrapperRes(messageResId);
        builder.setPositiveButton(okResId, (dialog, which) -> {
            dialog.dismiss();
            if (okRunnable != null) {
                okRunnable.run();
            }
        });
        builder.setNegativeButton(cancelResId, (dialog, which) -> {
            dialog.dismiss();
            if (cancelRunnable != null) {
                cancelRunnable.run();
            }
        });
        // Cancel runs the same path as the negative button, so cancelRunnable sees both.
        builder.setOnCancelListener(dialog -> {
            dialog.dismiss();
            if (cancelRunnable != null) {
                cancelRunnable.run();
            }
        });
        return builder.create();
    }

    private static void showStickerAdditionDialog(final Activity activity, final Navigator navigator,
                                                  final DialogInterface.OnClickListener onClick,
                                                  final V2StickerPack.AdditionType additionType,
                                                  final V2StickerPack.AdditionInfo additionInfo,
                                                  boolean isDark) {
        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            dialog.dismiss();
            if (onClick != null) {
                onClick.onClick(dialog, which);
            }
            // The caller's onClick runs first, then the store opens only for the positive button.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                navigator.openStore(3);
            }
        };

        new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.Q1)
                .setPositiveButton(R.string.an, onClickListener)
                .setNegativeButton(R.string.Pa, onClickListener)
                .setDarkUI(isDark)
                .show();
    }

    /**
     * The position argument is used as the positive button's string resource id. The dialog is
     * created but not shown.
     */
    public static Dialog showActionDialog(Activity activity, int position, final Runnable okRunnable, final Runnable cancelRunnable) {
        VDialogBuilder builder = new VDialogBuilder(activity);
        builder.setMessageWrapperRes(R.string.Ty);
        builder.setPositiveButton(position, (dialog, which) -> {
            dialog.dismiss();
            if (okRunnable != null) {
                okRunnable.run();
            }
        });
        builder.setOnCancelListener(dialog -> {
            dialog.dismiss();
            if (cancelRunnable != null) {
                cancelRunnable.run();
            }
        });
        builder.setCancelOnTouchOutside(false);
        return builder.create();
    }

    public static void showFormattedActionDialog(Context context, final Runnable runnable, final String itemName) {
        String message = String.format(context.getString(R.string.LH), itemName);
        Dialog dialog = new VDialogBuilder(context)
                .setMessageWrapper(message)
                .setNegativeButton(R.string.K6, (dialog1, which) -> dialog1.dismiss())
                .setPositiveButton(R.string.yC, (dialog12, which) -> {
                    runnable.run();
                    dialog12.dismiss();
                })
                .setOnCancelListener(DialogInterface::dismiss)
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
    }

    @SuppressLint("CheckResult")
    public static void loadStickerPackDialog(Activity activity, Navigator navigator, String packCode,
                                             DialogInterface.OnClickListener onClick, boolean isDark) {
        // The network check comes before the activity null check, so a null activity with no
        // network throws in getApplicationContext.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            Toast.makeText(activity.getApplicationContext(), R.string.Ty, Toast.LENGTH_SHORT).show();
            return;
        }

        final Activity finalActivity = activity;
        // A finishing activity cannot host the progress dialog, so the request is skipped.
        if (finalActivity == null || finalActivity.isFinishing()) {
            return;
        }
        final VProgressDialog progressDialog = new VProgressDialog(finalActivity);
        progressDialog.show();

        ApiManager.from(finalActivity).getContentCompatService()
                .stickerProducts(packCode)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(response -> {
                    // The progress dialog is dismissed on both success and error, so it never
                    // stays open.
                    progressDialog.dismiss();
                    if (response.result.stickerPack.saleYn) {
                        VDialogHelper.showStickerPackPurchaseDialog(finalActivity, navigator, response.result.stickerPack, onClick, isDark);
                    } else {
                        V2StickerPack v2StickerPack = response.result.stickerPack;
                        V2StickerPack.AdditionType additionType = response.result.stickerPack.additionType;
                        V2StickerPack.AdditionInfo additionInfo = response.result.stickerPack.additionInfo;

                        // CHANNEL_PLUS reads additionInfo.channelSeq without a null check, so it
                        // requires additionInfo to be present.
                        if (additionType == V2StickerPack.AdditionType.CHANNEL_PLUS) {
                            navigator.openChannelPage(ChannelCode.INSTANCE.toChannelCode(additionInfo.channelSeq));
                        } else if (additionInfo == null || additionType == V2StickerPack.AdditionType.NONE) {
                            // Missing info or the NONE type is passed on as nulls, so the addition
                            // dialog does not rely on partial data.
                            VDialogHelper.showStickerAdditionDialog(finalActivity, navigator, onClick, null, null, isDark);
                        } else {
                            VDialogHelper.showStickerAdditionDialog(finalActivity, navigator, onClick, additionType, additionInfo, isDark);
                        }
                    }
                }, throwable -> {
                    progressDialog.dismiss();
                    Toast.makeText(finalActivity, R.string.rh, Toast.LENGTH_SHORT).show();
                });
    }

    private static void showStickerPackPurchaseDialog(final Activity activity, final Navigator navigator,
                                                      final V2StickerPack stickerPack,
                                                      DialogInterface.OnClickListener onClick, boolean isDark) {
        // Unlike the addition dialog, the caller's listener and navigation run before dismiss.
        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            if (onClick != null) {
                onClick.onClick(dialog, which);
            }
            if (which == DialogInterface.BUTTON_POSITIVE) {
                navigator.openPack(null, stickerPack.packCode);
            }
            dialog.dismiss();
        };

        new VDialogBuilder(activity)
                .setTitleRes(R.string.e6)
                .setMessageWrapper(stickerPack.packTitle)
                .setStickerUrl(stickerPack.representedImageUrl)
                .setPositiveButton(R.string.D5, onClickListener)
                .setNegativeButton(R.string.K6, onClickListener)
                .setDarkUI(isDark)
                .show();
    }

    /**
     * Both buttons finish the activity, and the dialog cannot be cancelled, so every way out ends
     * the screen.
     */
    public static Dialog showFinishPrompt(final Activity activity) {
        Dialog dialog = new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.Q1)
                .setPositiveButton(R.string.an, (dialog1, which) -> {
                    dialog1.dismiss();
                    activity.finish();
                })
                .setNegativeButton(R.string.Pa, (dialog12, which) -> {
                    dialog12.dismiss();
                    activity.finish();
                })
                .setCancelOnTouchOutside(false)
                .setCancelable(false)
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
        return dialog;
    }

    public static Dialog showErrorDialog(Activity activity) {
        return createErrorDialog(activity, false);
    }

    public static Dialog createErrorDialog(final Activity activity, final boolean finishActivity) {
        return new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.rh)
                .setPositiveButton(R.string.GA, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (finishActivity) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }

    public static Dialog showBackgroundActionDialog(final Activity activity, final Runnable okRunnable, final Runnable cancelRunnable) {
        Dialog dialog = new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.bb)
                .setPositiveButton(R.string.GI, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (okRunnable != null) {
                        // okRunnable runs on a new background thread after dismiss, so it must not
                        // touch views directly.
                        new Thread(okRunnable).start();
                    }
                })
                .setNegativeButton(R.string.K6, (dialog12, which) -> {
                    dialog12.dismiss();
                    if (cancelRunnable != null) {
                        cancelRunnable.run();
                    }
                })
                .setCancelable(false)
                .setCancelOnTouchOutside(false)
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
        return dialog;
    }

    public static void showUpdateNoticeDialog(Context context, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener onCancelListener) {
        Dialog dialog = new VDialogBuilder(context)
                .setMessageWrapper("앱을 업데이트 할 수 있습니다.\n업데이트 진행 시, 앱이 재시작 됩니다")
                .setPositiveButton(R.string.uS, onClickListener)
                .setNegativeButton(R.string.Ot, onCancelListener)
                .setCancelable(false)
                .setCancelOnTouchOutside(false)
                .create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.getMessage());
        }
    }

    public static SpannableString highlightText(String text, String boldText, boolean boldQuotationMark) {
        SpannableString builder = new SpannableString(text);
        if (!TextUtils.isEmpty(boldText)) {
            // indexOf finds only the first occurrence, so only that one is bolded. If boldText is
            // absent, start is -1 and no span is set.
            int start = text.indexOf(boldText);
            // widen the span so it also covers the surrounding quotation marks
            if (boldQuotationMark && start - 1 >= 0) {
                start--;
            }
            // After the decrement, start is -1 only when boldText was not found, so this check
            // still guards the not-found case.
            if (start >= 0) {
                int end = start + boldText.length();
                // The end moves by 2 because start may already have moved back by one: one step
                // covers the match's last character again and one covers the closing mark. This is
                // skipped unless at least one character would remain after the new end. For
                // example, with text "say \"hi\" now" and boldText "hi", the span covers "\"hi\"".
                if (boldQuotationMark && end + 2 < text.length()) {
                    end += 2;
                }
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    @SuppressLint("CheckResult")
    private static void notifyAgreed(ProfileCallback<Boolean> callback) {
        callback.onSuccess(true);
    }

    private static Observable<VApi.Response<Void>> requestPrivacyAgreement(Context context) {
        return ApiManager.from(context)
                .getContentService()
                .putUserAccountPrivacyAgree(
                        true,
                        InfoUtils.INSTANCE.getLocaleString(),
                        InfoUtils.INSTANCE.getGcc()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @SuppressLint("CheckResult")
    private static void sendAccountPrivacyAgree(Context context, final ProfileCallback<Boolean> callback) {
        // The request runs only when the network is available. After the agreement, the
        // authentication info is fetched again, and success is reported only after that refresh.
        // Any failure along the way yields onFailure(null).
        NetworkUtilExKt.requireNetworkAvailable(NetworkUtil.getInstance())
                .flatMap(o -> requestPrivacyAgreement(context))
                .flatMapSingle(response -> LoginManager.fetchAuthenticationInfo(context))
                .subscribe(
                        authenticationInfo -> callback.onSuccess(true),
                        error -> {
                            LogManager.logError(VDialogHelper.class.getSimpleName(), "sendAccountPrivacyAgree error", error);
                            callback.onFailure(null);
                        });
    }

    @SuppressLint("CheckResult")
    private static void sendPersonalTermsAgree(Context context, final ProfileCallback<Boolean> callback) {
        // The user is fetched again after the agreement completes, so the callback fires with
        // fresh user data already loaded.
        ApiManager.from(context.getApplicationContext())
                .getUserService().putUserPersonalTermsAgree(true)
                .andThen(LoginManager.fetchUser(context))
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(userInfo -> notifyAgreed(callback),
                        error -> {
                            LogManager.logError(VDialogHelper.class.getSimpleName(), "sendAgree error", error);
                            callback.onFailure(null);
                        });
    }

    public static void showPermissionDeniedDialog(final Activity activity, List<Permission> permissions, final OnDialogDeniedListener onDialogDeniedListener) {
        showPermissionDeniedMessage(activity, PermissionManager.getPermissionMessageRes(permissions), onDialogDeniedListener);
    }

    public static void showPermissionDeniedMessage(final Activity activity, int messageRes, final OnDialogDeniedListener onDialogDeniedListener) {
        Dialog dialog = new VDialogBuilder(activity)
                .setMessageWrapperRes(messageRes)
                .setNegativeButton(R.string.K6, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (onDialogDeniedListener != null) {
                        onDialogDeniedListener.onDismiss();
                    }
                })
                .setPositiveButton(R.string.GA, (dialog12, which) -> {
                    // The settings screen is opened before dismiss and before onConfirm, so the
                    // listener runs while settings is launching.
                    PermissionManager.openAppSettings(activity);
                    dialog12.dismiss();
                    if (onDialogDeniedListener != null) {
                        onDialogDeniedListener.onConfirm();
                    }
                })
                .setOnCancelListener(dialog13 -> {
                    dialog13.dismiss();
                    if (onDialogDeniedListener != null) {
                        onDialogDeniedListener.onDismiss();
                    }
                }).create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
    }

    public static void showSimpleMessage(Activity activity) {
        new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.g0)
                .setPositiveButton(R.string.GA, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showPermissionRequiredDialog(final Activity activity, List<Permission> permissions, final OnDialogDeniedListener onDialogDeniedListener) {
        showPermissionDeniedMessage(activity, PermissionManager.getSettingsMessageRes(permissions), onDialogDeniedListener);
    }

    public static void showSettingsDeniedDialog(final Activity activity, final OnDialogDeniedListener onDialogDeniedListener) {
        Dialog dialog = new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.i0)
                .setNegativeButton(R.string.K6, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (onDialogDeniedListener != null) {
                        onDialogDeniedListener.onDismiss();
                    }
                })
                .setPositiveButton(R.string.j0, (dialog12, which) -> {
                    dialog12.dismiss();
                    if (onDialogDeniedListener != null) {
                        onDialogDeniedListener.onConfirm();
                    }
                })
                .setOnCancelListener(dialog13 -> {
                    dialog13.dismiss();
                    if (onDialogDeniedListener != null) {
                        onDialogDeniedListener.onDismiss();
                    }
                }).create();
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LogManager.d(logTag, e.toString());
        }
    }

    public static void showDismissPermissionDialog(final Activity activity, final OnDialogDismissListener onDialogDismissListener) {
        new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.k0)
                .setPositiveButton(R.string.GA, (dialog, which) -> {
                    PermissionManager.openAppSettings(activity);
                    dialog.dismiss();
                    if (onDialogDismissListener != null) {
                        onDialogDismissListener.onDismiss();
                    }
                })
                .show();
    }

    /**
     * The date shown is the device's current date when the dialog is built, not a date from the
     * server.
     */
    public static void showAgreementDateDialog(Activity activity, boolean isPrivacy) {
        int message = isPrivacy ? R.string.Rr : R.string.Ur;
        String date = TimeUtils.formatCalendarDate(Calendar.getInstance(), true);
        new VDialogBuilder(activity)
                .setMessageWrapperRes(message)
                .setMessage(date)
                .setPositiveButton(R.string.GA, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showErrorMessage(Activity activity) {
        new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.I6)
                .setPositiveButton(R.string.GA, (dialog, which) -> dialog.dismiss())
                .show();
    }

    public static void showChannelJoinDialog(Context activity, int channelSeq) {
        showChannelJoinPrompt(activity, channelSeq, null);
    }

    private static void showChannelJoinPrompt(Context activity, int channelSeq, DialogInterface.OnClickListener onClickListener) {
        DialogInterface.OnClickListener onClickListener2 = (dialog, which) -> {
            dialog.dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(dialog, which);
            }
        };

        new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.K1)
                .setCancelOnTouchOutside(true)
                .setPositiveButton(R.string.Om, onClickListener2)
                .setNegativeButton(R.string.Pa, onClickListener2)
                .setOnCancelListener(dialog -> onClickListener2.onClick(dialog, DialogInterface.BUTTON_NEGATIVE))
                .show();
    }

    /**
     * onConfirm means the positive choice. onDismiss covers both the negative button and cancel.
     */
    public interface OnDialogDeniedListener {
        void onConfirm();

        void onDismiss();
    }

    public interface OnDialogDismissListener {
        void onDismiss();
    }
}
