/*
 * Reads a PostingObject from the saved state or the launching intent, gives it to
 * SelectCategoryViewModel, and shows the view model's flat item list in one RecyclerView with
 * three row kinds. Every tap on a category or "more" row changes the view model and then redraws
 * the whole list, so the adapter holds no state of its own. The view model's selections are
 * written back into the same PostingObject before it is saved or returned. In move mode, done
 * sends the move and finishes only when it succeeds.
 */
package com.peldatia.vfan.feature.board.write.selectcategory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.shared.util.ToastUtil;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.peldatia.vfan.entity.board.PostParam;
import com.peldatia.vfan.feature.board.write.selectcategory.model.BaseCategorySelectItem;
import com.peldatia.vfan.feature.board.write.selectcategory.model.CategoryItem;
import com.peldatia.vfan.feature.board.write.selectcategory.model.MoreItem;
import com.peldatia.vfan.feature.board.write.service.PostingObject;

import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;

/**
 * Category picker for the channels a post goes to, one header row per channel with its board's
 * categories below (six at most until "more" is opened) and a "no category" row. It is started
 * with "postingData", a PostingObject whose share options list the channels. In
 * WriteMode.MOVE_CATEGORY (see FanshipPost.openMoveCategory) the content holds the post id, the
 * share counts the category chosen per board and the target ids the board ids: done sends the move
 * to the server. In the other modes done returns the posting with the chosen categories in the
 * result's "postingData".
 */
public class SelectCategoryActivity extends RxActivity {

    /**
     * Any item that is neither a CategoryItem nor a MoreItem gets TYPE_CHANNEL.
     */
    private static final int TYPE_CHANNEL = 0;
    private static final int TYPE_CATEGORY = 1;
    private static final int TYPE_MORE = 2;

    /**
     * The view model is not retained across recreation. It is rebuilt in onCreate from the saved
     * posting, so only what applySelectedCategories wrote into that posting survives.
     */
    private final SelectCategoryViewModel viewModel = new SelectCategoryViewModel();
    private PostingObject postingObject;
    private CategoryAdapter adapter;
    private String noCategoryTitle;
    /**
     * The flag is cleared only on failure, because success finishes the activity.
     */
    private boolean sending;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved copy takes precedence over the intent, so choices made before a recreation,
        // which onSaveInstanceState applied, are kept.
        if (savedInstanceState != null) {
            postingObject = savedInstanceState.getParcelable("postingData");
        } else {
            postingObject = getIntent().getParcelableExtra("postingData");
        }
        // Finishing before setContentView means no done button is wired up, so onDone never runs
        // with a null posting.
        if (postingObject == null) {
            finish();
            return;
        }
        setContentView(R.layout.vfan_activity_select_category);

        // The same title goes to initialize and to toggleMoreItem, so every "no category" row has
        // one label.
        noCategoryTitle = getString(R.string.post_cate_nocate);
        viewModel.initialize(postingObject, noCategoryTitle);

        ((TextView) findViewById(R.id.select_category_title)).setText(R.string.vfan_select_category_title);
        findViewById(R.id.select_category_back).setOnClickListener(v -> finish());
        findViewById(R.id.select_category_done).setOnClickListener(v -> onDone());

        RecyclerView list = findViewById(R.id.select_category_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CategoryAdapter();
        list.setAdapter(adapter);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (postingObject != null) {
            // Selections live only in the view model, so they are copied into the posting before
            // it is parcelled; without this step the restored posting would have its earlier
            // categories.
            viewModel.applySelectedCategories();
            outState.putParcelable("postingData", postingObject);
        }
    }

    private void onDone() {
        if (postingObject.isNotMoveCategory()) {
            viewModel.applySelectedCategories();
            Intent result = new Intent();
            result.putExtra("postingData", postingObject);
            setResult(Activity.RESULT_OK, result);
            finish();
            return;
        }
        // A second tap while the move is on its way sends nothing.
        if (sending) {
            return;
        }
        sending = true;
        // This runs before the share counts and target ids are read, so the request is built from
        // the posting as this call leaves it.
        viewModel.removeUnselectedCategories();
        // In move mode the content field holds the post id.
        final String postId = postingObject.getContent();
        disposeOnDestroy(
                VfanCompat.movePostCategory2(postId, new PostParam.Builder()
                        .withPostCategories(postingObject.getShareCounts())
                        .withBoardIds(postingObject.getTargetIds())
                        .build())
                        .subscribeOn(RxSchedulers.background())
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(post -> {
                            ToastUtil.showShortResourceToast(this, R.string.post_change_done);
                            // The move is announced under the post id that the server returns;
                            // RESULT_OK carries no extra data on this path.
                            PostManager.from(this).notifyMoved(post.postId);
                            setResult(Activity.RESULT_OK);
                            finish();
                        }, throwable -> {
                            // Clearing the flag lets another tap on done retry the move.
                            sending = false;
                            ToastUtil.showShortResourceToast(this, R.string.post_change_tryagain);
                        }));
    }

    private class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // The position indexes straight into the view model's list, and getItemCount reads the
            // same list, so the two stay in step only while every change is followed by
            // notifyDataSetChanged.
            BaseCategorySelectItem item = viewModel.getCategoryItems().get(position);
            if (item instanceof CategoryItem) {
                return TYPE_CATEGORY;
            }
            if (item instanceof MoreItem) {
                return TYPE_MORE;
            }
            return TYPE_CHANNEL;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            switch (viewType) {
                case TYPE_CATEGORY:
                    return new CategoryViewHolder(inflater.inflate(R.layout.vfan_view_item_select_category, parent, false));
                case TYPE_MORE:
                    return new MoreViewHolder(inflater.inflate(R.layout.vfan_view_item_category_more, parent, false));
                default:
                    return new ChannelNameViewHolder(inflater.inflate(R.layout.vfan_view_item_channel, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BaseCategorySelectItem item = viewModel.getCategoryItems().get(position);
            if (holder instanceof CategoryViewHolder) {
                ((CategoryViewHolder) holder).bind((CategoryItem) item);
            } else if (holder instanceof MoreViewHolder) {
                // Categories opened by "more" go in at the row's own position, above it.
                ((MoreViewHolder) holder).bind(item, (moreItem, moreIndex) -> {
                    // Opening "more" inserts or removes rows, which shifts every position below,
                    // so the whole list is redrawn; the callback is a Kotlin function type, which
                    // is why it returns Unit.INSTANCE.
                    viewModel.toggleMoreItem(moreItem, moreIndex, noCategoryTitle);
                    notifyDataSetChanged();
                    return kotlin.Unit.INSTANCE;
                });
            } else if (holder instanceof ChannelNameViewHolder) {
                // The trailing row without a channel only closes the list with the bottom margin.
                boolean noChannel = item.getChannel() == null;
                ((ChannelNameViewHolder) holder).bind(item, position == getItemCount() - 1, noChannel);
            }
        }

        @Override
        public int getItemCount() {
            return viewModel.getCategoryItems().size();
        }
    }

    private class CategoryViewHolder extends RecyclerView.ViewHolder {
        private final CheckedTextView nameView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.select_category_name);
        }

        void bind(CategoryItem item) {
            nameView.setText(item.getCategory().getName());
            // The checked state is read from the view model on every bind because holders are
            // reused for other categories.
            nameView.setChecked(viewModel.isCategorySelected(item));
            // One category per channel: choosing one replaces that channel's earlier choice.
            itemView.setOnClickListener(v -> {
                // The listener is set again at each bind to capture the current item, so a reused
                // holder never selects the category it showed before.
                viewModel.selectCategory(item);
                // The whole list is redrawn because the channel's earlier choice, which is now
                // unchecked, can sit in any row.
                adapter.notifyDataSetChanged();
            });
        }
    }
}
