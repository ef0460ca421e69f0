package com.peldatia.vfan.feature.board.write.entity;

public enum DragDropItemViewType {
    POST_CONTENT("content"), POST_PHOTO("photo"), POST_VIDEO("video"), POST_DUMMY("dummy"), POST_UNKNOWN(null);

    private String label;

    DragDropItemViewType(String label) {
        this.label = label;
    }

    /**
     * Returns null when the index matches no constant, rather than POST_UNKNOWN.
     */
    public static DragDropItemViewType findByOrdinal(int index) {
        DragDropItemViewType[] items = DragDropItemViewType.values();
        for (DragDropItemViewType viewType : items) {
            if (viewType.ordinal() == index) {
                return viewType;
            }
        }
        return null;
    }

    /**
     * The label is null for POST_UNKNOWN.
     */
    public String getName() { return label; }

}
