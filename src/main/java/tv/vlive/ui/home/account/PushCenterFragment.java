package tv.vlive.ui.home.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentNotificationCenterBinding;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.application.Event;
import tv.vlive.database.PushDaoWrapper;
import tv.vlive.database.model.PushEntity;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.error.NoNotificationException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.pushcenter.PushItem;
import tv.vlive.ui.home.pushcenter.PushItemEvent;
import tv.vlive.ui.home.pushcenter.PushItemViewModel;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.ThinSpace;
import tv.vlive.ui.presenter.uke.EmptySpacePresenter;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.util.Logger;
import com.naver.vapp.shared.util.Rx;

/**
 * Notification center that lists stored push messages in pages of 10. It reloads when a new push
 * arrives.
 */
public class PushCenterFragment extends HomeFragment {

    private ZenroRex adapter;
    private FragmentNotificationCenterBinding binding;
    private Logger logger = Logger.create(PushCenterFragment.class);
    private PaginatedLoader<PushItem> loader;
    private UIExceptionExecutor exceptionExecutor;

    /**
     * Resets the loader and loads page 0 as a fresh list. Errors are only logged, so any rows
     * already shown stay on screen.
     */
    private void reloadPushes() {
        Disposable subscription  = Rx.zero().doOnNext(integer -> {
                        loader.reset();
                    }
                   ).flatMap(integer -> {
                        return loader.loadNextPage();
                    }
                   ).subscribe(pushItems -> {
                        showPushItems(true, pushItems);
                    }, e -> {
                        logger.info(e.getMessage());
                    });
        disposeOnStop(subscription);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentNotificationCenterBinding.inflate(inflater, container, false);
        binding.setPushCenterFragment(this);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.errorFragmentContainer);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed in onStart and disposed on stop, so pushes arriving while the screen is
        // stopped do not reload it. The reload on the next start covers them.
        Disposable subscription = RxBus.observe(VApplication.getContext()).filter(event -> {
                       return (event instanceof Event.PushReceived); }
                   ).cast(Event.PushReceived.class)
                   .subscribe(pushReceived -> reloadPushes(), Functions.emptyConsumer());
        disposeOnStop(subscription);
        // Reloads on every start so pushes stored while the screen was away appear.
        reloadPushes();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        adapter = new ZenroRex.Builder()
                        .addViewModelOfType(PushItem.class, R.layout.push_center_item, PushItemViewModel::new)
                        .addBindingOfType(ThinSpace.class, R.layout.push_center_thin_space)
                        .addPresenter(new EmptySpacePresenter())
                        .build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        loader = new PaginatedLoader.Builder<PushItem>(layoutManager)
                .setInitialPage(0)
                .setPageSize(10)
                .setPageFunction(pageInput -> {
                    return loadPushPage(pageInput.pageIndex, pageInput.pageSize)
                            .subscribeOn(RxSchedulers.io())
                            .observeOn(RxSchedulers.mainThread())
                            .takeUntil(lifecycle().destroy());
                })
                .setOnResult( (items) -> {
                    showPushItems(false, items);
                })
                .build();

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addOnScrollListener(new TitleScrollListener(binding.titleLayout));
        binding.recyclerView.addOnScrollListener(loader);

        RecyclerView.ItemAnimator animator = binding.recyclerView.getItemAnimator();
        // Change animations are turned off so notifyItemChanged redraws in place without a
        // cross-fade.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        disposeOnDestroy(
                adapter.ofType(PushItemEvent.PushItemClickEvent.class)
                        .subscribe(event -> refreshItem(event.getModel())),

                adapter.ofType(PushItemEvent.PushItemMoreClickEvent.class)
                        .subscribe(event -> confirmDeletePush(event.getModel()))
        );
    }

    public void trackScreen() {
        Screen.onBackPressed(getActivity());
    }

    /**
     * Redraws only the first row that equals the tapped item.
     */
    private void refreshItem(PushItem entity) {
        int count = adapter.size();
        if (count <= 0) {
            return;
        }

        for (int i = 0; i < count; i++) {
            Object obj = adapter.get(i);
            if (obj instanceof PushItem) {
                PushItem item = (PushItem) obj;
                if (item.equals(entity)) {
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * A first page clears the list and adds a 48 top spacer, and an empty first page shows the
     * no-notification screen. Later pages add a separator before their items. Items are joined by
     * ThinSpace with no trailing one. For example, 3 items give item, space, item, space, item.
     */
    private void showPushItems(boolean first, List<PushItem> entities) {
        if (first) {
            adapter.clear();
            adapter.add(new EmptySpace(48));
            binding.titleLayout.setTranslationY(0);
            if (ListUtils.isEmpty(entities)) {
                exceptionExecutor.handle(new NoNotificationException());
                return;
            }

            exceptionExecutor.clear();
        } else {
            if (entities.size() > 0) {
                adapter.add(new ThinSpace(1));
            }
        }

        List<Object> items = new ArrayList<>();
        for (int i = 0; i < entities.size(); i ++) {
            items.add(entities.get(i));
            if (i < (entities.size() - 1)) {
                items.add(new ThinSpace(1));
            }
        }
        adapter.addAll(items);
    }

    private Observable<List<PushItem>> loadPushPage(int index, int pageSize) {
        // The page index becomes a row offset. For example, page 2 of size 10 starts at row 20.
        int from = index * pageSize;
        int size = pageSize;

        return PushDaoWrapper.getPushes(from, size).map(pushEntities -> {
            List<PushItem> pageItems = new ArrayList<>(pushEntities.size());
            for (PushEntity entity : pushEntities) {
                // Invalid entities are dropped, so a page can hold fewer than the page size.
                if (PushItem.isSupported(entity)) {
                    pageItems.add(new PushItem(entity));
                }
            }
            return pageItems;
        });
    }

    @SuppressLint("CheckResult")
    private void confirmDeletePush(PushItem pushItem) {
        List<SelectorFragment.Item> items = new ArrayList<>();
        items.add(SelectorFragment.DELETE);
        SelectorFragment fragment = SelectorFragment.newInstance(items);
        fragment.setHideOnTouchOutside(true);
        disposeOnDestroy(
            fragment
                .selects()
                .subscribe(selectedId -> {
                    SelectorFragment.hide(fragment);
                    disposeOnDestroy(
                        PushDaoWrapper.deletePush(pushItem.getId())
                            .subscribe(rows -> {
                                if (rows > 0) {
                                    adapter.remove(pushItem);
                                    // When the last push row is removed, the no-notification
                                    // screen is shown.
                                    if (adapter.indexOfType(PushItem.class) == -1) {
                                        exceptionExecutor.handle(new NoNotificationException());
                                    }
                                }
                        }, e -> {
                            logger.info("delete push error" + e.getMessage());
                        })
                    );
                })
        );
        HomeActivity activity = (HomeActivity)getActivity();
        if (activity != null) {
            SelectorFragment.show(activity, fragment);
        }
    }
}
