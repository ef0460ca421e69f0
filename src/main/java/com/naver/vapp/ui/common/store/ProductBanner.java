package com.naver.vapp.ui.common.store;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.naver.vapp.R;
import com.naver.vapp.listener.ProductEventListener;
import com.naver.vapp.utils.TimeUtils;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.AdditionProduct;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.store.TicketSaleStatus;

/**
 * Banner for a ticket: thumbnail, title, date range and ad text, followed by a status line or a
 * price area with a play/buy button.
 */
public class ProductBanner extends LinearLayout {

    private ProductEventListener listener;

    private View container;
    private NetworkImageView thumbnail;
    private TextView titleText;
    private TextView dateText;
    private TextView descriptionText;
    private View lineView;

    // other container
    private View statusContainer;
    private TextView priceText;
    private TextView originalPriceText;

    private TextView freeBadge;
    private View discountContainer;
    private TextView discountPercentText;

    private PlayBuyButton playBuyButton;
    private Button moreButton;

    // my coin container
    private View myCoinContainer;
    private TextView myCoinText;

    // status text only
    private TextView statusText;

    private Ticket ticket;
    /**
     * One forwarder is handed to the play/buy button, so the listener set later through
     * setListener is used without setting the button up again.
     */
    private ProductEventListener forwarder = new ProductEventForwarder();

    public ProductBanner(Context context) {
        this(context, null);
    }

    public ProductBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.view_product_banner, this);

        // Tapping the whole banner and tapping the more button both report the ticket set in
        // setModel.
        container = view.findViewById(R.id.container_premium_banner);
        thumbnail = (NetworkImageView) view.findViewById(R.id.niv_premium_banner_thumb);
        titleText = (TextView) view.findViewById(R.id.tv_premium_banner_title);
        dateText = (TextView) view.findViewById(R.id.tv_premium_banner_date);
        descriptionText = (TextView) view.findViewById(R.id.tv_premium_banner_description);
        lineView = view.findViewById(R.id.line_view);
        statusContainer = view.findViewById(R.id.container_premium_indicator);
        priceText = (TextView) view.findViewById(R.id.tv_premium_product_price);
        originalPriceText = (TextView) view.findViewById(R.id.tv_premium_product_original_price);
        discountPercentText = (TextView) view.findViewById(R.id.tv_premium_product_discount_percent);
        discountContainer = view.findViewById(R.id.container_premium_product_discount_percent);
        playBuyButton = (PlayBuyButton) view.findViewById(R.id.btn_premium_play_buy);
        moreButton = (Button) view.findViewById(R.id.btn_premium_more);
        myCoinContainer = view.findViewById(R.id.container_premium_my_coin);
        myCoinText = (TextView) view.findViewById(R.id.tv_premium_my_coin);
        myCoinText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onViewClick(R.id.tv_premium_my_coin);
                }
            }
        });
        statusText = (TextView) view.findViewById(R.id.tv_premium_status);
        freeBadge = (TextView) view.findViewById(R.id.tv_premium_product_free_badge);

        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onTicketClick(ticket);
                }
            }
        });
    }

    /**
     * Hides both the coin balance and the play/buy button so that only the more button remains.
     */
    public void showMoreOnly() {
        myCoinContainer.setVisibility(GONE);
        playBuyButton.setVisibility(GONE);
        moreButton.setVisibility(VISIBLE);
    }

    public void setMyCoin(int coin) {
        myCoinText.setText(String.valueOf(coin));
    }

    public void setListener(final ProductEventListener listener) {
        this.listener = listener;
    }

    public void setLineVisibility(boolean visibility) {
        lineView.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Price views are written only while the ticket is on sale and not yet owned. Hidden views are
     * not reset on other paths, so a reused banner keeps whatever they were set to last.
     */
    public void setModel(Ticket ticket) {
        this.ticket = ticket;

        ImageUtil.loadImage(ticket.imageUrl, thumbnail, R.drawable.live_end_bg_default_icon, R.drawable.live_end_bg_default_icon, ImageUtil.ImageType.SERIES_BANNER_FULL);

        titleText.setText(ticket.title);

        // Start and end dates joined with a hyphen and no spaces.
        dateText.setText(TimeUtils.formatDate(TimeUtils.parseAnyDate(ticket.data.startDate)) + "-" + TimeUtils.formatDate(TimeUtils.parseAnyDate(ticket.data.endDate)));

        descriptionText.setText(ticket.data.ad);


        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onTicketClick(ProductBanner.this.ticket);
                }
            }
        });

        // Returns false so the touch still reaches the click listener; the alpha change is visual
        // only.
        container.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                updateTouchAlpha(v, event.getAction());
                return false;
            }
        });


        if (ticket.purchased) {
            // Purchased tickets get a semi-transparent dark text colour. The other status paths
            // keep whatever colour the view already has.
            statusText.setTextColor(Color.parseColor("#b3222222"));
            setStatusText(R.string.product_available);
        } else if (ticket.hasAllRelatedProductsRight()) {
            setStatusText(R.string.product_available);
        } else {
            if (ticket.saleStatus == TicketSaleStatus.SALE) {
                statusText.setVisibility(GONE);
                statusContainer.setVisibility(VISIBLE);
                playBuyButton.setVisibility(VISIBLE);
                playBuyButton.setListener(forwarder);
                playBuyButton.setModel(ticket);

                priceText.setText(String.valueOf(ticket.ticketPrice));

                // A price of 0 shows the free badge. The number itself is still written to the
                // price text above.
                if (ticket.ticketPrice == 0) {
                    freeBadge.setVisibility(VISIBLE);
                } else {
                    freeBadge.setVisibility(GONE);
                }

                // A discount rate above 0 shows the cost price struck through together with the
                // rate. Rate 0 hides both.
                if (ticket.ticketPriceDcRate > 0) {
                    originalPriceText.setVisibility(VISIBLE);
                    // The strike-through flag is added with OR and never cleared, so it stays on
                    // even after this view is hidden.
                    originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    originalPriceText.setText(String.valueOf(ticket.ticketCostPrice));

                    discountContainer.setVisibility(VISIBLE);
                    discountPercentText.setText(String.valueOf(ticket.ticketPriceDcRate));
                } else {
                    originalPriceText.setVisibility(GONE);
                    discountContainer.setVisibility(GONE);
                }
            } else {
                setStatusText(R.string.no_sale);
            }
        }

    }

    /**
     * Hides the price area and the play/buy button so that only the status text is shown.
     */
    private void setStatusText(int resId) {
        statusContainer.setVisibility(GONE);
        playBuyButton.setVisibility(GONE);
        statusText.setVisibility(VISIBLE);
        statusText.setText(resId);
    }

    /**
     * Dims the view to half opacity while it is pressed or dragged, and restores full opacity on
     * release or cancel.
     */
    private void updateTouchAlpha(View v, int event) {
        switch (event) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                v.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                v.setAlpha(1f);
                break;
        }
    }

    /**
     * Passes every play/buy button event to the banner's current listener. Events are dropped
     * while no listener is set.
     */
    private class ProductEventForwarder implements ProductEventListener {
        @Override
        public void onViewClick(int id) {
            if (null != listener) {
                listener.onViewClick(id);
            }
        }

        @Override
        public void onPlayProduct(Product product) {
            if (null != listener) {
                listener.onPlayProduct(product);
            }
        }

        @Override
        public void onAdditionProductClick(AdditionProduct additionProduct) {
            if (null != listener) {
                listener.onAdditionProductClick(additionProduct);
            }
        }

        @Override
        public void onBuyProduct(Product product) {
            if (null != listener) {
                listener.onBuyProduct(product);
            }
        }

        @Override
        public void onTicketClick(Ticket ticket) {
            if (null != listener) {
                listener.onTicketClick(ticket);
            }
        }

        @Override
        public void onBuyTicket(Ticket ticket) {
            if (null != listener) {
                listener.onBuyTicket(ticket);
            }
        }

        @Override
        public void onVideoClick(VideoModel videoModel) {
            if (null != listener) {
                listener.onVideoClick(videoModel);
            }
        }

        @Override
        public void onDownloadProduct(Product product) {
            if (null != listener) {
                listener.onDownloadProduct(product);
            }
        }

        @Override
        public void onError(String errorMessage) {
            if (null != listener) {
                listener.onError(errorMessage);
            }
        }

        @Override
        public void onProductClick(Product product) {
            if (null != listener) {
                listener.onProductClick(product);
            }
        }

        @Override
        public void onPlayTicket(Ticket ticket) {
            if (null != listener) {
                listener.onPlayTicket(ticket);
            }
        }

    }

}
