package tv.vlive.ui.model;

/**
 * The camera entry at the head of the upload pick list.
 */
public class UploadCamera {
}
