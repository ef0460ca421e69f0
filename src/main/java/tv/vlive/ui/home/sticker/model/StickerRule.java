package tv.vlive.ui.home.sticker.model;

/**
 * Carries no data and serves only as the model type for the rule row.
 */
public class StickerRule {
}
