package com.naver.vapp.ui.home.search.tagend.uke;

/**
 * Marker type with no fields, used as an error placeholder item.
 */
public class TagErrorModel {

}
