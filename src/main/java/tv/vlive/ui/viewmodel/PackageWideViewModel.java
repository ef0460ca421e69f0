package tv.vlive.ui.viewmodel;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.network.analytics.google.GAEcommerce;
import com.naver.vapp.utils.TimeUtils;

import tv.vlive.model.Badge;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.product.ProductFragment;
import tv.vlive.ui.model.PanelPackageWide;

public class PackageWideViewModel extends ViewModel<PanelPackageWide> {

    private boolean hasMultipleEpisodes() {
        return model.item.rentalVideoCount > 1;
    }

    /**
     * Only the New badge is drawn; rentals, empty or null badge lists and lists holding other
     * badges get no drawable.
     */
    public Drawable getBadgeDrawable() {
        if (hasRental()) {
            return null;
        }

        if (ListUtils.isEmpty(model.item.badge)) {
            return null;
        }

        if (model.item.badge.contains(Badge.New)) {
            return ContextCompat.getDrawable(context, Badge.New.getResId());
        }

        return null;
    }

    public String getEpisodeCountText() {
        return context.getString(hasMultipleEpisodes() ? R.string.series_ea_number_p : R.string.series_ea_number_s,
                                 model.item.rentalVideoCount);
    }

    /**
     * Rentals show the fixed label; others show a "start - end" date range.
     */
    public String getPeriodText() {
        return hasRental()
                ? context.getString(R.string.series_free)
                : TimeUtils.formatDate(model.item.startAt) + " - " + TimeUtils.formatDate(model.item.endAt);
    }

    /**
     * Both null and empty descriptions count as absent.
     */
    public boolean hasDescription() {
        return !TextUtils.isEmpty(model.item.desc);
    }

    public boolean hasRental() {
        return model.item.containsRental;
    }

    public void onProductClick() {
        Screen.Product.pushWithBundle(context, ProductFragment.newArguments(model.item.productId, model.item.packageProductId));
        GAEcommerce.Click.addPanelItem(model.item).send3();
    }

    /**
     * Sends a list-impression event on every bind.
     */
    @Override
    public void onBind() {
        GAEcommerce.List.addImpressionPanelItem(model.item).send3();
    }
}
