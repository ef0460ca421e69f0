package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;

import tv.vlive.model.vstore.Season;

/**
 * Adds nothing to the base ViewModel beyond fixing its model type to Season.
 */
public class SeasonViewModel extends ViewModel<Season> {}
