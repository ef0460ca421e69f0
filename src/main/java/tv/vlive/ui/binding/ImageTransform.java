package tv.vlive.ui.binding;

/**
 * Shape or crop applied when the binding adapters load an image.
 */
public enum ImageTransform {
    None, Circle, Round, CenterCrop, RoundedCorner, TopCropRoundedCorner, TopCrop
}
