package com.naver.vapp.ui.globaltab.more.purchased.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.store.PeriodUnit;
import com.naver.vapp.model.store.Policy;
import com.naver.vapp.model.store.TicketInventory;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.TimeUtils;

import app.core.analytics.log.click.sender.ClickLogSender;

import java.util.Date;

/**
 * Light-stick pass entry. Dates come from the ticket data and are parsed with parseDate, not
 * parseDateTime.
 */
public class StickTicketInventoryViewModel extends ViewModel<TicketInventory> {

	public void logStickDetailClick() {
		String stickId = this.model.ticket.getData().stickSeq;
		// A click is sent only when a related product exists and the first one has an id; stickId
		// is never used.
		if (!ListUtils.isEmptyOrNull(this.model.ticket.getRelatedProducts()) && this.model.ticket
				.getRelatedProducts().get(0).getProductId()
				!= null) {
			ClickLogSender.getInstance().sendClick("StickDetail",
					this.model.ticket.getRelatedProducts().get(0).getProductId(),
					this.model.ticket.getTitle());
		}
	}

	/**
	 * Pass name, singular or plural depending on the policy's period amount.
	 */

	public String getPeriodText() {
		// The description text fills the plural format's placeholder, not the period amount.
		String stickCount = this.model.ticket.getDescription();

		// Only the first policy is read; an empty policy list throws.
		Policy policy = this.model.ticket.getPolicies().get(0);
		switch (PeriodUnit.safeParsing(policy.getPeriodUnit())) {
			case YEAR:
				if (1 == policy.getPeriodAmount()) {
					return context.getString(R.string.lightstick_yearpass);
				} else {
					return String.format(context.getString(R.string.lightstick_yearpass_plural),
							stickCount);
				}
			// Every unit other than YEAR, including ones that fail to parse, uses the day-pass
			// wording.
			default:
				if (1 == policy.getPeriodAmount()) {
					return context.getString(R.string.lightstick_daypass);
				} else {
					return String.format(context.getString(R.string.lightstick_daypass_plural),
							stickCount);
				}
		}
	}

	@Override
	public TicketInventory getModel() {
		return this.model;
	}

	public String getStartDateText() {
		Date date = TimeUtils.parseDate(this.model.ticket.getData().startDate);
		return TimeUtils.formatDate(context, date);
	}

	public String getEndDateText() {
		Date date = TimeUtils.parseDate(this.model.ticket.getData().endDate);
		return TimeUtils.formatDate(context, date);
	}

	/**
	 * Compares against the ticket data's start date, whereas FanshipInventoryViewModel uses the
	 * inventory's start time.
	 */
	public boolean isNotStarted() {
		Date now = new Date(System.currentTimeMillis());
		Date startDate = TimeUtils.parseDate(this.model.ticket.getData().startDate);
		return now.before(startDate);
	}

	/**
	 * Has no status override, unlike FanshipInventoryViewModel, so only the end date decides.
	 */
	public boolean isExpired() {
		Date now = new Date(System.currentTimeMillis());
		Date endDate = TimeUtils.parseDate(this.model.ticket.getData().endDate);
		return now.after(endDate);
	}

	public String getTitle() {
		return this.model.ticket.getTitle();
	}

	public String getImageUrl() {
		return this.model.ticket.getImageUrl();
	}
}
