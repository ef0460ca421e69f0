package com.naver.vapp.ui.successive.uke.model;

/**
 * Marker type with no data; its class alone selects the row to show.
 */
public class EmailVerifiedMessage {

}
