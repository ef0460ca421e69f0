package com.naver.vapp.ui.common.model;

import com.naver.vapp.model.v.VEmptyModel;

/**
 * A fan's chemi in one channel: the level with its fraction, whether it was calculated, and the
 * fan's rank.
 */
public class ChemiStatus extends VEmptyModel {
	public float chemiScore;
	public boolean chemiAvailable;
	public int rank;
}
