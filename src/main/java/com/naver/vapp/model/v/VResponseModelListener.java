package com.naver.vapp.model.v;

import com.naver.vapp.model.ModelListener;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.common.BaseModel;

/**
 * Interface representing response model listener
 * 
 * @param <ModelType>
 *            Type of model
 */
public interface VResponseModelListener<ModelType extends VResponseModel> extends ModelListener {

    /**
     * Listener method called when a ModelType object is parsed
     * 
     * @param modelResult
     *            result of ModelType
     * @param vResponseModel
     *            Parsed ModelType object
     */
    public void onLoadModel(ModelResult modelResult, ModelType vResponseModel);

    /**
     * Listener method called when a {@link BaseModel} object is parsed
     * 
     * @param modelResult
     *            result of {@link BaseModel}
     * @param vErrorModel
     *            Parsed {@link BaseModel} object
     */
    @Override
    public void onLoadModel(ModelResult modelResult, BaseModel vErrorModel);
}
