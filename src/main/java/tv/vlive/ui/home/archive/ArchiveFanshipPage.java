package tv.vlive.ui.home.archive;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.view.ViewAttachAttachedEvent;
import com.naver.support.presenteradapter.PagerPage;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.databinding.PageListFragmentBinding;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.model.vstore.SeasonHome;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.util.IdPool;

/**
 * Fanship tab of the archive: loads the season and then puts a FanshipDetailFragment into the page
 * container.
 */
public class ArchiveFanshipPage implements PagerPage<PageListFragmentBinding> {

    private RxContent contentService;

    private RxFragment fragment;
    private FragmentManager fragmentManager;
    private FanshipDetailFragment detailFragment;
    private CompositeDisposable disposables = new CompositeDisposable();
    private ObservableValue<Boolean> attachedState = ObservableValue.of(false);

    private UIExceptionExecutor errorExecutor;
    private int storeSeq;
    private SeasonHome seasonHome;

    public ArchiveFanshipPage(RxFragment fragment, FragmentManager fragmentManager, int storeSeq) {
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        this.contentService = ApiManager.get(fragment.getActivity(), RxContent.class);

        this.storeSeq = storeSeq;
    }

    private void initBinding(PageListFragmentBinding binding) {
        if (fragment == null) {
            return;
        }
        if (fragmentManager == null) {
            return;
        }
        errorExecutor = new UIExceptionExecutor(fragmentManager,  binding.archiveChplusErrorFragment);
        // Every page inflates the same container id, so each one is given a free id. Otherwise
        // replace() could land in another page's container.
        binding.fragmentLayout.setId(IdPool.findFreeContainerId(fragmentManager, binding.fragmentLayout.getId()));

        disposables.add(RxView.attachEvents(binding.getRoot()).
                subscribe(viewAttachEvent -> {
                    // Tracks whether the page is in a window, because the detail fragment can only
                    // be committed once the container is attached.
                    attachedState.setValue(viewAttachEvent instanceof ViewAttachAttachedEvent);
                }));
    }

    private void showDetailWhenAttached(PageListFragmentBinding binding) {
        disposables.add(attachedChanges()
                .filter(isAttached -> isAttached)
                .subscribe(isAttached -> {
                    int id = binding.fragmentLayout.getId();
                    showDetail(id);
                }));
    }

    private void loadSeason(PageListFragmentBinding binding) {
        binding.loadingView.setVisibility(View.VISIBLE);
        // A new request is made each time the network reports that it is available. Each result
        // adds another attach subscription.
        disposables.addAll(NetworkUtil.observeNetworkAvailable()
                .flatMap(networkAvailable -> contentService.storeSeason(storeSeq, 0, Tab.Code.FANSHIP)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(fragment.lifecycle().destroyEvents()))
                .subscribe(rxSeasonHomeResponse -> {
                    errorExecutor.clear();
                    binding.loadingView.setVisibility(View.GONE);
                    seasonHome = rxSeasonHomeResponse.result;
                    showDetailWhenAttached(binding);
                }, (error) -> {
                    errorExecutor.handle(error);
                    binding.loadingView.setVisibility(View.GONE);
                }));
    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (detailFragment != null) {
            if (detailFragment.isVisible()) {
                detailFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public String getTitle() {
        return fragment.getString(R.string.fanship);
    }

    @Override
    public void onDestory() {
        disposables.dispose();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.page_list_fragment;
    }

    @Override
    public void onCreate(PageListFragmentBinding binding) {
        initBinding(binding);
        loadSeason(binding);
    }

    private void showDetail(int resId) {
        if (fragmentManager == null) {
            return;
        }
        // Needs seasonHome to be loaded. It is only reached once a season response has arrived.
        Bundle bundle = FanshipDetailFragment.createArgs(seasonHome.fanship.channelSeq, true);
        detailFragment = new FanshipDetailFragment();
        detailFragment.setArguments(bundle);
        FragmentTransaction ft = fragmentManager
                .beginTransaction().replace(resId, detailFragment);
        // After the state has been saved, commit() would throw, so the commit is allowed to lose
        // state instead.
        if (fragmentManager.isStateSaved()) {
            ft.commitAllowingStateLoss();
        } else {
            ft.commit();
        }
    }

    private Observable<Boolean> attachedChanges() {
        return attachedState.observeWithCurrent()
                .filter(isAttached -> isAttached)
                .flatMap(isAttached -> Observable.just(fragment.lifecycle().isActive()));
    }
}
