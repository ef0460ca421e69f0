package com.naver.vapp.ui.common;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.BaseColumns;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.api.ChemiApi;
import com.naver.vapp.model.common.ApiResponseModel;
import com.naver.vapp.model.v.ModelLoadListener;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.shared.util.StringUtility;
import com.naver.vapp.ui.common.model.SearchResult;
import com.naver.vapp.ui.follow.FollowManager;
import com.naver.vapp.ui.sidemenu.data.entry.LoginEntry;
import com.naver.vapp.ui.widget.LoadMoreFooter;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.home.navigation.Screen;

public class SearchActivity extends BaseActivity implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener, View.OnTouchListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {
    /**
     * This is the right padding the query text keeps while the clear button shows, so text does
     * not run under the button.
     */
    private static final int clearPadding = DimenCalculator.dpToPx(42.0F);

    private EditText queryInput;
    private View clearButton;
    private View cancelButton;
    private ListView keywordList;
    private View keywordEmptyView;
    private View keywordDivider;
    private Button deleteKeywordButton;
    private ListView resultList;
    private View tabContainer;
    private Button tabStar;
    private Button tabVideo;
    private View emptyView;
    private View errorContainer;
    private LoginEntry loginEntry;

    private SearchLoader searchLoader = null;
    private SearchMarker searchMarker = null;
    private KeywordStore keywordStore = null;
    private KeywordAdapter keywordAdapter;
    private ResultAdapter resultAdapter;
    private LoadMoreFooter loadMoreView;
    private TextView errorMessage;
    private View focusView;
    private View keydownHolder;
    private Handler handler = null;
    private ImageView iconImage;
    private ProgressBar progressBar;

    // 최초 로딩시 채널 검색 결과가 없으면 자동으로 비디오 탭을 보여준다.
    private boolean firstLoad = true;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_search);
        this.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsLogger.sendScreen("search");
    }

    private void initialize() {
        // Initialize models and data.
        this.initModels();
        // Initialize view.
        this.initViews();
    }

    private void initViews() {
        // @formatter:off
        // Initialize tabs.
        this.tabContainer = this.findViewById(R.id.search_tab_container);

        this.tabStar = (Button) this.findViewById(R.id.search_tab_star);
        this.tabStar.setOnClickListener(this);
        this.tabVideo = (Button) this.findViewById(R.id.search_tab_video);
        this.tabVideo.setOnClickListener(this);

        // Initialize the focus holder to remove focus from edit query.
        this.keydownHolder = this.findViewById(R.id.search_keydown_holder);
        this.keydownHolder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent e) {
                // Moving focus to the hidden focus view takes it off the query field, so
                // onFocusChange hides the keyboard. Returning false lets the touch reach views
                // underneath.
                SearchActivity.this.focusView.requestFocus();
                return false;
            }
        });

        // Initialize the query field.
        this.queryInput = (EditText) this.findViewById(R.id.search_et_query);
        this.queryInput.setOnClickListener(this);
        this.queryInput.setOnKeyListener(this);
        this.queryInput.addTextChangedListener(this);
        this.queryInput.setOnFocusChangeListener(this);
        // The focus listener is attached above, so this initial focus already triggers
        // showKeyboard.
        this.queryInput.requestFocus();
        // Initialize cancel button.
        this.cancelButton = this.findViewById(R.id.search_btn_cancel);
        this.cancelButton.setOnClickListener(this);
        // Initialize the clear button.
        this.clearButton = this.findViewById(R.id.search_btn_clear);
        this.clearButton.setOnClickListener(this);
        this.clearButton.setOnTouchListener(this);
        // INVISIBLE rather than GONE keeps the field's layout stable when the button appears.
        this.clearButton.setVisibility(View.INVISIBLE);
        // Initialize keyword list.
        this.keywordList = (ListView) this.findViewById(R.id.search_lv_keyword);
        List<KeywordItem> items;
        // With no login, the keyword list starts empty instead of reading stored history.
        if (TextUtils.isEmpty(this.loginEntry.getLoginId())) {
            items = new ArrayList<KeywordItem>();
        } else {
            items = this.keywordStore.getKeywords();
        }
        this.keywordAdapter = new KeywordAdapter(this, items);
        LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View keywordListFooter = layoutInflater.inflate(R.layout.search_keyword_list_footer, null);
        // The footer is added before setAdapter. That is required for footers on older Android
        // releases.
        this.keywordList.addFooterView(keywordListFooter);
        this.keywordDivider = keywordListFooter.findViewById(R.id.search_keyword_divider);
        this.deleteKeywordButton = (Button) keywordListFooter.findViewById(R.id.search_btn_delete_keyword);
        this.deleteKeywordButton.setOnClickListener(this);
        this.deleteKeywordButton.setOnTouchListener(this);
        this.deleteKeywordButton.setVisibility(View.GONE);
        this.keywordDivider.setVisibility(View.GONE);

        this.keywordList.setAdapter(this.keywordAdapter);

        // Initialize the results list using pull to refresh behavior.
        this.resultList = (ListView) this.findViewById(R.id.search_lv_result);
        this.resultAdapter = new ResultAdapter(this, new ArrayList<SearchResultItem>());
        this.resultList.setOnItemClickListener(this);
        this.resultList.setOnScrollListener(this);

        // 리스트 상단의 패딩겸 오버레이를 만들기 위해, 리스트 헤더를 만들어 놓는다.
        View emptyHeaderView = new View(this);
        int listViewHeaderHeight = (int) this.getResources().getDimension(R.dimen.search_listview_header_height);
        emptyHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, listViewHeaderHeight));
        // The header is added before setAdapter, so ListView wraps the adapter. Every adapter
        // position is then offset by one in list callbacks.
        this.resultList.addHeaderView(emptyHeaderView);

        this.resultList.setAdapter(this.resultAdapter);

        this.loadMoreView = new LoadMoreFooter(this, R.layout.search_load_more);
        this.resultList.addFooterView(this.loadMoreView);
        this.loadMoreView.setVisibility(View.GONE);
        this.loadMoreView.setOnLoadMoreListener(new LoadMoreFooter.OnLoadMoreListener() {

            @Override
            public void onLoadMore(final LoadMoreFooter loadMoreFooter) {
                if (SearchActivity.this.tabStar.isSelected()) {
                    // Message 0 loads the next channel page and message 1 resumes video loading
                    // with the saved token. The 500 ms delay and the hasMessages checks in
                    // onScroll together let only one load be queued at a time.
                    SearchActivity.this.handler.sendEmptyMessageDelayed(0, 500);
                } else if (SearchActivity.this.tabVideo.isSelected()) {
                    SearchActivity.this.handler.sendEmptyMessageDelayed(1, 500);
                }
            }
        });

        // Initialize error view.
        this.emptyView = this.findViewById(R.id.search_lv_list_empty);
        this.keywordEmptyView = this.findViewById(R.id.search_lv_list_keyword_empty);
        this.errorContainer = this.findViewById(R.id.search_error_container);
        this.findViewById(R.id.btn_retry).setOnClickListener(this);
        this.errorMessage = (TextView) this.findViewById(R.id.tv_error_msg);

        this.focusView = this.findViewById(R.id.search_focus);

        this.iconImage = (ImageView) this.findViewById(R.id.search_iv_icon);
        this.progressBar = (ProgressBar) this.findViewById(R.id.search_progressbar);

        // Select default tab.
        this.selectTab(this.tabStar, this.tabVideo);
        // @formatter:on
    }

    private void initModels() {
        this.loginEntry = new LoginEntry(LoginManager.getUserId());
        this.keywordStore = new KeywordStore(this);
        this.searchLoader = new SearchLoader();
        this.handler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                // The message codes must match those sent by the load-more listener and checked in
                // onScroll.
                switch (msg.what) {
                case 0:
                    SearchActivity.this.searchLoader.loadNextPage();
                    break;
                case 1:
                    SearchActivity.this.searchLoader.resumeLoading();
                    break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
        case R.id.search_tab_star:
            if (!this.tabStar.isSelected()) {
                this.selectTab(this.tabStar, this.tabVideo);
            }
            break;
        case R.id.search_tab_video:
            if (!this.tabVideo.isSelected()) {
                this.selectTab(this.tabVideo, this.tabStar);
            }
            break;
        case R.id.search_btn_cancel:
            this.finish();
            break;
        case R.id.search_btn_clear:
            this.queryInput.setText("");
            this.showKeywordList();
            this.resultAdapter.clearItems();
            break;
        // View holders.
        case R.id.search_keyword_container:
        case R.id.search_video_container:
        case R.id.search_star_container:
            ListItem item = (ListItem) v.getTag(R.id.search_listitem_entry);
            item.onItemTapped(v);
            this.focusView.requestFocus();
            break;
        // Delete button.
        case R.id.search_btn_delete_keyword:
            this.keywordStore.clearKeywords();
            this.deleteKeywordButton.setVisibility(View.GONE);
            this.keywordDivider.setVisibility(View.GONE);
            this.keywordAdapter.setKeywords(new ArrayList<KeywordItem>());
            break;
        case R.id.search_btn_star_following:
            // The follow button has no tag of its own. The item comes from its direct parent,
            // which getView tags with the ChannelItem.
            ViewGroup holder = (ViewGroup) v.getParent();
            ChannelItem channelItem = (ChannelItem) holder.getTag(R.id.search_listitem_entry);
            this.toggleFollow(channelItem, v);
            break;
        case R.id.btn_retry: {
            if (this.tabStar.isSelected()) {
                this.searchLoader.restart();

            } else {
                this.searchLoader.loadLive();
            }
            break;
        }
        }
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent e) {
        int action = e.getAction();
        switch (v.getId()) {
        case R.id.search_btn_clear:
            // The clear and follow buttons rest at 0.9 alpha instead of 1 and dim to 0.5 while
            // pressed.
            this.applyTouchAlpha(v, action, 0.9f, 0.5f);
            break;
        case R.id.search_keyword_container:
            this.applyTouchAlpha(v.findViewById(R.id.search_tv_keyword), action);
            break;
        case R.id.search_video_container:
            this.applyTouchAlpha(v.findViewById(R.id.search_tv_video_name), action);
            break;
        case R.id.search_star_container:
            this.applyTouchAlpha(v.findViewById(R.id.search_tv_channel_name), action);
            break;
        case R.id.search_btn_star_following:
            this.applyTouchAlpha(v, action, 0.9f, 0.5f);
            break;
        case R.id.search_btn_delete_keyword:
            // The delete button fades its text color instead of view alpha. 127 is about half of
            // full opacity 255.
            Button btn = (Button) v;
            ColorStateList color = btn.getTextColors();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_HOVER_MOVE) {
                btn.setTextColor(color.withAlpha(127));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                btn.setTextColor(color.withAlpha(255));
            }
            break;
        }

        // Returning false lets the click listener still receive the tap after the alpha feedback.
        return false;
    }

    private void applyTouchAlpha(final View v, final int action, final float defaultAlpha, final float actionAlpha) {
        // Other actions, such as hover, leave alpha unchanged.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            v.setAlpha(actionAlpha);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            v.setAlpha(defaultAlpha);
        }
    }

    private void applyTouchAlpha(final View v, final int action) {
        this.applyTouchAlpha(v, action, 1f, 0.5f);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
        // The result list has a header row, so ListView positions are shifted by one.
        // getItemAtPosition accounts for that and returns null for the header and footer, which
        // are filtered out here.
        Object object = parent.getItemAtPosition(position);
        if (object == null || !(object instanceof SearchResultItem)) {
            return;
        }
        ((SearchResultItem) object).onItemTapped(v);
    }

    @Override
    public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        boolean handled = false;
        // Only key-down is acted on, so one Enter press searches once. Returning true keeps Enter
        // from reaching the EditText.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.queryInput.clearFocus();
            // A blank or whitespace-only query is not searched, but Enter is still consumed.
            if (this.queryInput.getText().toString().trim().length() > 0) {
                this.requestSearch();
            }
            handled = true;
        }
        return handled;

    }

    private void requestSearch() {
        if (this.tabStar.isSelected()) {
            this.searchLoader.restart();

        } else if (this.tabVideo.isSelected()) {
            this.searchLoader.loadLive();
        }

        // The keyword is saved as typed, without trimming, and after the request starts, whether
        // or not it succeeds.
        this.keywordStore.upsertKeyword(new KeywordItem(this.queryInput.getText().toString(), System.currentTimeMillis()));
    }

    private void toggleFollow(final ChannelItem channelItem, final View viewHolder) {
        // The action follows FollowManager's current state, not the button's selected state.
        if (FollowManager.INSTANCE.isFollowing(channelItem.channelModel.getChannelSeq())) {
            this.searchLoader.unfollow(channelItem, viewHolder);
        } else {
            this.searchLoader.follow(channelItem, viewHolder);
        }
    }

    private void showKeywordList() {
        this.errorContainer.setVisibility(View.INVISIBLE);
        this.tabContainer.setVisibility(View.INVISIBLE);
        // A running search is cancelled so its response cannot replace the keyword list with
        // results.
        if (!this.searchLoader.isIdle()) {
            this.searchLoader.cancelRequest();
        }

        List<KeywordItem> items = this.keywordStore.getKeywords();
        this.keywordAdapter.setKeywords(items);
        this.keywordList.setVisibility(View.VISIBLE);
        this.resultList.setVisibility(View.INVISIBLE);
        if (items.size() > 0) {
            this.deleteKeywordButton.setVisibility(View.VISIBLE);
            this.keywordDivider.setVisibility(View.VISIBLE);
        } else {
            this.deleteKeywordButton.setVisibility(View.GONE);
            this.keywordDivider.setVisibility(View.GONE);
        }
    }

    private void showResultList() {
        this.errorContainer.setVisibility(View.INVISIBLE);

        if (!this.searchLoader.isIdle()) {
            this.searchLoader.cancelRequest();
        }

        this.resultAdapter.clearItems();

        this.keywordList.setVisibility(View.INVISIBLE);
        this.resultList.setVisibility(View.VISIBLE);
    }

    private void showState(final int state) {
        this.errorContainer.setVisibility(View.INVISIBLE);
        this.emptyView.setVisibility(View.VISIBLE);
        // The visibility change is posted to the UI thread. The lines before it run at once, so
        // emptyView briefly turns visible before the switch runs.
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                switch (state) {
                // 16 matches ListItem.VIEW_TYPE_KEYWORD and shows the keyword-history empty view
                // instead of the result one.
                case 16:// ListItem.VIEW_TYPE_KEYWORD:
                    SearchActivity.this.emptyView.setVisibility(View.INVISIBLE);
                    SearchActivity.this.keywordEmptyView.setVisibility(View.VISIBLE);
                    break;
                default:
                    SearchActivity.this.emptyView.setVisibility(View.VISIBLE);
                    SearchActivity.this.keywordEmptyView.setVisibility(View.INVISIBLE);
                    break;
                }
            }
        });

    }

    private void hideEmptyState() {
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                SearchActivity.this.emptyView.setVisibility(View.INVISIBLE);
                SearchActivity.this.keywordEmptyView.setVisibility(View.INVISIBLE);
            }
        });
    }

    // region TabHandler
    private void selectTab(final View tab, final View... others) {
        tab.setSelected(true);
        for (int i = 0; i < others.length; i++) {
            others[i].setSelected(false);
        }
        // Switching tabs drops any in-flight request of the other tab before starting a new one.
        if (!this.searchLoader.isIdle()) {
            this.searchLoader.cancelRequest();
        }
        this.loadMoreView.setVisibility(View.GONE);
        Editable queryText = this.queryInput.getText();
        if (TextUtils.isEmpty(queryText)) {
            this.showKeywordList();
        } else {
            this.requestSearch();
        }
    }

    // endregion TabHandler

    private void showLoading(final boolean loading) {
        this.errorContainer.setVisibility(View.INVISIBLE);

        if (loading) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.iconImage.setVisibility(View.INVISIBLE);
        } else {
            this.progressBar.setVisibility(View.INVISIBLE);
            this.iconImage.setVisibility(View.VISIBLE);
        }
    }

    private void showError(final int resId) {
        this.errorContainer.setVisibility(View.VISIBLE);
        this.errorMessage.setText(resId);
        this.emptyView.setVisibility(View.GONE);
        this.keywordList.setVisibility(View.INVISIBLE);
        this.resultList.setVisibility(View.INVISIBLE);
    }

    // region SearchMarker
    private class SearchMarker {
    }

    // endregion SearchMarker

    // region SearchLoader
    private class SearchLoader {
        private int page = 1;
        private String liveToken = "";
        private Object pendingRequest;

        /**
         * This starts as true, so onScroll cannot trigger paging until the first response has set
         * it from result.isLast.
         */
        private boolean isLastPage = true;

        /**
         * A restart always goes back to page 1, which makes handleResponse replace the list
         * instead of appending.
         */
        public void restart() {
            this.page = 1;
            this.loadPage(this.page);
        }

        /**
         * While a request is pending, a second call does nothing. This stops overlapping requests
         * from bumping the page counter twice.
         */
        public void loadNextPage() {
            if (this.pendingRequest != null) {
                return;
            }
            // The counter is incremented before the request is made, so page 2 is the first call
            // after restart.
            this.loadPage(++this.page);
        }

        public boolean loadPage(final int page) {
            boolean requested = false;
            if (!NetworkUtil.isNetworkAvailable()) {
                SearchActivity.this.showError(R.string.no_network_connection);
            } else {
                this.pendingRequest = ChemiApi.searchChannels(SearchActivity.this.queryInput.getText().toString(), page, new ModelLoadListener() {
                    @Override
                    public void onLoadModel(final ModelResult modelResponse, final ApiResponseModel model) {
                        this.handleResponse(modelResponse, (SearchResult) model);
                    }

                    @Override
                    public void onLoadModel(final ModelResult modelResponse, final VResponseModel model) {
                        this.handleResponse(modelResponse, (SearchResult) model);
                    }

                    public void handleResponse(final ModelResult modelResponse, final SearchResult result) {
                        // A response that arrives after finish is dropped so that views are not
                        // touched.
                        if (SearchActivity.this.isFinishing()) {
                            return;
                        }

                        // A failed response or an error result shows the error container. The
                        // adapter contents stay as they were.
                        if (!modelResponse.isSuccess() || (result == null || result.isError())) {
                            SearchLoader.this.pendingRequest = null;
                            SearchActivity.this.showLoading(false);
                            SearchActivity.this.showError(R.string.error_temporary);
                        } else {
                            SearchActivity.this.showResultList();
                            List<SearchResultItem> items = new ArrayList<SearchResultItem>();
                            if (modelResponse != null && modelResponse.isSuccess()) {
                                if (page > 1) {
                                    // showResultList has only posted the clear to the main thread,
                                    // so the adapter still holds the earlier pages here and they
                                    // are copied ahead of the new page. Page 1 skips this and
                                    // replaces the list.
                                    items.addAll(SearchActivity.this.resultAdapter.items);
                                }
                                if (SearchActivity.this.tabStar.isSelected()) {
                                    List<ChannelModel> channels = result.getChannels();
                                    if (channels != null) {
                                        for (ChannelModel channel : channels) {
                                            items.add(new ChannelItem(channel));
                                        }
                                    }
                                }
                                SearchActivity.this.loadMoreView.setState(LoadMoreFooter.LoadMoreState.IDLE);
                            } else {
                                SearchActivity.this.loadMoreView.setState(LoadMoreFooter.LoadMoreState.ERROR_WAITING);
                            }

                            SearchActivity.this.resultAdapter.setItems(items);

                            SearchLoader.this.pendingRequest = null;

                            // This block runs only on the first successful channel response. If it
                            // has no channels, the activity switches to the video tab and returns
                            // early, which skips showLoading(false) and the footer update. The
                            // video search started by selectTab takes over the loading indicator.
                            if (modelResponse != null && modelResponse.isSuccess() && SearchActivity.this.firstLoad) {
                                SearchActivity.this.firstLoad = false;
                                if (result != null && (result.getChannels() == null || result.getChannels().size() == 0)) {
                                    // selectTab calls requestSearch, which runs loadLive and saves
                                    // the keyword again. firstLoad is already false, so this
                                    // cannot loop.
                                    SearchActivity.this.selectTab(SearchActivity.this.tabVideo, SearchActivity.this.tabStar);
                                    return;
                                }
                            }
                            SearchActivity.this.showLoading(false);
                            SearchLoader.this.updateLoadMoreFooter(result);
                            // A missing result counts as the last page, which stops scroll paging.
                            SearchLoader.this.isLastPage = (result == null || result.isLast) ? true : false;
                        }
                    }
                });
                requested = true;
                SearchActivity.this.showLoading(true);
            }

            return requested;
        }

        public void loadLive() {
            // The token is reset to the starting value, so a new video search begins a fresh list.
            this.liveToken = "LI1";
            this.loadQuery(this.liveToken);
        }

        /**
         * Repeats or continues the video query with the current token. It does nothing while a
         * request is in flight.
         */
        public void resumeLoading() {
            if (this.pendingRequest != null) {
                return;
            }
            this.loadQuery(this.liveToken);
        }

        private void updateLoadMoreFooter(final SearchResult result) {
            // The footer spinner shows only when this response returned at least one channel or
            // video and is not the last. An empty page hides it even if isLast is false.
            if (result != null && (result.channels != null && result.channels.size() > 0 || result.videos != null && result.videos.size() > 0) && !result.isLast) {
                SearchActivity.this.loadMoreView.setVisibility(View.VISIBLE);
                SearchActivity.this.loadMoreView.findViewById(R.id.progress).setVisibility(View.VISIBLE);
            } else {
                SearchActivity.this.loadMoreView.setVisibility(View.GONE);
                SearchActivity.this.loadMoreView.findViewById(R.id.progress).setVisibility(View.GONE);
            }
        }

        public boolean unfollow(final ChannelItem channelItem, final View viewHolder) {
            return this.updateFollow(null, channelItem, viewHolder);
        }

        public boolean follow(final ChannelItem channelItem, final View viewHolder) {
            return this.updateFollow(channelItem, null, viewHolder);
        }

        private boolean updateFollow(final ChannelItem target, final ChannelItem unfollowTarget, final View viewHolder) {
            boolean requested = false;

            // Offline, a confirm dialog with no-op actions appears and no follow request is sent.
            // The method then returns false.
            if (!NetworkUtil.isNetworkAvailable()) {
                VDialogHelper.showNetworkErrorDialog(SearchActivity.this, R.string.ok, new Runnable() {
                    @Override
                    public void run() {
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                    }
                }).show();
            } else {
                final ChannelItem item = target != null ? target : unfollowTarget;
                // Call the follow manager
                FollowManager.FollowListener listener = new FollowManager.FollowListener() {
                    @Override
                    public void onFollowResult(final int status, final ChannelModel followChannel) {
                        if (SearchActivity.this.isFinishing()) {
                            return;
                        }

                        // 161: follow state changed, 162: request failed
                        if (status == 161) {
                            // On status 161 the new state is read back from FollowManager, and the
                            // local fan count is adjusted by one so the text updates without a
                            // reload.
                            boolean isFollowing = FollowManager.INSTANCE.isFollowing(item.channelModel.getChannelSeq());
                            viewHolder.setSelected(isFollowing);
                            if (isFollowing) {
                                item.fanCount++;
                            } else {
                                item.fanCount--;
                            }

                            ViewGroup parent = (ViewGroup) viewHolder.getParent();
                            if (parent != null) {
                                TextView fanCount = (TextView) parent.findViewById(R.id.search_tv_fan_count);
                                if (fanCount != null) {
                                    String text = SearchActivity.this.getResources().getString(R.string.followers) + " " + StringUtility.formatLongNumber(item.fanCount);
                                    fanCount.setText(text);
                                }
                            }
                        } else if (status == 162) {
                            Toast.makeText(SearchActivity.this, R.string.following_failed, Toast.LENGTH_SHORT).show();
                        }

                        // Both status outcomes end the loading indicator. Other statuses only
                        // clear it without changing the UI.
                        SearchLoader.this.pendingRequest = null;
                        SearchActivity.this.showLoading(false);
                    }
                };
                if (target != null) {
                    FollowManager.INSTANCE.follow(SearchActivity.this, target.channelModel.getChannelSeq(), true, listener);
                } else {
                    FollowManager.INSTANCE.unfollow(SearchActivity.this, unfollowTarget.channelModel.getChannelSeq(), true, false, listener);
                }
                SearchActivity.this.showLoading(true);
                requested = true;
            }
            return requested;
        }

        public boolean isIdle() {
            return this.pendingRequest == null;
        }

        public void cancelRequest() {
            ChemiApi.cancel(this.pendingRequest);
            this.pendingRequest = null;
        }

        public boolean loadQuery(final String query) {
            boolean requested = false;
            if (!NetworkUtil.isNetworkAvailable()) {
                SearchActivity.this.showError(R.string.no_network_connection);
            } else {
                this.pendingRequest = ChemiApi.searchVideos(SearchActivity.this.queryInput.getText().toString(), query, new ModelLoadListener() {
                    @Override
                    public void onLoadModel(final ModelResult modelResponse, final ApiResponseModel model) {
                        this.handleResponse(modelResponse, (SearchResult) model);
                    };

                    @Override
                    public void onLoadModel(final ModelResult modelResponse, final VResponseModel model) {
                        this.handleResponse(modelResponse, (SearchResult) model);
                    };

                    public void handleResponse(final ModelResult modelResponse, final SearchResult result) {
                        if (SearchActivity.this.isFinishing()) {
                            return;
                        }

                        if (!modelResponse.isSuccess() || (result == null || result.isError())) {
                            SearchLoader.this.pendingRequest = null;
                            SearchActivity.this.showLoading(false);
                            SearchActivity.this.showError(R.string.error_temporary);
                        } else {
                            SearchActivity.this.showResultList();
                            List<SearchResultItem> items = new ArrayList<SearchResultItem>();
                            if (modelResponse != null && modelResponse.isSuccess()) {
                                // A request made with the starting token replaces the list. Any
                                // other token came from a previous response's nextToken, so its
                                // results are appended to the rows already shown.
                                if (!query.equals("LI1")) {
                                    items.addAll(SearchActivity.this.resultAdapter.items);
                                }
                                if (SearchActivity.this.tabVideo.isSelected()) {
                                    List<VideoModel> videos = result.getVideos();
                                    if (videos != null) {
                                        for (VideoModel video : videos) {
                                            if (video.getType() == VideoModel.VideoType.LIVE) {
                                                items.add(new LiveVideoItem(video));
                                            } else if (video.getType() == VideoModel.VideoType.VOD) {
                                                items.add(new VodVideoItem(video));
                                            }
                                        }
                                    }
                                    // The token only moves forward when the server returns a
                                    // non-empty nextToken. Otherwise resumeLoading repeats the
                                    // last token it used.
                                    if (!TextUtils.isEmpty(result.nextToken)) {
                                        SearchLoader.this.liveToken = result.nextToken;
                                    }
                                }
                                SearchActivity.this.loadMoreView.setState(LoadMoreFooter.LoadMoreState.IDLE);
                            } else {
                                SearchActivity.this.loadMoreView.setState(LoadMoreFooter.LoadMoreState.ERROR_WAITING);
                            }
                            SearchActivity.this.resultAdapter.setItems(items);

                            SearchLoader.this.pendingRequest = null;

                            SearchActivity.this.showLoading(false);
                            SearchLoader.this.updateLoadMoreFooter(result);
                            SearchLoader.this.isLastPage = (result == null || result.isLast) ? true : false;
                            if (modelResponse != null && modelResponse.isSuccess() && SearchActivity.this.firstLoad) {
                                SearchActivity.this.firstLoad = false;
                            }
                        }
                    }
                });
                requested = true;
                SearchActivity.this.showLoading(true);
            }

            return requested;
        }
    }

    // endregion SearchLoader

    // region ResultAdapter
    private class ResultAdapter extends BaseAdapter {
        private Context context = null;
        private List<SearchResultItem> items = null;

        private ResultAdapter(final Context context, final List<SearchResultItem> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemViewType(final int position) {
            // View types are 0, 1 and 2 only. They must stay below getViewTypeCount, or ListView
            // recycling fails. Keyword items, type 16, never enter this adapter.
            return this.items.get(position).getViewType();
        }

        @Override
        public int getViewTypeCount() {
            // This must cover every value getViewType can return for SearchResultItem subclasses
            // (star, VOD, live).
            return 3;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(final int position) {
            // Returns null for out-of-range positions instead of throwing. onItemClick relies on
            // that null check.
            return (this.items.isEmpty() || position >= this.items.size()) ? null : this.items.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, final View v, final ViewGroup parent) {
            View view = v;
            switch (this.getItemViewType(position)) {
            case 0: { // 채널
                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.search_listitem_star, null);
                }

                ChannelViewHolder holder = (ChannelViewHolder) view.getTag(R.id.search_listitem_holder);
                if (holder == null) {
                    holder = new ChannelViewHolder(view);
                    view.setTag(R.id.search_listitem_holder, holder);
                }
                ChannelItem item = (ChannelItem) this.getItem(position);
                holder.nameText.setText(item.getName());
                String profileImg = item.getProfileImageUrl();
                if (!TextUtils.isEmpty(profileImg)) {
                    ImageUtil.loadImage(profileImg, holder.profileImage, R.drawable.sidemenu_profile_noimg, R.drawable.sidemenu_profile_noimg,
                            ImageUtil.ImageType.MEDIUM_SQUARE);
                } else {
                    // With no image URL, the colour resource is used as both default and error
                    // image, and setImageUrl(null, null) makes NetworkImageView show it.
                    holder.profileImage.setDefaultImageResId(R.color.search_default_profile_color);
                    holder.profileImage.setErrorImageResId(R.color.search_default_profile_color);
                    // NoImage 를 보여주려면 strURL, imageLoader 둘다 null 을 넣어 주어야 noimage 가 들어감
                    holder.profileImage.setImageUrl(null, null);
                }

                // Every channel row opens on a tap, Channel Plus or not.
                holder.container.setOnTouchListener(SearchActivity.this);
                holder.container.setOnClickListener(SearchActivity.this);
                holder.container.setTag(R.id.search_listitem_entry, item);

                // Channel Plus rows hide follow and fan count and unbind the follow listeners,
                // since recycled views may still hold them.
                if (item.isChannelPlus()) {
                    holder.followButton.setVisibility(View.GONE);
                    holder.followButton.setOnClickListener(null);
                    holder.followButton.setOnTouchListener(null);
                    holder.chplusImage.setVisibility(View.VISIBLE);
                    holder.fanCountText.setVisibility(View.GONE);
                } else {
                    holder.followButton.setVisibility(View.VISIBLE);
                    holder.followButton.setSelected(item.isFollowing());
                    holder.followButton.setOnClickListener(SearchActivity.this);
                    holder.followButton.setOnTouchListener(SearchActivity.this);
                    holder.chplusImage.setVisibility(View.GONE);
                    holder.fanCountText.setVisibility(View.VISIBLE);
                    String fanCount = SearchActivity.this.getResources().getString(R.string.followers) + " " + StringUtility.formatLongNumber(item.getFanCount());
                    holder.fanCountText.setText(fanCount);
                }

                break;
            }
            case 1: { // VOD
                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.search_listitem_vod_video, null);
                }
                VideoViewHolder holder = (VideoViewHolder) view.getTag(R.id.search_listitem_holder);
                if (holder == null) {
                    holder = new VideoViewHolder(view);
                    view.setTag(R.id.search_listitem_holder, holder);
                }
                VodVideoItem item = (VodVideoItem) this.getItem(position);

                holder.nameText.setText(item.getTitle());

                holder.channelNameText.setText(item.getChannelName());
                holder.viewText.setText(StringUtility.formatLongNumber(item.getPlayCount()));
                holder.timeText.setText(TimeUtils.formatPlayTime(item.getPlayTime()));
                // The premium badge and Channel Plus badge never show together. Channel Plus takes
                // priority.
                holder.premiumIcon.setVisibility((item.isPaid() && !item.isChannelPlus()) ? View.VISIBLE : View.GONE);
                holder.chplusIcon.setVisibility(item.isChannelPlus() ? View.VISIBLE : View.GONE);

                String thumbnail = item.getThumbUrl();
                if (!TextUtils.isEmpty(thumbnail)) {
                    ImageUtil.loadImage(thumbnail, holder.thumbnail, R.drawable.search_noimg, R.drawable.search_noimg, ImageUtil.ImageType.HALF);
                } else {
                    holder.thumbnail.setDefaultImageResId(R.drawable.search_noimg);
                    holder.thumbnail.setErrorImageResId(R.drawable.search_noimg);
                    // NoImage 를 보여주려면 strURL, imageLoader 둘다 null 을 넣어 주어야 noimage 가 들어감
                    holder.thumbnail.setImageUrl(null, null);
                }
                holder.container.setOnTouchListener(SearchActivity.this);
                holder.container.setOnClickListener(SearchActivity.this);
                holder.container.setTag(R.id.search_listitem_entry, item);
                // 유료 또는 채널 플러스 영상이면 재생 횟수와 아이콘을 숨김.
                if (item.isPaid() || item.isChannelPlus()) {
                    holder.viewText.setVisibility(View.GONE);
                    holder.pplIcon.setVisibility(View.GONE);
                } else {
                    holder.viewText.setVisibility(View.VISIBLE);
                    holder.pplIcon.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                if (view == null) {
                    LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(R.layout.search_listitem_live_video, null);
                }
                VideoViewHolder holder = (VideoViewHolder) view.getTag(R.id.search_listitem_holder);
                if (holder == null) {
                    holder = new VideoViewHolder(view);
                    view.setTag(R.id.search_listitem_holder, holder);
                }

                LiveVideoItem item = (LiveVideoItem) this.getItem(position);

                holder.nameText.setText(item.getTitle());
                holder.channelNameText.setText(item.getChannelName());
                holder.watchingCountText.setText(StringUtility.formatLongNumber(item.getPlayCount()));
                holder.liveBadge.setVisibility(View.VISIBLE);
                holder.premiumIcon.setVisibility((item.isPaid() && !item.isChannelPlus()) ? View.VISIBLE : View.GONE);
                holder.chplusIcon.setVisibility(item.isChannelPlus() ? View.VISIBLE : View.GONE);
                String thumbnail = item.getThumbUrl();

                if (!TextUtils.isEmpty(thumbnail)) {
                    ImageUtil.loadImage(thumbnail, holder.thumbnail, R.drawable.search_noimg, R.drawable.search_noimg, ImageUtil.ImageType.HALF);
                } else {
                    holder.thumbnail.setDefaultImageResId(R.drawable.search_noimg);
                    holder.thumbnail.setErrorImageResId(R.drawable.search_noimg);
                    // NoImage 를 보여주려면 strURL, imageLoader 둘다 null 을 넣어 주어야 noimage 가 들어감
                    holder.thumbnail.setImageUrl(null, null);
                }
                holder.container.setOnTouchListener(SearchActivity.this);
                holder.container.setOnClickListener(SearchActivity.this);
                holder.container.setTag(R.id.search_listitem_entry, item);
                // 유료 또는 채널 플러스 영상이면 시청자 수와 아이콘을 숨김.
                if (item.isPaid() || item.isChannelPlus()) {
                    holder.watchingCountText.setVisibility(View.GONE);
                    holder.pplIcon.setVisibility(View.GONE);
                } else {
                    holder.watchingCountText.setVisibility(View.VISIBLE);
                    holder.pplIcon.setVisibility(View.VISIBLE);
                }
                break;
            }
            }

            return view;
        }

        /**
         * The clear is posted to the main looper, so it runs after the current call returns. Posts
         * run in order, so a later setItems in the same pass still wins.
         */
        public void clearItems() {
            new Handler(this.context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ResultAdapter.this.items.clear();
                    ResultAdapter.this.items.addAll(new ArrayList<SearchResultItem>());
                    ResultAdapter.this.notifyDataSetChanged();
                }
            });
        }

        /**
         * The list passed in is copied into the adapter's own list. The caller's list is not kept.
         */
        public void setItems(final List<SearchResultItem> items) {
            new Handler(this.context.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ResultAdapter.this.items.clear();
                    ResultAdapter.this.items.addAll(items);
                    ResultAdapter.this.notifyDataSetChanged();
                    SearchActivity.this.tabContainer.setVisibility(View.VISIBLE);
                    // An empty result shows the generic empty view (state 17). Any non-empty
                    // result hides both empty views.
                    if (items.size() > 0) {
                        SearchActivity.this.hideEmptyState();
                    } else {
                        // Any value other than 16 selects the result-list empty view in showState.
                        SearchActivity.this.showState(17);
                    }
                }
            });
        }

        private class ChannelViewHolder {
            private View container;
            private NetworkImageView profileImage;
            private TextView nameText;
            private TextView fanCountText;
            private ImageButton followButton;
            private ImageView chplusImage;

            private ChannelViewHolder(final View v) {
                this.container = v.findViewById(R.id.search_star_container);
                this.profileImage = (NetworkImageView) v.findViewById(R.id.search_niv_star_profile);
                this.nameText = (TextView) v.findViewById(R.id.search_tv_channel_name);
                this.fanCountText = (TextView) v.findViewById(R.id.search_tv_fan_count);
                this.followButton = (ImageButton) v.findViewById(R.id.search_btn_star_following);
                this.chplusImage = (ImageView) v.findViewById(R.id.chplus_image_view);
            }
        }

        private class VideoViewHolder {
            private View container;
            private NetworkImageView thumbnail;
            private TextView nameText;
            private TextView channelNameText;
            private ImageView pplIcon;
            private TextView watchingCountText; // 실시간 재생 횟수(지켜보는 사람 수)
            private TextView viewText;
            private TextView timeText;
            private ImageView liveBadge;
            private ImageView premiumIcon;
            private ImageView chplusIcon;

            private VideoViewHolder(final View v) {
                // @formatter:off
                this.container = v.findViewById(R.id.search_video_container);
                this.thumbnail = (NetworkImageView) v.findViewById(R.id.search_niv_video_thumbnail);
                this.nameText = (TextView) v.findViewById(R.id.search_tv_video_name);
                this.channelNameText = (TextView) v.findViewById(R.id.search_tv_channel_name);
                this.pplIcon = (ImageView) v.findViewById(R.id.search_iv_ppl);
                this.watchingCountText = (TextView) v.findViewById(R.id.search_tv_watching_count);
                this.viewText = (TextView) v.findViewById(R.id.search_tv_view);
                this.timeText = (TextView) v.findViewById(R.id.search_tv_time);
                this.liveBadge = (ImageView) v.findViewById(R.id.search_iv_live_badge);
                this.premiumIcon = (ImageView) v.findViewById(R.id.search_iv_premium);
                this.chplusIcon = (ImageView) v.findViewById(R.id.search_iv_chplus);
                // @formatter:on
            }
        }
    }

    // endregion ResultAdapter

    // region KeywordAdapter
    private class KeywordAdapter extends BaseAdapter {
        private Context context = null;
        private List<KeywordItem> keywords = null;

        private KeywordAdapter(final Context context, final List<KeywordItem> keywords) {
            this.context = context;
            this.keywords = keywords;
        }

        @Override
        public int getCount() {
            return this.keywords.size();
        }

        @Override
        public Object getItem(final int position) {
            return this.keywords.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, final View v, final ViewGroup parent) {
            View view = v;
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.search_listitem_keyword, null);
            }
            KeywordViewHolder holder = (KeywordViewHolder) view.getTag(R.id.search_listitem_holder);
            if (holder == null) {
                holder = new KeywordViewHolder(view);
                view.setTag(R.id.search_listitem_holder, holder);
            }
            KeywordItem item = (KeywordItem) this.getItem(position);

            holder.keywordText.setText(item.getKeyword());
            holder.container.setOnTouchListener(SearchActivity.this);
            holder.container.setOnClickListener(SearchActivity.this);
            holder.container.setTag(R.id.search_listitem_entry, item);
            DisplayMetrics dm = SearchActivity.this.getResources().getDisplayMetrics();
            AbsListView.LayoutParams containerParam = (AbsListView.LayoutParams) holder.container.getLayoutParams();
            // This height is always replaced by the position-based branch below. It only seeds new
            // LayoutParams.
            float containerHeight = 76.5f;
            int convertedHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, containerHeight, dm);
            if (containerParam == null) {
                containerParam = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, convertedHeight);
            } else {
                containerParam.height = convertedHeight;
            }

            RelativeLayout.LayoutParams textParam = (RelativeLayout.LayoutParams) holder.keywordText.getLayoutParams();

            if (textParam == null) {
                textParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            }

            int paddingLarge = 26;
            int paddingSmall = 10;
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLarge, dm);
            // Same value as padding. It is kept separate so the bottom margin can change on its
            // own.
            int paddingBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLarge, dm);
            int paddingSmallConverted = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingSmall, dm);
            convertedHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60.5f, dm);
            int convertedHeightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, dm);

            // Row sizes depend on position. A single row is 76.5dp with 26dp top and bottom
            // margins. The first row is 60.5dp (26 top, 10 bottom), the last is 60.5dp (10 top, 26
            // bottom), and middle rows are 44dp (10/10). At density 2.0 these are 153, 121 and 88
            // px.
            if (position == 0 && position == this.getCount() - 1) {
                containerParam.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 76.5f, dm);
                textParam.setMargins(textParam.leftMargin, padding, textParam.rightMargin, paddingBottom);
            } else if (position == 0) {
                containerParam.height = convertedHeight;
                textParam.setMargins(textParam.leftMargin, padding, textParam.rightMargin, paddingSmallConverted);
            } else if (position == this.getCount() - 1) {
                containerParam.height = convertedHeight;
                textParam.setMargins(textParam.leftMargin, paddingSmallConverted, textParam.rightMargin, padding);
            } else {
                containerParam.height = convertedHeightMargin;
                textParam.setMargins(textParam.leftMargin, paddingSmallConverted, textParam.rightMargin, paddingSmallConverted);
            }
            holder.container.setLayoutParams(containerParam);
            holder.keywordText.setLayoutParams(textParam);
            return view;
        }

        public void setKeywords(final List<KeywordItem> keywords) {
            Handler handler = new Handler(this.context.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    KeywordAdapter.this.keywords.clear();
                    KeywordAdapter.this.keywords.addAll(keywords);
                    KeywordAdapter.this.notifyDataSetChanged();
                    if (keywords.size() > 0) {
                        SearchActivity.this.hideEmptyState();
                    } else {
                        // 16 selects the keyword-history empty view in showState.
                        SearchActivity.this.showState(16);// ListItem.VIEW_TYPE_KEYWORD
                    }
                }
            });
        }

        private class KeywordViewHolder {
            private View container;
            private TextView keywordText;

            private KeywordViewHolder(final View v) {
                this.container = v.findViewById(R.id.search_keyword_container);
                this.keywordText = (TextView) v.findViewById(R.id.search_tv_keyword);
            }
        }
    }

    // endregion KeywordAdapter

    // region KeywordStore
    private class KeywordStore {
        private HistoryDbHelper dbHelper;

        private class HistoryDbHelper extends SQLiteOpenHelper {
            public HistoryDbHelper(final Context context) {
                // Version 1. Raising it triggers onUpgrade, which drops the table.
                super(context, "history_keyword.db", null, 1);
            }

            @Override
            public void onCreate(final SQLiteDatabase db) {
                // The keyword column is UNIQUE across the whole table, not per login. The same
                // text saved under a second login fails to insert.
                db.execSQL("CREATE TABLE " + KeywordItem.TABLE_NAME + " (" + KeywordItem._ID + " INTEGER PRIMARY KEY," + KeywordItem.COLUMN_NAME_LOGINID
                        + " TEXT, " + KeywordItem.COLUMN_NAME_KEYWORD + " TEXT UNIQUE, " + KeywordItem.COLUMN_NAME_QUERY_TIME + " LONG )");
            }

            @Override
            public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
                // Drop and rebuild the table.
                db.execSQL("DROP TABLE IF EXISTS " + KeywordItem.TABLE_NAME);
                this.onCreate(db);
            }
        }

        private KeywordStore(final Context context) {
            this.dbHelper = new HistoryDbHelper(context);
        }

        public long saveKeyword(final KeywordItem keywordItem) {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            // Each saved keyword is tagged with the current login id. getKeywords and
            // clearKeywords filter on it.
            values.put(KeywordItem.COLUMN_NAME_LOGINID, SearchActivity.this.loginEntry.getLoginId());
            // Insert the new row, returning the primary key value of the new
            // row
            long newRowId = db.insert(KeywordItem.TABLE_NAME, null, keywordItem.toContentValues(values));
            db.close();
            return newRowId;
        }

        public List<KeywordItem> getKeywords() {
            List<KeywordItem> keywords = null;
            // Without a login id the database is never opened and the history is always empty.
            if ((SearchActivity.this.loginEntry.getLoginId() == null) || (SearchActivity.this.loginEntry.getLoginId().length() < 1)) {
                keywords = new ArrayList<KeywordItem>();
            } else {
                SQLiteDatabase db = this.dbHelper.getReadableDatabase();
                Cursor cursor = db.query(KeywordItem.TABLE_NAME, new String[] { KeywordItem.COLUMN_NAME_KEYWORD, KeywordItem.COLUMN_NAME_QUERY_TIME },
                        KeywordItem.COLUMN_NAME_LOGINID + "=? ", new String[] { SearchActivity.this.loginEntry.getLoginId() }, null, null, KeywordItem.COLUMN_NAME_QUERY_TIME + " DESC");
                keywords = SearchActivity.this.readKeywords(cursor);
                cursor.close();
            }
            return keywords;
        }

        public void clearKeywords() {
            SQLiteDatabase db = this.dbHelper.getWritableDatabase();
            // Only the current login's rows are deleted. Other logins' history stays.
            String where = KeywordItem.COLUMN_NAME_LOGINID + " LIKE ? ";
            String[] args = { SearchActivity.this.loginEntry.getLoginId() };
            db.delete(KeywordItem.TABLE_NAME, where, args);
        }

        private int upsertKeyword(final KeywordItem keywordItem) {
            SQLiteDatabase db = this.dbHelper.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put(KeywordItem.COLUMN_NAME_QUERY_TIME, keywordItem.getQueryTime());

            // Matching uses LIKE, so % and _ in a keyword act as wildcards, and ASCII case is
            // ignored.
            String selection = KeywordItem.COLUMN_NAME_LOGINID + " LIKE ? AND " + KeywordItem.COLUMN_NAME_KEYWORD + " LIKE ?";
            String[] selectionArgs = { SearchActivity.this.loginEntry.getLoginId(), keywordItem.getKeyword() };
            // An existing keyword only gets its query time refreshed. This moves it to the top of
            // the DESC-ordered history.
            int updatedRows = db.update(KeywordItem.TABLE_NAME, values, selection, selectionArgs);

            // No row matched, so a new row is inserted. The return value then becomes the new row
            // id, or -1 if the insert failed, instead of a row count.
            if (updatedRows == 0) {
                // saveKeyword opens and closes its own writable handle, so this one is closed
                // first.
                db.close();
                updatedRows = (int) this.saveKeyword(keywordItem);
            }

            // The isOpen check prevents a second close when the insert branch has already closed
            // it.
            if (db.isOpen()) {
                db.close();
            }

            return updatedRows;
        }
    }

    // endregion KeywordStore

    public List<KeywordItem> readKeywords(final Cursor cursor) {
        List<KeywordItem> keywords = new ArrayList<SearchActivity.KeywordItem>();
        // The do-while below reads a row before it checks for more, so an empty cursor has to
        // return here first.
        if (cursor.getCount() < 1) {
            return keywords;
        }
        cursor.moveToFirst();
        do {
            KeywordItem keywordItem = new KeywordItem(cursor);
            keywords.add(keywordItem);
        } while (cursor.moveToNext());

        return keywords;
    }

    // region ListItem
    private abstract class ListItem implements BaseColumns {
        static final int VIEW_TYPE_STAR = 0;
        static final int VIEW_TYPE_VOD = 1;
        static final int VIEW_TYPE_LIVE = 2;
        static final int VIEW_TYPE_KEYWORD = 16;

        public abstract int getViewType();

        public abstract void onItemTapped(View view);
    }

    // endregion ListItem

    // region KeywordItem
    private class KeywordItem extends ListItem {
        // Declaration of table contract-----------------------------
        public static final String TABLE_NAME = "keyword_history";
        public static final String COLUMN_NAME_KEYWORD = "keyword";
        public static final String COLUMN_NAME_QUERY_TIME = "query_time";
        public static final String COLUMN_NAME_LOGINID = "login_id";

        protected String keyword = null;
        protected long queryTime = -1; // System current Millisecond

        public KeywordItem(final Cursor cursor) {
            this.loadFromCursor(cursor);
        }

        public KeywordItem(final String keyword, final long queryTime) {
            this.keyword = keyword;
            this.queryTime = queryTime;
        }

        public String getKeyword() {
            return this.keyword;
        }

        public long getQueryTime() {
            return this.queryTime;
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_KEYWORD;
        }

        @Override
        public void onItemTapped(final View v) {
            InputMethodManager imm = (InputMethodManager) SearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before the text is set. Setting the text fires onTextChanged
            // with a non-empty query, and then the search runs on the current tab.
            imm.hideSoftInputFromWindow(SearchActivity.this.getWindow().getDecorView().getWindowToken(), 0);
            SearchActivity.this.queryInput.setText(this.getKeyword());
            SearchActivity.this.requestSearch();
        }

        private KeywordItem loadFromCursor(final Cursor cursor) {
            int idxKeyword = cursor.getColumnIndex(COLUMN_NAME_KEYWORD);
            String keyword = cursor.getString(idxKeyword);
            int idxQueryTime = cursor.getColumnIndex(COLUMN_NAME_QUERY_TIME);
            long queryTime = cursor.getLong(idxQueryTime);

            this.keyword = keyword;
            this.queryTime = queryTime;
            return this;
        }

        public ContentValues toContentValues(final ContentValues values) {
            values.put(COLUMN_NAME_KEYWORD, this.getKeyword());
            values.put(COLUMN_NAME_QUERY_TIME, this.getQueryTime());

            return values;
        }
    }

    // endregion KeywordItem

    // region SearchResultItem
    private abstract class SearchResultItem extends ListItem {
    }

    // endregion SearchResultItem

    // region holder struct
    private abstract class VideoItem extends SearchResultItem {
        protected VideoModel video = null;

        public VideoItem(final VideoModel video) {
            this.video = video;
        }

        public String getTitle() {
            return this.video.getTitle();
        }

        public String getChannelName() {
            return this.video.getChannelName();
        }

        public String getThumbUrl() {
            return this.video.getThumb();
        }

        @Override
        public void onItemTapped(final View v) {
            ActivityUtils.playVideoModel(SearchActivity.this, this.video, -1);
        }

        public boolean isPaid() {
            // Null-safe, so a missing video or productType counts as not paid.
            return this.video != null && this.video.getProductType() != null && VideoModel.ProductType.PAID == this.video.getProductType();
        }

        public boolean isChannelPlus() {
            return this.video != null && this.video.getChannelPlusPublicYn();
        }
    }

    private class ChannelItem extends SearchResultItem {
        protected ChannelModel channelModel;
        // Kept here: the model's count is read-only, and a follow change adjusts it by one.
        protected int fanCount;

        public ChannelItem(final ChannelModel channelModel) {
            this.channelModel = channelModel;
            this.fanCount = channelModel.getFanCount();
        }

        public String getName() {
            return this.channelModel.getName();
        }

        public String getProfileImageUrl() {
            return this.channelModel.getProfileImg();
        }

        @Override
        public void onItemTapped(final View v) {
            Screen.ChannelHome.pushWithBundle(SearchActivity.this, ChannelHome.createArguments(this.channelModel));
        }

        public int getFanCount() {
            return this.fanCount;
        }

        public boolean isFollowing() {
            return FollowManager.INSTANCE.isFollowing(this.channelModel.getChannelSeq());
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_STAR;
        }

        public boolean isChannelPlus() {
            return this.channelModel.isChannelPlus();
        }
    }

    private class VodVideoItem extends VideoItem {
        public VodVideoItem(final VideoModel video) {
            super(video);
        }

        public long getPlayCount() {
            return this.video.getPlayCount();
        }

        public int getPlayTime() {
            return this.video.getPlayTime();
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_VOD;
        }
    }

    private class LiveVideoItem extends VideoItem {
        public LiveVideoItem(final VideoModel video) {
            super(video);
        }

        public long getPlayCount() {
            return this.video.getPlayCount();
        }

        @Override
        public int getViewType() {
            return VIEW_TYPE_LIVE;
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // Nothing is loaded while every row fits on screen, so a short result list never pages by
        // scrolling.
        if (totalItemCount <= 0 || totalItemCount <= visibleItemCount) {
            return;
        }
        // Load more starts only when the last row is visible, the last response was not marked
        // last, and neither delayed load message (0 or 1) is queued. This keeps one scroll from
        // queueing several page loads.
        if (firstVisibleItem + visibleItemCount == totalItemCount && !this.searchLoader.isLastPage && !this.handler.hasMessages(1) && !this.handler.hasMessages(0)) {
            this.loadMoreView.startLoadMore();
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Emptying the field, by typing or by the clear button, returns to keyword history, which
        // also cancels any running search.
        if (this.queryInput.length() > 0) {
            this.clearButton.setVisibility(View.VISIBLE);
            this.queryInput.setPadding(0, 0, SearchActivity.clearPadding, 0);
        } else {
            this.clearButton.setVisibility(View.INVISIBLE);
            this.queryInput.setPadding(0, 0, 0, 0);
            this.showKeywordList();
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        switch (v.getId()) {
        case R.id.search_et_query:
            if (hasFocus) {
                this.showKeyboard();
            } else {
                this.hideKeyboard();
            }
            break;
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInputFromInputMethod(this.queryInput.getWindowToken(), 0);
        // The holder is visible only while the keyboard is up, so taps outside the field can
        // dismiss it.
        if (this.keydownHolder != null && this.keydownHolder.getVisibility() == View.GONE) {
            this.keydownHolder.setVisibility(View.VISIBLE);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.queryInput.getWindowToken(), 0);
        if (this.keydownHolder != null && this.keydownHolder.getVisibility() == View.VISIBLE) {
            this.keydownHolder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Any pending search is cancelled before the activity closes.
        this.searchLoader.cancelRequest();
        this.focusView.requestFocus();
        super.onBackPressed();
    }
}
