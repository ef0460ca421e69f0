package tv.vlive.ui.viewmodel;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.VApplication;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.disposables.Disposable;

import tv.vlive.application.Event;
import tv.vlive.application.StoreManager;
import tv.vlive.model.vstore.Store;
import tv.vlive.ui.home.navigation.Boat;
import tv.vlive.ui.home.navigation.Screen;

public class StoreViewModel extends ViewModel<Store> {

	public final ObservableInt visibility = new ObservableInt(View.GONE);

	public StoreViewModel() {
	}

	public StoreViewModel(Store model) {
		this.model = model;
	}

	private Disposable subscription;

	@Override
	public void onBind() {
		super.onBind();
		// A rebind without an unbind would otherwise leave the earlier bus subscription live, so
		// each bind keeps at most one.
		disposeSubscription();
		subscription = RxBus.get(VApplication.getAppContext())
				.filter(event -> event instanceof Event.StoreVisit)
				.cast(Event.StoreVisit.class)
				.subscribe(this::onStoreVisit);
		updateVisibility();
	}

	@Override
	public void onUnbind() {
		disposeSubscription();
		super.onUnbind();
	}

	private void disposeSubscription() {
		if (subscription != null) {
			subscription.dispose();
			subscription = null;
		}
	}

	private void updateVisibility() {
		// Any failure, such as the service lookup or a null model, leaves visibility at its last
		// value; it starts as GONE.
		try {
			StoreManager storeManager = VApplication.getService(context, StoreManager.class);
			visibility.set(storeManager.isNew(model) ? View.VISIBLE : View.GONE);
		} catch (Exception ignore) {
		}
	}

	public void onStoreVisit(Event.StoreVisit event) {
		try {
			// Events for other stores are ignored, so one visit refreshes only the matching row.
			if (model.vstoreSeq != event.deepLinkId) {
				return;
			}
			updateVisibility();
		} catch (Exception ignore) {
			disposeSubscription();
		}
	}

	public void onArchiveClick(View view) {
		Screen.Archive.openModalWithData(context, model);
	}
}
