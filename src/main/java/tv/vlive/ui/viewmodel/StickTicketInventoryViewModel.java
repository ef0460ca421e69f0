package tv.vlive.ui.viewmodel;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v2.store.Policy;
import com.naver.vapp.model.v2.store.TicketInventory;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.stick.StickFragment;

public class StickTicketInventoryViewModel extends UkeViewModel<TicketInventory> {

    public String getEndDateText() {
        return TimeUtils.formatDateTimeForDisplay(TimeUtils.parseIsoDateOrNow(model().ticket.data.endDate));
    }

    public String getImageUrl() {
        return model().ticket.imageUrl;
    }

    public String getPeriodText() {
        String description = model().ticket.description;
        // Only the first policy decides the period text; policies must be non-empty or get(0)
        // throws.
        Policy policy = model().ticket.policies.get(0);
        switch (policy.periodUnit) {
            case YEAR:
                // An amount of exactly 1 uses the singular string with no description; any other
                // amount formats the description into the plural string.
                if (1 == policy.periodAmount) {
                    return context().getString(R.string.lightstick_yearpass);
                } else {
                    return String.format(context().getString(R.string.lightstick_yearpass_plural), description);
                }
            case DAY:
            // Every unit other than YEAR uses the day strings.
            default:
                if (1 == policy.periodAmount) {
                    return context().getString(R.string.lightstick_daypass);
                } else {
                    return String.format(context().getString(R.string.lightstick_daypass_plural), description);
                }
        }
    }


    public String getStartDateText() {
        return TimeUtils.formatDateTimeForDisplay(TimeUtils.parseIsoDateOrNow(model().ticket.data.startDate));
    }


    public String getTitle() {
        return model().ticket.title;
    }

    public boolean isExpired() {
        // Strictly after the end, so at the exact end instant the ticket is not yet expired.
        Date date = new Date(System.currentTimeMillis());
        return date.after(TimeUtils.parseIsoDateOrNow(model().ticket.data.endDate));
    }

    public boolean isNotStarted() {
        Date date = new Date(System.currentTimeMillis());
        // Strictly before the start; at the start instant it counts as started.
        return date.before(TimeUtils.parseIsoDateOrNow(model().ticket.data.startDate));
    }

    public void openStick() {
        // Navigation happens only with a stickSeq, which must parse as an int or parseInt throws
        // NumberFormatException.
        if (model().ticket.data.stickSeq != null) {
            Screen.Stick.pushWithBundle(
                    context(), StickFragment.createArguments(Integer.parseInt(model().ticket.data.stickSeq)));
        }

        // Logged independently of navigation, whenever the first related product has an id.
        if (!ListUtils.isEmpty(model().ticket.relatedProducts) && model().ticket.relatedProducts.get(0).productId != null) {
            AnalyticsLogger.event().clickStick("StickDetail", model().ticket.relatedProducts.get(0).productId, model().ticket.title);
        }
    }
}
