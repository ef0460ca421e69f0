package com.naver.vapp.model.v.chemi;

import com.naver.vapp.model.v.VEmptyModel;

import java.util.ArrayList;
import java.util.Date;

/**
 * A fan's activity in one channel: counts, and the chemi level of each recent day, the last one
 * on baseDate.
 */
public class ChemiHistory extends VEmptyModel {
	public int liveCount;
	public int videoCount;
	public int shareCount;
	public int visitCount;
	public Date baseDate;
	public ArrayList<Float> dailyScores;
}
