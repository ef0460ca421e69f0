package com.naver.vapp.model.v.load;

import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.common.BaseModel;

/**
 * Callback of a video status load. The loader calls the VideoLoadResult form; a listener may take it there,
 * or as any response in the second form.
 */
public interface VideoLoadListener {

    default void onLoadModel(ModelResult result, VideoLoadResult content) {
        onLoadModel(result, (BaseModel) content);
    }

    default void onLoadModel(ModelResult result, BaseModel model) {
    }
}
