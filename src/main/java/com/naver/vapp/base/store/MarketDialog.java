package com.naver.vapp.base.store;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.naver.vapp.R;
import com.naver.vapp.base.navigation.NavigatorKt;
import com.naver.vapp.base.widget.RecyclerViewPager;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.model.Channelplus;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.model.store.TicketV2;
import com.naver.vapp.model.store.common.StoreChannel;
import com.naver.vapp.model.store.fanship.Trade;
import com.naver.vapp.model.store.sticker.V2StickerPack;
import com.naver.vapp.shared.api.common.CountryLanguageSettings;
import com.naver.vapp.shared.api.managers.ActivityManager;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.ui.home.GlobalViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Locale;

/**
 * Builds the store's alert dialogs. Most methods return a cold Observable or Single that shows the
 * dialog only when subscribed and emits the button the user chose; the Observables call onNext and
 * never complete, so callers must take one item or dispose.
 */
public class MarketDialog {
    private static final String logTag = MarketDialog.class.getSimpleName();

    /**
     * Only changes the url when a user is logged in; otherwise it is returned as given.
     */
    public static String appendUserParams(Context context, String url) {
        // Add user params ( vUsercode, language )
        if (LoginManager.isLoggedIn() ) {
            final StringBuilder optUrl = new StringBuilder();

            // append url path
            if (url.endsWith("/")) {
                // One trailing slash is dropped so the query starts right after the path, e.g.
                // "a/b/" becomes "a/b?vUserCode=...".
                optUrl.append(url.substring(0, url.length() - 1));
            } else {
                optUrl.append(url);
            }

            // check parameters
            if (url.contains("?")) {
                optUrl.append("&");
            } else {
                optUrl.append("?");
            }

            // insert vUserCode
            optUrl.append("vUserCode=").append(LoginManager.getUserCode());
            optUrl.append("&language=").append(CountryLanguageSettings.getInstance(context).getLocaleString());
            url = optUrl.toString();
        }
        return url;
    }

    public enum Answer {
        Positive,
        Negative,
        Cancel
    }

    public Observable<Answer> showAlertDialog(Context context) {
        int strRes = R.string.DP;
        return showDialog(context, context.getString(R.string.CP), context.getString(strRes), null, R.string.GA, 0, false);
    }

    /**
     * Single that emits exactly once: Cancel on back or cancel, Positive on either button. With no
     * event url only one button is shown.
     */
    private Single<Answer> confirmWithEventUrl(final Context context, final Observable lifeCycle, final int titleResId, final String eventUrl, final GlobalViewModel globalVM, final String message) {
        return Single.create(emitter -> {
            VDialogBuilder builder = new VDialogBuilder(context)
                    .setTitleRes(titleResId)
                    .setMessageWrapper(message)
                    .setOnCancelListener(dialog -> {
                        emitter.onSuccess(Answer.Cancel);
                    })
                    .setCancelOnTouchOutside(false)
                    .setLifecycle(lifeCycle);

            if (TextUtils.isEmpty(eventUrl)) {
                builder.setPositiveButton(R.string.GA, (dialog, which) -> {
                    dialog.dismiss();
                    emitter.onSuccess(Answer.Positive);
                });
            } else {
                // With an event url the positive button opens that url with user parameters added,
                // and the negative button still reports Positive.
                builder.setPositiveButton(R.string.yY, (dialog, which) -> {
                    dialog.dismiss();
                    String optUrl = appendUserParams(context, eventUrl);
                    globalVM.openUrl(optUrl);
                    emitter.onSuccess(Answer.Positive);
                })
                .setMessageRes(R.string.ci)
                .setNegativeButton(R.string.GA, (dialog, which) -> {
                    dialog.dismiss();
                    emitter.onSuccess(Answer.Positive);
                });
            }
            builder.show();
        });
    }

    public Observable<Answer> showAgeDialog(Context context, int ageLimit) {
        String format = context.getString(R.string.E5);
        // The limit is passed as a string, so the format resource must use a string placeholder.
        return showDialog(context, null, String.format(Locale.US, format, String.valueOf(ageLimit)), null, R.string.G5, R.string.K6, false);
    }

    public Observable<Answer> showChannelNameDialog(Context context, StoreChannel channel) {
        return showDialog(context, context.getString(R.string.L5), context.getString(R.string.N5), context.getString(R.string.kt, channel.getName()), R.string.GA, 0, false);
    }

    public Single<Answer> showBoughtDialog(final Context context, final String eventUrl, final GlobalViewModel globalVM, final String channelNames) {
        LogManager.debug(logTag, "onBoughtDialog");
        String message = context.getString(R.string.M5);
        // channelNames picks which trailing line is appended after a blank line.
        return confirmWithEventUrl(context, null, R.string.N5, eventUrl, globalVM, StringUtils.isNotEmpty(channelNames) ? message + "\n\n" + context.getString(R.string.LY, channelNames) : message + "\n\n" + context.getString(R.string.MY));
    }

    public Observable<Answer> showChannelPlusDialog(Context context, Channelplus channelplus) {
        String regionName = channelplus.getPurchasedRegionName();
        String ticketName = channelplus.purchasedTicket.name;
        // The short message is used when the purchased ticket is the same product as this channel
        // plus; otherwise the region name is included.
        String message = channelplus.productSeq == channelplus.purchasedTicket.productSeq ? String.format(context.getString(R.string.Es), ticketName) : String.format(context.getString(R.string.Ds), ticketName, regionName);
        return showDialog(context, context.getString(R.string.Cs), message, null, R.string.GA, R.string.K6, true);
    }

    public void showTitledDialog(Context context, int titleRes, int messageRes, int buttonRes) {
        showSimpleDialog(context, context.getString(titleRes), context.getString(messageRes), buttonRes);
    }

    public Observable<Answer> showProductDialog(Context context, String videoTitle, int ticketPrice) {
        String ticketTextForVideo = String.format(context.getString(R.string.Ua), ticketPrice);
        return showDialog(context, context.getString(R.string.SL), videoTitle, ticketTextForVideo, R.string.f6, R.string.K6, true);
    }


    public Single<Answer> showRentedDialog(final Context context, final String eventUrl, final GlobalViewModel globalVM, final String channelNames) {
        LogManager.debug(logTag, "onRentedDialog");
        String message = context.getString(R.string.M5);
        return confirmWithEventUrl(context, null, R.string.TL, eventUrl, globalVM, StringUtils.isNotEmpty(channelNames) ? message + "\n\n" + context.getString(R.string.LY, channelNames) : message + "\n\n" + context.getString(R.string.MY));
    }


    public void showSubMessageDialog(Context context, int messageRes, String submessage) {
        showSubMessageDialogWithTitle(context, messageRes, submessage, R.string.GA);
    }

    public Observable<Answer> showTicketDialog(Context context, TicketV2 ticket) {
        String ticketMessage = "";
        if (ticket != null && !TextUtils.isEmpty(ticket.getTitle())) {
            ticketMessage = String.format(context.getString(R.string.Es), ticket.getTitle());
        }
        return showDialog(context, context.getString(R.string.Cs), ticketMessage, null, R.string.GA, R.string.K6, true);
    }

    public Observable<Answer> showTradeDialog(Context context, Trade trade) {
        LogManager.debug("Market", "askToBuyMembershipDialogObservable");

        // Assumes the trade has at least one ticket; an empty list throws here.
        Trade.Ticket ticket = trade.getTickets().get(0);
        TicketV2 storeTicket = ticket.getStoreTicket();
        // A free ticket skips the dialog and is accepted at once.
        if (storeTicket.getTicketPrice() == 0.0f) {
            return Observable.just(Answer.Positive);
        } else {
            // Price is truncated to whole units for display, e.g. 4.99 shows as 4.
            int price = (int) storeTicket.getStandardPrice();
            // The free branches in these ternaries are never taken since free tickets returned
            // above.
            return showDialog(context, null, String.format(context.getString(R.string.xB), ticket.getTitle(), price), null, storeTicket.getTicketPrice() == 0.0f ? R.string.Z00 : R.string.GA,
                    storeTicket.getTicketPrice() == 0.0f ? R.string.uy : R.string.K6, true);
        }
    }

    public Observable<Answer> showInfoDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.Q0, null);
        TextView title = (TextView) customView.findViewById(R.id.hz);
        title.setText(R.string.v3);
        TextView text = (TextView) customView.findViewById(R.id.Y2);
        text.setMovementMethod(new ScrollingMovementMethod());
        text.setText(String.format("- %s\n\n- %s", context.getString(R.string.x3), context.getString(R.string.y3)));

        return showCustomViewDialog(context, null, customView, R.string.GA, 0);
    }

    public Observable<Answer> showGuideDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View guideDialogView = inflater.inflate(R.layout.b1, null);

        TextView tv = (TextView) guideDialogView.findViewById(R.id.Y2);
        tv.setMovementMethod(new ScrollingMovementMethod());
        String text = context.getString(R.string.H5);
        // Everything from the "3)" marker to the end is bolded and enlarged; if the marker is
        // missing, indexOf gives -1 and setSpan throws.
        int start = text.indexOf("3)");
        int end = text.length();
        SpannableStringBuilder spannablestrb = SpannableStringBuilder.valueOf(text);
        spannablestrb.setSpan(
                new StyleSpan(Typeface.BOLD),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannablestrb.setSpan(
                new AbsoluteSizeSpan(
                        16,
                        true),
                start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannablestrb);
        return showCustomViewDialog(context, context.getString(R.string.NF), guideDialogView, R.string.c1, R.string.K6);
    }

    public Observable<Answer> showItemPurchaseDialog(Context context, Channelplus.Item item) {
        LogManager.debug("Market", "askToBuyMembershipDialogObservable");

        String content;
        // A free item gets its own text and buttons; the price is otherwise truncated to whole
        // units.
        if (item.price == 0.0f) {
            content = context.getString(R.string.Ls);
        } else {
            int price = (int) item.price;
            content = String.format(context.getString(R.string.xB), item.name, price);
        }
        return showDialog(context, null, content, null, item.price == 0.0f ? R.string.Z00 : R.string.D5,
                item.price == 0.0f ? R.string.uy : R.string.K6, true);
    }

    public Observable<Answer> showNotice(Context context) {
        return showDialog(context, null, context.getString(R.string.w3), null, R.string.GA, 0, false);
    }

    public void showSimpleDialog(Context context, String title, String message, int confirmBtnRes) {
        buildAndShowDialog(context, title, message, confirmBtnRes, null, null);
    }


    public Observable<Answer> showConfirmDialog(Context context, int messageRes, int confirmBtnRes, int cancelBtnRes) {
        String message = context.getString(messageRes);
        return showDialog(context, null, message, null, confirmBtnRes, cancelBtnRes, true);
    }

    public void showTitledTextDialog(Context context, String title, String message) {
        showSimpleDialog(context, title, message, R.string.GA);
    }

    public void showTextMessageDialog(Context context, String message) {
        showSimpleDialog(context, null, message, R.string.GA);
    }

    public void showMessageDialog(Context context, int messageRes) {
        showSimpleDialog(context, null, context.getString(messageRes), R.string.GA);
    }

    /**
     * The dialog is returned even when show fails, so callers must not assume it is on screen.
     */
    public Dialog showSubMessageDialogWithTitle(Context context, int messageRes, String submessage, int confirmButtonRes) {
        Dialog dlg = new VDialogBuilder(context)
                .setMessageWrapperRes(messageRes)
                .setMessage(submessage)
                .setPositiveButton(confirmButtonRes, (dialog, which) -> dialog.dismiss()).create();

        try {
            dlg.show();
        } catch (WindowManager.BadTokenException wte) {
            LogManager.error(logTag, wte.toString());
        } catch (Exception e) {
            LogManager.error(logTag, e.toString());
        }
        return dlg;
    }

    public Observable<Answer> createTitledDialog(Context context, int titleRes, int messageRes) {
        // Emits Positive or Cancel; the disposed check stops emissions after the subscriber has
        // left.
        return Observable.create(emitter -> new VDialogBuilder(context)
                .setTitleRes(titleRes)
                .setMessageWrapperRes(messageRes)
                .setPositiveButton(R.string.GA, (dialog, which) -> {
                    dialog.dismiss();
                    if (!emitter.isDisposed()) {
                        emitter.onNext(Answer.Positive);
                    }
                })
                .setOnCancelListener(dialog -> {
                    // The cancel callback can get a null dialog, so dismiss is guarded.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (!emitter.isDisposed()) {
                        emitter.onNext(Answer.Cancel);
                    }
                })
                .show());
    }

    public void showErrorDialog(Context context) {
        Dialog dlg = new VDialogBuilder(context)
                .setTitleRes(R.string.kD)
                .setMessageWrapperRes(R.string.Qj)
                .setPositiveButton(R.string.GA, (dialog, which) -> dialog.dismiss()).create();

        try {
            dlg.show();
        } catch (WindowManager.BadTokenException wte) {
            LogManager.error(logTag, wte.toString());
        }
    }

    public Observable<Answer> showMessageAsync(Context context, String message) {
        return Observable.create(emitter ->
                new VDialogBuilder(context)
                        .setMessageWrapper(message)
                        .setPositiveButton(R.string.GA, (dialog, which) -> {
                            dialog.dismiss();
                            if (!emitter.isDisposed()) {
                                emitter.onNext(Answer.Positive);
                            }
                        })
                        .setOnCancelListener(dialog -> {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (!emitter.isDisposed()) {
                                emitter.onNext(Answer.Cancel);
                            }
                        })
                        .show());
    }

    public Observable<Answer> showConfirmMessage(Context context, String message, int confirmBtnRes, int cancelBtnRes) {
        return showDialog(context, null, message, null, confirmBtnRes, cancelBtnRes, true);
    }

    /**
     * lifecycle and onDismiss are optional; a null title leaves the dialog untitled. The dialog is
     * returned whether or not show succeeded.
     */
    public Dialog buildAndShowDialog(Context context, String title, String message,
                                     int buttonRes, Observable<Integer> lifecycle, Runnable onDismiss) {
        VDialogBuilder builder = new VDialogBuilder(context)
                .setMessageWrapper(message)
                .setPositiveButton(buttonRes, (dialog, which) -> dialog.dismiss())
                .setOnCancelListener(dialog -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                });

        if (lifecycle != null) {
            builder.setLifecycle(lifecycle);
        }

        if (onDismiss != null) {
            builder.setOnDismissListener(dialog -> onDismiss.run());
        }

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        Dialog dlg = builder.create();
        try {
            dlg.show();
        } catch (WindowManager.BadTokenException wte) {
            LogManager.error(logTag, wte.toString());
        }
        return dlg;
    }

    public Observable<Answer> showCustomViewDialog(Context context, String title, View customView, int confirmButtonRes, int cancelButtonRes) {
        return Observable.create(emitter -> {
            VDialogBuilder builder = new VDialogBuilder(context).setCustomView(customView);
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }

            // A resource id of 0 or less means no such button.
            if (confirmButtonRes > 0) {
                builder.setPositiveButton(confirmButtonRes, (dialog, which) -> {
                    dialog.dismiss();
                    if (!emitter.isDisposed()) {
                        emitter.onNext(Answer.Positive);
                    }
                });
            }

            if (cancelButtonRes > 0) {
                builder.setNegativeButton(cancelButtonRes, (dialog, which) -> {
                    dialog.dismiss();
                    if (!emitter.isDisposed()) {
                        emitter.onNext(Answer.Negative);
                    }
                });
            }
            builder.setOnCancelListener(dialog -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (!emitter.isDisposed()) {
                    emitter.onNext(Answer.Cancel);
                }
            });
            builder.show();
        });
    }

    public Observable<Answer> showTicketPurchaseDialog(Context context,
                                                       String videoTitle,
                                                       int videoPrice,
                                                       List<TicketV2> ticketList) {

        // Without tickets it falls back to the plain price dialog with no sub item warning.
        if (ticketList == null || ticketList.size() == 0) {
            return showPriceDialog(context, videoTitle, videoPrice, false);
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.N0, null);
        RecyclerViewPager recycler = customView.findViewById(R.id.cN);
        TicketRecyclerAdapter adapter = new TicketRecyclerAdapter();
        adapter.setTickets(ticketList);
        recycler.setAdapter(adapter);

        // message string
        String message = String.format(context.getString(R.string.xB), videoTitle, videoPrice);

        // The ticket view is inflated outside create, so one subscription reuses the same view;
        // subscribing again would attach it to a second dialog.
        return Observable.create(emitter -> {
            Dialog dialog = new VDialogBuilder(context)
                    .setCustomView(customView)
                    .setTitle(message)
                    .setPositiveButton(R.string.f6, (dialogInterface, which) -> {
                        dialogInterface.dismiss();
                        if (!emitter.isDisposed()) {
                            emitter.onNext(Answer.Positive);
                        }
                    }).setNegativeButton(R.string.K6, (dialogInterface, which) -> {
                        dialogInterface.dismiss();
                        if (!emitter.isDisposed()) {
                            emitter.onNext(Answer.Negative);
                        }
                    }).setOnCancelListener(dialogInterface -> {
                        if (dialogInterface != null) {
                            dialogInterface.dismiss();
                        }
                        if (!emitter.isDisposed()) {
                            emitter.onNext(Answer.Cancel);
                        }
                    }).create();


            // Picking a ticket opens its screen from the currently visible fragment, closes this
            // dialog and reports Cancel, not Positive.
            adapter.setListener(ticket -> {
                Bundle args = new Bundle();
                args.putParcelable("ticket", ticket);
                NavController navController = NavHostFragment.findNavController(ActivityManager.from(context).getVisibleFragment());

                NavigatorKt.safeNavigate2(navController, R.id.ZJ, args, null);
                dialog.dismiss();
                if (!emitter.isDisposed()) {
                    emitter.onNext(Answer.Cancel);
                }
            });

            dialog.show();
        });
    }

    public Observable<Answer> showPriceDialog(Context context, String videoTitle, int videoPrice, boolean warnSubitem) {
        String message = String.format(context.getString(R.string.xB), videoTitle, videoPrice);
        String name = warnSubitem ? context.getString(R.string.v1) : null;

        return showDialog(context, null, message, name, R.string.f6, R.string.K6, true);
    }

    public Observable<Answer> showStickerPackDialog(Context context, V2StickerPack pack) {
        // message string
        String message = context.getString(R.string.xB, pack.packTitle, (int) pack.getPolicy().standardPrice);
        String subMsg = context.getString(R.string.o3) + " : " + pack.getAvailableChannels();
        return showDialogFull(context, null, message, subMsg, true, R.string.f6, R.string.K6, true);
    }

    public Observable<Answer> showVideoPurchaseDialog(Context context, Channelplus channelPlus, Channelplus.Item item,
                                                      VideoModel video) {
        boolean isFree = item.price == 0.0f;
        boolean onAir = video != null;
        String title, subtitle;
        boolean hasTicket = channelPlus.purchasedTicket != null;

        // With a purchased ticket the title is the same whether the item is free or on air.
        if (hasTicket) {
            title = context.getString(R.string.xs);
            subtitle = context.getString(R.string.tE);
        } else {
            if (isFree) {
                title = context.getString(onAir ? R.string.Ks : R.string.xs);
            } else {
                title = context.getString(onAir ? R.string.sE : R.string.xs);
            }
            subtitle = context.getString(R.string.tE);
        }
        return showDialog(context, null, title, subtitle, R.string.GA, R.string.Pa, true);
    }

    public Observable<Answer> showVideoTicketDialog(Context context, TicketV2 ticket, VideoModel video) {
        boolean onAir = video != null;
        boolean hasTicket = ticket != null;
        String subtitle = context.getString(R.string.tE);
        String title;

        if (hasTicket) {
            title = context.getString(R.string.xs);
        } else {
            title = context.getString(onAir ? R.string.sE : R.string.xs);
        }
        return showDialog(context, null, title, subtitle, R.string.GA, 0, false);
    }

    public Observable<Answer> showWarningDialog(Context context) {
        return showDialog(context, null, context.getString(R.string.L5), context.getString(R.string.tE), R.string.GA, 0, false);
    }

    public Observable<Answer> showDialog(Context context, String title, String message, String subMessage,
                                         int positiveResId, int negativeResId, boolean cancelable) {
        return showDialogFull(context, title, message, subMessage, false, positiveResId, negativeResId, cancelable);
    }

    public Observable<Answer> showDialogFull(Context context, String title, String message, String subMessage,
                                             boolean boldSubMessage, int positiveResId, int negativeResId, boolean cancelable) {
        return Observable.create(emitter -> {
            VDialogBuilder builder = new VDialogBuilder(context);
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            // The sub message is shown only when a main message exists; with an empty message it
            // is dropped.
            if (!TextUtils.isEmpty(message)) {
                builder.setMessageWrapper(message);
                if (!TextUtils.isEmpty(subMessage)) {
                    if (boldSubMessage) {
                        builder.setBoldMessage(subMessage);
                    } else {
                        builder.setMessage(subMessage);
                    }
                }
            }
            if (positiveResId > 0) {
                builder.setPositiveButton(positiveResId, (dialog, which) -> {
                    dialog.dismiss();
                    if (!emitter.isDisposed()) {
                        emitter.onNext(Answer.Positive);
                    }
                });
            }
            if (negativeResId > 0) {
                builder.setNegativeButton(negativeResId, (dialog, which) -> {
                    dialog.dismiss();
                    if (!emitter.isDisposed()) {
                        emitter.onNext(Answer.Negative);
                    }
                });
            }
            // cancelable controls both back press and touching outside; only then can Cancel be
            // emitted.
            builder.setCancelable(cancelable);
            builder.setCancelOnTouchOutside(cancelable);
            builder.setOnCancelListener(dialog -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (!emitter.isDisposed()) {
                    emitter.onNext(Answer.Cancel);
                }
            });

            builder.show();
        });
    }

    /**
     * Asks before switching from the fanship already bought; the bought ticket's title, when
     * known, is named in the message.
     */
    public Observable<Answer> askToFanshipConvertDialog(Context context, TicketV2 purchasedTicket) {
        String message = purchasedTicket == null || TextUtils.isEmpty(purchasedTicket.getTitle()) ? ""
                : String.format(context.getString(R.string.membership_convert_sub), purchasedTicket.getTitle());
        return showDialogFull(context, context.getString(R.string.membership_convert), message, null, true,
                R.string.ok, R.string.cancel, true);
    }

    /**
     * Notice for a payment that is still pending.
     */
    public Observable<Answer> pendingPaymentDialog(Context context) {
        return showDialog(context, null, context.getString(R.string.before_payment_buy_complete),
                paymentNotes(context), R.string.ok, 0, false);
    }

    /**
     * Notice for a fanship kit delivery payment that is still pending.
     */
    public Observable<Answer> fanshipPendingDeliveryDialog(Context context) {
        return showDialog(context, null, context.getString(R.string.before_payment_kit_buy_complete),
                paymentNotes(context), R.string.ok, 0, false);
    }

    private String paymentNotes(Context context) {
        return String.format("- %s\n\n- %s",
                context.getString(R.string.before_payment_note1),
                context.getString(R.string.before_payment_note2));
    }

    /**
     * Shown when the fanship payment went through.
     */
    public Observable<Answer> fanshipOfficialPaymentDialog(Context context, StoreChannel channel) {
        return showDialog(context, null, context.getString(R.string.membership_buy_complete),
                context.getString(R.string.preview_subscribe_complete_sub), R.string.ok, 0, false);
    }

    /**
     * Shown when the welcome kit delivery payment went through.
     */
    public Observable<Answer> fanshipDeliveryPaymentDialog(Context context) {
        return showDialog(context, null, context.getString(R.string.success_welcomekit_pay),
                context.getString(R.string.success_welcomekit_pay_text), R.string.ok, 0, false);
    }

    /**
     * Offers to turn on the fanship notifications of the channel.
     */
    public Observable<Answer> fanshipAlarmDialog(Context context) {
        return showDialog(context, null, context.getString(R.string.popup_setting_fanship_noti),
                context.getString(R.string.popup_setting_fanship_noti_description), R.string.ok, R.string.moa_later, false);
    }

    public Observable<Answer> showNoticeDialog(Context context) {
        return showDialog(context, null, context.getString(R.string.Ys), context.getString(R.string.jt),
                R.string.Xs, R.string.Ot, false);
    }
}
