package com.naver.vapp.model.v.comment;

/**
 * Typed response wrapper whose payload is parsed as TranslationModel.
 */
public class TranslationApiResponseModel extends CommentBaseApiResponseModel<TranslationModel> {
	public TranslationApiResponseModel() {
		super(TranslationModel.class);
	}
}
