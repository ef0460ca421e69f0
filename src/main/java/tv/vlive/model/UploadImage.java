package tv.vlive.model;

/**
 * Holds the image value returned for an upload.
 */
public class UploadImage {

    public String image;
}
