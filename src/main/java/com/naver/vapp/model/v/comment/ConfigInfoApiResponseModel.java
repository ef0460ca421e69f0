package com.naver.vapp.model.v.comment;

/**
 * Typed response wrapper whose payload is parsed as ConfigInfoModel.
 */
public class ConfigInfoApiResponseModel extends CommentBaseApiResponseModel<ConfigInfoModel> {
	public ConfigInfoApiResponseModel() {
		super(ConfigInfoModel.class);
	}
}
