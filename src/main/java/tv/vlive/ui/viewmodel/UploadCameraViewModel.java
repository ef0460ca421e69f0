package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;

import tv.vlive.ui.model.UploadCamera;

/**
 * Layout-only row; the annotation supplies the layout and model class and no bound data is added.
 */
@ViewModelConfig(
        layoutResId = R.layout.view_upload_camera,
        modelClass = UploadCamera.class
)
public class UploadCameraViewModel extends ViewModel<UploadCamera> {

}
