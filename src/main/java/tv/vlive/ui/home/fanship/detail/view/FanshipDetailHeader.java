package tv.vlive.ui.home.fanship.detail.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.vapp.R;
import com.naver.vapp.model.v.Fanship;

import io.reactivex.disposables.CompositeDisposable;

import tv.vlive.application.ChannelManager;
import tv.vlive.ui.binding.Converter;
import com.naver.vapp.base.ImageTransform;
import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.home.bo.ChannelBO;

/**
 * Header for a fanship detail screen. Only the (Context, Fanship, boolean) constructor sets
 * fanship and calls layout(). With the other constructors, fanship stays null until set, and
 * layout() or the home buttons would dereference it.
 */
@Keep
public class FanshipDetailHeader extends LinearLayout {
    private Fanship fanship;
    private boolean fromCelebStore;

    private CompositeDisposable disposables;

    private ViewHolder viewHolder;

    public FanshipDetailHeader(Context context) {
        super(context);
        inflate();
    }

    public FanshipDetailHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public FanshipDetailHeader(Context context, Fanship fanship, boolean fromCelebStore) {
        super(context);
        this.fanship = fanship;
        this.fromCelebStore = fromCelebStore;
        inflate();
        layout();
    }

    public FanshipDetailHeader(Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    private void inflate() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_fanship_detail_header, this, true);

        setOrientation(LinearLayout.VERTICAL);

        disposables = new CompositeDisposable();

        viewHolder = new ViewHolder();
        // Both buttons do the same thing: look up the channel by fanship.channelSeq and open its
        // home. A lookup error shows a temporary-error dialog. All subscriptions are collected in
        // disposables.
        disposables.addAll(
                RxView.clicks(viewHolder.celebStoreGoToFanshipHome)
                        .subscribe(aVoid ->
                                ChannelManager.from(getContext()).
                                        getChannel(fanship.channelSeq)
                                        .doOnNext(channel -> ChannelBO.openChannelHome(getContext(), channel))
                                        .subscribe(channel -> {

                                        }, throwable -> unexpected())
                        ),
                RxView.clicks(viewHolder.goToFanshipHome)
                        .subscribe(aVoid ->
                                ChannelManager.from(getContext()).
                                        getChannel(fanship.channelSeq)
                                        .doOnNext(channel -> ChannelBO.openChannelHome(getContext(), channel))
                                        .subscribe(channel -> {

                                        }, throwable -> unexpected())
                        )
        );
    }

    private void unexpected() {
        // The dialog subscription is also added to disposables, so it is tracked with the button
        // subscriptions.
        disposables.add(SimpleDialog.builder(getContext())
                .setMessage(R.string.error_temporary)
                .show().subscribe(answer -> {
                }));
    }

    @SuppressLint("SetTextI18n")
    public void layout() {
        // The celeb store mode hides the cover, the title and the regular count row, and shows the
        // spacers and the store count row. The normal mode is the reverse.
        if (fromCelebStore) {
            viewHolder.cover.setVisibility(GONE);
            viewHolder.title.setVisibility(GONE);
            viewHolder.extraSpace.setVisibility(VISIBLE);
            viewHolder.extra2Space.setVisibility(VISIBLE);
            viewHolder.productCountLayout.setVisibility(GONE);
            viewHolder.celebStoreProductCountLayout.setVisibility(VISIBLE);
        } else {
            viewHolder.cover.setVisibility(VISIBLE);
            viewHolder.title.setVisibility(VISIBLE);
            viewHolder.extraSpace.setVisibility(GONE);
            viewHolder.extra2Space.setVisibility(GONE);
            viewHolder.productCountLayout.setVisibility(VISIBLE);
            viewHolder.celebStoreProductCountLayout.setVisibility(GONE);
        }

        Converter.loadImageWithTransformAndPlaceholder(viewHolder.coverImage, fanship.fanshipProdDetailImg,
                "f720_360", ImageTransform.TopCrop,
                ContextCompat.getDrawable(getContext(), R.drawable.fanship_noimg_end));
        viewHolder.title.setText(fanship.name + " " + getContext().getString(R.string.fanship));
        boolean isJoined = false;
        // The user counts as joined if any package has a purchasedTicket. Joined controls the
        // visibility of both home buttons and their dividers.
        if (fanship.productPackageList != null && fanship.productPackageList.size() > 0) {
            for (Fanship.ProductPackage productPackage : fanship.productPackageList) {
                if (productPackage.purchasedTicket != null) {
                    isJoined = true;
                    break;
                }
            }
        }
        viewHolder.goToFanshipHome.setVisibility(isJoined ? VISIBLE : GONE);
        viewHolder.goToFanshipHomeDivider.setVisibility(isJoined ? VISIBLE : GONE);
        viewHolder.celebStoreGoToFanshipHome.setVisibility(isJoined ? VISIBLE : GONE);
        viewHolder.celebStoreGoToFanshipHomeDivider.setVisibility(isJoined ? VISIBLE : GONE);

        // Counts only products that have a ticket, across all packages, matching the rows the
        // ticket views create. For example, packages with 2 and 1 ticketed products give 3.
        int totalCount = 0;
        if (fanship.productPackageList != null && fanship.productPackageList.size() > 0) {
            for (Fanship.ProductPackage productPackage : fanship.productPackageList) {
                if (productPackage.productList != null && productPackage.productList.size() > 0) {
                    for (Fanship.Product product : productPackage.productList) {
                        if (product.ticket != null) {
                            totalCount ++;
                        }
                    }
                }
            }
        }
        // The same count text goes to both count rows, so switching mode needs no recount.
        String productCount = String.format(getContext().getString(R.string.total_count_product), totalCount);
        viewHolder.productCount.setText(productCount);
        viewHolder.celebStoreProductCount.setText(productCount);
    }

    /**
     * Looks up child views once, after inflate has attached the layout to this header.
     */
    private class ViewHolder {
        View cover;

        ImageView coverImage;

        TextView title;
        TextView productCount;
        TextView celebStoreProductCount;

        View extraSpace;

        View extra2Space;

        View productCountLayout;

        View celebStoreProductCountLayout;

        View celebStoreGoToFanshipHome;
        View celebStoreGoToFanshipHomeDivider;
        View goToFanshipHome;
        View goToFanshipHomeDivider;

        ViewHolder() {
            cover = findViewById(R.id.cover);
            coverImage = findViewById(R.id.cover_image);
            title = findViewById(R.id.title);
            productCount = findViewById(R.id.product_count);
            celebStoreProductCount = findViewById(R.id.celeb_store_product_count);
            extraSpace = findViewById(R.id.extra_space);
            extra2Space = findViewById(R.id.extra_2_space);
            productCountLayout = findViewById(R.id.product_count_layout);
            celebStoreProductCountLayout = findViewById(R.id.celeb_store_product_count_layout);
            celebStoreGoToFanshipHome = findViewById(R.id.celeb_store_go_to_fanship_home);
            celebStoreGoToFanshipHomeDivider = findViewById(R.id.celeb_store_go_to_fanship_home_divider);
            goToFanshipHome = findViewById(R.id.go_to_fanship_home);
            goToFanshipHomeDivider = findViewById(R.id.go_to_fanship_home_divider);

        }
    }
}
