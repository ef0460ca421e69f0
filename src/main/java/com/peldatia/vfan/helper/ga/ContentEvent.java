package com.peldatia.vfan.helper.ga;

/**
 * Content actions whose labels become the event action.
 */
public enum ContentEvent {

    SHOW("show"),
    SHARE("share"),
    POST("post"),
    COMMENT("comment"),
    LIKE("like"),
    REPLY("reply");

    private String label;
    private ContentEvent(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
