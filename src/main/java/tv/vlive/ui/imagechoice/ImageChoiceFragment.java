package tv.vlive.ui.imagechoice;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.databinding.FragmentImageChoiceBinding;
import com.naver.vapp.utils.ImageChooserUtil;
import com.navercorp.vlive.uisupport.base.RxFragment;

import java.io.File;
import java.io.IOException;

import tv.vlive.ui.dialog.SimpleDialog;

/**
 * Offers camera, album and delete actions. Results are read from the shared context's
 * activityResult rather than from this fragment's onActivityResult.
 */
public class ImageChoiceFragment extends RxFragment {

    @Nullable
    private FragmentImageChoiceBinding binding;

    @Nullable
    private ImageChoiceContext choiceContext;

    /**
     * A null file means there is nowhere to store a capture, so a dialog is shown instead. The Uri
     * is stored before launching because handleCameraResult reads it back from the context.
     */
    private void openCamera() {
        File imageFile = ImageChooserUtil.createImageFile("V");
        if (imageFile == null) {
            VDialogHelper.showCameraUnavailableDialog(getActivity());
            return;
        }
        choiceContext.imageUri.setValue(Uri.fromFile(imageFile));
        ImageChooserUtil.startCameraCapture(getActivity(), imageFile, ImageChoiceContext.Request.CAMERA.code);
        choiceContext.postEvent(ImageChoiceContext.Event.Hide);
    }

    private void openAlbum() {
        ImageChooserUtil.pickImage(getActivity(), ImageChoiceContext.Request.ALBUM.code);
        choiceContext.postEvent(ImageChoiceContext.Event.Hide);
    }

    private void clearImage() {
        choiceContext.clear();
    }

    private void hide() {
        choiceContext.postEvent(ImageChoiceContext.Event.Hide);
    }

    /**
     * The crop edits the camera capture in place: the same Uri is used as both source and output.
     */
    private void handleCameraResult(ImageChoiceContext.ActivityResult activityResult) {
        Uri source = choiceContext.imageUri.getValue();
        ImageChooserUtil.startImageEdit(getActivity(), source, source, ImageChoiceContext.Request.CROP.code);
    }

    /**
     * Picked album images are cropped into a new temp file, because the picked Uri cannot be used
     * as the output. The temp file goes in external cache when storage is mounted, otherwise in
     * internal cache. If the file cannot be created, a generic error dialog is shown.
     */
    private void handleAlbumResult(ImageChoiceContext.ActivityResult activityResult) {
        try {
            File root;
            if ("mounted".equals(Environment.getExternalStorageState())) {
                root = getActivity().getExternalCacheDir();
            } else {
                root = getActivity().getCacheDir();
            }
            File image = File.createTempFile(ImageChooserUtil.generateFileName(), "jpg", root);
            Uri output = Uri.fromFile(image);
            ImageChooserUtil.startImageEdit(getActivity(), activityResult.data.getData(), output, ImageChoiceContext.Request.CROP.code);
        } catch (IOException e) {
            SimpleDialog.builder(getActivity())
                    .setMessage(R.string.vfan_common_error_unknown)
                    .show()
                    .subscribe();
        }
    }

    /**
     * Only a non-null crop Uri that resizes successfully updates imagePath. In any other case the
     * previous path is kept.
     */
    private void handleCropResult(ImageChoiceContext.ActivityResult activityResult) {
        ImageChooserUtil.scanMediaFile(getActivity(), activityResult.data.getData());
        Uri source = activityResult.data.getData();
        if (source != null) {
            File crop = ImageChooserUtil.resizeForUpload(getActivity(), source);
            if (crop != null) {
                choiceContext.imagePath.setValue(crop.getAbsolutePath());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the activity is not a Delegate, choiceContext stays null and onViewCreated wires
        // nothing.
        if (getActivity() instanceof ImageChoiceContext.Delegate) {
            choiceContext = ((ImageChoiceContext.Delegate)getActivity()).getChoiceContext();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentImageChoiceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (choiceContext == null) {
            return;
        }
        binding.getRoot().setOnClickListener((v) -> hide());
        binding.cameraLayout.setOnClickListener((v) -> openCamera());
        binding.albumLayout.setOnClickListener((v) -> openAlbum());
        binding.deletePhotoLayout.setOnClickListener((v) -> clearImage());
        // All subscriptions are disposed on destroy. Each result stream checks the request code
        // and RESULT_OK, so cancelled or unrelated results are ignored.
        disposeOnDestroy(
                choiceContext.activityResult
                        .filter(result -> result.requestCode == ImageChoiceContext.Request.CAMERA.code)
                        .filter(result -> result.resultCode == Activity.RESULT_OK)
                        .subscribe(this::handleCameraResult),
                choiceContext.activityResult
                        .filter(result -> result.requestCode == ImageChoiceContext.Request.ALBUM.code)
                        .filter(result -> result.resultCode == Activity.RESULT_OK)
                        .subscribe(this::handleAlbumResult),
                choiceContext.activityResult
                        .filter(result -> result.requestCode == ImageChoiceContext.Request.CROP.code)
                        .filter(result -> result.resultCode == Activity.RESULT_OK)
                        .subscribe(this::handleCropResult),
                choiceContext.imagePath.observeWithCurrent()
                        .subscribe(path -> {
                            // observeWithCurrent emits the current path at once, so the delete
                            // button starts in the right state.
                            if (TextUtils.isEmpty(path)) {
                                binding.deletePhotoLayout.setVisibility(View.GONE);
                            } else {
                                binding.deletePhotoLayout.setVisibility(View.VISIBLE);
                            }
                        })
        );
    }

}
