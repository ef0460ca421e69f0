package com.naver.vapp.model;

import com.naver.vapp.model.common.BaseModel;

/**
 * Callback receiving the load outcome together with the model; the model type must extend
 * BaseModel.
 */
public interface ModelListener<ModelType extends BaseModel> {
    void onLoadModel(ModelResult result, ModelType model);
}
