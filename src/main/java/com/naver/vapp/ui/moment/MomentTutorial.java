package com.naver.vapp.ui.moment;

/**
 * Holds a page number for the moment tutorial.
 */
public class MomentTutorial {

	public int pageNo;

	public MomentTutorial(int pageNo) {
		this.pageNo = pageNo;
	}

}
