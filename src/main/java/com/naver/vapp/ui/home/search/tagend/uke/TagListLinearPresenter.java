package com.naver.vapp.ui.home.search.tagend.uke;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.TagendTaglistBinding;
import com.naver.vapp.model.common.TagModel;
import com.naver.vapp.ui.home.search.tagend.LinearItemSpaceDecoration;

/**
 * Horizontal list of related tags. The background color depends on the bound tag.
 */
public class TagListLinearPresenter extends StubPresenter<TagendTaglistBinding, TagListLinearPresenter.Model> {

    public static class Model {
        public final TagModel tagModel;

        private Model(TagModel origin) {
            tagModel = origin;
        }
    }

    private TagModel tagModel;
    private Context context;

    public TagListLinearPresenter() {
        super(Model.class);
    }

    public static Model createModel(TagModel tagModel) {
        return new Model(tagModel);
    }

    @Override
    public void onBind(ViewHolder<TagendTaglistBinding, Model> viewHolder, Model model) {
        // This is stored so that resolveTextColor, called from item bindings, can read the last
        // bound tag.
        tagModel = viewHolder.getModel().tagModel;
        viewHolder.binder.tagList.setBackgroundColor(resolveBackgroundColor(viewHolder, model.tagModel));
        PresenterAdapter adapter = (PresenterAdapter) viewHolder.binder.tagList.getAdapter();
        if (adapter != null) {
            adapter.clear();
            adapter.addAll(model.tagModel.getRelatedTagList());
        }
    }

    public int resolveBackgroundColor(ViewHolder<TagendTaglistBinding, Model> viewHolder, TagModel tagModel) {
        // Trend tags, and tags with sequence 0, use the fixed color resource instead of the server
        // color.
        if (tagModel.getTagType().equals(TagModel.Type.TREND) || tagModel.getTagSeq() == 0) {
            return ContextCompat.getColor(viewHolder.context, R.color.ml);
        } else {
            // Throws IllegalArgumentException if the background color string is null or malformed.
            return Color.parseColor(tagModel.getBackgroundColor());
        }
    }

    /**
     * Depends on onCreate and onBind having set context and tagModel first. Before that, both are
     * null.
     */
    public int resolveTextColor () {
        if (tagModel.getTagType().equals(TagModel.Type.FIXED)) {
            return ContextCompat.getColor(context, R.color.ke);
        } else {
            return ContextCompat.getColor(context, R.color.kl);
        }
    }

    /**
     * Example: "music" becomes "#music".
     */
    public String getDisplayName(TagModel model) {
        return "#" + model.getTagName();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.Sc;
    }

    @Override
    public void onCreate(ViewHolder<TagendTaglistBinding, Model> viewHolder) {
        context = viewHolder.context;
        PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(new BindingPresenter(TagModel.class, R.layout.wg, this));
        viewHolder.binder.tagList.setLayoutManager(new LinearLayoutManager(viewHolder.context, LinearLayoutManager.HORIZONTAL, false));
        // Overscroll glow appears only when the tags overflow the width.
        viewHolder.binder.tagList.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        viewHolder.binder.tagList.addItemDecoration(new LinearItemSpaceDecoration(viewHolder.context));
        viewHolder.binder.tagList.setAdapter(adapter);
    }
}
