package tv.vlive.ui.home.account.cheering;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentMyLightStickBinding;
import com.naver.vapp.model.v2.store.ProductRight;
import com.naver.vapp.model.v2.store.StickRight;
import com.naver.vapp.network.analytics.google.GAScreen;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.api.VApi;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.model.LightStickList;
import tv.vlive.model.Stick;
import tv.vlive.ui.error.NoMyLightStickItemException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.viewmodel.StickViewModel;

/**
 * Lists the user's own light sticks in a horizontal pager, one item per page, with a 1-based page
 * counter and a total count.
 */
public class MyLightStickFragment extends HomeFragment {

    private FragmentMyLightStickBinding binding;
    private ZenroRex adapter;
    private UIExceptionExecutor exceptionExecutor;
    private RxContent contentService;
    /**
     * Filled by collectProductIds and completed by mergeStickDetails; the adapter is filled from
     * this list, not from the emitted value.
     */
    private List<Stick> sticks = new ArrayList<Stick>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentService = ApiManager.from(getActivity()).getContentService();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyLightStickBinding.inflate(inflater, container, false);
        // The error container needs an id before UIExceptionExecutor uses it to host error
        // fragments through the child fragment manager.
        binding.accountErrorFragment.setId(R.id.store_search_stick_error_fragment);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        loadSticks();
    }

    @Override
    public void onSelectedChanged(boolean isNextSelected) {
        if (isNextSelected) {
            GAScreen.My_lightstick.send();
        }
    }

    @Override
    public void onRefresh() {
        loadSticks();
    }

    private void initViews() {
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        // Starts at 1 because the pager opens on the first item before any scroll event arrives.
        binding.currentPosition.setText(String.valueOf(1));
        binding.titleTextView.setText(getContext().getString(R.string.my_lightstick));
        binding.storeButton.setOnClickListener(this::openStore);

        adapter = new ZenroRex.Builder()
                .bind(Stick.class, R.layout.view_my_light_stick, StickViewModel.class)
                .build();

        // Shared with every bound StickViewModel so items can tell which screen they were shown
        // in.
        adapter.getPipe().put("entryPoint", "MyLightStick");
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Update the page index once the pager has settled on an item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Can be null while the list is empty or not laid out yet, so the counter
                    // keeps its previous value.
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (null == snapView)
                        return;

                    int position = recyclerView.getChildAdapterPosition(snapView);
                    // Adapter positions are 0-based; the label is 1-based, so position 2 shows
                    // "3".
                    binding.currentPosition.setText(String.valueOf(position + 1));
                }
            }
        });
    }

    private void openStore(View view) {
        Screen.openStore(getActivity());
    }

    /**
     * Order matters: the rights call builds the Stick entries and the comma-joined ids, and the
     * detail call then fills their title and image.
     */
    private void loadSticks() {
        // Tied to the fragment's lifetime so a pending load is dropped on destroy.
        disposeOnDestroy(new Disposable[]{NetworkUtil.checkConnection()
                .flatMap(this::fetchStickRights)
                .flatMap(this::fetchLightSticks)
                .subscribeOn(RxSchedulers.background())
                .observeOn(RxSchedulers.main())
                .doOnNext(this::showLoading)
                .subscribe(this::onSticksLoaded, this::onLoadError)});
    }

    private ObservableSource<String> fetchStickRights(Boolean enabled) throws Exception {
        return fetchMyLightStickIds();
    }

    /**
     * Runs on the main thread after observeOn, just before the result is handled, so the spinner
     * is shown and hidden in the same pass.
     */
    private void showLoading(List value) throws Exception {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    private void onSticksLoaded(List values) throws Exception {
        adapter.clear();
        binding.loadingView.setVisibility(View.GONE);
        // An empty result shows the "no light stick" error page rather than an empty pager.
        if (ListUtils.isEmpty(values)) {
            exceptionExecutor.show(new NoMyLightStickItemException());
        } else {
            adapter.addAll(sticks);
            binding.accountErrorFragment.setVisibility(View.GONE);
            binding.totalCount.setText(String.valueOf(values.size()));
            exceptionExecutor.hide();
        }
    }

    private void onLoadError(Throwable t) throws Exception {
        binding.loadingView.setVisibility(View.GONE);
        // An error with no cause is treated as having no items; any error with a cause is shown as
        // it is.
        if (t.getCause() == null) {
            exceptionExecutor.show(new NoMyLightStickItemException());
        } else {
            exceptionExecutor.show(t);
        }
    }

    private Observable<String> fetchMyLightStickIds() {
        return contentService.myLightStick()
                .map(MyLightStickFragment::extractResults)
                .flatMap(this::collectProductIds);
    }

    private static List extractResults(VApi.StoreResponse store) throws Exception {
        return store.results;
    }

    /**
     * Only rights that have at least one entry are kept; the last entry in allRights is used as
     * the stick's right.
     */
    private ObservableSource collectProductIds(List<StickRight> sticks) throws Exception {
        List<String> productIds = new ArrayList<>();
        this.sticks = new ArrayList<Stick>();

        for (StickRight stickRight : sticks) {
            int position = stickRight.allRights.size() - 1;
            if (position >= 0) {
                productIds.add(stickRight.productId);
                ProductRight productRight = stickRight.allRights.get(position);

                Stick stick = new Stick();
                stick.productId = stickRight.productId;
                stick.right = productRight;
                this.sticks.add(stick);
            }
        }

        // With no usable rights this emits an empty string, which is still passed on to the detail
        // request.
        return Observable.just(TextUtils.join(",", productIds));
    }

    private Observable<List<Stick>> fetchLightSticks(String productIds) {
        return contentService.lightSticksByProductId(productIds)
                .map(MyLightStickFragment::extractLightStickList)
                .flatMap(this::mergeStickDetails);
    }

    private static LightStickList extractLightStickList(VApi.Response response) throws Exception {
        return (LightStickList) response.result;
    }

    private ObservableSource mergeStickDetails(LightStickList lightStickList) throws Exception {

        // Matches by productId; every local entry with the same id gets the title and image, and
        // ids absent from the response keep null fields.
        for (Stick stickComponent : lightStickList.lightstickList) {
            for (Stick stickRight : this.sticks) {
                if (stickComponent.productId.equals(stickRight.productId)) {
                    stickRight.title = stickComponent.title;
                    stickRight.image = stickComponent.image;
                }
            }
        }

        return Observable.just(sticks);
    }

}
