package com.naver.vapp.model.v.comment;

/**
 * Binds the result type so loadJson can build a CommentResultModel through its JsonParser
 * constructor.
 */
public class CommentApiResponseModel extends CommentBaseApiResponseModel<CommentResultModel> {
    public CommentApiResponseModel() {
        super(CommentResultModel.class);
    }
}
