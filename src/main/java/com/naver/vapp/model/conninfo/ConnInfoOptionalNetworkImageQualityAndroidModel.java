package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Image quality settings per display slot for Android, each a low/mid/high set. Every slot except
 * the video list starts with built-in defaults, so a slot missing from the JSON keeps its default
 * and callers can read it without a null check.
 */
public class ConnInfoOptionalNetworkImageQualityAndroidModel extends JsonModel {
	public ConnInfoOptionalNetworkImageQualityThumbnailModel fullThumbQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("f640_362", "f640_362", "f640_362");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel halfThumbQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("f640_362", "f640_362", "f640_362");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel bigThumbQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("f640_678", "f640_678", "f640_678");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel largeSquareThumbQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("ff300_300", "ff300_300", "ff300_300");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel mediumSquareThumbQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("ff160_160", "ff160_160", "ff160_160");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel smallSquareThumbQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("ff60_60", "ff60_60", "ff60_60");
	/**
	 * The only slot with no default: it stays null unless "video_list_thumb_quality" arrives as an
	 * object, so readers must handle null here.
	 */
	public ConnInfoOptionalNetworkImageQualityThumbnailModel videoListThumbQuality = null; // 리스트에서 볼때사용할 기본 썸네일
	/**
	 * Banner slots use a smaller low value than mid and high, while the thumb slots above use one
	 * value for all three.
	 */
	public ConnInfoOptionalNetworkImageQualityThumbnailModel bannerQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("f360_176", "f640_312", "f640_312");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel bannerSmallQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("f360_176", "f640_312", "f640_312");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel seriesBannerFullQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("f320_120", "f640_240", "f640_240");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel archiveBannerImageQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("f294_110", "f588_220", "f588_220");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel specialPackageImageQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("f294_110", "f588_220", "f588_220");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel packageListImageQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("f294_110", "f588_220", "f588_220");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel episodeImageQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("f294_110", "f588_220", "f588_220");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel unkeyedThumbnailQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("n294_110", "n588_220", "n588_220");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel stickerImageQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("o60_50", "o120_100", "o120_100");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel stickerThumbnailImageQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("o120_100", "o240_200", "o240_200");
	public ConnInfoOptionalNetworkImageQualityThumbnailModel premiumSeriesBackgroundImageQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel("f640_474", "f640_474", "f640_474");

	/**
	 * Builds an instance that holds only the field defaults.
	 */
	public ConnInfoOptionalNetworkImageQualityAndroidModel() {

	}

	/**
	 * Expects the parser to sit on the START_OBJECT of this block; parsing stops at the matching
	 * END_OBJECT.
	 */
	public ConnInfoOptionalNetworkImageQualityAndroidModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}

	@Override
	public void loadJson(JsonParser jp) throws IOException {
		// A null parser leaves every default in place.
		if (jp == null) {
			return;
		}

		// The loop relies on nested readers eating their own END_OBJECT, so the next END_OBJECT
		// seen here closes this object and not a child.
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldname = jp.getCurrentName();

			// Skips tokens that carry no field name, so the following nextToken is always a value
			// token.
			if (TextUtils.isEmpty(fieldname)) {
				continue;
			}

			JsonToken jToken = jp.nextToken();

			if ("full_thumb_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					// The nested reader takes over the parser at START_OBJECT. The continue stops
					// the fallback skip below from running on a value that was already read.
					fullThumbQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("half_thumb_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					halfThumbQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("small_square_thumb_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					smallSquareThumbQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("medium_square_thumb_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					mediumSquareThumbQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("large_square_thumb_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					largeSquareThumbQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("banner_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					bannerQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("big_thumb_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					bigThumbQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("banner_small_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					bannerSmallQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("series_banner_full_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					seriesBannerFullQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("video_list_thumb_quality".equals(fieldname)) {
				// An object here replaces the null default. Other value types leave it null.
				if (jToken == JsonToken.START_OBJECT) {
					videoListThumbQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("archive_banner_image_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					archiveBannerImageQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("special_package_image_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					specialPackageImageQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("package_list_image_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					packageListImageQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("episode_image_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					episodeImageQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("sticker_image_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					stickerImageQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("sticker_thumbnail_image_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					stickerThumbnailImageQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			} else if ("premium_series_background_image_quality".equals(fieldname)) {
				if (jToken == JsonToken.START_OBJECT) {
					premiumSeriesBackgroundImageQuality = new ConnInfoOptionalNetworkImageQualityThumbnailModel(jp);
					continue;
				}
			}

			// Known keys with an unexpected token type are skipped as well
			ignoreUnknownField(jp, jToken);
		}
	}

	/**
	 * Leaves out banner_small, video_list, sticker and premium background slots, so logs do not
	 * show them.
	 */
	@Override
	public String toString() {
		return "{ full_thumb_quality: " + fullThumbQuality +
				", half_thumb_quality: " + halfThumbQuality +
				", small_square_thumb_quality: " + smallSquareThumbQuality +
				", medium_square_thumb_quality: " + mediumSquareThumbQuality +
				", large_square_thumb_quality: " + largeSquareThumbQuality +
				", banner_quality: " + bannerQuality +
				", big_thumb_quality: " + bigThumbQuality +
				", series_banner_full_quality: " + seriesBannerFullQuality +
				", archive_banner_image_quality: " + archiveBannerImageQuality +
				", special_package_image_quality: " + specialPackageImageQuality +
				", package_list_image_quality: " + packageListImageQuality +
				", episode_image_quality: " + episodeImageQuality +
				" }";
	}
}
