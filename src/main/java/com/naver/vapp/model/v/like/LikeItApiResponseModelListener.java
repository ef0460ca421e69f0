package com.naver.vapp.model.v.like;

import com.naver.vapp.model.ModelResult;

/**
 * Callback delivering a parsed like-it response together with the load outcome.
 */
public interface LikeItApiResponseModelListener<ResultModelType extends LikeItResultModel>
{
	/**
	 * Called when a model has been loaded.
	 * 
	 * @param modelResult
	 * 		the result code from the model loading operation
	 * 
	 * @param model
	 * 		the loaded model
	 */
	public void onLoadModel(ModelResult modelResult, LikeItApiResponseModel<ResultModelType> model);
}
