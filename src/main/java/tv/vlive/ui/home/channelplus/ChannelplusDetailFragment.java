package tv.vlive.ui.home.channelplus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentChannelplusDetailBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.network.analytics.google.GAEcommerce;
import com.naver.vapp.shared.analytics.google.GA;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.live.tool.ActivityChecker;
import com.naver.vapp.utils.ActivityLogUtil;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;

import app.analytics.tracking.GaTracker;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.vlive.api.exception.VApiException;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.store.Market;
import tv.vlive.model.Channelplus;
import tv.vlive.model.ModelMapper;
import tv.vlive.model.vstore.Chplus;
import tv.vlive.model.vstore.SeasonHome;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.ModalActivity;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.Footer;
import tv.vlive.ui.playback.PlaybackActivity;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.FooterPresenter;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;
import tv.vlive.ui.share.SimpleShareListener;
import tv.vlive.ui.viewmodel.ChannelplusItemViewModel;
import tv.vlive.util.Calc;
import tv.vlive.util.vace.VAce;

/**
 * Detail screen for a channel-plus channel: ticket info, purchasable tickets, an optional country
 * row and instructions. It supports purchase, refund and sharing.
 */
public class ChannelplusDetailFragment extends HomeFragment {

    private FragmentChannelplusDetailBinding binding;
    private PresenterAdapter adapter;
    private Market market;
    private UIExceptionExecutor exceptionExecutor;
    private Disposable refreshDisposable;
    private RxContent contentService;
    /**
     * Null means the server picks the country. It is set by selectCountry and sent with every
     * later load.
     */
    private Integer selectedCountrySeq = null;
    private Channelplus channelplus = null;
    private VideoModel videoModel = null;
    private List<Channelplus.Item> ticketItems;
    public static String CHPLUS_ARG_KEY = "CHPLUS";
    public static String CHANNEL_SEQUENCE_ARG_KEY = "CHANNEL_SEQUENCE";
    public static String VIDEO_ARG_KEY = "VIDEO";
    private int channelSeq;
    private TicketInfoLayout ticketInfoLayout = new TicketInfoLayout();
    private TicketLayout ticketLayout = new TicketLayout();
    private InstructionLayout instructionLayout = new InstructionLayout();

    /**
     * Set when the screen becomes visible before the first load finishes. The screen log is then
     * sent once the data arrives.
     */
    private boolean screenLogPending = false;
    /**
     * Keeps the ecommerce detail event to one send per fragment instance, even across reloads.
     */
    private boolean ecommerceLogged = false;

    public static ChannelplusDetailFragment newInstanceFromChplus(SeasonHome.Chplus chplus) {
        ChannelplusDetailFragment fragment = new ChannelplusDetailFragment();
        Bundle args = new Bundle();
        args.putString(CHPLUS_ARG_KEY, ModelMapper.toJson(chplus));
        fragment.setArguments(args);
        return fragment;
    }

    public static ChannelplusDetailFragment newInstanceFromBundle(Bundle bundle) {
        ChannelplusDetailFragment fragment = new ChannelplusDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new PresenterAdapter();
        market = new Market((BaseActivity) getActivity());
        contentService = ApiManager.from(getActivity()).getContentService();
        ticketItems = new ArrayList<>();

        // Arguments are tried in order: a Chplus.Item, a SeasonHome.Chplus, Chplus JSON under
        // CHPLUS, then a raw sequence. The first match returns early.
        Chplus.Item channelplusItem = ModelMapper.fromBundle(getArguments(), Chplus.Item.class);
        if (channelplusItem != null) {
            channelSeq = channelplusItem.channelSeq;
            return;
        }
        SeasonHome.Chplus chplusItem = ModelMapper.fromBundle(getArguments(), SeasonHome.Chplus.class);
        if (chplusItem != null) {
            channelSeq = chplusItem.channelSeq;
            return;
        }
        String jsonStr = getArguments().getString(CHPLUS_ARG_KEY);
        if (!TextUtils.isEmpty(jsonStr)) {
            SeasonHome.Chplus chplus = ModelMapper.fromJson(jsonStr, SeasonHome.Chplus.class);
            if (chplus != null) {
                channelSeq = chplus.channelSeq;
                return;
            }
        }
        int seq = getArguments().getInt(CHANNEL_SEQUENCE_ARG_KEY, -1);
        if (seq != -1) {
            channelSeq = seq;
        }

        // Reached only on the raw-sequence path. Every earlier return leaves videoModel null,
        // which changes how openChannelHome navigates.
        String videoStr = getArguments().getString(VIDEO_ARG_KEY, null);
        if (!TextUtils.isEmpty(videoStr)) {
            videoModel = ModelMapper.fromJson(videoStr, VideoModel.class);
        }
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChannelplusDetailBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.errorView);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPresenters();
        loadChannelplus();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only the transition to visible is logged. Becoming hidden changes nothing.
        if (visible) {
            if (channelplus != null) {
                logScreen();
            } else {
                // channelplus가 아직 로드되지 않았으면 로드된 이후에
                screenLogPending = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (market != null) {
            market.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        // Only the latest load is disposed. Earlier loads are bounded by takeUntil on the
        // lifecycle.
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onPrepareSelect() {
        loadChannelplus();
    }

    private void setupPresenters() {
        adapter.addPresenter(new BindingPresenter(Icon.class, R.layout.view_chplus_icon));
        adapter.addPresenter(new BindingPresenter(TicketInfo.class, R.layout.view_chplus_ticket_info, this));
        adapter.addPresenter(new ViewModelPresenter(Channelplus.Item.class, R.layout.view_chplus_ticket, ChannelplusItemViewModel.class, this));
        adapter.addPresenter(new BindingPresenter(Channelplus.Product.class, R.layout.view_chplus_country, this));
        adapter.addPresenter(new BindingPresenter(InstructionTitle.class, R.layout.view_chplus_instruction_title, this));
        adapter.addPresenter(new BindingPresenter(Instruction.class, R.layout.view_chplus_instruction));
        adapter.addPresenter(new BindingPresenter(Move.class, R.layout.view_chplus_move, this));
        // Tapping the footer scrolls to the last row, the trailing EmptySpace.
        adapter.addPresenter(new FooterPresenter(f -> binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1)));
        adapter.addPresenter(new EmptySpacePresenter());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Animations are disabled because the list is cleared and rebuilt on every load and on
        // expand or collapse.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                if (pos < 0) {
                    return;
                }

                // The trailing spacer after the footer gets no offset.
                if (pos > 0 && pos == adapter.getItemCount() - 1 && adapter.getObject(pos) instanceof EmptySpace) {
                    return;
                }

                // The top margin pushes the footer down so it sits at the bottom of a short list.
                // It is never less than 40dp. Example: parent 1800px, previous row bottom 1200px,
                // footer 300px gives a 300px margin.
                if (pos > 0 && adapter.getObject(pos) instanceof Footer) {
                    pos--;
                    RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(pos);

                    // The row above may not be laid out yet. The footer then gets no extra margin
                    // on this pass.
                    if (holder == null || holder.itemView == null) {
                        return;
                    }

                    int gap = parent.getMeasuredHeight() - holder.itemView.getBottom();
                    int footerHeight = Calc.measureLayoutHeight(getActivity(), R.layout.view_footer);
                    int minMargin = DimenCalculator.dpToPx(40.0F);

                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = Math.max(gap - footerHeight, minMargin);
                    outRect.bottom = 0;
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadChannelplus() {
        showLoading();

        // Checks the network, fetches the user's coins, then loads the channel. Results are
        // handled on the main thread and dropped after the lifecycle ends.
        refreshDisposable = NetworkUtil.observeNetworkAvailable()
                .flatMap(v -> market.fetchUserCoin())
                .flatMap(retry -> contentService.channelplus(channelSeq, selectedCountrySeq, true, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(lifecycle().destroyEvents()))
                .doOnNext(r -> channelplus = r.result)
                .doOnNext(r -> {
                    // 채널플러스 API가 로드된 이후에 스크린로그 전송
                    if (screenLogPending) {
                        logScreen();
                        screenLogPending = false;
                    }
                })
                .doOnNext(r -> {
                    // Rebuild order is icon, ticket info, optional Move row, spacer, optional
                    // country row, tickets, instructions. The footer rows follow after the delay.
                    hideLoading();
                    adapter.clear();
                    adapter.addObject(new Icon());
                    ticketInfoLayout.addTicketInfos();
                    if (channelplus.purchasedTicket != null) {
                        adapter.addObject(new Move());
                    }
                    // The AND leaves only the 0x0D alpha byte, which gives a fully transparent
                    // black.
                    adapter.addObject(new EmptySpace(12.0F, 0xFF0F0F10 & 0x0D000000));
                    // The country row shows only inside ChannelplusFragment and only when there is
                    // more than one product for sale.
                    if (getParentFragment() instanceof ChannelplusFragment
                            && channelplus.saleProducts != null && channelplus.saleProducts.size() > 1) {
                        for (Channelplus.Product product : channelplus.saleProducts) {
                            if (product.productSeq == channelplus.productSeq) {
                                adapter.addObject(product);
                                break;
                            }
                        }
                    }
                    ticketLayout.addTickets();
                    instructionLayout.addInstructions();
                })
                .delay(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(lifecycle().destroyEvents())
                .subscribe(r -> {
                    adapter.addObject(new Footer(Footer.Type.Store));
                    adapter.addObject(new EmptySpace(0.0F));
                    exceptionExecutor.clear();
                    logEcommerce();
                }, e -> {
                    hideLoading();

                    // Error code 9305 shows a non-cancelable dialog and then leaves the screen.
                    // Any other error goes to the error view.
                    if (e instanceof VApiException && ((VApiException) e).getCode() == 9305) {
                        SimpleDialog.builder(getActivity())
                                .setMessage(R.string.membership_buy_blacklist)
                                .setCancelable(false)
                                .show()
                                .subscribe(r -> {
                                    Screen.onBackPressed(getActivity());
                                });
                    } else {
                        exceptionExecutor.handle(e);
                    }
                });
    }

    public void selectCountry(int productSeq) {
        this.selectedCountrySeq = productSeq;
        // Clears right away so stale rows from the old country are not shown while the reload
        // runs.
        adapter.clear();
        loadChannelplus();
    }

    public void purchaseTicket(Channelplus.Item item) {
        showLoading();
        // The error handlers are empty, so a failed purchase or refund leaves the loading view
        // showing.
        market.purchase(channelplus, item, videoModel)
                .doOnNext(r -> hideLoading())
                .subscribe(r -> {
                    loadChannelplus();
                }, e -> {
                });
    }

    public void refundTicket(Channelplus.Item item) {
        showLoading();
        market.refund(channelplus, item, videoModel)
                .doOnNext(r -> hideLoading())
                .subscribe(r -> {
                    loadChannelplus(); // refresh data and UI
                }, e -> {
                });
    }

    public void openChannelHome() {
        // Coming from a video, this closes the playback and modal activities and opens channel
        // home in HomeActivity. It does nothing if no HomeActivity is found.
        if (videoModel != null) {
            BaseActivity activity = ActivityUtils.findActivity(HomeActivity.class);
            Activity media = ActivityUtils.findActivity(PlaybackActivity.class);
            Activity modal = ActivityUtils.findActivity(ModalActivity.class);

            if (media != null) {
                media.finish();
            }

            if (modal != null) {
                modal.finish();
            }

            if (activity != null) {
                Screen.ChannelHome.pushWithBundle(activity, ChannelHome.createArguments(channelplus.channelSeq));
                GaTracker.event().channelClickWithName(channelplus.name);
            }
        } else {
            Screen.ChannelHome.pushWithBundle(getActivity(), ChannelHome.createArguments(channelplus.channelSeq));
            GaTracker.event().channelClickWithName(channelplus.name);
        }
    }

    public void showCountrySelection() {
        if (getParentFragment() instanceof ChannelplusFragment) {
            ChannelplusFragment f = (ChannelplusFragment) getParentFragment();
            f.showCountries(channelplus.saleProducts, channelplus.productSeq);
        }
    }

    public void onTicketInfoMoreClick() {
        // Despite the name, this is the "more" click. collapseTicketInfos only acts when the infos
        // are already expanded.
        this.ticketInfoLayout.collapseTicketInfos();

        GaTracker.event().premiumClickChannelplusMore(channelplus.name);

        new VAce()
                .setScreen("Channelplus_detail")
                .setAction("ChannelplusMore")
                .send();
    }

    public void expandTicketInfo() {
        this.ticketInfoLayout.expandTicketInfos();
    }

    public void finishActivity() {
        ActivityChecker.finishActivity(getActivity());
    }

    public void shareChannel() {
        if (channelplus != null) {
            new ShareDialogHelper(
                    getActivity(),
                    ShareInterfaceUtil.forChannel(channelplus.channelCode),
                    new SimpleShareListener() {
                        @Override
                        public void onSuccess(String destinationMediaName) {
                            GaTracker.event().channelShareChannel(channelplus.name, false);
                            ActivityLogUtil.sendShareChannel(channelplus.channelSeq);
                        }
                    }
            ).show();
        }
    }

    private void showLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
    }

    private void logScreen() {
        GaTracker.screen().showChannelplusDetail(channelplus.name);
        VAce.sendScreen("Channelplus_detail");
    }

    private void logEcommerce() {
        // Tickets come from the latest addTickets call. The guard means reloads never resend the
        // event.
        if (ecommerceLogged || channelplus == null) {
            return;
        }

        GAEcommerce ge = GAEcommerce.Detail.screenName(GA.CHANNELPLUS_DETAIL).addChannelplus(channelplus);
        for (Channelplus.Item item : ticketItems) {
            ge.addChannelplusItem(item);
        }
        ge.send3();
        ecommerceLogged = true;
    }

    public static class Icon {
    }

    public static class TicketInfo {
        public final int index;
        public final String title;
        public final String description;
        public boolean expanded;

        public TicketInfo(int index, String title, String description) {
            this.index = index;
            this.title = title;
            this.description = description;
            // Starts true. The first info is set to false when the list is expanded.
            this.expanded = true;
        }
    }


    public static class InstructionTitle {
    }

    public static class Instruction {
        public final String text;

        public Instruction(String text) {
            this.text = text;
        }
    }

    public static class Move {
    }

    private class TicketInfoLayout {
        private List<TicketInfo> ticketInfos;
        private boolean expanded = false;

        void addTicketInfos() {
            expanded = false;
            ticketInfos = new ArrayList<>();
            // Each TicketInfoList item becomes one info, indexed in insertion order. Only the
            // first is shown at first, and the list returns to collapsed on every reload.
            for (Channelplus.Panel panel : channelplus.panels) {
                if (panel.template == Channelplus.Panel.Template.TicketInfoList) {
                    for (Channelplus.Item item : panel.itemGroups) {
                        ticketInfos.add(new TicketInfo(ticketInfos.size(), item.title, item.getDesc("\n")));
                    }
                }
            }

            if (ticketInfos.size() > 0) {
                TicketInfo ticketInfo = ticketInfos.get(0);
                adapter.addObject(ticketInfo);
            }

            adapter.addObject(new EmptySpace(24.0F, Color.parseColor("#ffffff")));
        }

        void collapseTicketInfos() {
            if (!expanded) {
                return;
            }

            // The first info stays in the list, and the rows below it are removed. Each removal
            // shifts the next row into position + 1.
            TicketInfo ticketInfo = ticketInfos.get(0);
            ticketInfo.expanded = true;
            int position = adapter.indexOf(ticketInfo);
            adapter.notifyItemChanged(position);

            for (int i = 1; i < ticketInfos.size(); i++) {
                ticketInfos.get(i).expanded = true;
                adapter.remove(position + 1);
            }
            expanded = false;
        }

        void expandTicketInfos() {
            if (expanded) {
                return;
            }

            // Inserts infos 1..n right after the first one, in order.
            TicketInfo ticketInfo = ticketInfos.get(0);
            ticketInfo.expanded = false;
            int position = adapter.indexOf(ticketInfo);
            adapter.notifyItemChanged(position);

            for (int i = 1; i < ticketInfos.size(); i++) {
                ticketInfo = ticketInfos.get(i);
                ticketInfo.expanded = false;
                adapter.addObject(position + i, ticketInfo);
            }
            expanded = true;
        }
    }

    private class TicketLayout {
        void addTickets() {
            ticketItems.clear();
            adapter.addObject(new EmptySpace(12.0F, -1));

            List<Channelplus.Item> items = new ArrayList<>();
            Channelplus.Item last = null;
            for (Channelplus.Panel panel : channelplus.panels) {
                if (panel.template == Channelplus.Panel.Template.ChannelPlusTicket) {
                    for (Channelplus.Item item : panel.itemGroups) {
                        // Skips tickets that are disabled, for iOS or unknown platforms, or
                        // blocked by country or platform.
                        if (!item.paymentType.isEnabled()) {
                            continue;
                        }
                        if (item.platformType == Channelplus.Item.Platform.iOS
                                || item.platformType == Channelplus.Item.Platform.Unknown) {
                            continue;
                        }
                        if (item.purchaseCode == Channelplus.Item.PurchaseCode.COUNTRY_BLOCKED
                                || item.purchaseCode == Channelplus.Item.PurchaseCode.PLATFORM_MISMATCH) {
                            continue;
                        }

                        items.add(item);
                        last = item;
                    }
                }
            }

            if (last != null) {
                // Marks the final visible ticket so its row can be drawn as the last one. When
                // every ticket is filtered out, nothing is marked.
                last.isLast = true;
            }
            adapter.addAll(items);
            ticketItems.addAll(items);
        }
    }

    private class InstructionLayout {

        void addInstructions() {
            adapter.addObject(new EmptySpace(12.0F, 0xFFFFFFFF));
            adapter.addObject(new InstructionTitle());

            for (Channelplus.Panel panel : channelplus.panels) {
                if (panel.template == Channelplus.Panel.Template.TicketInstructions) {
                    for (Channelplus.Item item : panel.itemGroups) {
                        // Each description line of every instruction item becomes its own row.
                        for (String s : item.getDescList()) {
                            adapter.addObject(new Instruction(s));
                        }
                    }
                }
            }
            adapter.addObject(new EmptySpace(48.0F, Color.parseColor("#b3f1f1f4")));
        }
    }
}
