package com.naver.vapp.ui.common;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.vapp.AppConfig;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.base.widget.share.ShareInterfaceUtil;
import com.naver.vapp.model.common.FanEntry;
import com.naver.vapp.model.Response;
import com.naver.vapp.model.remote.ResponseCallback;
import com.naver.vapp.model.remote.data.Channel;
import com.naver.vapp.model.remote.data.ChannelNotice;
import com.naver.vapp.model.remote.data.ChannelVideoAdapter;
import com.naver.vapp.model.remote.data.FanRanking;
import com.naver.vapp.model.remote.data.VideoItem;
import com.naver.vapp.model.remote.data.VideoList;
import com.naver.vapp.model.request.ChannelApi;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.follow.UserInfo;
import com.naver.vapp.preference.NotificationSettings;
import com.naver.vapp.ui.action.VideoOptionDialog;
import com.naver.vapp.ui.common.model.ChemiStatus;
import com.naver.vapp.ui.common.model.RecentVideoList;
import com.naver.vapp.ui.common.model.UpcomingList;
import com.naver.vapp.ui.common.notice.NoticeStore;
import com.naver.vapp.ui.common.popupnotice.PopupNotice;
import com.naver.vapp.ui.common.popupnotice.PopupNoticePrefs;
import com.naver.vapp.ui.common.popupnotice.PopupNoticeWebviewActivity;
import com.naver.vapp.ui.main.ChannelMainHelper;
import com.naver.vapp.ui.main.ChannelTabView;
import com.naver.vapp.ui.follow.FollowManager;
import com.naver.vapp.ui.main.base.BaseTabView;
import com.naver.vapp.ui.sidemenu.controller.SideMenuController;
import com.naver.vapp.ui.sidemenu.data.MyStarDataLoader;
import com.naver.vapp.ui.sidemenu.data.entry.MyStarEntry;
import com.naver.vapp.ui.upcoming.ItemActionHelper;
import com.naver.vapp.ui.upcoming.UpcomingAdapter;
import com.naver.vapp.ui.upcoming.UpcomingLoader;
import com.naver.vapp.ui.widget.ChannelInfoView;
import com.naver.vapp.ui.widget.EmptyStateView;
import com.naver.vapp.ui.widget.NoticeView;
import com.naver.vapp.ui.widget.PTRListView;
import com.naver.vapp.util.ChannelStats;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.share.ShareDialogHelper;

/**
 * Channel page with a collapsible info header above a two-tab list (videos, upcoming). The list
 * scrolls under headerHolder; headerSpacer, the first list header, is kept as tall as headerHolder
 * so the first row starts below it.
 */
public class ChannelHomeActivity extends BaseActivity {
	private Channel channel;
	private ChannelInfoView channelInfoView;
	private PTRListView listView;
	private ProgressBar progressBar;
	private ChannelTabView tabView;
	private TextView talkButton;
	private View headerHolder;
	private View headerSpacer;

	private ChannelVideoAdapter videoAdapter;
	private UpcomingAdapter upcomingAdapter;
	private UpcomingLoader upcomingNotifier;
	private ItemActionHelper upcomingActionHandler;

	private Object videoRequest;
	private Object upcomingRequest;
	private Object fanRankingRequest;
	private BaseTabView.TabType[] tabTypes;

	private ChannelVideoAdapter.VideoItemListener videoItemListener;
	private SideMenuController sideMenuManager;
	private BroadcastReceiver followReceiver;
	private boolean channelLoaded;
	private boolean upcomingTabShown;
	private int collapsedHeight = -1, expandedHeight = -1;

	private MyStarDataLoader myStarLoader;

	private boolean showDrawer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// A launch needs either a positive seq or a non-empty code. With neither, the activity
		// finishes before any view or field is set up, so lifecycle methods that read channel or
		// sideMenuManager must tolerate nulls.
		int seq         = intent.getIntExtra("com.naver.vapp.CHANNEL_SEQ", -1);
		String code     = intent.getStringExtra("com.naver.vapp.CHANNEL_CODE");

		if(seq == -1 && (code == null || code.length() == 0)){
			finish();
		}
		else{
			showDrawer = intent.getBooleanExtra("EXTRA_SHOW_DRAWER", false);
			channel = new Channel();
			channel.seq = seq;
			channel.code = code;

			setContentView(R.layout.activity_channel);

			listView        = (PTRListView)findViewById(R.id.listview);
			headerHolder    = findViewById(R.id.header_holder);
			channelInfoView = (ChannelInfoView)findViewById(R.id.channel_info);
			progressBar     = (ProgressBar)findViewById(R.id.progress);
			tabView         = (ChannelTabView)findViewById(R.id.tabview);
			talkButton      = (TextView) findViewById(R.id.channel_talk);
			if (AppConfig.talkEnabled) {
				talkButton.setVisibility(View.VISIBLE);
				talkButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ChannelNoticeStore.openChannel(ChannelHomeActivity.this, getChannelSeq(), channel.name);
					}
				});
			} else {
				talkButton.setVisibility(View.GONE);
			}

			// The spacer is a plain view added as a list header. Its minimum height is synced with
			// headerHolder each time the header height changes, so list content is never hidden
			// under the header.
			headerSpacer = new View(ChannelHomeActivity.this);
			headerHolder.setOnTouchListener(new View.OnTouchListener() {
				float downY;
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Drag handling on the header resizes channelInfoView between collapsedHeight
					// and expandedHeight. downY of -1 marks that no drag is in progress, so a MOVE
					// without a DOWN is ignored.
					if(event.getAction() == MotionEvent.ACTION_DOWN) {
						downY = event.getY();
					} else if(event.getAction() == MotionEvent.ACTION_MOVE && downY != -1) {
						float offset = event.getY() - downY;
						int height = channelInfoView.getHeight();

						int newHeight;
						// The offset is clamped to the range. For example, with collapsed 300,
						// expanded 420, height 400 and a +50 drag, the new height is 420.
						if(offset > 0) {
							if(height + offset > expandedHeight) {
								newHeight = expandedHeight;
							} else {
								newHeight = (int) (height + offset);
							}
						} else {
							if (height + offset < collapsedHeight) {
								newHeight = collapsedHeight;
							} else {
								newHeight = (int) (height + offset);
							}
						}
						// downY is reset only when the height actually changed, so the next offset
						// is measured from the last applied point instead of adding up twice.
						if(newHeight != channelInfoView.getHeight()) {
							setHeaderHeight(newHeight, false);
							downY = event.getY();
						}
					} else if(event.getAction() == MotionEvent.ACTION_UP) {
						downY = -1;
						// snap back to the collapsed height
						if (channelInfoView.getHeight() > collapsedHeight) {
							setHeaderHeight(collapsedHeight, true);
						}
					}
					return true;
				}
			});

			listView.addHeaderView(headerSpacer);
			// Heights are only known after the first layout pass, so they are read in a posted
			// runnable. Until then both bounds stay -1 and drags clamp to -1.
			listView.post(new Runnable() {
				@Override
				public void run() {
					collapsedHeight = channelInfoView.getHeight();
					expandedHeight = collapsedHeight + getResources().getDimensionPixelSize(R.dimen.channel_home_header_extend_height);
					headerSpacer.setMinimumHeight(headerHolder.getHeight());
				}
			});
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {
				int lastTop = 0;

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// The header follows the list's first child. Its Y equals the first row's top,
					// limited to -channelInfoView height, so the tab view stays visible when the
					// info part is fully scrolled away.
					if (view.getChildAt(0) != null) {
						int currentTop = view.getChildAt(0).getTop();
						int delta = currentTop - lastTop;
						lastTop = currentTop;

						// delta > 0 means scrolling toward the top. lastTop is updated before the
						// comparisons, so newY uses the current top.
						if (delta > 0) {
							if(firstVisibleItem == 0) {
								int newY = lastTop;
								if(newY < -channelInfoView.getHeight()) {
									newY = -channelInfoView.getHeight();
								}
								if(headerHolder.getY() != newY) {
									headerHolder.setY(newY);
								}
							}
						} else if(firstVisibleItem == 0 && headerHolder.getY() + channelInfoView.getHeight() > 0) {
							int newY = lastTop;
							if(newY + channelInfoView.getHeight() < 0) {
								newY = -channelInfoView.getHeight();
							}
							if(headerHolder.getY() != newY) {
								headerHolder.setY(newY);
							}
						} else if(firstVisibleItem > 0 && headerHolder.getY() + headerHolder.getHeight() > tabView.getHeight()) {
							headerHolder.setY(-channelInfoView.getHeight());
						}
					}
				}
			});

			videoAdapter = new ChannelVideoAdapter(ChannelHomeActivity.this);
			videoAdapter.setRetryListener(new EmptyStateView.RetryListener() {
				@Override
				public void onRetry(EmptyStateView view) {
					loadTab(tabView.getCurrentTabType(), false, true);
				}
			});
			listView.setAdapter(videoAdapter);
			videoAdapter.setVideoItemListener(getVideoListener());
			// The same listener object must also implement VideoListCallbacks. Otherwise this cast
			// throws at startup.
			videoAdapter.setVideoListCallbacks((ChannelMainHelper.VideoListCallbacks)getVideoListener());

			upcomingAdapter = new UpcomingAdapter(ChannelHomeActivity.this, new ArrayList<UpcomingAdapter.UpcomingItem>());
			upcomingActionHandler = new ItemActionHelper(this);
			upcomingActionHandler.setListener(new ItemActionHelper.ItemActionListener() {
				@Override
				public void onItemAction(int action, View actionView) {
					// Action codes 144, 145 and 146 come from ItemActionHelper: reload the
					// list, toggle the item's notification, or turn it on.
					switch (action) {
						case 144:
							loadTab(BaseTabView.TabType.UPCOMING, false, true);
							break;
						case 145:
							toggleNotify(actionView);
							break;
						case 146:
							setNotify(actionView, true);
							break;
						default:
							break;
					}
				}

			});
			upcomingAdapter.setItemActionHelper(upcomingActionHandler);
			upcomingAdapter.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					final int action = event.getAction();
					switch (v.getId()) {
						case R.id.upcoming_listitem_btn:
							ViewGroup parent = (ViewGroup)v.getParent();
							View title = parent.findViewById(R.id.upcoming_tv_video_name);
							setItemAlpha(title, action);
							break;
						default:
							break;
					}
					// The listener returns false so the button still gets its click. It only dims
					// the title while pressed.
					return false;
				}

				private void setItemAlpha(View view, int action) {
					if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
						view.setAlpha(0.5f);
					} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
						view.setAlpha(1f);
					}
				}
			});

			upcomingNotifier = new UpcomingLoader();

			// Tab indices from the tab view map into this array, so its order must match the order
			// passed to tabView.init.
			tabTypes = new BaseTabView.TabType[]{BaseTabView.TabType.VIDEO, BaseTabView.TabType.UPCOMING};

			tabView.init(this, tabTypes);
			setTabColors(getResources().getColor(R.color.channel_home_tab_btn_text_active), getResources().getColor(R.color.channel_home_tab_btn_text_inactive), 0);

			// Video is selected before the listener is attached, so the first load comes from the
			// explicit loadTab below rather than from this select.
			tabView.setSelectedTab(BaseTabView.TabType.VIDEO);
			tabView.setOnTabChangedListener(new BaseTabView.OnTabChangedListener() {
				@Override
				public void onTabChanged(int index) {
					showList();
					loadTab(tabTypes[index], false, false);
				}
			});

			listView.setOnRefreshListener(new PTRListView.OnRefreshListener() {
				@Override
				public void onRefresh() {
					loadTab(tabView.getCurrentTabType(), true, false);
				}
			});

			channelInfoView.setChannelInfoViewListener(new ChannelInfoView.ChannelInfoListener() {
				@Override
				public void onSubscribeClick(ChannelModel model, final View button) {
					FollowManager.FollowListener callback = new FollowManager.FollowListener() {
						@Override
						public void onFollowResult(int event, ChannelModel result) {
							// Follow results can arrive after the activity is closing. Views are
							// touched only while it is not finishing. 161 means the follow
							// succeeded and 162 means it failed.
							if (!isFinishing()) {
								if(event == 161) {
									channel.following = FollowManager.INSTANCE.isFollowing(channel.seq);
									button.setActivated(channel.following);
									AnalyticsLogger.INSTANCE.logFollowing(channel.following ? "follower" : "unfollower");
									if (videoAdapter != null && videoAdapter.getCount() > 0) {
										videoAdapter.notifyDataSetChanged();
									}
									channelInfoView.setUserData(ChannelHomeActivity.this.channel.topFan);
								} else if(event == 162) {
									Toast.makeText(ChannelHomeActivity.this, R.string.following_failed, Toast.LENGTH_SHORT).show();
								}
							}
						}
					};

					// An already-followed channel is unfollowed with the extra false flag, and
					// an unfollowed one is followed through the shorter form.
					if(FollowManager.INSTANCE.isFollowing(channel.seq)) {
						FollowManager.INSTANCE.unfollow(ChannelHomeActivity.this, channel.seq, true, false, callback);
					} else {
						FollowManager.INSTANCE.follow(ChannelHomeActivity.this, channel.seq, true, callback);
					}
				}

				@Override
				public void onShareClick() {
					if(channel != null) {
						new ShareDialogHelper(ChannelHomeActivity.this, ShareInterfaceUtil.createChannelShare(channel.toShareModel())).show();
						ChannelStats.logChannelShare(channel.seq);
					}
				}

				@Override
				public void onDrawerClick() {
					if (sideMenuManager != null) {
						sideMenuManager.open(ChannelHomeActivity.this);
						AnalyticsLogger.INSTANCE.logChannelHome("click_menu");
					}
				}

				@Override
				public void onFanClick() {
					if (channel != null && channel.fanRanking != null && channel.fanRanking.getFans() != null) {
						List<FanEntry> fans = new ArrayList<>();
						for (UserInfo fan : channel.fanRanking.getFans()) {
							fans.add(new FanEntry(fan));
						}
						Intent intent = new Intent(ChannelHomeActivity.this, ChannelTopFanActivity.class);
						intent.putParcelableArrayListExtra("KEY_TOP_FANS", (ArrayList<FanEntry>) fans);
						intent.putExtra("KEY_CHANNEL_PROFILE", channel.profile);
						intent.putExtra("KEY_CHANNEL_NAME", channel.name);
						intent.putExtra("KEY_USER_SEQ", LoginManager.getUserSeq());
						intent.putExtra("KEY_CHANNEL_COVER_IMAGE", channel.cover);
						intent.putExtra("KEY_FAN_COUNT", channel.fanCount);
						if (channel.fanRanking.getCalcTime() != null) {
							intent.putExtra("KEY_RECENTLY_CALC_TIME", channel.fanRanking.getCalcTime().getTime());
						}
						startActivity(intent);
					}
				}

				@Override
				public void onVstoreClick() {
					if (channel.model != null) {
						Navigator.openVStoreChannel(ChannelHomeActivity.this, null, channel.model.getVstoreSeq(), 0);
					}
				}

				@Override
				public void onBpmClick() {
					Intent intent = new Intent(ChannelHomeActivity.this, MyChemiActivity.class);
					intent.putExtra("KEY_FAN_ENTRY", channel.toFanEntry());
					// Request code 1000 is matched in onActivityResult to refresh the top-fan info
					// when the chemi screen reports a change.
					startActivityForResult(intent, 1000);
				}

			});

			sideMenuManager = SideMenuController.getInstance(this);
			sideMenuManager.attach(this);

			this.myStarLoader = new MyStarDataLoader(this);
			loadTab(BaseTabView.TabType.VIDEO, false, false);

			channelInfoView.setDrawerVisible(showDrawer);

			registerFollowReceiver();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result for 1000 with KEY_RESULT true refetches only the fan info. The other request
		// codes go to the base class. data is read unchecked on RESULT_OK.
		if (requestCode == 1000) {
			if(resultCode == Activity.RESULT_OK) {
				if(data.getBooleanExtra("KEY_RESULT", false) == true) {
					requestChannelInfo(true);
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}


	/**
	 * Resizes the info view and then resyncs the spacer. When animated, the spacer follows every
	 * frame over 200 ms.
	 */
	private void setHeaderHeight(int newHeight, boolean animate) {
		if(animate) {
			ValueAnimator anim = ValueAnimator.ofInt(channelInfoView.getHeight(), newHeight);
			anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					int val = (Integer) valueAnimator.getAnimatedValue();
					channelInfoView.getLayoutParams().height = val;
					headerHolder.requestLayout();
					headerSpacer.setMinimumHeight(headerHolder.getHeight());
				}
			});
			anim.setDuration(200).start();
		} else {
			((RelativeLayout.LayoutParams)channelInfoView.getLayoutParams()).height = newHeight;
			headerHolder.requestLayout();
			headerSpacer.setMinimumHeight(headerHolder.getHeight());
		}
	}

	private void toggleNotify(View view) {
		UpcomingAdapter.UpcomingItem holder = (UpcomingAdapter.UpcomingItem) view.getTag();
		setNotify(view, !holder.model._subscribed);
	}

	/**
	 * Turning a notification on needs push notifications enabled. If they are not, a dialog asks
	 * first, and accepting enables them and then applies the toggle. Turning off always
	 * goes straight to the notifier.
	 */
	private void setNotify(final View view, boolean enable) {
		if(enable) {
			if (NotificationSettings.isPushEnabled()) {
				UpcomingAdapter.UpcomingItem holder = (UpcomingAdapter.UpcomingItem) view.getTag();
				if(holder.model._subscribed != enable) {
					upcomingNotifier.setSubscription(holder.model._subscribed ? false : true, holder, view);
				}
			} else {
				VDialogBuilder alert = new VDialogBuilder(this);
				alert.setCancelable(true).setMessage(R.string.upcoming_notification_vapp)
						.setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								NotificationSettings.setPushEnabled(true);
								NotificationSettings.setNewVideoAlertEnabled(true);
								UpcomingAdapter.UpcomingItem holder = (UpcomingAdapter.UpcomingItem) view.getTag();
								upcomingNotifier.setSubscription(holder.model._subscribed ? false : true, holder, view);
								dialogInterface.dismiss();
							}
						})
						.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.dismiss();
							}
						});
				alert.create().show();
			}
		} else {
			UpcomingAdapter.UpcomingItem holder = (UpcomingAdapter.UpcomingItem) view.getTag();
			upcomingNotifier.setSubscription(false, holder, view);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		AnalyticsLogger.trackScreen("channel");
		sideMenuManager.resume(this);
		// Logs follower or unfollower state on every resume. This uses channel without a null
		// check, which fails if onCreate finished early.
		AnalyticsLogger.INSTANCE.logFollowing(FollowManager.INSTANCE.isFollowing(channel.seq) ? "follower" : "unfollower");
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (sideMenuManager != null) {
			sideMenuManager.pause(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (sideMenuManager != null) {
			sideMenuManager.destroy(this);
		}
		unregisterFollowReceiver();
	}

	@Override
	public void onBackPressed() {
		if (sideMenuManager == null || !sideMenuManager.handleBackPressed(this)) {
			super.onBackPressed();
		}
	}

	/**
	 * force bypasses cached data (pull to refresh, retry from the empty view). more requests the
	 * next page.
	 */
	private void loadTab(BaseTabView.TabType tabType, boolean force, boolean more) {
		switch(tabType) {
			case VIDEO:
				loadVideos(force, more);
				break;
			case UPCOMING:
				loadUpcoming(force, more);
				break;
			case INSTAGRAM:
				Toast.makeText(this, "Spec 미정", Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
		}
	}

	private void requestChannelInfo(boolean animate) {
		ChannelApi.getFanRankingInfo(channel.seq, new ResponseCallback<ChemiStatus>() {
			@Override
			public void onResponse(Response response, ChemiStatus fanInfo) {
				if (!isFinishing() && response.isSuccess() && !fanInfo.isError()) {
					channel.topFan = fanInfo;
					channelInfoView.setUserData(ChannelHomeActivity.this.channel.topFan);
				}
			}
		});
	}

	private void loadVideos(boolean force, boolean more) {
		// A request still in flight makes later calls no-ops. The field is cleared in the callback
		// only while the activity is not finishing.
		if (videoRequest == null) {
			// Without force or more and with videos already cached, this just ends any refresh
			// spinner.
			if (force || more || channel.videos == null) {
				if (more) {
					loadMoreVideos(channel.videoPage + 1);
				} else {
					requestVideos();
				}
			} else {
				listView.completeRefresh();
			}
		}
	}

	private void loadUpcoming(boolean force, boolean more) {
		if(upcomingRequest == null) {
			if (force || more || channel.upcoming == null) {
				if(more) {
					requestUpcoming(channel.upcomingPage + 1);
				} else {
					requestUpcoming(1);
				}
			} else {
				listView.completeRefresh();
			}
		}
	}

	private void requestUpcoming(final int page) {
		// The centre progress bar is shown only for a first-page load that is not a
		// pull-to-refresh, which has its own indicator.
		if (page == 1 && !listView.isRefreshing()) {
			progressBar.setVisibility(View.VISIBLE);
		}

		upcomingRequest = ChannelApi.getUpcoming(channel.seq, page, new ResponseCallback<UpcomingList>() {
			@Override
			public void onResponse(Response response, UpcomingList upcomingList) {
				LogManager.debug("ChannelHomeActivity", "requestUpcomingData response:" + response);

				if (!isFinishing()) {
					if (response.isSuccess() && !upcomingList.isError()) {
						channel.appendUpcoming(upcomingList, page);

						// Page 1 replaces the adapter contents. Later pages append.
						if (page == 1) {
							upcomingAdapter.setItems(new ArrayList<UpcomingAdapter.UpcomingItem>());
						}

						upcomingAdapter.addItems(upcomingList.items());

						// The empty-or-list choice is posted so it runs after the adapter update
						// has been laid out.
						listView.post(new Runnable() {
							@Override
							public void run() {
								if (upcomingAdapter.getCount() > 0) {
									showList();
								} else {
									showEmpty();
								}
							}
						});
					} else {
						// With nothing shown, a failure replaces the list with an error view,
						// whose text depends on connectivity. With items shown, the list is only
						// redrawn.
						if (upcomingAdapter.getCount() == 0) {
							if (NetworkUtil.isNetworkAvailable()) {
								showError();
							} else {
								showNetworkError();
							}
						} else {
							upcomingAdapter.notifyDataSetChanged();
						}
					}
					listView.completeRefresh();
					progressBar.setVisibility(View.GONE);
					upcomingRequest = null;
				}
			}
		});
	}


	private void requestVideos() {
		if (!listView.isRefreshing()) {
			progressBar.setVisibility(View.VISIBLE);
		}

		// The channel is fetched by seq when it is positive, and otherwise by code, which covers
		// launches given only a code.
		videoRequest = ChannelApi.getChannel(channel.seq > 0 ? String.valueOf(channel.seq) : channel.code, new ResponseCallback<Channel>() {
			@Override
			public void onResponse(Response response, Channel channel) {
				LogManager.debug("ChannelHomeActivity", "requestChannelHome response:" + response);
				if (!isFinishing()) {
					if (response.isSuccess() && !channel.isError()) {
						// The response's channel shadows the field. The qualified this.channel is
						// the stored model merged with the response.
						ChannelHomeActivity.this.channel.update(channel);
						ChannelHomeActivity.this.channel.applyInfo(channel);

						// Fan ranking and the view stat run only once per activity, even across
						// refreshes.
						if (!channelLoaded) {
							channelLoaded = true;
							loadFanRanking(0);
							ChannelStats.logChannelView(ChannelHomeActivity.this.channel.seq);
						}
						loadMyStar();

						if (ChannelHomeActivity.this.channel.notice != null) {
							// a channel notice switches to the upcoming tab once
							if (!upcomingTabShown) {
								upcomingTabShown = true;
								tabView.post(new Runnable() {
									@Override
									public void run() {
										tabView.setSelectedTab(BaseTabView.TabType.UPCOMING);
									}
								});
							}
						}

						if (channel.popupNotice != null) {
							showPopupNotice(channel.popupNotice);
						}

						videoAdapter.updateVideos(ChannelHomeActivity.this.channel.videos, !ChannelHomeActivity.this.channel.hasMoreVideos(), true);

						channelInfoView.setModel(ChannelHomeActivity.this.channel.model);

						if(!TextUtils.isEmpty(ChannelHomeActivity.this.channel.color)) {
							// The channel colour must parse with Color.parseColor, which throws on
							// a malformed value. The inactive colour is fixed grey.
							setTabColors(Color.parseColor(ChannelHomeActivity.this.channel.color), 0xffBBBBBB, 0);
						}

						requestChannelInfo(false);

						if (videoAdapter.getCount() > 0) {
							showList();
						} else {
							showEmpty();
						}
					} else {
						// A failure with cached videos leaves the list as it is.
						if (ChannelHomeActivity.this.channel.videos == null || ChannelHomeActivity.this.channel.videos.size() == 0) {
							if (NetworkUtil.isNetworkAvailable()) {
								showError();
							} else {
								showNetworkError();
							}
						}
					}
					listView.completeRefresh();
					progressBar.setVisibility(View.GONE);
					videoRequest = null;
				}
			}
		});
	}

	private void showPopupNotice(PopupNotice notice) {
		if (notice.type == PopupNotice.PopupType.FULL) {
			if (notice.closeType != PopupNotice.CloseType.NONE) {
				// Close times are compared in GMT+9 wall-clock millis. An expiry of -2 hides the
				// popup permanently, any later expiry suppresses it until then, and the default -1
				// means show it.
				Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+9"), Locale.US);
				long now = cal.getTimeInMillis();
				long expiry = PopupNoticePrefs.getCloseTime(this, notice.key, -1L);
				if (expiry == -2 || expiry > now) {
					return;
				}
			}

			Intent intent = new Intent(this, PopupNoticeWebviewActivity.class);
			intent.setData(Uri.parse(notice.url));
			intent.putExtra("EXTRA_POPUP_NOTICE_KEY", notice.key);
			intent.putExtra("EXTRA_CLOSE_PERIOD_TYPE", notice.closeType.name());
			intent.putExtra("mode", 1);
			startActivity(intent);
		}
	}

	private void showNotice(ChannelNotice notice) {
		LinearLayout noticeHolder = (LinearLayout)headerHolder.findViewById(R.id.notice_holder);
		// Any previous notice view is removed first, so at most one is shown at a time.
		if(noticeHolder.getChildCount() > 0) {
			noticeHolder.removeAllViews();
		}

		NoticeView noticeView = new NoticeView(this, R.layout.view_channel_notice, getResources().getDimensionPixelSize(R.dimen.view_channelhome_notice_maxheight));
		noticeView.setOnCloseListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (channel != null && channel.notice != null) {
					// Closing stores the id in NoticeStore and clears channel.notice, so showList
					// does not show it again.
					NoticeStore.INSTANCE.markHidden(channel.notice.id);
					channel.notice = null;
				}

				hideNotice();
			}
		});
		noticeView.setNotice(notice);

		noticeHolder.addView(noticeView);

		noticeHolder.setVisibility(View.VISIBLE);

		headerHolder.requestLayout();

		// The header height is valid only after relayout, so the spacer sync is posted.
		headerHolder.post(new Runnable() {
			@Override
			public void run() {
				headerSpacer.setMinimumHeight(headerHolder.getHeight());
				listView.invalidate();
			}
		});
	}

	private void hideNotice() {
		if (headerHolder != null) {
			LinearLayout noticeHolder = (LinearLayout)headerHolder.findViewById(R.id.notice_holder);
			// The height is captured before the holder is hidden. It is used to grow the first
			// content row so the list stays scrollable to the same depth.
			final int previouseHeight = noticeHolder.getHeight();
			if(noticeHolder != null) {
				if (noticeHolder.getChildCount() > 0) {
					noticeHolder.removeAllViews();
				}

				noticeHolder.setVisibility(View.GONE);
				headerHolder.requestLayout();
				headerHolder.post(new Runnable() {
					@Override
					public void run() {
						headerSpacer.setMinimumHeight(headerHolder.getHeight());
						listView.invalidate();

						if(listView.getChildAt(1) != null) {
							View heightHolder = listView.getChildAt(1).findViewById(R.id.height_holder);
							if(heightHolder != null) {
								int headerCount = listView.getHeaderViewsCount();
								// The same sizing as createEmptyView: the list height minus the
								// last header's height, plus the removed notice's height.
								int lastHeaderHeight = headerCount > 0 ? listView.getChildAt(headerCount - 1).getHeight() : 0;
								int height = listView.getHeight() - lastHeaderHeight;
								heightHolder.setMinimumHeight(height + previouseHeight);
							}
						}
					}
				});
			}
		}
	}

	private void loadMoreVideos(final int page) {
		videoRequest = ChannelApi.getRecentVideos(channel.seq, page, new ResponseCallback<RecentVideoList>() {
			@Override
			public void onResponse(Response response, RecentVideoList videoList) {
				LogManager.debug("ChannelHomeActivity", "requestRecentDataMoreImpl response:" + response);

				if (!isFinishing()) {
					if (response.isSuccess() && !videoList.isError()) {
						// On failure while loading more pages, the videos already loaded stay in
						// the adapter.
						channel.appendVideos(videoList, page);
						videoAdapter.updateVideos(channel.videos, !channel.hasMoreVideos(), true);
					} else {
						videoAdapter.notifyDataSetChanged();
					}
					videoRequest = null;
				}
			}
		});
	}

	/**
	 * offset is unused. Only one ranking request runs at a time.
	 */
	private void loadFanRanking(int offset) {
		if (fanRankingRequest == null) {
			fanRankingRequest = ChannelApi.getFanRanking(channel.seq, new ResponseCallback<FanRanking>() {
				@Override
				public void onResponse(Response response, FanRanking fanRanking) {
					LogManager.debug("ChannelHomeActivity", "requestChannelFanRankingList response:" + response);

					if (!isFinishing()) {
						if (response.isSuccess() && !fanRanking.isError()) {
							ChannelHomeActivity.this.channel.fanRanking = fanRanking;
							channelInfoView.setFanRanking(fanRanking);
						}
						fanRankingRequest = null;
					}
				}
			});
		}
	}

	public int getChannelSeq() {
		return channel == null ? -1 : channel.seq;
	}

	private ListAdapter getCurrentAdapter() {
		// addHeaderView wraps the adapter in a HeaderViewListAdapter, so it is unwrapped before
		// comparing against our adapters.
		return listView.getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter)listView.getAdapter()).getWrappedAdapter() : listView.getAdapter();
	}

	private void showEmpty() {
		EmptyStateAdapter emptyStateAdapter = null;
		if (getCurrentAdapter() instanceof EmptyStateAdapter) {
			emptyStateAdapter = (EmptyStateAdapter)getCurrentAdapter();
		} else {
			emptyStateAdapter = createEmptyView();
		}

		if (emptyStateAdapter != null) {
			if (BaseTabView.TabType.UPCOMING.equals(tabView.getCurrentTabType())) {
				emptyStateAdapter.setMessage(R.string.no_upcoming);
				emptyStateAdapter.setIcon(R.drawable.upcm_noupcm_icon);
			} else {
				emptyStateAdapter.setMessage(R.string.no_video);
				emptyStateAdapter.setIcon(R.drawable.main_novideo_icon);
			}
			listView.setAdapter(emptyStateAdapter);
			// Pull to refresh is disabled on empty and error views. Their own click handler
			// reloads with force.
			listView.setRefreshAvailable(false);
		}
	}

	private void showList() {
		BaseTabView.TabType tabType = tabView.getCurrentTabType();
		if (tabType == BaseTabView.TabType.VIDEO) {
			// The notice belongs to the upcoming tab only, so it is hidden on the video tab.
			hideNotice();
			if (getCurrentAdapter() != videoAdapter) {
				listView.setAdapter(videoAdapter);
			}
		} else if (tabType == BaseTabView.TabType.UPCOMING) {
			if (channel.notice != null) {
				showNotice(channel.notice);
			}
			if (getCurrentAdapter() != upcomingAdapter) {
				listView.setAdapter(upcomingAdapter);
			}
		}
		listView.setRefreshAvailable(true);
	}

	private void showError() {
		EmptyStateAdapter emptyStateAdapter = null;
		if (getCurrentAdapter() instanceof EmptyStateAdapter) {
			emptyStateAdapter = (EmptyStateAdapter)getCurrentAdapter();
		} else {
			emptyStateAdapter = createEmptyView();
		}

		if (emptyStateAdapter != null) {
			emptyStateAdapter.setMessage(R.string.error_temporary);
			emptyStateAdapter.setIcon(R.drawable.main_noconn_icon);
			listView.setAdapter(emptyStateAdapter);
			listView.setRefreshAvailable(false);
		}
	}

	private void showNetworkError() {
		EmptyStateAdapter emptyStateAdapter = null;
		if (getCurrentAdapter() instanceof EmptyStateAdapter) {
			emptyStateAdapter = (EmptyStateAdapter)getCurrentAdapter();
		} else {
			emptyStateAdapter = createEmptyView();
		}

		if(emptyStateAdapter != null) {
			emptyStateAdapter.setMessage(R.string.no_network_connection);
			emptyStateAdapter.setIcon(R.drawable.main_noconn_icon);
			listView.setAdapter(emptyStateAdapter);
			listView.setRefreshAvailable(false);
		}
	}

	private EmptyStateAdapter createEmptyView() {
		if (listView == null || tabView == null) return null;

		EmptyStateAdapter emptyStateAdapter = null;

		int headerCount = listView.getHeaderViewsCount();
		// The empty view fills the list height below the last header (the spacer). If no header is
		// laid out, getChildAt can return null here.
		int lastHeaderHeight = headerCount > 0 ? listView.getChildAt(headerCount - 1).getHeight() : 0;
		int height = listView.getHeight() - lastHeaderHeight;
		emptyStateAdapter = new EmptyStateAdapter(getApplicationContext(), height, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadTab(tabView.getCurrentTabType(), true, false);
			}
		});
		return emptyStateAdapter;
	}

	private void loadMyStar() {
		Bundle bundle = new Bundle();
		// Records this channel with the current time for the side menu's my-star data, on every
		// successful channel load.
		bundle.putString("_login_id", LoginManager.getUserId());
		List<MyStarEntry> channels = new ArrayList<MyStarEntry>();
		MyStarEntry entry = new MyStarEntry(channel);
		entry.setTime(System.currentTimeMillis());
		channels.add(entry);
		bundle.putParcelableArrayList("_mystar_arraylist", (ArrayList<MyStarEntry>) channels);
		myStarLoader.load(bundle);
	}

	private void setTabColors(int activeColor, int inactiveColor, int selectEffect) {
		// Tab text uses the activated state, and the talk button uses the pressed state with the
		// same two colours. selectEffect is unused.
		final int[][] states = new int[][]{new int[]{android.R.attr.state_activated}, new int[]{-android.R.attr.state_activated},};
		final int[] colors = new int[]{activeColor, inactiveColor,};
		final ColorStateList colorStateList = new ColorStateList(states, colors);
		tabView.setTabColor(colorStateList);

		final int[][] states2 = new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{-android.R.attr.state_pressed},};
		final ColorStateList colorStateList2 = new ColorStateList(states2, colors);
		talkButton.setTextColor(colorStateList2);
	}

	private void registerFollowReceiver() {
		followReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if(channel != null) {
					boolean followed = FollowManager.INSTANCE.isFollowing(channel.seq);
					if(!followed && channel.following) {
						channel.following = false;
						channelInfoView.setModel(channel.model);
					} else if(followed && !channel.following) {
						channel.following = true;
						channelInfoView.setModel(channel.model);
					}
				}
			}
		};
		// A failed registration leaves followReceiver null, so unregister skips it.
		try {
			registerReceiver(followReceiver, new IntentFilter("com.naver.vapp.following_state_change"));
		} catch (Exception e) {
			followReceiver = null;
		}
	}

	private void unregisterFollowReceiver() {
		if(followReceiver != null) {
			try {
				unregisterReceiver(followReceiver);
			} catch (Exception e) {
			}
			followReceiver = null;
		}
	}

	private ChannelVideoAdapter.VideoItemListener getVideoListener() {
		if (videoItemListener == null) {
			videoItemListener = new ChannelVideoAdapter.VideoItemListener() {
				@Override
				public void onShareWithPlaylist(VideoList videoList, int position) {
					VideoItem video = videoList.items.get(position);
					new ShareDialogHelper(ChannelHomeActivity.this, video.getShareTitle(ChannelHomeActivity.this), video.getShareUrl(), null).show();
					ChannelStats.logVideoShare(video, "channel_video");
				}

				@Override
				public void onChannelClick(VideoItem video) {
					// Only videos from another channel open a channel page, which avoids reopening
					// the current one.
					if (video.channelSeq > 0 && channel != null && video.channelSeq != channel.seq) {
						ChannelNoticeStore.openChannel(ChannelHomeActivity.this, video.channelSeq, video.channelName, true);
					}
				}

				@Override
				public void onShareVideo(VideoItem video) {
					new ShareDialogHelper(ChannelHomeActivity.this, video.getShareTitle(ChannelHomeActivity.this), video.getShareUrl(), null).show();
					ChannelStats.logVideoShare(video, "channel_upcoming");
				}

				@Override
				public void onOptionClick(VideoItem video) {
					if (video != null) {
						VideoOptionDialog dialog = new VideoOptionDialog(ChannelHomeActivity.this, video);
						dialog.show();
					}
				}

				@Override
				public void onVideoClick(VideoItem video) {
					if (video != null) {
						ChannelNoticeStore.openVideo(ChannelHomeActivity.this, video, channel.seq);
					}
				}
			};
		}
		return videoItemListener;
	}
}
