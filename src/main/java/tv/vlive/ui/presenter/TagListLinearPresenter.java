package tv.vlive.ui.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.TagendTaglistBinding;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.utils.NetworkUtil;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.tag.LinearItemSpaceDecoration;

/**
 * Shows a tag's related tags in a horizontal list with a header colored by the tag's type.
 */
public class TagListLinearPresenter extends StubPresenter<TagendTaglistBinding, TagListLinearPresenter.Model> {

    private TagModel tagModel;
    private Context context;

    public static class Model {
        public final TagModel tagModel;

        private Model(TagModel tagModel) {
            this.tagModel = tagModel;
        }
    }

    public TagListLinearPresenter() {
        super(Model.class);
    }

    public static Bundle createArguments(TagModel tagModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("TAG_MODEL", tagModel);
        return bundle;
    }

    public static Model createModel(TagModel tagModel) {
        return new Model(tagModel);
    }

    @Override
    public void onBind(ViewHolder<TagendTaglistBinding, Model> holder, Model model) {
        // The bound tag is stored in a field because the color getters called from the layout take
        // no arguments; they are valid only after a bind.
        tagModel = holder.getModel().tagModel;

        // The background is set before the adapter check, so it applies even when no adapter
        // exists.
        holder.binder.tagList.setBackgroundColor(getBackgroundColorFor(holder, model.tagModel));
        PresenterAdapter adapter = (PresenterAdapter) holder.binder.tagList.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.clear();
        // The list is cleared and refilled so a reused holder shows only this tag's related tags.
        adapter.addAll(model.tagModel.getRelatedTagList());
    }

    @Override
    public void onCreate(ViewHolder<TagendTaglistBinding, Model> holder) {
        // The context is kept for the color getters and for the click toast.
        context = holder.context;
        PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(new BindingPresenter(TagModel.class, R.layout.view_linear_tag, this));
        holder.binder.tagList.setLayoutManager(new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false));
        holder.binder.tagList.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        holder.binder.tagList.addItemDecoration(new LinearItemSpaceDecoration(holder.context));
        holder.binder.tagList.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.tagend_taglist;
    }

    public int getTitleTextColor() {
        if (tagModel.getTagType().equals(TagModel.Type.FIXED)) {
            return ContextCompat.getColor(context, R.color.common_white);
        } else {
            return ContextCompat.getColor(context, R.color.trend_tag_title_color);
        }
    }

    public int getBackgroundColorFor(ViewHolder<TagendTaglistBinding, Model> holder, TagModel tagModel) {
        // A tag's own color is used only when it is not a trend tag and its sequence is non-zero;
        // otherwise the trend title bar color is used.
        if(!tagModel.getTagType().equals(TagModel.Type.TREND) && tagModel.getTagSeq() != 0) {
            return tagModel.getBackgroundColor();
        }else {
            return ContextCompat.getColor(holder.context, R.color.trend_tagend_title_bar);
        }
    }

    public String getHashTagText(TagModel tagModel) {
        return "#" + tagModel.getTagName();
    }

    public void onTagClick(View view, TagModel tagModel) {
        // The related tag click is logged even when there is no network.
        AnalyticsLogger.getInstance().sendRelatedTagClick(tagModel.getTagName());
        if(NetworkUtil.isNetworkAvailable()) {
            Screen.Tag.pushWithBundle(view.getContext(), createArguments(tagModel));
        }else {
            Toast.makeText(context, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
        }
    }

    public int getBackgroundTintColor() {
        if(tagModel.getTagType().equals(TagModel.Type.FIXED)) {
            return ContextCompat.getColor(context, R.color.black_opa06);
        }
        return ContextCompat.getColor(context, R.color.trend_tagend_list);
    }
}
