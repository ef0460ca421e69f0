package tv.vlive.ui.model;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;

import io.reactivex.Observable;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.account.MyFanshipDetailFragment;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Chooses one detail page for the given PageType and sets its title, logging one analytics event
 * for that choice.
 */
public class MyFanshipDetailPage {
    private MyFanshipDetailPageImpl detailPage;
    public String title;

    /**
     * The seq argument is passed on as the fanship seq and platform as the channel seq. The
     * welcome-kit page receives only seq.
     */
    public MyFanshipDetailPage(Context context, int seq, int platform, MyFanshipDetailFragment.PageType type) {
        switch (type) {
            case PRE_SALE_TICKET:
                detailPage = new PreSaleTicketDetailPage(context, seq, platform);
                title = context.getString(R.string.benefit_ticket);
                AnalyticsLogger.getInstance().logPreSaleTicket();
                break;
            case WELCOME_KIT:
                detailPage = new DeliveryDetailPage(context, seq);
                title = context.getString(R.string.tracking_delivery);
                AnalyticsLogger.getInstance().logWelcomeKit();
                break;
            case EVENT:
                detailPage = new EventDetailPage(context, seq, platform);
                title = context.getString(R.string.benefit_event);
                AnalyticsLogger.getInstance().logFanEventApply();
                break;
            // Other types leave detailPage null, so the create and observe calls below would throw
            // a NullPointerException. The title then stays the literal "DETAILS".
            default:
                title = "DETAILS";
                break;
        }
    }

    public ZenroRex createAdapter() {
        return detailPage.createAdapter();
    }

    public <T> PaginatedLoader<T> createLoader(ZenroRex adapter, RecyclerView.LayoutManager layoutManager) {
        return detailPage.createLoader(adapter, layoutManager);
    }

    public <T> Observable observeItems(ZenroRex adapter, PaginatedLoader<T> loader) {
        return detailPage.observeItems(adapter, loader);
    }
}
