package com.peldatia.vfan.feature.board.list;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.peldatia.vfan.api.apis.PostApis;
import com.peldatia.vfan.api.caller.ApiCall;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.entity.ApiOptions;
import com.peldatia.vfan.api.entity.Page;
import com.naver.vapp.shared.VfanPreferences;
import com.peldatia.vfan.customview.VSelectorListDialogBuilder;
import com.peldatia.vfan.customview.coordinator.SmoothAppBarLayout;
import com.peldatia.vfan.customview.coordinator.base.CoordinatorViewUtils;
import com.naver.vapp.model.vfan.share.Board;
import com.peldatia.vfan.entity.Role;
import com.peldatia.vfan.feature.board.list.base.FeedBaseFragment;
import com.peldatia.vfan.feature.board.list.base.FeedRecyclerAdapter;
import com.peldatia.vfan.feature.board.list.slice.FeedUsable;
import com.peldatia.vfan.feature.board.write.FanCategoryType;
import com.peldatia.vfan.feature.channel.ChannelTabType;
import com.naver.vapp.shared.util.RxBus;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.shared.analytics.google.GAClientManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

import tv.vlive.application.Event;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Fan board tab of a channel. The board shown can be one of several fan boards when the header is
 * enabled, otherwise the channel's single fan board.
 */
public class FanFragment extends FeedBaseFragment {

    private Disposable boardEventSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved state takes precedence over the arguments, so a restored fragment keeps the
        // category it had rather than the one it was opened with.
        if (savedInstanceState != null) {
            fanCategory = (FanCategoryType) savedInstanceState.getSerializable("categories");
        } else if (getArguments() != null) {
            fanCategory = (FanCategoryType) getArguments().getSerializable("categories");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only events for this fragment's channel open the fan board screen; events for other
        // channels pass through without effect.
        boardEventSubscription = RxBus.forLifecycle(VApplication.getAppContext())
                .filter(o -> o instanceof Event.FanBoardEvent)
                .cast(Event.FanBoardEvent.class)
                .filter(event -> event.boardSeq == getChannelId())
                .subscribe(event -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tab_position", 0);
                    bundle.putParcelable("channel", channel);
                    bundle.putParcelable("my_info", myInfo);
                    bundle.putBoolean("is_refresh_enabled", true);
                    // The event's category is passed on, so the new screen opens filtered to it.
                    bundle.putSerializable("categories", event.categoryType);                  //FanCategoryType
                    Screen.FanBoard.openModalWithBundle(getContext(), bundle);

                }, throwable -> {
                    // error
                });
    }

    @Override
    protected void createAdapter() {
        adapter = new FeedRecyclerAdapter.Builder(getContext())
                .setActionListener(this)
                .setHeaderEnabled(isHeaderEnabled())
                .setLeaveMessage(hasLeaveMessage() ? getLeaveMessage() : null)
                .setFanCategory(fanCategory)
                .setChannel(channel)
                .build();
    }

    @Override
    protected ApiCall createCall(Page page, ApiOptions apiOptions) {

        // Without a board there is nothing to request, so null is returned instead of a call.
        if (getBoard() != null) {
            if (fanCategory == null) {
                return ApiCaller.getInstance()
                        .createApi(PostApis.class, apiOptions)
                        .getPosts(getBoard().getBoardId(), page);
            } else if (page == Page.FIRST_PAGE) {
                return ApiCaller.getInstance()
                        .createApi(PostApis.class, apiOptions)
                        .getPostsFirstCategory(getBoard().getBoardId(), page, fanCategory.code, sortingType.code);
            } else {
                return ApiCaller.getInstance()
                        .createApi(PostApis.class, apiOptions)
                        .getPosts(getBoard().getBoardId(), page);
            }
        } else {
            return null;
        }

    }


    @Override
    protected boolean isHeaderEnabled() {
        // The header appears only for a plus channel when the user's role is above celeb; either
        // object being null disables it.
        return channel != null
                && myInfo != null
                && channel.isPlusChannel()
                && myInfo.getRole().isAboveCeleb();
    }

    @Override
    protected boolean hasLeaveMessage() {
        return myInfo != null
                && myInfo.getRole() != Role.NOT_ALLOWED;
    }

    @Override
    public Board getBoard() {
        // The board is resolved once and cached; after that only the selector dialog replaces it.
        if (board == null && channel != null) {
            if (isHeaderEnabled()) {
                board = selectBoard(channel.getFanBoards());
            } else {
                board = channel.getFanBoard();
            }
        }
        return board;
    }

    /**
     * Returns the board whose id was saved in preferences, falling back to the first board. An
     * empty or null list gives null.
     */
    private Board selectBoard(List<Board> boardList) {
        if (boardList == null || boardList.isEmpty()) {
            return null;
        }

        VfanPreferences pref = VfanPreferences.getInstance();
        int selectedBoardId = pref.getFanboardLastSelectedId();

        Board selectedBoard = null;
        // An id of zero or less is treated as no saved choice and skips the search.
        if (selectedBoardId > 0) {
            for (Board b : boardList) {
                if (b.getBoardId() == selectedBoardId) {
                    selectedBoard = b;
                    break;
                }
            }
        }

        if (selectedBoard == null) {
            selectedBoard = boardList.get(0);
        }

        return selectedBoard;
    }

    @Override
    public void onItemClick(int position, View itemView) {
        FeedUsable feedUsable = adapter.getItem(position);
        // A tap on the board selector row opens the dialog; every other item keeps the base
        // behaviour.
        if (feedUsable != null && feedUsable.getViewType() == FeedViewType.BOARD_SELECTOR) {
            showSortingSelector();
        } else {
            super.onItemClick(position, itemView);
        }
    }

    private void showSortingSelector() {
        // Lists the channel's fan boards with the current board preselected.
        new VSelectorListDialogBuilder<Board>(getContext())
                .setItems(channel.getFanBoards())
                .setSelectedItem(getBoard())
                .setOnPositiveButtonClickListener(new VSelectorListDialogBuilder.OnPositiveButtonClickListener<Board>() {
                    @Override
                    public void onClick(Board item) {
                        VfanPreferences preferences = VfanPreferences.getInstance();
                        // The choice is saved so selectBoard picks the same board the next time
                        // one is resolved.
                        preferences.setFanboardLastSelectedId(item.getBoardId());

                        // Setting the cached board before refreshing makes the reload request the
                        // newly chosen board.
                        board = item;

                        // board 변화 발생.
                        refresh2(true);
                    }
                })
                .setTitle(getString(R.string.vfan_board_selector_title))
                .show();
    }

    @Override
    protected String getTrackingName() {
        // Produces a name like "board.123" for board id 123; it requires getBoard() to return a
        // board.
        return String.format("board.%s", getBoard().getBoardId());
    }

    @Override
    public ChannelTabType getChannelTabType() {
        return ChannelTabType.FAN;
    }

    @Override
    public View getRecyclerView() {
        return recyclerView;
    }

    @Override
    public boolean handleCoordinatorScroll(SmoothAppBarLayout appBarLayout, View target, int velocityY) {
        return CoordinatorViewUtils.handleScroll(appBarLayout, target, velocityY, getRecyclerView());
    }

    @Override
    public void onShowFragment(boolean isFromUserAction) {
        super.onShowFragment(isFromUserAction);

        GAClientManager.INSTANCE.sendScreenView("channel_fan");
    }

    @Override
    public int getTabPosition() {
        return 0;
    }

    @Override
    protected String getCategoryName() {
        return "fan";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends the bus subscription started in onViewCreated so events stop reaching this fragment
        // after it is destroyed.
        boardEventSubscription.dispose();
    }
}
