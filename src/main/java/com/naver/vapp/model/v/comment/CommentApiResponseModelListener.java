package com.naver.vapp.model.v.comment;

import com.naver.vapp.model.ModelListener;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.common.BaseModel;

/**
 * Adds a typed overload next to the generic ModelListener callback, so implementers must provide
 * both.
 */
public interface CommentApiResponseModelListener extends ModelListener {
    void onLoadModel(ModelResult modelResult, CommentApiResponseModel commentApiResponseModel);

    @Override
    void onLoadModel(ModelResult modelResult, BaseModel baseModel);
}
