package com.peldatia.vfan.feature.board.detail;

import com.peldatia.vfan.entity.board.Author;

/**
 * Row model for the celeb reaction list, holding the author shown in one row.
 */
public class CelebListViewItem {
    private Author author;

    public CelebListViewItem(Author author){
        this.author = author;
    }

    public Author getAuthor() {
        return author;
    }
}
