/*
 * Backs a ListView with rows built from Author objects. addAuthor wraps each author in a
 * CelebListViewItem, appends it and refreshes the list. getView reuses or inflates a platform
 * one-line row and shows that author's nickname.
 */
package com.peldatia.vfan.feature.board.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peldatia.vfan.entity.board.Author;

import java.util.ArrayList;
import java.util.List;

/**
 * List of the celebs who reacted to a post: one CelebListViewItem row per author, showing the
 * nickname, in the order they were added.
 */
public class CelebListViewAdapter extends BaseAdapter {
    private final List<CelebListViewItem> items = new ArrayList<>();

    public void addAuthor(Author author) {
        // Duplicates are not filtered, so adding the same author twice shows two rows.
        items.add(new CelebListViewItem(author));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CelebListViewItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        // A row whose item holds no author shows empty text.
        Author author = getItem(position).getAuthor();
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(author != null ? author.getNickname() : null);
        return convertView;
    }
}
