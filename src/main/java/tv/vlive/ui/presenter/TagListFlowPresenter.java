package tv.vlive.ui.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubTaglistBinding;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.utils.NetworkUtil;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.Recent;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.tag.FlowTagSpaceDecoration;

/**
 * Shows trending and fixed tags as two wrapping flexbox lists, each filtered to its own tag type.
 */
public class TagListFlowPresenter extends StubPresenter<StubTaglistBinding, TagListFlowPresenter.Model> {

    public static class Model {
        Recent.TagList tagList;
        public Model(Recent.TagList tagList) {
            this.tagList = tagList;
        }
    }

    public TagListFlowPresenter() {
        super(Model.class);
    }

    @Override
    public void onBind(ViewHolder<StubTaglistBinding, Model> holder, Model item) {
        PresenterAdapter trendAdapter = (PresenterAdapter) holder.binder.trendTagRecyclerView.getAdapter();
        PresenterAdapter fixedAdapter = (PresenterAdapter) holder.binder.fixedTagRecyclerView.getAdapter();
        if (trendAdapter != null) {
            trendAdapter.clear();
            // Entries in a list whose type does not match are skipped, so a mixed list still shows
            // only the right kind of tag.
            if(item.tagList.trendTagList != null && item.tagList.trendTagList.size() > 0) {
                for(TagModel tagModel : item.tagList.trendTagList) {
                    if(tagModel.getTagType() == TagModel.Type.TREND) {
                        trendAdapter.addObject(tagModel);
                    }
                }
            }
        }
        if (fixedAdapter != null) {
            fixedAdapter.clear();
            if(item.tagList.fixedTagList != null && item.tagList.fixedTagList.size() > 0) {
                for(TagModel tagModel : item.tagList.fixedTagList) {
                    if(tagModel.getTagType() == TagModel.Type.FIXED) {
                        fixedAdapter.addObject(tagModel);
                    }
                }
            }
        }
    }

    /**
     * Per-tag view model shared by both lists and by TagListItemPresenter.
     */
    public static class TagListFlowViewModel extends ViewModel<TagModel> {
        public void onTagClick(View view) {

            // The click is logged even without a network, and it is logged as fixed or trend by
            // the tag's type.
            Bundle data = createArguments(getModel());

            if(getModel().getTagType().equals(TagModel.Type.FIXED)) {
                AnalyticsLogger.getInstance().sendFixedTagClick(getModel().getTagName());
            } else {
                AnalyticsLogger.getInstance().sendTrendTagClick(getModel().getTagName());
            }

            if(NetworkUtil.isNetworkAvailable()) {
                Screen.Tag.pushWithBundle(view.getContext(), data);
            }else {
                Toast.makeText(context, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
            }
        }

        public String getHashTagText() {
            return "#" + getModel().getTagName();
        }

        /**
         * Fixed tags use their own background color as the text color; every other type uses the
         * shared trend color.
         */
        public int getTagTextColor() {
            if(getModel().getTagType().equals(TagModel.Type.FIXED)) {
                return getModel().getBackgroundColor();
            }else {
                return ContextCompat.getColor(getContext(), R.color.flow_trend_tag_text);
            }
        }
    }

    @Override
    public void onCreate(ViewHolder<StubTaglistBinding, Model> holder) {

        // Both lists are built the same way, each with its own adapter, layout manager and
        // decoration, since one instance cannot serve two RecyclerViews.
        PresenterAdapter trendAdapter = new PresenterAdapter();
        trendAdapter.addPresenter(new ViewModelPresenter(TagModel.class, R.layout.view_flow_tag, TagListFlowViewModel.class));
        holder.binder.trendTagRecyclerView.setLayoutManager(createLayoutManager(holder.context));
        holder.binder.trendTagRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        holder.binder.trendTagRecyclerView.addItemDecoration(new FlowTagSpaceDecoration(holder.context, 4));
        holder.binder.trendTagRecyclerView.setAdapter(trendAdapter);

        PresenterAdapter fixedAdapter = new PresenterAdapter();
        fixedAdapter.addPresenter(new ViewModelPresenter(TagModel.class, R.layout.view_flow_tag, TagListFlowViewModel.class));
        holder.binder.fixedTagRecyclerView.setLayoutManager(createLayoutManager(holder.context));
        holder.binder.fixedTagRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        holder.binder.fixedTagRecyclerView.addItemDecoration(new FlowTagSpaceDecoration(holder.context, 4));
        holder.binder.fixedTagRecyclerView.setAdapter(fixedAdapter);
    }

    public static Model createModel(Recent.TagList tagList) {
        return new Model(tagList);
    }

    /**
     * A new layout manager is returned on every call, because a RecyclerView cannot share one.
     */
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Swallows layout exceptions thrown by the flexbox layout manager
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context) {

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                try {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    return super.scrollVerticallyBy(dy, recycler, state);
                } catch (Exception e) {
                    // A failed scroll reports that no distance was consumed.
                    return 0;
                }
            }
        };
        // ROW direction places tags left to right and wraps them onto new lines.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        return layoutManager;
    }

    public static Bundle createArguments(TagModel tagModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TAG_MODEL", tagModel);
        return bundle;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_taglist;
    }

}
