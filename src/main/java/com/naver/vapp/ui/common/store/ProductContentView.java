package com.naver.vapp.ui.common.store;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.listener.PlayButtonListener;
import com.naver.vapp.listener.ProductEventAdapter;
import com.naver.vapp.utils.TimeUtils;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.AdditionProduct;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.ProductMeta;
import com.naver.vapp.model.v2.store.ProductPricePolicy;
import com.naver.vapp.model.v2.store.SaleStatus;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.store.TicketMeta;
import com.naver.vapp.model.v2.store.TicketSaleStatus;
import com.naver.vapp.ui.end.EndPopup;
import com.naver.vapp.ui.template.model.JoinEventModel;
import com.naver.vapp.ui.template.view.JoinEventView;
import com.naver.vapp.ui.widget.NoticeIconSpan;
import com.naver.vapp.vstore.common.ui.CompanyView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 스토어 상품 공통 컨텐츠
 */
public class ProductContentView extends LinearLayout {

    private View minimizedInfoIndicator;
    private TextView broadcastedText;
    private TextView broadcastedDateText;
    private View downloadedIconLine;
    private ImageView downloadQualityIcon;
    private ImageView downloadedIcon;
    private NetworkImageView thumbnail;
    private TextView titleText;
    private TextView dateText;
    private ImageView lineImage;
    private TextView timeText;
    private View priceIndicator;
    private TextView priceText;
    private TextView originalPriceText;
    private TextView discountPercentText;
    private View discountContainer;
    private TextView myCoinText;
    private TextView statusText;
    private PlayBuyButton playBuyButton;
    private ImageButton shareButton;
    private ImageButton arrowButton;

    // Minimized Mode
    private View minimizedIndicator;
    private View upperContainer;
    private View dividerLine;

    private ImageButton noticeArrow;
    private TextView noticeText;
    private View noticeContainer;
    private TextView helpText;
    private JoinEventView joinEventView;
    private View joinEventContainer;

    private TextView descriptionText;

    private ViewGroup row0Container;
    private ViewGroup row1Container;
    private ViewGroup paragraphContainer;
    private View expandableContents;

    // 무료 이용권
    private TextView freeBadge;

    // 선물 코인
    private ImageView giftCoinArrow;
    private TextView giftCoinText;

    private ListView listView;
    private ProductAdapter adapter;

    private Product product;
    private Ticket ticket;

    private int layoutResId = R.layout.view_product_base_header_content;
    private boolean minimizedMode = false;
    private int myCoin = 0;

    private EndPopup endListener = null;

    private PlayButtonListener listener;
    private PlayButtonListener playBuyListener = new ContentListener();

    private List<ProductBanner> banners = new ArrayList<>();

    private ViewGroup relatedTicketsContainer;

    private ProductBanner seriesBanner;

    public ProductContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public ProductContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductContentView(Context context) {
        this(context, null);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.view_product_details, this);

        listView = (ListView) view.findViewById(R.id.premium_listview);
        adapter = new ProductAdapter();
    }

    private void bindViews(View parent) {
        upperContainer = parent.findViewById(R.id.container_premium_upper_content);
        upperContainer.setVisibility(minimizedMode ? View.GONE : View.VISIBLE);

        // Minimized Indicator List 상태 - 방송 정보
        minimizedInfoIndicator = parent.findViewById(R.id.container_minimized_info_indicator);
        broadcastedText = (TextView) parent.findViewById(R.id.tv_premium_broadcasted);
        broadcastedDateText = (TextView) parent.findViewById(R.id.tv_premium_broadcasted_date);
        downloadedIconLine = parent.findViewById(R.id.line_premium_downloaded_icon);
        downloadQualityIcon = (ImageView) parent.findViewById(R.id.iv_download_quality);
        downloadedIcon = (ImageView) parent.findViewById(R.id.iv_downloaded_icon);

        thumbnail = (NetworkImageView) parent.findViewById(R.id.niv_premium_thumb);
        titleText = (TextView) parent.findViewById(R.id.tv_premium_product_title);
        dateText = (TextView) parent.findViewById(R.id.tv_premium_product_date);
        lineImage = (ImageView) parent.findViewById(R.id.iv_line);
        timeText = (TextView) parent.findViewById(R.id.tv_premium_product_time);

        // 판매 가격 인디케이터
        priceIndicator = parent.findViewById(R.id.container_premium_indicator);

        priceText = (TextView) parent.findViewById(R.id.tv_premium_product_price);
        originalPriceText = (TextView) parent.findViewById(R.id.tv_premium_product_original_price);
        originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        discountPercentText = (TextView) parent.findViewById(R.id.tv_premium_product_discount_percent);

        discountContainer = parent.findViewById(R.id.container_premium_product_discount_percent);

        myCoinText = (TextView) parent.findViewById(R.id.tv_premium_my_coin);
        statusText = (TextView) parent.findViewById(R.id.tv_premium_status);

        playBuyButton = (PlayBuyButton) parent.findViewById(R.id.btn_premium_play_buy);
        shareButton = (ImageButton) parent.findViewById(R.id.btn_premium_share);
        arrowButton = (ImageButton) parent.findViewById(R.id.btn_premium_arrow);
        descriptionText = (TextView) parent.findViewById(R.id.tv_premium_product_description);

        row0Container = (ViewGroup) parent.findViewById(R.id.container_premium_row_0);
        row1Container = (ViewGroup) parent.findViewById(R.id.container_premium_row_1);
        paragraphContainer = (ViewGroup) parent.findViewById(R.id.container_premium_paragraph_contents);
        expandableContents = parent.findViewById(R.id.container_premium_expandable_contents);
        minimizedIndicator = parent.findViewById(R.id.indicator_premium_minimized_mode);
        minimizedIndicator.setVisibility(minimizedMode ? View.VISIBLE : View.GONE);

        dividerLine = parent.findViewById(R.id.line);
        dividerLine.setVisibility(minimizedMode ? View.VISIBLE : View.GONE);

        broadcastedText.setVisibility(minimizedMode ? View.VISIBLE : View.GONE);
        broadcastedDateText.setVisibility(minimizedMode ? View.VISIBLE : View.GONE);

        noticeContainer = parent.findViewById(R.id.container_premium_notice);
        joinEventContainer = parent.findViewById(R.id.container_join_event);
        joinEventView = (JoinEventView) parent.findViewById(R.id.view_join_event);
        joinEventView.setVisibility(minimizedMode ? GONE : VISIBLE);
        noticeArrow = (ImageButton) parent.findViewById(R.id.btn_premium_notice_arrow);
        noticeText = (TextView) parent.findViewById(R.id.tv_premium_notice);
        helpText = (TextView) parent.findViewById(R.id.tv_premium_help);
        helpText.setPaintFlags(helpText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        freeBadge = (TextView) parent.findViewById(R.id.tv_premium_product_free_badge);
        giftCoinArrow = (ImageView) parent.findViewById(R.id.iv_premium_gift_coin_arrow);
        giftCoinText = (TextView) parent.findViewById(R.id.tv_premium_gift_coin);

        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewClick(R.id.btn_premium_share);
                }
            }
        });

        helpText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewClick(R.id.tv_premium_help);
                }
            }
        });

        seriesBanner = (ProductBanner) parent.findViewById(R.id.container_premium_series_banner);

        setMyCoin(myCoin);
    }

    /**
     * Rebuilds the whole content for a product. A second call tears down and re-inflates the list
     * first, detected by upperContainer having been bound, so header and footer views are not
     * added twice.
     */
    public void setModel(Product model) {
        Context context = getContext();

        if (upperContainer != null) {
            // removeAllViews followed by initViews gives a new ListView and adapter; the old
            // header, footer and banner views are dropped with them.
            removeAllViews();
            initViews();
        }

        View headerView = LayoutInflater.from(context).inflate(R.layout.view_product_base_header_content, null);

        // All later setters write into views found here, so bindViews must run before any of them.
        bindViews(headerView);

        String date = "";
        boolean isLive = false;

        product = model;

        setThumbnail(product.imageUrl);
        setTitle(product.title);

        // date and isLive feed setBroadcastInfo at the end. With no on-air start time the date
        // stays empty, and the broadcast row stays hidden in minimized mode.
        if (product.data != null && !TextUtils.isEmpty(product.data.onAirStartAt)) {
            date = TimeUtils.formatDate(TimeUtils.parseAnyDate(product.data.onAirStartAt)) + " " +
                    TimeUtils.formatTimeOfDayFromString(product.data.onAirStartAt);

            if (!product.isWatchable()) {
                timeText.setVisibility(View.VISIBLE);
                lineImage.setVisibility(View.VISIBLE);
                timeText.setText(R.string.coming_soon);
                // isLive marks a scheduled broadcast that is not yet watchable. setBroadcastInfo
                // then shows the schedule label in the accent colour.
                isLive = true;
            } else if (product.isVod()) {
                timeText.setVisibility(View.VISIBLE);
                lineImage.setVisibility(View.VISIBLE);
                // playTime is parsed as an int; a null or non-numeric value throws
                // NumberFormatException and stops the bind.
                timeText.setText(TimeUtils.formatDuration(Integer.parseInt(product.data.playTime)));
            }
        } else {
            timeText.setVisibility(View.GONE);
            lineImage.setVisibility(View.GONE);
        }

        dateText.setText(date);

        playBuyButton.setListener(playBuyListener);
        playBuyButton.setProduct(product, true);

        // With download or streaming rights a free product still shows its price line; a paid one
        // already owned shows the available status instead of a price.
        if (product.hasDownloadRight() || product.hasStreamingRight()) {
            if (product.isFree()) {
                // Only the first price policy is shown; an empty pricePolicies list throws here.
                ProductPricePolicy policy = product.pricePolicies.get(0);
                priceText.setText(String.valueOf(policy.policyPrice));
                freeBadge.setVisibility(View.VISIBLE);

                if (policy.policyPriceDcRate > 0) {
                    originalPriceText.setVisibility(View.VISIBLE);
                    originalPriceText.setText(String.valueOf(policy.policyCostPrice));
                    discountContainer.setVisibility(View.VISIBLE);
                    discountPercentText.setText(String.valueOf(policy.policyPriceDcRate));
                } else {
                    originalPriceText.setVisibility(View.GONE);
                    discountContainer.setVisibility(View.GONE);
                }
            } else {
                setStatusText(R.string.product_available);
            }
        } else {
            SaleStatus saleStatus = product.getSaleStatus();

            // Only SALE shows a price. RESTRICTED, STOP and WAIT show the no-sale status, and any
            // other status leaves the price area as inflated.
            switch (saleStatus) {
                default:
                    break;

                case SALE: {
                    ProductPricePolicy policy = product.pricePolicies.get(0);
                    priceText.setText(String.valueOf(policy.policyPrice));

                    if (policy.policyPrice == 0) {
                        freeBadge.setVisibility(View.VISIBLE);
                    } else {
                        freeBadge.setVisibility(View.GONE);
                    }

                    if (policy.policyPriceDcRate > 0) {
                        originalPriceText.setVisibility(View.VISIBLE);
                        originalPriceText.setText(String.valueOf(policy.policyCostPrice));
                        discountContainer.setVisibility(View.VISIBLE);
                        discountPercentText.setText(String.valueOf(policy.policyPriceDcRate));
                    } else {
                        originalPriceText.setVisibility(View.GONE);
                        discountContainer.setVisibility(View.GONE);
                    }

                    break;
                }

                case RESTRICTED:
                case STOP:
                case WAIT: {
                    setStatusText(R.string.no_sale);
                    break;
                }
            }
        }

        updateGiftCoinVisibility();
        setDescription(product.description);
        setParagraphInfo(product.data);
        setNotice(product.notice);
        setEvent(product);

        // The header must be added before setAdapter; older ListView versions reject addHeaderView
        // after the adapter is set.
        listView.addHeaderView(headerView);

        relatedTicketsContainer = createRelatedTicketsView(product.relatedTickets);

        // The footer is added only when it has children. It always holds at least the CompanyView,
        // so in practice it is always added.
        if (relatedTicketsContainer.getChildCount() > 0) {
            listView.addFooterView(relatedTicketsContainer);
        }

        listView.setAdapter(adapter);

        // Runs after bindViews has set minimizedIndicator for the new header.
        updateMinimizedProduct(product, minimizedIndicator);
        setBroadcastInfo(date, isLive);
    }

    /**
     * Rebuilds the content for a series ticket, using the series header layout. The list is filled
     * with the ticket's related products first, then its addition products.
     */
    public void setModel(Ticket model) {
        Context context = getContext();

        if (upperContainer != null) {
            removeAllViews();
            initViews();
        }

        View headerView = LayoutInflater.from(context).inflate(R.layout.view_product_only_series_header_content, null);

        bindViews(headerView);

        String date = "";

        ticket = model;
        setThumbnail(ticket.imageUrl);
        setTitle(ticket.title);

        if (ticket.data != null && !TextUtils.isEmpty(ticket.data.startDate)) {
            // Locale.UK pins the format to a fixed locale so the dash-joined range does not depend
            // on the device locale.
            date = String.format(Locale.UK, "%s-%s",
                    TimeUtils.formatDate(TimeUtils.parseAnyDate(ticket.data.startDate)),
                    TimeUtils.formatDate(TimeUtils.parseAnyDate(ticket.data.endDate)));

            // A future start date marks the ticket as coming soon. Here the time and line views
            // are left as inflated when the start is past.
            if (TimeUtils.isFuture(ticket.data.startDate)) {
                timeText.setVisibility(View.VISIBLE);
                lineImage.setVisibility(View.VISIBLE);
                timeText.setText(R.string.coming_soon);
            }

        } else {
            timeText.setVisibility(View.GONE);
            lineImage.setVisibility(View.GONE);
        }

        dateText.setText(date);

        updateGiftCoinVisibility();

        playBuyButton.setListener(playBuyListener);
        playBuyButton.setTicket(ticket, true);

        // A purchased ticket always ends on the available status; for a free one the badge and any
        // discount are also shown.
        if (ticket.purchased) {
            if (ticket.isFree()) {
                freeBadge.setVisibility(View.VISIBLE);

                if (ticket.ticketPriceDcRate > 0) {
                    originalPriceText.setVisibility(View.VISIBLE);
                    discountContainer.setVisibility(View.VISIBLE);

                    originalPriceText.setText(String.valueOf(ticket.ticketCostPrice));
                    discountPercentText.setText(String.valueOf(ticket.ticketPriceDcRate));
                } else {
                    originalPriceText.setVisibility(View.GONE);
                    discountContainer.setVisibility(View.GONE);
                }
            }

            setStatusText(R.string.product_available);
        } else {
            // Owning every related product counts as available even when the ticket itself was not
            // bought.
            if (ticket.hasAllRelatedProductsRight()) {
                setStatusText(R.string.product_available);
            } else {
                if (ticket.saleStatus == TicketSaleStatus.SALE) {
                    if (ticket.ticketPrice == 0) {
                        freeBadge.setVisibility(View.VISIBLE);
                    } else {
                        freeBadge.setVisibility(View.GONE);
                    }

                    if (ticket.ticketPriceDcRate > 0) {
                        originalPriceText.setVisibility(View.VISIBLE);
                        discountContainer.setVisibility(View.VISIBLE);

                        originalPriceText.setText(String.valueOf(ticket.ticketCostPrice));
                        discountPercentText.setText(String.valueOf(ticket.ticketPriceDcRate));
                    } else {
                        originalPriceText.setVisibility(View.GONE);
                        discountContainer.setVisibility(View.GONE);
                    }

                    priceText.setText(String.valueOf(ticket.ticketPrice));
                } else {
                    setStatusText(R.string.no_sale);
                }
            }
        }

        setDescription(ticket.description);
        setParagraphInfo(ticket.data);
        setNotice(ticket.notice);
        setEvent(ticket);

        listView.addHeaderView(headerView);

        List<ListItem> items = new ArrayList<>();

        if (ticket.relatedProducts != null && ticket.relatedProducts.size() > 0) {
            for (Product p : ticket.relatedProducts) {
                items.add(new ProductItem(p, false));
            }
        }

        if (ticket.additionProducts != null && ticket.additionProducts.size() > 0) {
            for (AdditionProduct p : ticket.additionProducts) {
                items.add(new AdditionItem(p, false));
            }
        }

        relatedTicketsContainer = createRelatedTicketsView(ticket.relatedTickets);

        if (relatedTicketsContainer.getChildCount() > 0) {
            listView.addFooterView(relatedTicketsContainer);
        }

        listView.setAdapter(adapter);
        adapter.setItems(items);

        updateMinimizedTicket(ticket, minimizedIndicator);
        // Tickets never show the broadcast row, so null is passed and setBroadcastInfo hides it in
        // minimized mode.
        setBroadcastInfo(null, false);
    }

    /**
     * Shows the product when there is one, else the ticket; called again after a purchase so the
     * new rights show.
     */
    public void updateProduct(Product product, Ticket ticket) {
        if (product != null) {
            setModel(product);
        } else if (ticket != null) {
            setModel(ticket);
        }
    }

    /**
     * Can run before any header is bound. The value is then only stored, and bindViews applies it
     * later through setMyCoin(myCoin).
     */
    public void setMyCoin(int myCoin) {
        if (myCoinText != null) {
            myCoinText.setText(String.valueOf(myCoin));

            // Set only once so repeated coin updates do not replace the click handler.
            if (!myCoinText.hasOnClickListeners()) {
                myCoinText.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onViewClick(R.id.tv_premium_my_coin);
                        }
                    }
                });
            }

            if (banners != null && banners.size() > 0) {
                for (ProductBanner b : banners) {
                    b.setMyCoin(myCoin);
                }
            }

            // The minimized indicator has its own coin label under the same id as the main one, so
            // it is updated separately.
            if (minimizedIndicator != null) {
                ((TextView) minimizedIndicator.findViewById(R.id.tv_premium_my_coin)).setText(String.valueOf(myCoin));
            }
        }

        this.myCoin = myCoin;
    }

    public void setListener(PlayButtonListener listener) {
        this.listener = listener;
    }

    private void setThumbnail(String vodUrl) {
        ImageUtil.loadImage(vodUrl, thumbnail,
                R.drawable.live_end_bg_default_icon,
                R.drawable.live_end_bg_default_icon,
                ImageUtil.ImageType.FULL);
    }

    private void setTitle(String title) {
        titleText.setText(title);
    }

    private void updateGiftCoinVisibility() {
        if (LoginManager.hasGiftCoinFlag()) {
            giftCoinArrow.setVisibility(View.VISIBLE);
            giftCoinText.setVisibility(View.VISIBLE);
        } else {
            giftCoinArrow.setVisibility(View.GONE);
            giftCoinText.setVisibility(View.GONE);
        }
    }

    private void setStatusText(int strId) {
        // INVISIBLE rather than GONE keeps the price area's space, so the status text takes its
        // place without shifting the layout.
        priceIndicator.setVisibility(View.INVISIBLE);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(strId);
    }

    private void setDescription(String description) {
        descriptionText.setText(description);

        // The listener is reassigned on each bind. The activated state of the arrow tracks whether
        // the expandable section is open.
        arrowButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrowButton.isActivated()) {
                    expandableContents.setVisibility(View.GONE);
                    arrowButton.setActivated(false);
                } else {
                    expandableContents.setVisibility(View.VISIBLE);
                    arrowButton.setActivated(true);
                }
            }
        });
    }

    /**
     * Fills the compact price bar shown in minimized mode. Outside that mode it only hides the
     * bar. It looks up its own child views because the bar duplicates the ids of the full header.
     */
    private void updateMinimizedProduct(Product product, View minimizedIndicator) {
        if (!minimizedMode) {
            minimizedIndicator.setVisibility(GONE);
            return;
        }

        View priceIndicator = minimizedIndicator.findViewById(R.id.container_premium_indicator);
        TextView priceText = (TextView) minimizedIndicator.findViewById(R.id.tv_premium_product_price);
        TextView originalPriceText = (TextView) minimizedIndicator.findViewById(R.id.tv_premium_product_original_price);
        TextView discountPercent = (TextView) minimizedIndicator.findViewById(R.id.tv_premium_product_discount_percent);
        View discountContainer = minimizedIndicator.findViewById(R.id.container_premium_product_discount_percent);
        PlayBuyButton playBuyButton = (PlayBuyButton) minimizedIndicator.findViewById(R.id.btn_premium_play_buy);
        playBuyButton.setMinimizedMode(true);
        // In the bar, the view with the status id is used as the badge for status text. The real
        // free badge is freeBadgeText below.
        TextView freeBadge = (TextView) minimizedIndicator.findViewById(R.id.tv_premium_status);
        TextView myCoinText = (TextView) minimizedIndicator.findViewById(R.id.tv_premium_my_coin);

        TextView freeBadgeText = (TextView) minimizedIndicator.findViewById(R.id.tv_premium_product_free_badge);
        ImageView giftCoinArrow = (ImageView) minimizedIndicator.findViewById(R.id.iv_premium_gift_coin_arrow);
        TextView giftCoinText = (TextView) minimizedIndicator.findViewById(R.id.tv_premium_gift_coin);

        myCoinText.setText(String.valueOf(myCoin));
        myCoinText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onViewClick(R.id.tv_premium_my_coin);
                }
            }
        });

        if (LoginManager.hasGiftCoinFlag()) {
            giftCoinArrow.setVisibility(View.VISIBLE);
            giftCoinText.setVisibility(View.VISIBLE);
        } else {
            giftCoinArrow.setVisibility(View.GONE);
            giftCoinText.setVisibility(View.GONE);
        }

        if (product.hasDownloadRight() || product.hasStreamingRight()) {
            playBuyButton.setVisibility(View.VISIBLE);
            playBuyButton.setListener(playBuyListener);
            playBuyButton.setModel(product);

            if (product.isFree()) {
                ProductPricePolicy policy = product.pricePolicies.get(0);
                priceText.setText(String.valueOf(policy.policyPrice));

                freeBadgeText.setVisibility(View.VISIBLE);

                if (policy.policyPriceDcRate > 0) {
                    originalPriceText.setVisibility(View.VISIBLE);
                    originalPriceText.setText(String.valueOf(policy.policyCostPrice));
                    // Strikethrough is applied here because bindViews only sets it on the full
                    // header's original price view, not on this one.
                    originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    discountContainer.setVisibility(View.VISIBLE);
                    discountPercent.setText(String.valueOf(policy.policyPriceDcRate));
                } else {
                    originalPriceText.setVisibility(View.GONE);
                    discountContainer.setVisibility(View.GONE);
                }
            } else {
                // Rights to a paid product: the price is hidden and the available status is shown
                // in its place.
                priceIndicator.setVisibility(View.GONE);
                freeBadge.setVisibility(View.VISIBLE);
                freeBadge.setTextColor(Color.parseColor("#b2222222"));
                freeBadge.setText(R.string.product_available);
            }
        } else {
            SaleStatus saleStatus = product.getSaleStatus();

            if (saleStatus == SaleStatus.SALE) {
                ProductPricePolicy policy = product.pricePolicies.get(0);
                priceText.setText(String.valueOf(policy.policyPrice));
                playBuyButton.setVisibility(View.VISIBLE);
                playBuyButton.setListener(playBuyListener);
                playBuyButton.setModel(product);

                if (policy.policyPrice == 0) {
                    freeBadgeText.setVisibility(View.VISIBLE);
                } else {
                    freeBadgeText.setVisibility(View.GONE);
                }

                if (policy.policyPriceDcRate > 0) {
                    originalPriceText.setVisibility(View.VISIBLE);
                    originalPriceText.setText(String.valueOf(policy.policyCostPrice));
                    originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    discountContainer.setVisibility(View.VISIBLE);
                    discountPercent.setText(String.valueOf(policy.policyPriceDcRate));
                } else {
                    originalPriceText.setVisibility(View.GONE);
                    discountContainer.setVisibility(View.GONE);
                }
            } else {
                // 판매중 아닌 경우
                freeBadge.setVisibility(View.VISIBLE);
                freeBadge.setTextColor(Color.parseColor("#b3b3b3"));
                freeBadge.setText(R.string.no_sale);
                priceIndicator.setVisibility(View.GONE);
                playBuyButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Ticket version of the minimized price bar. The bar becomes visible only in the
     * free-purchased and on-sale branches; in the others it keeps its inflated visibility.
     */
    private void updateMinimizedTicket(Ticket ticket, View minimizedIndicator) {
        if (!minimizedMode) {
            minimizedIndicator.setVisibility(View.GONE);
            return;
        }

        View priceIndicator = minimizedIndicator.findViewById(R.id.container_premium_indicator);
        TextView priceText = (TextView) minimizedIndicator.findViewById(R.id.tv_premium_product_price);
        TextView originalPriceText = (TextView) minimizedIndicator.findViewById(R.id.tv_premium_product_original_price);
        TextView discountPercent = (TextView) minimizedIndicator.findViewById(R.id.tv_premium_product_discount_percent);
        View discountContainer = minimizedIndicator.findViewById(R.id.container_premium_product_discount_percent);
        PlayBuyButton playBuyButton = (PlayBuyButton) minimizedIndicator.findViewById(R.id.btn_premium_play_buy);
        TextView freeBadge = (TextView) minimizedIndicator.findViewById(R.id.tv_premium_status);
        TextView myCoinText = (TextView) minimizedIndicator.findViewById(R.id.tv_premium_my_coin);
        TextView freeBadgeText = (TextView) minimizedIndicator.findViewById(R.id.tv_premium_product_free_badge);

        myCoinText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onViewClick(R.id.tv_premium_my_coin);
                }
            }
        });

        if (ticket.purchased) {
            if (ticket.isFree()) {
                minimizedIndicator.setVisibility(View.VISIBLE);
                priceText.setText(String.valueOf(ticket.ticketPrice));
                myCoinText.setText(String.valueOf(myCoin));

                freeBadgeText.setVisibility(View.VISIBLE);

                if (ticket.ticketPriceDcRate > 0) {
                    originalPriceText.setVisibility(View.VISIBLE);
                    originalPriceText.setText(String.valueOf(ticket.ticketCostPrice));
                    originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    discountContainer.setVisibility(View.VISIBLE);
                    discountPercent.setText(String.valueOf(ticket.ticketPriceDcRate));
                } else {
                    discountContainer.setVisibility(View.GONE);
                    originalPriceText.setVisibility(View.GONE);
                }
            } else {
                playBuyButton.setVisibility(View.GONE);

                priceIndicator.setVisibility(View.GONE);
                freeBadge.setVisibility(View.VISIBLE);
                freeBadge.setTextColor(Color.parseColor("#b2222222"));
                freeBadge.setText(R.string.product_available);
            }
        } else {
            if (ticket.saleStatus == TicketSaleStatus.SALE) {
                minimizedIndicator.setVisibility(View.VISIBLE);
                priceText.setText(String.valueOf(ticket.ticketPrice));
                myCoinText.setText(String.valueOf(myCoin));

                if (ticket.ticketPrice == 0) {
                    freeBadgeText.setVisibility(View.VISIBLE);
                } else {
                    freeBadgeText.setVisibility(View.GONE);
                }

                if (ticket.ticketPriceDcRate > 0) {
                    originalPriceText.setVisibility(View.VISIBLE);
                    originalPriceText.setText(String.valueOf(ticket.ticketCostPrice));
                    originalPriceText.setPaintFlags(originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    discountContainer.setVisibility(View.VISIBLE);
                    discountPercent.setText(String.valueOf(ticket.ticketPriceDcRate));
                } else {
                    discountContainer.setVisibility(View.GONE);
                    originalPriceText.setVisibility(View.GONE);
                }
            } else {
                // 판매중 아닌 경우
                playBuyButton.setVisibility(View.GONE);

                priceIndicator.setVisibility(View.GONE);
                freeBadge.setVisibility(View.VISIBLE);
                // Unlike the product version, no status text is set here, so the badge shows
                // whatever text it was inflated with.
                freeBadge.setTextColor(Color.parseColor("#b3b3b3"));
            }
        }
    }

    /**
     * Reads key1..key10 with value1..value10 as info rows, and title1..title10 with
     * content1..content10 as paragraphs, by reflection on the declared fields of TicketMeta or
     * ProductMeta. Any other type, including null, adds nothing.
     */
    private void setParagraphInfo(Object data) {
        Class clz;

        if (data instanceof TicketMeta) {
            clz = TicketMeta.class;
        } else if (data instanceof ProductMeta) {
            clz = ProductMeta.class;
        } else {
            return;
        }

        // Slots with an empty key are skipped. A missing field only logs and moves on, so the meta
        // class may declare fewer than ten slots.
        for (int i = 1; i <= 10; i++) {
            try {
                // getDeclaredField ignores inherited fields, so these fields must be declared on
                // the meta class itself. get() on a non-public field throws IllegalAccessException
                // unless access has been opened, and that case is only logged.
                Field key = clz.getDeclaredField("key" + i);
                Field value = clz.getDeclaredField("value" + i);

                // Each field must be a String, or the cast throws ClassCastException, which is not
                // caught.
                String keyString = (String) key.get(data);
                String valueString = (String) value.get(data);

                if (!TextUtils.isEmpty(keyString)) {
                    addInfoRow(row0Container, row1Container, keyString, valueString);
                }
            } catch (NoSuchFieldException ee) {
                ee.printStackTrace();
            } catch (IllegalAccessException ee) {
                ee.printStackTrace();
            }
        }

        for (int i = 1; i <= 10; i++) {
            try {
                Field key = clz.getDeclaredField("title" + i);
                Field value = clz.getDeclaredField("content" + i);

                String keyString = (String) key.get(data);
                String valueString = (String) value.get(data);

                if (!TextUtils.isEmpty(keyString)) {
                    addParagraph(paragraphContainer, keyString, valueString);
                }
            } catch (NoSuchFieldException ee) {
                ee.printStackTrace();
            } catch (IllegalAccessException ee) {
                ee.printStackTrace();
            }
        }
    }

    private void setNotice(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            noticeContainer.setVisibility(View.VISIBLE);

            noticeArrow.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (noticeArrow.isActivated()) {
                        noticeText.setMaxLines(1);
                        noticeArrow.setActivated(false);
                    } else {
                        noticeText.setMaxLines(Integer.MAX_VALUE);
                        noticeArrow.setActivated(true);
                    }
                }
            });

            // The leading spaces leave room for the notice icon. The span covers the first 4 of
            // the 6 spaces, so the other 2 sit as a gap before the text.
            String placeholder = "      ";
            SpannableString result = new SpannableString(placeholder + notice);

            NoticeIconSpan span = new NoticeIconSpan(getContext(), R.drawable.notice, 0);
            result.setSpan(span, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The notice starts collapsed to one line. The arrow toggles between one line and
            // unlimited lines.
            noticeText.setMaxLines(1);
            noticeText.setText(result);
        } else {
            noticeContainer.setVisibility(View.GONE);
        }
    }

    private void setEvent(Product product) {
        showJoinEvent(product, null);
    }

    private void setEvent(Ticket ticket) {
        showJoinEvent(null, ticket);
    }

    /**
     * A ticket's event wins over a product's. Callers pass only one of the two, so the other is
     * always null.
     */
    private void showJoinEvent(Product product, Ticket ticket) {
        if (ticket != null && ticket.hasJoinEvent()) {
            joinEventContainer.setVisibility(View.VISIBLE);
            setJoinEvent(ticket.data.publicEventTitle, ticket.data.publicEventSubtitle,
                    ticket.data.publicEventUrl);
        } else if (product != null && product.hasJoinEvent()) {
            joinEventContainer.setVisibility(View.VISIBLE);
            setJoinEvent(product.data.publicEventTitle, product.data.publicEventSubtitle,
                    product.data.publicEventUrl);
        } else {
            joinEventContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The URL is captured at bind time. Clicks are dropped while no outside listener is set.
     */
    private void setJoinEvent(String title, String subTitle, final String eventUrl) {
        JoinEventModel model = new JoinEventModel(null, title, subTitle, eventUrl);
        joinEventView.setObject(model);
        joinEventView.setOnEventClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEventUrlClick(eventUrl);
                }
            }
        });
    }

    private void addInfoRow(ViewGroup row0Container, ViewGroup row1Container, String key, String value) {
        // Both callers pass a non-empty key, so this check always passes there. A row goes into
        // each column, keeping row0 and row1 aligned by index.
        if (key != null || value != null) {
            final LayoutInflater li = LayoutInflater.from(getContext());

            TextView titleRow = (TextView) li.inflate(R.layout.view_product_info_list_title, null);
            TextView contentRow = (TextView) li.inflate(R.layout.view_product_info_list_content, null);

            titleRow.setText(key);
            contentRow.setText(value);

            row0Container.addView(titleRow);
            row1Container.addView(contentRow);
        }
    }

    private void addParagraph(ViewGroup parent, String title, String desc) {
        if (title != null || desc != null) {
            final LayoutInflater li = LayoutInflater.from(getContext());

            View itemLayout = li.inflate(R.layout.view_product_paragraph_content, null);

            TextView titleText = (TextView) itemLayout.findViewById(R.id.tv_premium_paragraph_title);
            TextView descText = (TextView) itemLayout.findViewById(R.id.tv_premium_paragraph_content);
            titleText.setText(title);
            descText.setText(desc);
            parent.addView(itemLayout);
        }
    }

    /**
     * Builds the list footer: each related ticket gets a grey spacer followed by a banner, then
     * company info comes last. A null tickets list throws here.
     */
    private ViewGroup createRelatedTicketsView(List<Ticket> tickets) {
        LinearLayout container = new LinearLayout(getContext());

        AbsListView.LayoutParams containerLp = new AbsListView.LayoutParams(AbsListView.LayoutParams
                .MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);

        container.setOrientation(LinearLayout.VERTICAL);
        container.setLayoutParams(containerLp);

        for (int i = 0; i < tickets.size(); i++) {
            Ticket ticket = tickets.get(i);
            View spacing = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenCalculator.dpToPx(16.5f), 0);
            spacing.setLayoutParams(lp);
            spacing.setBackgroundColor(Color.parseColor("#ebebeb"));

            ProductBanner v = new ProductBanner(getContext());
            v.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams
                    .WRAP_CONTENT, 0));
            v.setListener(new ProductEventAdapter(playBuyListener));
            v.setModel(ticket);
            v.showMoreOnly();
            // The last banner hides its divider line.
            v.setLineVisibility(tickets.size() - 1 != i);

            container.addView(spacing);
            container.addView(v);
        }

        // 회사정보
        CompanyView companyView = new CompanyView(getContext());
        companyView.setMarginTop(40);
        companyView.setIsRefundVisible(true);
        companyView.setPlatformVisibility(false);
        container.addView(companyView);
        return container;
    }

    /**
     * Acts only in minimized mode, where bindViews made these views visible. An empty or null date
     * hides both; a scheduled item gets the schedule label, anything else the broadcasted label.
     */
    private void setBroadcastInfo(final String date, boolean isLive) {
        if (minimizedMode) {
            if (TextUtils.isEmpty(date)) {
                broadcastedText.setVisibility(View.GONE);
                broadcastedDateText.setVisibility(View.GONE);
            } else {
                broadcastedDateText.setText(date);

                if (isLive) {
                    broadcastedText.setVisibility(View.VISIBLE);
                    broadcastedText.setText(R.string.broadcast_schedule);
                    broadcastedDateText.setTextColor(Color.parseColor("#f41970"));
                } else {
                    broadcastedText.setVisibility(View.VISIBLE);
                    broadcastedText.setText(R.string.broadcasted);
                    broadcastedDateText.setTextColor(Color.parseColor("#bbbbbb"));
                }
            }
        }
    }

    private class ProductAdapter extends BaseAdapter {

        private List<ListItem> items = new ArrayList<>();
        private int productCount = 0;

        /**
         * Replaces the whole item list and recounts product rows (type 1) so getCount is right in
         * minimized mode. Passing an empty list clears the adapter.
         */
        public void setItems(List<ListItem> items) {
            if (this.items.size() > 0) {
                this.items.clear();
            }

            this.items.addAll(items);

            productCount = 0;

            for (ListItem i : items) {
                if (i.getViewType() == 1) {
                    productCount++;
                }
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            if (listView == null) {
                return 0;
            }

            // Minimized mode shows only productCount rows, taken from the start of the list;
            // setModel(Ticket) adds related products before addition products, so those leading
            // rows are the products.
            return minimizedMode ? productCount : items.size();
        }

        @Override
        public Object getItem(int position) {
            if (listView == null) {
                return null;
            }

            ListItem item = items.get(position);
            // In minimized mode addition items are hidden by returning null, matching getCount,
            // which counts only product rows.
            return (item == null ||
                    (minimizedMode && item.getViewType() == 0)) ? null : item;
        }

        @Override
        public int getItemViewType(int position) {
            // In minimized mode every row is drawn as view type 0 (TicketItemView) and cast to
            // ProductItem, so the first productCount positions must hold ProductItem entries or
            // getView throws ClassCastException.
            if (minimizedMode) {
                return 0;
            }

            // Outside minimized mode getItem never returns null for a non-null entry, so
            // item.getViewType() is reached only with a real item; a null entry in the list would
            // throw here.
            ListItem item = (ListItem) getItem(position);

            // Maps item type to list view type: addition (0) becomes 2, product (1) becomes 1,
            // anything else 0. getViewTypeCount must stay at 3 to cover these values.
            switch (item.getViewType()) {
                case 0:
                    return 2;

                case 1:
                    return 1;

                default:
                    return 0;
            }
        }

        @Override
        public int getViewTypeCount() {
            // Must be at least one more than the largest value getItemViewType returns (2), or
            // ListView recycling fails.
            return 3;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ListItem item = items.get(position);
            View view = null;

            switch (getItemViewType(position)) {
                case 0: {
                    final ProductItem info = (ProductItem) item;

                    // The adapter listener is attached only when the view is first made; recycled
                    // views keep the one they already have.
                    if (convertView == null) {
                        convertView = new TicketItemView(getContext());
                        view = convertView;
                        ((TicketItemView) view).setListener(playBuyListener);
                    } else {
                        view = convertView;
                    }

                    ((TicketItemView) view).setLineVisibility(items.size() - 1 != position);
                    ((TicketItemView) view).bind(info.product, info.highlighted);
                    // A fresh listener is set on each bind because recycled views would otherwise
                    // keep the click target of the item they showed before.
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onProductClick(info.product);
                            }
                        }
                    });
                    break;
                }

                case 1: {
                    final ProductItem info = (ProductItem) item;

                    if (convertView == null) {
                        convertView = new ProductItemView(getContext());
                        view = convertView;
                        ((ProductItemView) view).setListener(playBuyListener);
                    } else {
                        view = convertView;
                    }

                    ((ProductItemView) view).setLineVisibility(items.size() - 1 != position);
                    ((ProductItemView) view).bind(info.product, info.highlighted);
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onProductClick(info.product);
                            }
                        }
                    });
                    break;
                }

                case 2: {
                    final AdditionItem info = (AdditionItem) item;

                    if (convertView == null) {
                        convertView = new AdditionItemView(getContext());
                        view = convertView;
                        ((AdditionItemView) view).setListener(playBuyListener);
                    } else {
                        view = convertView;
                    }

                    ((AdditionItemView) view).setLineVisibility(items.size() - 1 != position);
                    ((AdditionItemView) view).bind(info.additionProduct, info.highlighted);
                    view.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null) {
                                listener.onAdditionProductClick(info.additionProduct);
                            }
                        }
                    });
                    break;
                }
            }

            return view;
        }
    }

    /**
     * Base for rows fed to ProductAdapter; getViewType returns 0 for an addition product and 1 for
     * a product, which the adapter maps onto its own list view types.
     */
    private abstract class ListItem {
        protected boolean highlighted = false;

        ListItem(boolean highlighted) {
            this.highlighted = highlighted;
        }

        abstract int getViewType();
    }

    private class AdditionItem extends ListItem {

        private AdditionProduct additionProduct;

        AdditionItem(AdditionProduct additionProduct, boolean highlighted) {
            super(highlighted);
            this.additionProduct = additionProduct;
        }

        @Override
        int getViewType() {
            return 0;
        }
    }

    private class ProductItem extends ListItem {

        protected Product product;

        ProductItem(Product product, boolean highlighted) {
            super(highlighted);
            this.product = product;
        }

        @Override
        int getViewType() {
            return 1;
        }
    }

    public interface Marker {
    }

    /**
     * Forwards every callback from child views to the listener set by setListener. Children keep
     * this one object, so a later setListener still takes effect without rebinding them.
     */
    private class ContentListener implements PlayButtonListener {
        @Override
        public void onViewClick(int resId) {
            if (listener != null) {
                listener.onViewClick(resId);
            }
        }

        @Override
        public void onProductClick(Product product) {
            if (listener != null) {
                listener.onProductClick(product);
            }
        }

        @Override
        public void onAdditionProductClick(AdditionProduct product) {
            if (listener != null) {
                listener.onAdditionProductClick(product);
            }
        }

        @Override
        public void onProductPurchase(Product product) {
            if (listener != null) {
                listener.onProductPurchase(product);
            }
        }

        @Override
        public void onTicketClick(Ticket ticket) {
            if (listener != null) {
                listener.onTicketClick(ticket);
            }
        }

        @Override
        public void onTicketPurchase(Ticket ticket) {
            if (listener != null) {
                listener.onTicketPurchase(ticket);
            }
        }

        @Override
        public void onVideoPlay(VideoModel video) {
            if (listener != null) {
                listener.onVideoPlay(video);
            }
        }

        @Override
        public void onProductDownload(Product product) {
            if (listener != null) {
                listener.onProductDownload(product);
            }
        }

        @Override
        public void onEventUrlClick(String url) {
            if (listener != null) {
                listener.onEventUrlClick(url);
            }
        }

        @Override
        public void onProductPlay(Product product) {
            if (listener != null) {
                listener.onProductPlay(product);
            }
        }

        @Override
        public void onTicketPlay(Ticket ticket) {
            if (listener != null) {
                listener.onTicketPlay(ticket);
            }
        }
    }
}
