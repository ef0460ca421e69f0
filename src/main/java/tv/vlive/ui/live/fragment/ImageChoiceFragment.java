package tv.vlive.ui.live.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.databinding.FragmentLiveImageChoiceBinding;
import com.naver.vapp.utils.ImageChooserUtil;

import java.io.File;

import tv.vlive.ui.home.record.RecordLog;
import tv.vlive.ui.live.LiveActivityRequest;
import tv.vlive.ui.live.LiveActivityResult;
import tv.vlive.ui.live.LiveEvent;
import tv.vlive.ui.live.LiveFragment;

/**
 * Sheet for choosing a thumbnail from the camera or the album, or removing the current one, with
 * the picked image then passed through a crop step.
 */
public class ImageChoiceFragment extends LiveFragment {

  private FragmentLiveImageChoiceBinding binding;

  private void onAlbumResult(LiveActivityResult result) {

    // If the output file cannot be created, outputUri stays null and is passed to the editor as
    // null.
    File file = ImageChooserUtil.createImageFile("V");
    Uri outputUri = null;

    if (file != null) {
      outputUri = Uri.fromFile(file);
    }
    ImageChooserUtil.startImageEdit(getActivity(), result.data.getData(), outputUri, LiveActivityRequest.CROP.code);
  }

  private void onCameraResult(LiveActivityResult result) {
    Uri uri = liveContext.localThumbUri.getValue();

    // The camera writes to the file stored in localThumbUri, and the crop reads from and
    // overwrites that same file.
    ImageChooserUtil.startImageEdit(getActivity(), uri, uri, LiveActivityRequest.CROP.code);
  }

  private void onCropResult(LiveActivityResult result) {

    ImageChooserUtil.scanMediaFile(getActivity(), result.data.getData());
    final Uri uri = result.data.getData();

    if (uri != null) {
      File resizedFile = ImageChooserUtil.resizeForUpload(getActivity(), uri);
      if (resizedFile != null) {
        // The preview uses the resized file's path parsed as a Uri, not the crop result itself.
        liveContext.localVideoUri.setValue(Uri.parse(resizedFile.getAbsolutePath()));
        RecordLog.logMessage(ImageChoiceFragment.class.getSimpleName(), "Attach Image " + uri.getPath());
      }
    }
  }

  private void openAlbum() {
    ImageChooserUtil.pickImage(getActivity(), LiveActivityRequest.ALBUM.code);
    liveContext.sendEvent(LiveEvent.HIDE_IMAGE_CHOICE);
  }

  private void hideImageChoice() {
    liveContext.sendEvent(LiveEvent.HIDE_IMAGE_CHOICE);
  }

  private void openCamera() {
    File file = ImageChooserUtil.createImageFile("V");

    if (file == null) {
      VDialogHelper.showCameraUnavailableDialog(getActivity());
      return;
    }
    // The target Uri is stored before capture so that onCameraResult can find the file once the
    // activity returns.
    liveContext.localThumbUri.setValue(Uri.fromFile(file));
    ImageChooserUtil.startCameraCapture(getActivity(), file, LiveActivityRequest.CAMERA.code);

    liveContext.sendEvent(LiveEvent.HIDE_IMAGE_CHOICE);
  }

  private void removeSelectedImage() {
    liveContext.clearLocalMedia();
    liveContext.sendEvent(LiveEvent.HIDE_IMAGE_CHOICE);
  }

  @Override @Nullable
  public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {

    binding = FragmentLiveImageChoiceBinding.inflate(layoutInflater, viewGroup, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    if (liveContext == null) {
      return;
    }

    binding.getRoot().setOnClickListener(v -> hideImageChoice());

    binding.cameraButton.setOnClickListener(v -> openCamera());

    binding.albumButton.setOnClickListener(v -> openAlbum());

    binding.removeButton.setOnClickListener(v -> removeSelectedImage());

    // Only RESULT_OK results are handled; a cancelled camera, album or crop does nothing.
    liveContext.liveActivityResult.filter(
        result -> result.requestCode == LiveActivityRequest.CAMERA.code).filter(
        result -> result.resultCode == Activity.RESULT_OK).subscribe(this::onCameraResult);

    liveContext.liveActivityResult.filter(
        result -> result.requestCode == LiveActivityRequest.ALBUM.code).filter(
        result -> result.resultCode == Activity.RESULT_OK).subscribe(this::onAlbumResult);

    liveContext.liveActivityResult.filter(
        result -> result.requestCode == LiveActivityRequest.CROP.code).filter(
        result -> result.resultCode == Activity.RESULT_OK).subscribe(this::onCropResult);

    liveContext.localVideoUri.subscribe(uri -> {
      // The remove button is hidden only when there is neither a thumbnail URL nor a local image,
      // with the check made by reference against Uri.EMPTY.
      if (TextUtils.isEmpty(liveContext.thumbUrl) && liveContext.localVideoUri.getValue() == Uri.EMPTY) {
        binding.removeButton.setVisibility(View.GONE);
      } else {
        binding.removeButton.setVisibility(View.VISIBLE);
      }
    });
  }
}
