package com.naver.vapp.model.v.comment;

import com.naver.vapp.model.ModelListener;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.common.BaseModel;

/**
 * Adds a typed callback for config responses alongside the generic ModelListener one.
 */
public interface ConfigInfoApiResponseModelListener extends ModelListener {
	@Override
	void onLoadModel(ModelResult result, BaseModel model);

	void onLoadModel(ModelResult result, ConfigInfoApiResponseModel model);
}
