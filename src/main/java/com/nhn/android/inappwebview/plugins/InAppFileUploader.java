package com.nhn.android.inappwebview.plugins;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.nhn.android.system.RuntimePermissions;
import com.nhn.android.webviewcore.R;
import com.nhn.webkit.FileChooserParams;
import com.nhn.webkit.WebView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves file inputs for a WebView. It asks for permission, builds a camera, recorder or
 * document-picker intent, and hands the picked Uri to the pending callback. The host must forward
 * activity results to onResult, which only acts on FILECHOOSER_RESULT_CODE.
 */
public class InAppFileUploader {
    // Camera
    public static final String MEDIA_SOURCE_CAMERA = "camera";
    // Microphone
    public static final String MEDIA_SOURCE_MIC = "microphone";
    // Camcorder
    public static final String MEDIA_SOURCE_CAM = "camcorder";

    public static final String MEDIA_SOURCE_FILE = "filesystem";

    // For example, if mime type was image/*, following scheme
    // can be used in html : <input type="file" capture="camera">
    public static final String MEDIA_SOURCE_KEY = "capture";

    private static final int FILECHOOSER_RESULT_CODE = 128;

    /**
     * Keys must equal the accept value exactly. Values are names of (String, String) methods in
     * this class that openChooser looks up by reflection, so renaming selectImage and the others
     * breaks dispatch without a compile error.
     */
    public static Map<String, String> MEDIA_TYPE_MAP;
    static {
        MEDIA_TYPE_MAP = new HashMap<String, String>();
        MEDIA_TYPE_MAP.put("*/*", "selectAll");
        MEDIA_TYPE_MAP.put("image/*", "selectImage");
        MEDIA_TYPE_MAP.put("video/*", "selectVideo");
        MEDIA_TYPE_MAP.put("audio/*", "selectAudio");
    }

    public Context mContext = null;
    public Fragment mFragment = null;
    public String mCameraFilePath = null;

    public ValueCallback<Uri> mUploadMsg = null;

    /**
     * The array callback is set by onShowFileChooser and mUploadMsg is the single-Uri callback.
     * onResult serves mUploadMsg first, and only one of the two receives each result.
     */
    public ValueCallback<Uri[]> mUploadMsgs = null;

    // 선택기 실행 실패 후 기본 파일 선택기를 대신 실행했는지 여부
    public boolean mCaughtActivityNotFoundException = false;

    public static interface FileChooserListener {
        boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);

        void uploadFile(ValueCallback<Uri> uploadMsg, String acceptType, String capture);
    }

    public InAppFileUploader(Context context) {
        mContext = context;
    }

    public InAppFileUploader(Context context, Fragment fragment) {
        mFragment = fragment;
        mContext = context;
    }

    /**
     * Resolves the array callback with null, which ends the pending file selection with no file.
     */
    private void cancelUpload() {
        if (mUploadMsgs != null) {
            mUploadMsgs.onReceiveValue(null);
        }
    }

    public void finish() {
        mContext = null;
        mFragment = null;

        mUploadMsg = null;
        mCaughtActivityNotFoundException = false;
    }

    /**
     * The callback is stored before anything launches so onResult can reach it. Returning true
     * means this class takes on answering filePathCallback.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Callback 처리를 위해 저장해 둠
        mUploadMsgs = filePathCallback;

        // capture가 설정된 경우 camera, camcorder, microphone 처리를 해야 함
        if(fileChooserParams.isCaptureEnabled()){
            String[] acceptType = fileChooserParams.getAcceptTypes();
            String mimeType = "*/*";
            if(acceptType != null && acceptType.length != 0){
                mimeType = acceptType[0];
            }

            String mediaSource = InAppFileUploader.MEDIA_SOURCE_FILE;
            // Mime type에 따른 사진 촬영, 동영상 촬영, 녹음 모드 결정함
            if(mimeType.startsWith("image")){
                // Prefix test, so "image/png" also selects the camera. Any other type keeps
                // "filesystem".
                mediaSource = InAppFileUploader.MEDIA_SOURCE_CAMERA;
            } else if(mimeType.startsWith("video")){
                mediaSource = InAppFileUploader.MEDIA_SOURCE_CAM;
            } else if(mimeType.startsWith("audio")){
                mediaSource = InAppFileUploader.MEDIA_SOURCE_MIC;
            }
            // No single-Uri callback here, because the result goes to mUploadMsgs.
            uploadFile(null, mimeType, mediaSource);
        }else{
            String[] acceptType = fileChooserParams.getAcceptTypes();
            String mimeType = "*/*";
            if(acceptType != null && acceptType.length != 0) {
                mimeType = acceptType[0];
            }

            uploadFile(null, mimeType, null);
        }

        return true;
    }

    public void uploadFile(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        Activity activity = (Activity)mContext;

        if (acceptType == null || acceptType.length() == 0)
        {
            requestAttachPermission(uploadMsg, acceptType, capture);
            return;
        }

        if (acceptType.equals("audio/*") || (capture != null && capture.equals(MEDIA_SOURCE_MIC)))
        {
            // 오디오인 경우 -> 녹음권한 체크
            RuntimePermissions.requestMic(activity, new RuntimePermissions.OnPermissionResult() {
                @Override
                public void onResult(int reqCode, boolean result, String[] permissions) {
                    // The chooser opens whether or not the permission was granted. The select
                    // methods check the permission again themselves.
                    openChooser(uploadMsg, acceptType, capture);
                }
            });
        }
        else if (acceptType.equals("video/*") ||acceptType.equals("image/*") || (capture != null &&
            (capture.equals(MEDIA_SOURCE_CAMERA)  || capture.equals(MEDIA_SOURCE_CAM)))) {
            // 카메라인 경우 -> 카메라 권한 체크
            RuntimePermissions.requestCamera(activity, new RuntimePermissions.OnPermissionResult() {
                @Override
                public void onResult(int reqCode, boolean result, String[] permissions) {
                    openChooser(uploadMsg, acceptType, capture);
                }
            });
        } else if(acceptType.equals("*/*")) {
            // 파일 선택기 호출 : createDefaultOpenableIntent 부분
            requestAttachPermission(uploadMsg, acceptType, capture);

        } else {
            // 파일 선택기 호출
            requestAttachPermission(uploadMsg, acceptType, capture);
        }
    }


    // camera 권한을 요청한 뒤 파일 선택기를 호출함
    public void requestAttachPermission(final ValueCallback<Uri> uploadMsg, final String acceptType, final String capture) {
        Activity activity = (Activity)InAppFileUploader.this.mContext;

        // Camera permission is requested even for a generic file pick so the chooser can offer
        // capture apps when it is granted.
        RuntimePermissions.requestCamera(activity, new RuntimePermissions.OnPermissionResult() {
            @Override
            public void onResult(int reqCode, boolean result, String[] permissions) {
                openChooser(uploadMsg, acceptType, capture);
            }
        });
    }

    // acceptType 및 capture 파라메터에 따라 적절한 채널 선탤 수단을 실행
    public void openChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
    {
        String[] evalList;
        String mimeType = "*/*";
        String mediaSource;
        Method eval;

        // Both attributes absent: plain system chooser over any openable file. An empty but
        // non-null acceptType does not take this path.
        if (acceptType == null && capture == null) {
            // accept, capture 속성이 모두 없으면 기본 파일 선택기를 연다.
            mUploadMsg = uploadMsg;
            // Here the callback is stored before the launch; the other paths store it right after.
            startActivity(Intent.createChooser(createOpenableIntent("*/*"), "Select File"));
            return;
        }

        if (acceptType != null && acceptType.trim().length() > 0) {
            mimeType = acceptType;
        }
        evalList = mimeType.split(";");
        mimeType = evalList[0];

        mediaSource = InAppFileUploader.MEDIA_SOURCE_FILE;
        if (capture != null && capture.length() > 0) {
            // input type="file" 태그 내에 capture 속성이 존재하면...
            mediaSource = capture;
        }

        if (capture != null && capture.equals(MEDIA_SOURCE_FILE))
        {
            // 만약 capture속성의 값이 filesystem이면 accept 속성 값에서 capture를 추출해 낸다.
            for (String field : evalList)
            {
                // A field counts only when it splits into exactly two parts, so "capture" alone or
                // "a=b=c" is ignored.
                String[] tfield = field.split("=");
                if (tfield.length == 2)
                {
                    if (MEDIA_SOURCE_KEY.equals(tfield[0]))
                    {
                        mediaSource = tfield[1];
                    }
                }
            }
        }

        eval = null;
        String evalName = MEDIA_TYPE_MAP.get(mimeType);
        if (evalName != null)
        {
            try
            {
                // MIME 타입에 맞는 선택 메서드 호출
                eval = this.getClass().getDeclaredMethod(evalName, new Class[]{String.class, String.class});
                // getDeclaredMethod searches only the runtime class, not its superclasses. The
                // select methods must be declared in the instance's own class. A failed lookup or
                // invoke is only printed, and no picker opens.
                eval.invoke(this, new Object[]{mimeType, mediaSource});
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else
        {
            // Mime types outside the map, e.g. "application/pdf", get the generic chooser. That
            // chooser ignores the type.
            selectAll(mimeType, mediaSource);
        }
        // Storing after the launch works because the result arrives later through onResult.
        mUploadMsg = uploadMsg;
    }

    /**
     * Both arguments are ignored; the content comes only from the granted permissions.
     */
    public void selectAll(String mimeType, String capture)
    {
        Intent intent = createDefaultOpenableIntent();
        startActivity(intent);
    }

    public void selectAudio(String mimeType, String capture)
    {
        Intent soundIntent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        Intent i;

        // capture가 microphone이면 녹음만 실행
        if (capture != null && capture.equals(MEDIA_SOURCE_MIC))
        {
            // Microphone capture opens the recorder alone. Otherwise the document picker is the
            // main target and the recorder is an extra option.
            i = soundIntent;
        }
        else
        {
            i = createChooserIntent(soundIntent);
            i.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(mimeType));
        }
        startActivity(i);
    }

    public void selectVideo(String mimeType, String capture)
    {
        // Checked again here because the permission callbacks open the chooser regardless of the
        // outcome.
        if (!RuntimePermissions.isGrantedCamera(mContext)) {
            // 카메라 권한이 없으면 파일 채널만 오픈
            Intent intent = createOpenableIntent(mimeType);
            startActivity(intent);
        } else {
            Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            Intent i;
            // capture가 camcorder이면 동영상 촬영만 실행
            if (capture != null && capture.equals(MEDIA_SOURCE_CAM)) {
                i = videoIntent;
            } else {
                i = createChooserIntent(videoIntent);
                i.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(mimeType));
            }
            startActivity(i);
        }
    }

    public void selectImage(String mimeType, String capture) {
        if (!RuntimePermissions.isGrantedCamera(mContext)) {
            // 카메라 권한이 없으면 파일 채널만 오픈
            Intent intent = createOpenableIntent(mimeType);
            startActivity(intent);
        } else {
            // Besides building the intent, this sets mCameraFilePath, which onResult uses when the
            // camera returns no data.
            Intent imageIntent = createCameraIntent();
            Intent i;
            // capture가 camera이면 사진 촬영만 실행
            if (capture != null && capture.equals(MEDIA_SOURCE_CAMERA)) {
                i = imageIntent;
            } else {
                i = createChooserIntent(imageIntent);
                i.putExtra(Intent.EXTRA_INTENT, createOpenableIntent(mimeType));
            }
            startActivity(i);
        }
    }

    private void startActivity(Intent i) {
        try {
            if (mFragment != null) {
                // A set fragment receives the result in its own onActivityResult. The fallback
                // below always launches from the Activity.
                mFragment.startActivityForResult(i, FILECHOOSER_RESULT_CODE);
            } else {
                ((Activity)mContext).startActivityForResult(i, FILECHOOSER_RESULT_CODE);
            }
        } catch (ActivityNotFoundException e) {
            // 현재 설정된대로 실행할 수 없는 경우는 파일 채널만 열어주도록 한다.
            try {
                // 현재 파일 채널을 찾을 수 없는 경우, 여기서 activity 결과를 받아야 처리할 수 있다!
                mCaughtActivityNotFoundException = true;

                ((Activity)mContext).startActivityForResult(createDefaultOpenableIntent(), FILECHOOSER_RESULT_CODE);

            } catch (ActivityNotFoundException e2) {
                // Reached when even the generic picker cannot start. Before launching that
                // fallback, mCaughtActivityNotFoundException is set so onResult can recognise its
                // cancel.
                Toast.makeText(mContext, R.string.appcore_msg_error_upload_file_failed, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 파일 선택기 호출
    private Intent createOpenableIntent(String type) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(type);
        return i;
    }

    // 복합(?) 파일 선택기 호출
    private Intent createDefaultOpenableIntent() {
        // Create and return a chooser with the default OPENABLE
        // actions including the camera, camcorder and sound
        // recorder where available.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");

        Intent chooser = null;
        // The chooser content follows the granted permissions: camera gives photo and video, mic
        // gives the recorder, both give all three, neither gives a plain picker.
        boolean hasCameraPermission = RuntimePermissions.isGrantedCamera(mContext);
        boolean hasMicPermission = RuntimePermissions.isGrantedMic(mContext);
        if (hasCameraPermission && !hasMicPermission) {
            // 사진
            // 동영상
            Intent camera = createCameraIntent();
            Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            chooser = createChooserIntent(camera, video);
        } else if (!hasCameraPermission && hasMicPermission) {
            // 녹음
            Intent soundRecorder = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            chooser = createChooserIntent(soundRecorder);
        } else if (hasCameraPermission && hasMicPermission) {
            Intent camera = createCameraIntent();
            Intent video = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            Intent soundRecorder = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
            chooser = createChooserIntent(camera, video, soundRecorder);
        } else {
            // 사진, 동영상, 음성 녹음 모두 권한이 없으면 파일 채널만 오픈
            return createOpenableIntent("*/*");
        }
        // EXTRA_INTENT is the chooser's main target, and the capture intents appear beside it as
        // initial intents.
        chooser.putExtra(Intent.EXTRA_INTENT, i);
        return chooser;
    }

    @SuppressLint("NewApi")
    public void onResult(int requestCode, int resultCode, Intent intent) {

        // A cancel after a fallback launch clears the flag, answers the pending callback with null
        // and returns.
        if (resultCode == Activity.RESULT_CANCELED && mCaughtActivityNotFoundException) {
            mCaughtActivityNotFoundException = false;
            mCameraFilePath = null;
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            }
            cancelUpload();
            mUploadMsgs = null;
            return;
        }

        if (requestCode == FILECHOOSER_RESULT_CODE) {

            // No callback is waiting, so the result is dropped.
            if (mUploadMsg == null && mUploadMsgs == null) {
                return;
            }

            Uri uriResult = null;
            if (intent != null && resultCode == Activity.RESULT_OK) {
                uriResult = intent.getData();
            }

            // 카메라로 촬영한 파일이 있으면 결과로 사용
            if (resultCode == Activity.RESULT_OK && mCameraFilePath != null && uriResult == null && new File(mCameraFilePath).exists()) {
                // Camera apps writing to EXTRA_OUTPUT may return no data Uri. In that case the
                // file written at mCameraFilePath is used if it exists.
                uriResult = Uri.fromFile(new File(mCameraFilePath));

                rescanMediaFiles(uriResult);
            }

            // 등록된 callback에 결과를 전달한다.
            if (mUploadMsg != null) {
                // Each callback is cleared after one delivery so it is never called twice.
                mUploadMsg.onReceiveValue(uriResult);
                mUploadMsg = null;
            } else if (mUploadMsgs != null) {
                // Nothing picked is reported as null, not as an empty array.
                mUploadMsgs.onReceiveValue((uriResult != null) ? new Uri[] { uriResult } : null);
                mUploadMsgs = null;
            }

            mCameraFilePath = null;
            mCaughtActivityNotFoundException = false;
        }
    }


    @SuppressLint("NewApi")
    private Intent createCameraIntent() {
        String APP_PHOTOS_DIRECTORY = "browser-photos";
        // Create the camera intent.
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File externalDataDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File cameraDataDir;

        // 저장소 권한이 있으면 DCIM, 없으면 앱의 외부 저장소 디렉터리 아래에 사진 폴더를 만든다.
        if (!RuntimePermissions.isGrantedStorage(mContext))
        {
            // Without storage permission the folder sits beside the app's external files dir, i.e.
            // under the parent of getExternalFilesDir(null).
            cameraDataDir = new File(mContext.getExternalFilesDir(null).getParentFile().getAbsolutePath() + File.separator + APP_PHOTOS_DIRECTORY);
        }
        else
        {
            cameraDataDir = new File(externalDataDir.getAbsolutePath() + File.separator + APP_PHOTOS_DIRECTORY);
        }

        cameraDataDir.mkdirs();
        // A millisecond timestamp names the file, e.g. 1700000000000 gives "1700000000000.jpg".
        // The mkdirs result is not checked.
        mCameraFilePath = cameraDataDir.getAbsolutePath() +
            File.separator +
            System.currentTimeMillis() +
            ".jpg";

        // The camera writes the photo to this file Uri.
        camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mCameraFilePath)));
        return camera;
    }

    private Intent createChooserIntent(Intent... intents) {
        Intent chooser = new Intent(Intent.ACTION_CHOOSER);
        // Initial intents are offered in addition to the EXTRA_INTENT target the caller adds.
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents);
        String label = "Select File";
        chooser.putExtra(Intent.EXTRA_TITLE, label);
        return chooser;
    }

    /**
     * Convenience method to broadcast the new photo or video to the media library. This should only be called when a
     * new photo or video is taken.
     */
    private void rescanMediaFiles(Uri result) {
        // Scans the file at mCameraFilePath; the passed Uri is not read.
        File cameraFile = new File(mCameraFilePath);
        if (cameraFile.exists()) {
            Uri photoUri = Uri.fromFile(cameraFile);
            Intent broadIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, photoUri);
            mContext.sendBroadcast(broadIntent);
        }
    }
}
