package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.network.analytics.google.GAEcommerce;

import java.text.NumberFormat;

import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.product.ProductFragment;
import tv.vlive.ui.model.PanelPackageList;

public class PackageListViewModel extends ViewModel<PanelPackageList> {

    /**
     * More than one episode picks the plural string; zero and one both use the singular.
     */
    private boolean hasMultipleEpisodes() {
        return model.item.rentalVideoCount > 1;
    }

    public String getEpisodeCountText() {
        return context.getString(hasMultipleEpisodes() ? R.string.series_ea_number_p : R.string.series_ea_number_s,
                model.item.rentalVideoCount);
    }

    /**
     * A negative pricePerEpisode on a rental package means no per-episode price, so the text is
     * empty; non-rental packages always format the full price.
     */
    public String getPriceText() {
        if (hasRental()) {
            return model.item.pricePerEpisode < 0
                    ? ""
                    : NumberFormat.getInstance().format(model.item.pricePerEpisode);
        } else {
            return NumberFormat.getInstance().format(model.item.price);
        }
    }

    public boolean hasNoEpisodePrice() {
        return hasRental() && (model.item.pricePerEpisode < 0);
    }

    public boolean hasRental() {
        return model.item.containsRental;
    }

    /**
     * Navigates to the product screen first, then sends the click analytics event.
     */
    public void onProductClick() {
        Screen.Product.pushWithBundle(context,
                ProductFragment.newArguments(model.item.productId, model.item.packageProductId));
        GAEcommerce.Click.addPanelItem(model.item).send3();
    }

    /**
     * Each bind sends a list-impression event, so rebinding the same row sends it again.
     */
    @Override
    public void onBind() {
        GAEcommerce.List.addImpressionPanelItem(model.item).send3();
    }
}
