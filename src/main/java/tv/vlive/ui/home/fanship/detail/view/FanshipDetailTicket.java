package tv.vlive.ui.home.fanship.detail.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v.Fanship;
import com.naver.vapp.model.v2.store.TicketSaleType;
import com.naver.vapp.utils.CurrencyUtils;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;

import tv.vlive.model.Channelplus;
import tv.vlive.ui.widget.StableFlexboxLayout;
import tv.vlive.util.span.TextSpan;

/**
 * Shows one fanship ticket with its title badge, description, benefit badges and one purchase
 * action, and forwards button taps to an OnTicketListener.
 */
@Keep
public class FanshipDetailTicket extends LinearLayout {

    /**
     * Badge size and margins are passed to TextSpan unconverted; the padding values below are
     * converted from dp.
     */
    private static final int TITLE_BADGE_SIZE = 12;
    private static final int TITLE_BADGE_LEFT_MARGIN = 5;
    private static final int TITLE_BADGE_BOTTOM_MARGIN = 1;
    private static final int TICKET_VERTICAL_PADDING = 24;
    private static final int TICKET_HORIZONTAL_PADDING = 20;

    /**
     * Looks up every child once. It must be built only after the layout is inflated, or each
     * lookup returns null.
     */
    private class ViewHolder {
        TextView title = (TextView) FanshipDetailTicket.this.findViewById(com.pelrarel.R.id.title);
        StableFlexboxLayout options = (StableFlexboxLayout) FanshipDetailTicket.this.findViewById(R.id.options);

        TextView additional = (TextView) FanshipDetailTicket.this.findViewById(R.id.additional);
        View additionalBottomSpace = FanshipDetailTicket.this.findViewById(R.id.additional_bottom_space);

        RelativeLayout buy = (RelativeLayout) FanshipDetailTicket.this.findViewById(R.id.buy);
        ImageView coinIcon = (ImageView) FanshipDetailTicket.this.findViewById(R.id.coin_icon);
        TextView buyPrice = (TextView) FanshipDetailTicket.this.findViewById(R.id.buy_price);
        TextView buyButton = (TextView) FanshipDetailTicket.this.findViewById(R.id.buy_button);

        RelativeLayout subscribe = (RelativeLayout) FanshipDetailTicket.this.findViewById(R.id.subscribe);
        TextView subscribePrice = (TextView) FanshipDetailTicket.this.findViewById(R.id.subscribe_price);
        TextView subscribeButton = (TextView) FanshipDetailTicket.this.findViewById(R.id.subscribe_button);
        TextView subscribePriceSuffix = (TextView) FanshipDetailTicket.this.findViewById(R.id.subscribe_price_suffix);

        RelativeLayout freeTrial = (RelativeLayout) FanshipDetailTicket.this.findViewById(R.id.free_trial);
        TextView freeTrialButton = (TextView) FanshipDetailTicket.this.findViewById(R.id.free_trial_button);

        RelativeLayout directPayment = (RelativeLayout) FanshipDetailTicket.this.findViewById(R.id.direct_payment);
        TextView directPaymentPrice = (TextView) FanshipDetailTicket.this.findViewById(R.id.direct_payment_price);
        TextView directPaymentButton = (TextView) FanshipDetailTicket.this.findViewById(R.id.direct_payment_button);

        /**
         * The listeners read the outer fields at tap time, so a later init(...) call redirects
         * taps to the new package and product without rebinding.
         */
        ViewHolder() {
            buyButton.setOnClickListener((View v) -> {
                if (listener != null)
                    listener.onBuy(productPackage, product);
            });

            subscribeButton.setOnClickListener((View v) -> {
                if (listener != null)
                    listener.onSubscribe(productPackage, product);
            });

            directPaymentButton.setOnClickListener((View v) -> {
                if (listener != null)
                    listener.onDirectPayment(productPackage, product);
            });

            // the free trial button goes through the regular buy flow
            freeTrialButton.setOnClickListener((View v) -> {
                if (listener != null)
                    listener.onBuy(productPackage, product);
            });
        }
    }

    /**
     * Built in inflate(), so it is non-null after any constructor.
     */
    private ViewHolder viewHolder;
    private Fanship.ProductPackage productPackage;
    private Fanship.Product product;
    private OnTicketListener listener;

    /**
     * This constructor and the two XML ones inflate only; nothing is bound until init(...) is
     * called.
     */
    public FanshipDetailTicket(@NonNull Context context) {
        super(context);
        inflate();
    }

    public FanshipDetailTicket(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public FanshipDetailTicket(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    /**
     * Fields are assigned before init() because the setters read them straight away.
     */
    public FanshipDetailTicket(@NonNull Context context, Fanship.ProductPackage productPackage, Fanship.Product product, OnTicketListener listener) {
        super(context);
        this.productPackage = productPackage;
        this.product = product;
        this.listener = listener;
        inflate();
        init();
    }

    /**
     * Runs the inflation, the padding setup and the ViewHolder creation, in that order, from every
     * constructor.
     */
    private void inflate() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_fanship_detail_ticket, this, true);
        setOrientation(VERTICAL);
        // With this 24 dp vertical and 20 dp horizontal padding, setPadding below replaces any
        // padding taken from XML attributes.
        int topBottomPadding = DimenCalculator.dpToPx((float) TICKET_VERTICAL_PADDING);
        int leftRightPadding = DimenCalculator.dpToPx((float) TICKET_HORIZONTAL_PADDING);
        setPadding(leftRightPadding, topBottomPadding, leftRightPadding, topBottomPadding);

        viewHolder = new ViewHolder();
    }

    private void setTitle() {
        if (product == null || product.ticket == null)
            return;
        String title = product.ticket.title;
        // A title without the purchased flag gets no badge.
        if (!product.ticket.purchased) {
            viewHolder.title.setText(title);
            return;
        }

        Date currentDate = new Date();
        // Only the purchased branch reads productPackage, so it must be non-null here.
        Date start = TimeUtils.toDate(productPackage.startAt);
        // Before the package start time the badge reads as waiting, and after it as active; the
        // waiting color is the same cyan at reduced alpha.
        int labelRes = currentDate.before(start) ? R.string.fanship_waiting_badge : R.string.membership_active;
        String badgeText = getContext().getString(labelRes);
        String startColor = currentDate.before(start) ? "#6600c5d4" : "#00c5d4";
        String titleWithBadge = title + badgeText;
        SpannableString spannableString = new SpannableString(titleWithBadge);
        // The span covers only the appended badge. For a 6-character title and a 4-character badge
        // it spans indices 6 to 10.
        int badgeStart = title.length();
        int badgeLength = badgeText.length();
        TextSpan highlightSpan = new TextSpan(getContext()
                , TITLE_BADGE_SIZE, Color.parseColor(startColor), TITLE_BADGE_LEFT_MARGIN, TITLE_BADGE_BOTTOM_MARGIN, true);
        spannableString.setSpan(highlightSpan, badgeStart, badgeStart + badgeLength, 0);
        viewHolder.title.setText(spannableString);
    }

    private void setDescription() {
        if (product == null || product.ticket == null)
            return;
        // The text is set even when the view is hidden, so a stale description never lingers.
        boolean exist = !TextUtils.isEmpty(product.ticket.description);
        viewHolder.additional.setVisibility(exist ? VISIBLE : GONE);
        viewHolder.additional.setText(product.ticket.description);
    }

    private void setBenefits() {
        // With no benefit badges the spacer under the description is hidden as well.
        if (product == null || ListUtils.isEmpty(product.benefitBadge)) {
            viewHolder.options.setVisibility(GONE);
            viewHolder.additionalBottomSpace.setVisibility(GONE);
            return;
        }
        // Removing the old children lets a repeated init() skip stacking duplicate options.
        viewHolder.options.removeAllViews();
        // The spacer only appears when there is both a description above it and options below it.
        boolean exist = (product.ticket != null) && !TextUtils.isEmpty(product.ticket.description);
        viewHolder.additionalBottomSpace.setVisibility(exist ? VISIBLE : GONE);
        viewHolder.options.setVisibility(VISIBLE);
        for (Fanship.BenefitBadge benefitBadge : product.benefitBadge) {
            FanshipDetailOption option = new FanshipDetailOption(getContext(), benefitBadge);
            viewHolder.options.addView(option);
        }
    }

    private void setActions() {
        // Without ticket data every action row is hidden, and neither setDimButton nor the price
        // formatting runs.
        if (product == null || product.ticket == null) {
            viewHolder.buy.setVisibility(View.GONE);
            viewHolder.subscribe.setVisibility(View.GONE);
            viewHolder.freeTrial.setVisibility(View.GONE);
            viewHolder.directPayment.setVisibility(View.GONE);
            return;
        }

        String price = CurrencyUtils.getInstance().formatTicketPrice(product.ticket);
        // Official packages always use direct payment, and every other type uses the buy,
        // free-trial or subscribe flow.
        if (productPackage.type == Fanship.ProductPackageType.OFFICIAL) {
            setOfficialTicket(price);
        } else {
            setOngoingTicket(price);
        }
        // Any purchase code other than PURCHASABLE dims the buttons.
        setDimButton(product.ticket.getPurchaseCode() != Channelplus.Item.PurchaseCode.PURCHASABLE);
    }

    private void setOfficialTicket(String price) {
        viewHolder.buy.setVisibility(View.GONE);
        viewHolder.subscribe.setVisibility(View.GONE);
        viewHolder.freeTrial.setVisibility(View.GONE);
        viewHolder.directPayment.setVisibility(View.VISIBLE);
        viewHolder.directPaymentPrice.setText(price);
    }

    private void setOngoingTicket(String price) {
        viewHolder.directPayment.setVisibility(View.GONE);
        // A zero price shows the free-trial row instead of the buy row; both rows lead to onBuy.
        boolean freePrice = product.ticket.ticketPrice == 0;
        // A SUBSCRIBE_PERIOD_PAYNOW sale always shows the subscribe row with a monthly suffix,
        // whatever the price.
        boolean dayPay = product.ticket.ticketSaleType == TicketSaleType.SUBSCRIBE_PERIOD_PAYNOW;
        if (dayPay) {
            viewHolder.buy.setVisibility(View.GONE);
            viewHolder.freeTrial.setVisibility(View.GONE);
            viewHolder.subscribe.setVisibility(View.VISIBLE);
            viewHolder.subscribePrice.setText(price);
            // The result is "/ " followed by the localized month unit, shown after the price.
            String monthRecurringUnit = "/ " + getContext().getString(R.string.recurring_billing_month);
            viewHolder.subscribePriceSuffix.setText(monthRecurringUnit);
        } else {
            viewHolder.subscribe.setVisibility(View.GONE);
            viewHolder.freeTrial.setVisibility(freePrice ? VISIBLE : GONE);
            viewHolder.buy.setVisibility(freePrice ? GONE : VISIBLE);
            viewHolder.buyPrice.setText(price);
        }
    }

    /**
     * Restyles all four buttons, including hidden ones, so switching between package types leaves
     * no stale styling.
     */
    private void setDimButton(boolean dim) {
        if (dim) {
            viewHolder.buyButton.setBackgroundColor(Color.parseColor("#33333d"));
            viewHolder.buyButton.setTextColor(Color.parseColor("#4dffffff"));

            viewHolder.subscribeButton.setBackgroundColor(Color.parseColor("#33333d"));
            viewHolder.subscribeButton.setTextColor(Color.parseColor("#4dffffff"));

            viewHolder.directPaymentButton.setBackgroundColor(Color.parseColor("#33333d"));
            viewHolder.directPaymentButton.setTextColor(Color.parseColor("#33FFFFFF"));

            viewHolder.freeTrialButton.setBackgroundColor(Color.parseColor("#33333d"));
            viewHolder.freeTrialButton.setTextColor(Color.parseColor("#4dffffff"));

            // Dimmed buttons stay tappable unless the ticket is already purchased.
            viewHolder.buyButton.setEnabled(!product.ticket.purchased);
            viewHolder.subscribeButton.setEnabled(!product.ticket.purchased);
            viewHolder.freeTrialButton.setEnabled(!product.ticket.purchased);
            viewHolder.directPaymentButton.setEnabled(!product.ticket.purchased);
        } else {
            viewHolder.buyButton.setBackgroundColor(Color.parseColor("#54f7ff"));
            viewHolder.buyButton.setTextColor(Color.parseColor("#464657"));

            viewHolder.subscribeButton.setBackgroundColor(Color.parseColor("#ec5c60"));
            viewHolder.subscribeButton.setTextColor(Color.parseColor("#ffffff"));

            viewHolder.directPaymentButton.setBackgroundColor(Color.parseColor("#f1f1f4"));
            viewHolder.directPaymentButton.setTextColor(Color.parseColor("#464657"));

            viewHolder.freeTrialButton.setBackgroundColor(Color.parseColor("#f1f1f4"));
            viewHolder.freeTrialButton.setTextColor(Color.parseColor("#464657"));

            // All four buttons are re-enabled so a button disabled by an earlier bind stops
            // staying disabled.
            viewHolder.buyButton.setEnabled(true);
            viewHolder.subscribeButton.setEnabled(true);
            viewHolder.freeTrialButton.setEnabled(true);
            viewHolder.directPaymentButton.setEnabled(true);
        }

    }

    /**
     * Rebinds this view to new data; the view can be reused for another ticket this way.
     */
    public void init(Fanship.ProductPackage productPackage, Fanship.Product product, OnTicketListener listener) {
        this.product = product;
        this.listener = listener;
        this.productPackage = productPackage;
        init();
    }

    /**
     * setBenefits reads the description that setDescription uses, and setActions must run last
     * because setDimButton needs product.ticket.
     */
    public void init() {
        setTitle();
        setDescription();
        setBenefits();
        setActions();
    }

    public interface OnTicketListener {
        void onBuy(Fanship.ProductPackage productPackage, Fanship.Product product);

        void onSubscribe(Fanship.ProductPackage productPackage, Fanship.Product product);

        void onDirectPayment(Fanship.ProductPackage productPackage, Fanship.Product product);
    }
}
