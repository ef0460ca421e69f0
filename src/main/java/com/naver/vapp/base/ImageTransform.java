package com.naver.vapp.base;

/**
 * Shape or crop applied when the binding adapters load an image.
 */
public enum ImageTransform {
    None, Circle, Round, CenterCrop, RoundedCorner, RoundedCorner_6, RoundedCorner_8, RoundedCorner_12, TopCropRoundedCorner, TopCrop
}
