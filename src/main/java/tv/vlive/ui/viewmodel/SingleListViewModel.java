package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.network.analytics.google.GAEcommerce;

import java.text.NumberFormat;

import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.product.ProductFragment;
import tv.vlive.ui.model.PanelSingleList;

public class SingleListViewModel extends ViewModel<PanelSingleList> {

    public boolean isUnavailable() {
        // A null or non-"SALE" status (case-insensitive) or a false pricePolicies flag makes the
        // product unavailable.
        return !"SALE".equalsIgnoreCase(model.item.saleStatus) || !model.item.pricePolicies;
    }

    public void openProduct() {
        Screen.Product.pushWithBundle(context,
                ProductFragment.newArguments(model.item.productId, model.item.packageProductId));
        GAEcommerce.Click.addPanelItem(model.item).send3();
    }

    public String getSubtitle() {
        return model.item.desc;
    }

    public boolean hasSubtitle() {
        return !android.text.TextUtils.isEmpty(model.item.desc);
    }

    public String getNoSaleText() {
        return context.getString(R.string.no_sale);
    }

    public String getPriceText() {
        // Uses default-locale grouping, e.g. 12000 becomes "12,000" in an English locale.
        return NumberFormat.getInstance().format(model.item.price);
    }

    @Override
    public void onBind() {
        // Sends a list impression on every bind, so a rebound row reports again.
        GAEcommerce.List.addImpressionPanelItem(model.item).send3();
    }
}
