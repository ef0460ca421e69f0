package tv.vlive.ui.presenter;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.PurchasesVliveplusAllDownloadMenuBinding;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.account.OnVliveTicketAllOrDownloadTabListener;
import tv.vlive.ui.model.PurchasesAllDownloadModel;

/**
 * All/download tab pair; exactly one tab is activated, following model.downloadAll.
 */
public class PurchasesAllOrDownloadTabPresenter extends StubPresenter<PurchasesVliveplusAllDownloadMenuBinding, PurchasesAllDownloadModel> {

	private OnVliveTicketAllOrDownloadTabListener listener;
	private PurchasesAllOrDownloadTabPresenter() {
		super(PurchasesAllDownloadModel.class);
	}

	public PurchasesAllOrDownloadTabPresenter(OnVliveTicketAllOrDownloadTabListener listener) {
		this();
		this.listener = listener;
	}

	@Override
	public void onCreate(ViewHolder<PurchasesVliveplusAllDownloadMenuBinding, PurchasesAllDownloadModel> holder) {

	}

	@Override
	public void onBind(ViewHolder<PurchasesVliveplusAllDownloadMenuBinding, PurchasesAllDownloadModel> holder, PurchasesAllDownloadModel model) {
		holder.binder.tvAll.setActivated(model.downloadAll);
		holder.binder.tvAll.setOnClickListener(v -> {
			// A click on the tab that is already active does nothing: no callback and no log.
			if (!holder.binder.tvAll.isActivated()) {
				model.downloadAll = true;
				holder.binder.tvAll.setActivated(true);
				holder.binder.btnDownloaded.setActivated(false);
				if (listener != null) {
					// Index 0 is the all tab and index 1 is the download tab.
					listener.onTabSelected(0);
				}
				AnalyticsLogger.getInstance().logPurchasesTabClick();
			}
		});

		holder.binder.btnDownloaded.setActivated(!model.downloadAll);
		holder.binder.btnDownloaded.setOnClickListener(v -> {
			if (!holder.binder.btnDownloaded.isActivated()) {
				model.downloadAll = false;
				holder.binder.tvAll.setActivated(false);
				holder.binder.btnDownloaded.setActivated(true);
				if (listener != null) {
					listener.onTabSelected(1);
				}
				AnalyticsLogger.getInstance().logPurchasesTabClick();
			}
		});
	}

	@Override
	public int getLayoutResId() {
		return R.layout.purchases_vliveplus_all_download_menu;
	}
}
