package com.peldatia.vfan.api.entity;

import java.util.HashMap;

/**
 * Map for paging
 */
public class Page extends HashMap<String, String> {
    /**
     * Shared empty page meaning "start from the beginning"; it is mutable, so do not put entries
     * in it.
     */
    public static final Page FIRST_PAGE = new Page();

    public Page(HashMap items) {
        super(items);
    }

    private Page() {
    }
}
