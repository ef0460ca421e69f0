package com.naver.vapp.ui.successive.uke.model;

/**
 * Marker type with no data; its class alone selects the bottom rounded section row.
 */
public class RoundRectangleBottom {

}
