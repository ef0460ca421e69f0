package tv.vlive.ui.viewmodel.uke;

import android.text.TextUtils;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.support.util.ListUtils;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v2.store.TicketSaleType;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;

import tv.vlive.model.MyFanship;

/**
 * View model for one fanship card and its package period.
 */
public class MyFanshipInfoViewModel extends UkeViewModel<MyFanship> {

    public String getName() {
        return model().name;
    }

    public String getFanshipCardImg() {
        return model().fanshipCardImg;
    }

    public boolean hasFanshipCardImg() {
        return !TextUtils.isEmpty(getFanshipCardImg());
    }

    public String formatDate(String dateString) {
        return TimeUtils.formatDate(TimeUtils.parseDate(dateString));
    }

    public String getUserName() {
        return LoginManager.getNickname();
    }

    public boolean hasSinglePackage() {
        return !hasMultiplePackages();
    }

    public boolean hasMultiplePackages() {
        // Throws if productPackageList is null; hasSinglePackage is its exact negation, so an
        // empty list counts as single.
        return model().productPackageList.size() >= 2;
    }

    public String formatStartDate(String dateString) {
        Date formatDate = TimeUtils.parseDateTime(dateString);
        return TimeUtils.formatDate(formatDate);
    }

    public String formatEndDate(String dateString) {
        Date formatDate = TimeUtils.parseDateTime(dateString);
        return TimeUtils.formatDateTime(formatDate);
    }

    public String getPeriodText() {
        if (ListUtils.isEmpty(model().productPackageList) || model().productPackageList.get(0) == null) {
            return "";
        }

        MyFanship.ProductPackage productPackage = model().productPackageList.get(0);
        // Assumes the first package has at least one product; an empty productList throws here.
        MyFanship.Product product = model().productPackageList.get(0).productList.get(0);

        switch (productPackage.type) {
            case ONGOING:
                // Season and pay-now subscription tickets show an open-ended "start -" form;
                // others show only "- end" with time.
                if (TicketSaleType.SEASON == product.ticket.ticketSaleType
                        || TicketSaleType.SUBSCRIBE_PERIOD_PAYNOW == product.ticket.ticketSaleType) {
                    return String.format("%s -",
                            formatDate(product.userRightInventory.rightStartYmdt)
                    );
                } else {
                    return String.format("- %s",
                            formatEndDate(product.userRightInventory.rightEndYmdt)
                    );
                }
            case OFFICIAL:
                // Both bounds pass through formatStartDate, so the official period shows dates
                // without times.
                return String.format("%s - %s",
                        formatStartDate(productPackage.startAt),
                        formatStartDate(productPackage.endAt)
                );
        }

        return "";
    }
}
