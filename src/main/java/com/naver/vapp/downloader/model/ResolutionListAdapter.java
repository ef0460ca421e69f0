package com.naver.vapp.downloader.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Backs the resolution ListView with its own copy of the items; hideSize is passed to every row so
 * multi-select rows show no size.
 */
public class ResolutionListAdapter extends BaseAdapter {

    private boolean hideSize = false;

    private ArrayList<VodDownInfoVideoListModel> items = null;

    public ResolutionListAdapter(boolean hideSize) {
        super();

        this.items = new ArrayList<VodDownInfoVideoListModel>();

        this.hideSize = hideSize;
    }

    /**
     * Null or empty input leaves the adapter empty rather than failing; the list is copied, so
     * later changes to the caller's list are not seen.
     */
    public void setItems(List<VodDownInfoVideoListModel> items) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new ResolutionItemView(parent.getContext(), hideSize);
        }

        ((ResolutionItemView) convertView).setModel(getItem(position));

        return convertView;
    }

    @Override
    public VodDownInfoVideoListModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
