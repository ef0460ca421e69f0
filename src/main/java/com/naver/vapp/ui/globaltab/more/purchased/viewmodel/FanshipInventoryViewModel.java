package com.naver.vapp.ui.globaltab.more.purchased.viewmodel;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.Channelplus;
import com.naver.vapp.model.store.TicketInventory;
import com.naver.vapp.model.store.TicketSaleType;
import com.naver.vapp.shared.util.CurrencyUtils;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.globaltab.more.purchased.model.FanshipInventory;

import java.util.Date;
import java.util.Objects;

/**
 * Presents one fanship ticket inventory entry; the model's ticket field holds the TicketInventory
 * every getter reads.
 */
public class FanshipInventoryViewModel extends ViewModel<FanshipInventory> {

	public static final String AUTO_DELAY_STATUS = "AUTO_DELAY";

	/**
	 * True only when the ticket carries data and that data names a bundle type; getPeriodText
	 * relies on this before switching on the type.
	 */
	private boolean hasBundleType() {
		return getTicketInventory().ticket.getData() != null
				&& getTicketInventory().ticket.getData().fanshipBundleType != null;
	}

	/**
	 * Formats the end date for display
	 */
	private String formatEndDate(String end) {
		Date date = TimeUtils.parseDateTime(end);
		return TimeUtils.formatDate(context, date);
	}

	/**
	 * Format the startDate date
	 */
	private String formatStartDate(String start) {
		Date date = TimeUtils.parseDateTime(start);
		return TimeUtils.formatDate(context, date);
	}

	/**
	 * Auto-delay is checked before expiry, so a pending subscription shows the pending colour even
	 * after its end date has passed.
	 */
	public int getTextColor() {
		final int colorId;
		if (isAutoDelay()) {
			colorId = R.color.pending_text_color;
		} else if (isExpired()) {
			colorId = R.color.expired_text_color;
		} else {
			colorId = R.color.active_text_color;
		}
		return ContextCompat.getColor(context, colorId);
	}

	/**
	 * Same priority as getTextColor: pending, then expired, then active, so colour and label
	 * always agree.
	 */
	public String getStatusText() {
		int id;
		if (isAutoDelay()) {
			id = R.string.google_chplus_pending;
		} else if (isExpired()) {
			id = R.string.expired;
		} else {
			id = R.string.membership_active;
		}
		return context.getString(id);
	}

	/**
	 * Without ticket data a transparent drawable is returned, so the badge slot keeps its place
	 * but shows nothing.
	 */
	public Drawable getBadgeDrawable() {
		if (getTicketInventory().ticket.getData() == null) {
			return ContextCompat.getDrawable(context, R.drawable.transparent);
		}
		int id = getTicketInventory().ticket.getData().officialFanClub ? R.drawable.bg_fanship_badge_corner_4dp :
				R.drawable.bg_premium_badge;
		return ContextCompat.getDrawable(context, id);
	}

	public String getDisplayName() {
		if (getTicketInventory().ticket.getData() == null) {
			return "";
		}
		// Official fan clubs show the ticket title, falling back to the literal "Fanclub" when the
		// title is null or empty; all others show the premium label.
		return getTicketInventory().ticket.getData().officialFanClub ? TextUtils.isEmpty(getTicketInventory().ticket
				.getTitle()) ? "Fanclub" : getTicketInventory().ticket.getTitle() :
				context.getString(R.string.premium_chart);
	}

	public String getImageUrl() {
		return getTicketInventory().ticket.getImageUrl();
	}

	/**
	 * A missing status falls through to the date comparison; an end instant equal to now is not
	 * yet expired.
	 */
	public boolean isExpired() {
		Date now = new Date(System.currentTimeMillis());
		Date endDate = TimeUtils.parseDateTime(getTicketInventory().ticketEndYmdt);

		// An EXPIRE status marks the ticket as expired regardless of its end date.
		if (getTicketInventory().ticketInventoryStatus != null && getTicketInventory().ticketInventoryStatus == TicketInventory.Status.EXPIRE) {
			return true;
		}
		return now.after(endDate);
	}

	// True while the ticket's start time is still in the future
	public boolean isNotStarted() {
		Date now = new Date(System.currentTimeMillis());
		Date startDate = TimeUtils.parseDateTime(getTicketInventory().ticketStartYmdt);
		boolean startCondition = now.before(startDate);

		// Only the start time decides the result; every other path returns false whatever the
		// status holds.
		if (startCondition) {
			return true;
		}
		if (getTicketInventory().ticketInventoryStatus != null && getTicketInventory().ticketInventoryStatus == TicketInventory.Status.NORMAL) {
			return false;
		}
		return false;
	}

	public String getPeriodText() {
		if (hasBundleType() && getTicketInventory().ticket.getData() != null) {
			String start = getTicketInventory().ticket.getData().startDate;
			String end = getTicketInventory().ticket.getData().endDate;

			// OFFICIAL shows the raw start and end strings unformatted; ONGOING formats dates; any
			// other type yields an empty string.
			switch (getTicketInventory().ticket.getData().fanshipBundleType) {
				case OFFICIAL:
					return String.format("%s~%s", start, end);
				case ONGOING:
					// Non-season, non-recurring tickets show only an end date, such as "~" plus
					// the date; season and recurring tickets show an open-ended start taken from
					// the inventory, not from the ticket data.
					if (TicketSaleType.SEASON != getTicketInventory().ticket.getTicketSaleType() &&
							TicketSaleType.SUBSCRIBE_PERIOD_PAYNOW != getTicketInventory().ticket.getTicketSaleType()) {
						return String.format("~%s", formatEndDate(end));
					} else {				// season, recurring type
						return String.format("%s~", formatStartDate(getTicketInventory().ticketStartYmdt));
					}
				default:
					break;
			}
		}
		return "";
	}

	public String getPriceText() {
		return CurrencyUtils.getInstance(context).formatTicketPrice(getTicketInventory().ticket);
	}

	// Suffix shown after a recurring billing price.
	public String getRecurringSuffix() {
		return String.format("/ %s", context.getString(R.string.recurring_billing_month));
	}

	public String getDescription() {
		return getTicketInventory().ticket.getDescription();
	}

	public TicketInventory getTicketInventory() {
		return this.model.ticket;
	}

	/**
	 * Compared as text, so a null status simply means not auto-delayed.
	 */
	public boolean isAutoDelay() {
		return (this.model.ticket.userSubscribe != null)
				&& (TextUtils.equals(this.model.ticket.userSubscribe.subscribeStatus,
				AUTO_DELAY_STATUS));
	}

	public boolean isVcoinPayable() {
		// Throws if the ticket has no price currency, unlike isExternalPayable, which treats a
		// null currency as non-VCOIN.
		boolean isVcoinCurrency = Objects.requireNonNull(getTicketInventory().ticket.getTicketPriceCurrency())
				.equalsIgnoreCase("VCOIN");
		boolean isPrice = getTicketInventory().ticket.getTicketPrice() != 0;

		return !isAutoDelay() && isPrice && isVcoinCurrency;
	}

	public boolean isNotVisible() {
		return !this.model.selected;
	}

	public boolean hasTitle() {
		return getTicketInventory().ticket.getTitle() != null;
	}

	/**
	 * External payment needs a non-VCOIN currency, a platform that is not a direct payment type, a
	 * non-zero price and no auto-delay.
	 */
	public boolean isExternalPayable () {
		boolean isPayableVcoin =
				!"VCOIN".equalsIgnoreCase(getTicketInventory().ticket.getTicketPriceCurrency()) &&
				!Channelplus.Item.Platform.isDirectPaymentType(getTicketInventory().ticket
						.getPlatformType());
		boolean isFreePurchase = getTicketInventory().ticket.getTicketPrice() == 0;
		return !isAutoDelay() && isPayableVcoin && !isFreePurchase;
	}
}
