package tv.vlive.ui.error;

// moment 업로드 썸네일 없을때 오류
public class NoMomentUploadThumbnailException extends Exception {
}
