package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.network.analytics.google.GAEcommerce;
import com.naver.vapp.utils.TimeUtils;

import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.product.ProductFragment;
import tv.vlive.ui.model.PanelPackage;

public class PackageViewModel extends ViewModel<PanelPackage> {

    private boolean hasMultipleEpisodes() {
        return model.item.rentalVideoCount > 1;
    }

    public String getEpisodeCountText() {
        return context.getString(hasMultipleEpisodes() ? R.string.series_ea_number_p : R.string.series_ea_number_s,
                                 model.item.rentalVideoCount);
    }

    /**
     * Rental packages show a fixed label instead of a date range; other packages show "start -
     * end" from startAt and endAt.
     */
    public String getPeriodText() {
        return hasRental()
                ? context.getString(R.string.series_free)
                : TimeUtils.formatDate(model.item.startAt) + " - " + TimeUtils.formatDate(model.item.endAt);
    }

    /**
     * True only for rentals whose pricePerEpisode is negative, the marker for no per-episode
     * price.
     */
    public boolean hasNoEpisodePrice() {
        return hasRental() && (model.item.pricePerEpisode < 0);
    }

    public boolean hasRental() {
        return model.item.containsRental;
    }

    public void onProductClick() {
        Screen.Product.pushWithBundle(context, ProductFragment.newArguments(model.item.productId, model.item.packageProductId));
        GAEcommerce.Click.addPanelItem(model.item).send3();
    }

    /**
     * Sends a list-impression event every time the row is bound.
     */
    @Override
    public void onBind() {
        GAEcommerce.List.addImpressionPanelItem(model.item).send3();
    }
}
