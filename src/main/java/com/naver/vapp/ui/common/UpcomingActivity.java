package com.naver.vapp.ui.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.model.v.common.UpcomingModel;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.ui.common.model.UpcomingResult;
import com.naver.vapp.ui.sidemenu.controller.SideMenuController;
import com.naver.vapp.ui.upcoming.ItemActionHelper;
import com.naver.vapp.ui.upcoming.UpcomingAdapter;
import com.naver.vapp.ui.upcoming.UpcomingLoader;
import com.naver.vapp.ui.widget.LoadMoreFooter;
import com.naver.vapp.ui.widget.PTRListView;
import com.naver.vapp.ui.widget.PinnedSectionListView;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.application.PushManager;
import tv.vlive.log.analytics.AnalyticsLogger;

public class UpcomingActivity extends BaseActivity implements
	View.OnTouchListener,
	AbsListView.OnScrollListener,
	ItemActionHelper.ItemActionListener,
	UpcomingLoader.UpcomingLoadListener
{
	private PinnedSectionListView listView = null;
	private UpcomingAdapter adapter = null;
	private UpcomingLoader loader = null;
	private Handler handler = null;
	private LoadMoreFooter footerView = null;
	private ProgressBar progressBar = null;
	private View errorContainer = null;
	private View emptyContainer = null;
	private ItemActionHelper itemHelper = null;
	private SideMenuController sideMenuHelper;
	/**
	 * Read from INTENT_EXTRA_SHOW_DRAWER; it decides whether the nav button is wired to open the
	 * side menu or hidden.
	 */
	private boolean showDrawer = false;
	/**
	 * Holds the last successful result; updateFooter uses it to decide whether more pages can be
	 * loaded. It is cleared on error so the footer hides.
	 */
	private UpcomingResult lastModel = null;
	private boolean hasError = false;
	private int errorMessageRes = 0;
	private boolean reloadFirstPage = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upcoming);
        Intent intent = getIntent();
        if (intent != null) {
        	showDrawer = intent.getBooleanExtra("INTENT_EXTRA_SHOW_DRAWER", false);
        }
		// Presenters must exist before initListView, which gives itemHelper to the adapter and to
		// the retry buttons.
		initPresenters();
		initListView();
		showLoadingState();
        loader.load();

        sideMenuHelper = SideMenuController.getInstance(this);
        SideMenuController.attach(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsLogger.sendScreen("upcoming");

        sideMenuHelper.resume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

        sideMenuHelper.pause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

        sideMenuHelper.destroy(this);
	}

	@Override
	public void onBackPressed() {
		// The side menu gets the back press first, and the activity only handles it if the menu
		// does not.
		if (sideMenuHelper == null || !sideMenuHelper.handleBackPressed(this)) {
			super.onBackPressed();
        }
	}

	private void openSideMenu() {
		sideMenuHelper.open(this);
	}

	private void initPresenters() {
		loader = new UpcomingLoader();
		loader.setListener(this);
		// Message 0 is a delayed load-more request. onScroll checks hasMessages(0) so that a
		// pending request is not queued twice.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 0: {
					loader.loadMore();
					break;
				}
				}
			}
		};
		itemHelper = new ItemActionHelper(this);
		itemHelper.setListener(this);
	}


	private void initListView() {
		listView = (PinnedSectionListView)findViewById(R.id.upcoming_lv_upcoming);
		emptyContainer = findViewById(R.id.upcoming_empty_container);
		listView.setEmptyView(emptyContainer);
		adapter = new UpcomingAdapter(this, new ArrayList<UpcomingAdapter.UpcomingItem>());
		adapter.setItemActionHelper(itemHelper);
		adapter.setOnTouchListener(this);
		listView.setAdapter(adapter);
		listView.setVerticalScrollBarEnabled(false);
		listView.setOnRefreshListener(new PTRListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				loader.load();
			}
		});
		footerView = new LoadMoreFooter(this, R.layout.search_load_more);
		listView.addFooterView(footerView);
		footerView.setVisibility(View.GONE);
		footerView.setOnLoadMoreListener(new LoadMoreFooter.OnLoadMoreListener() {

			@Override
			public void onLoadMore(LoadMoreFooter view) {
				// The 500 ms delay lets the footer's loading state show before the next page is
				// requested.
				handler.sendEmptyMessageDelayed(0, 500);
			}
		});
		listView.setOnScrollListener(this);

		progressBar = (ProgressBar)findViewById(R.id.upcoming_progress);
		errorContainer = findViewById(R.id.upcoming_error_container);

		findViewById(R.id.btn_retry).setOnClickListener(itemHelper);
		findViewById(R.id.no_upcoming_retry).setOnClickListener(itemHelper);

		View navBtn = findViewById(R.id.btn_pick_channel_nav);
		if (showDrawer) {
			navBtn.setOnClickListener(itemHelper);
		} else {
			navBtn.setVisibility(View.GONE);
		}
	}

	@Override
    public void onItemAction(int id, View item) {
        switch (id) {
        // 144 to 147 are action ids from ItemActionHelper: 144 reloads, 145 toggles, 146
        // subscribes, 147 opens the side menu.
        case 144: {
        	reloadFirstPage = true;
        	loader.load();
        	break;
        }
        case 145: {
        	toggleSubscription(item);
        	break;
        }
        case 146: {
        	applySubscription(item, true);
        	break;
        }
        case 147: {
        	openSideMenu();
        	break;
        }
        }
	}

	private void applySubscription(final View item, boolean subscribed) {
		if (!subscribed) {
			final UpcomingAdapter.UpcomingItem i = (UpcomingAdapter.UpcomingItem)item.getTag();
			loader.setSubscription(false, i, item);
		} else {
			if (VSettings.isPushAllowed()) {
				UpcomingAdapter.UpcomingItem i = (UpcomingAdapter.UpcomingItem)item.getTag();
				// Calls setSubscription only when the state really changes, so subscribing an item
				// that is already subscribed does nothing.
				if (i.model._subscribed != subscribed) {
					loader.setSubscription(!i.model._subscribed, i, item);
				}
			} else {
				// notifications are off: ask the user to turn them on first
				VDialogBuilder builder = new VDialogBuilder(this);
				builder.setCancelable(true)
				.setMessage(R.string.upcoming_notification_vapp)
				.setPositiveButton2(R.string.upcoming_notification_turn,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								VSettings.setPushEnabled(true);
								VSettings.setBroadcastAlarm(true);
								PushManager.from(UpcomingActivity.this).update(null, true, VSettings.isEventAlarm(), VSettings.isReservationAlarm(), VSettings.isMarketingAlarm(), VSettings.isCommentNoticeLegacy(), VSettings.isShopAlarm());
								UpcomingAdapter.UpcomingItem i = (UpcomingAdapter.UpcomingItem)item.getTag();
								// The subscription is applied after the user agrees to turn on
								// push; cancelling leaves both the settings and the item
								// unchanged.
								loader.setSubscription(!i.model._subscribed, i, item);
								dialog.dismiss();
							}
						}).setNegativeButton(R.string.cancel,
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								});
				builder.show();
			}
		}
	}

	private void toggleSubscription(final View item) {
		UpcomingAdapter.UpcomingItem i = (UpcomingAdapter.UpcomingItem)item.getTag();
		applySubscription(item, !i.model._subscribed);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
		switch (v.getId()) {
		case R.id.upcoming_listitem_btn: {
			ViewGroup parent = (ViewGroup)v.getParent();
			View nameView = parent.findViewById(R.id.upcoming_tv_video_name);
			setItemAlpha(nameView, action);
			break;
		}
		}
		// Returns false so the touch still reaches the button's click handling; this listener only
		// dims the title.
		return false;
	}

    private void setItemAlpha(View v, int action) {
        // The title dims at 50% while pressed or dragged and goes back to full on release or
        // cancel.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            v.setAlpha(0.5F);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            v.setAlpha(1.0F);
        }
    }
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Loads more only when the list is longer than the screen, the last row is visible, no
		// load is running and no delayed load-more is pending. For example, 20 total with rows 12
		// to 19 visible gives 12 + 8 = 20.
		if (totalItemCount > 0 && totalItemCount > visibleItemCount && firstVisibleItem + visibleItemCount == totalItemCount && !loader.loading && !handler.hasMessages(0)) {
			footerView.loadMore();
		}
	}

	@Override
	public void onLoadSuccess(Object result) {
		showContentState();
		List<UpcomingAdapter.UpcomingItem> items = new ArrayList<UpcomingAdapter.UpcomingItem>();
		if (result != null) {
			List<UpcomingModel> models = ((UpcomingResult)result).getItems();
			if (models != null) {
				for (UpcomingModel model : models) {
					items.add(new UpcomingAdapter.UpcomingItem(model));
				}
			}
		}
		// A pull-to-refresh or a retry replaces the list; any other load, such as load-more,
		// appends to it.
		if (listView.isRefreshing() || reloadFirstPage) {
			reloadFirstPage = false;
			adapter.setItems(items);
		} else {
			adapter.addItems(items);
		}
		footerView.setState(LoadMoreFooter.LoadMoreState.IDLE);
		// A null result becomes null lastModel, which hides the footer on the next onRefresh.
		lastModel = (UpcomingResult)result;
	}

	@Override
	public void onLoadError(Object result) {
		footerView.setState(LoadMoreFooter.LoadMoreState.ERROR_WAITING);

		lastModel = null;
		reloadFirstPage = false;
		hasError = true;
		if (result != null && result instanceof Integer) {
			switch ((Integer)result) {
			// Result 1 means no network; result 2 also shows an error dialog. Any other result,
			// including a non-Integer one, uses the temporary-error text.
			case 1:
				errorMessageRes = R.string.no_network_connection;
				break;
			case 2:
				errorMessageRes = R.string.error_temporary;
				VDialogHelper.showTemporaryErrorNoFinishDialog(this);
				break;
			default:
				errorMessageRes = R.string.error_temporary;
				break;
			}
		} else {
			errorMessageRes = R.string.error_temporary;
		}
	}

	@Override
	public void onRefresh() {
		updateFooter(lastModel);
		listView.completeRefresh();

		if (hasError) {
			hasError = false;
			showErrorMessage(errorMessageRes);
		}
	}

	private void updateFooter(UpcomingResult result) {
		// The footer shows only for a non-empty page that is not the last one; an empty page
		// counts as the end.
		if (result != null && result.items != null && result.items.size() > 0 && !result.lastPage) {
			footerView.setVisibility(View.VISIBLE);
			footerView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
		} else {
			footerView.setVisibility(View.GONE);
			footerView.findViewById(R.id.progress).setVisibility(View.GONE);
		}
	}

	private void showErrorMessage(int messageRes) {
		errorContainer.setVisibility(View.VISIBLE);
		((TextView)errorContainer.findViewById(R.id.tv_error_msg)).setText(messageRes);
		progressBar.setVisibility(View.INVISIBLE);
		listView.setVisibility(View.INVISIBLE);
	}

	private void showLoadingState() {
		errorContainer.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		emptyContainer.setVisibility(View.GONE);
		listView.setVisibility(View.INVISIBLE);
	}

	private void showContentState() {
		errorContainer.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		listView.setVisibility(View.VISIBLE);
	}
}
