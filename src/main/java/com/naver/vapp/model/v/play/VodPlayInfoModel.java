package com.naver.vapp.model.v.play;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;
import java.util.Locale;

/**
 * VOD 플레이 정보 모델
 *
 */
public class VodPlayInfoModel extends VResponseModel implements PlayInfoModel {

	private static final String JSON_ID = "id";
	private static final String JSON_SOURCE = "source";
	private static final String JSON_DURATION = "duration";
	private static final String JSON_ENCODING_OPTION = "encodingOption";
	private static final String JSON_BITRATE = "bitrate";
	private static final String JSON_DRM = "drm";

	private String id;
	private String source;
	private double duration;
	private BitrateModel bitrate;
	private EncodingOptionModel encodingOption;
	private DrmModel drm;

	public VodPlayInfoModel(JsonParser jp) throws IOException {
		parseObjectResult(jp);
	}

	public VodPlayInfoModel() {
	}

	// ############### DRM ###############
	public String getDrmLicenseUrl() {
		return drm != null && !TextUtils.isEmpty(drm.licenseUrl) ? drm.licenseUrl : "";
	}

	public String getDrmPlaySource() {
		return drm != null && !TextUtils.isEmpty(drm.source) ? drm.source : "";
	}

	// ####################################

	public double getDuration() {
		return duration;
	}

	@Override
	public int getBitrate() {
		// Total bitrate is video plus audio truncated to int. Example: 1200.7 + 128.4 gives 1329.
		return bitrate != null ? (int) (bitrate.video + bitrate.audio) : 0;
	}

	@Override
	public String getPlayUrl() {
		// The DRM source takes precedence over the plain source only when it is non-empty.
		return (drm != null && !TextUtils.isEmpty(drm.source)) ? drm.source : source;
	}

	@Override
	public String getSecureParam() {
		// Null here, not "" as in getDrmLicenseUrl, when no license URL is present.
		return (drm != null && !TextUtils.isEmpty(drm.licenseUrl)) ? drm.licenseUrl : null;
	}

	@Override
	public boolean isEncodingCompleted() {
		if (encodingOption == null) {
			return false;
		}

		if (!encodingOption.isEncodingComplete) {
			return false;
		}

		return true;
	}

	@Override
	public boolean isLocalFile() {
		return false;
	}

	@Override
	public int getQualityBitrate() {
		// Only the video part is used for quality comparison, unlike getBitrate.
		return bitrate != null ? (int) bitrate.video : 0;
	}

	@Override
	public int getQualityHeight() {
		// Height comes from the digits before the first "P" in the encoding name,
		// case-insensitively. Example: "720p" gives 720. A name without "P" is parsed whole.
		if (encodingOption != null && !TextUtils.isEmpty(encodingOption.name)) {
			String encodingName = encodingOption.name.toUpperCase(Locale.US);
			int endIndex = encodingName.length();
			if (encodingName.contains("P")) {
				endIndex = encodingName.indexOf("P");
			}
			try {
				// Any non-numeric prefix, such as "HD", gives 0, the lowest quality.
				return Integer.parseInt(encodingName.substring(0, endIndex));
			} catch (NumberFormatException e) {
				return 0;
			}
		}
		// 화질이 이상할 때는 최저화질로..
		return 0;
	}

	@Override
	public String getQualityName() {
		if (encodingOption != null) {
			// A 360 stream with video bitrate above 1000 is labelled with a trailing "+" so it
			// stands apart from the ordinary 360.
			if (getQualityHeight() == 360 && getQualityBitrate() > 1000) {
				return encodingOption.name + "+";
			} else {
				return encodingOption.name;
			}
		}
		return "";
	}

	@Override
	public String toString() {
		return "id:" + id
				+ "\nsource:" + source
				+ "\nduration:" + duration
				+ "\nencodingOption:" + encodingOption
				+ "\nbitrate:" + bitrate
				+ "\ndrm:" + drm;
	}

	/**
	 * JSON파싱함수
	 */
	@Override
	public void parseObjectResult(JsonParser jp) throws IOException {
		if (jp == null) {
			return;
		}

		// Assumes the parser is positioned at or before the object start. A token without a field
		// name, such as START_OBJECT, is skipped.
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String strName = jp.getCurrentName();
			if (TextUtils.isEmpty(strName)) {
				continue;
			}
			// Advances to the value. Each value of an unexpected type is skipped so that the
			// parser stays in step with the next field.
			JsonToken token = jp.nextToken();
			if (JSON_ID.equals(strName)) {
				if (token == JsonToken.VALUE_STRING) {
					id = jp.getText();
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			} else if (JSON_SOURCE.equals(strName)) {
				if (token == JsonToken.VALUE_STRING) {
					source = jp.getText();
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			} else if (JSON_DURATION.equals(strName)) {
				// Integer durations such as 120 are VALUE_NUMBER_INT, so they are skipped and
				// duration stays 0.
				if (token == JsonToken.VALUE_NUMBER_FLOAT) {
					duration = jp.getDoubleValue();
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			} else if (JSON_ENCODING_OPTION.equals(strName)) {
				if (token == JsonToken.START_OBJECT) {
					encodingOption = new EncodingOptionModel(jp);
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			} else if (JSON_BITRATE.equals(strName)) {
				if (token == JsonToken.START_OBJECT) {
					bitrate = new BitrateModel(jp);
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			} else if (JSON_DRM.equals(strName)) {
				if (token == JsonToken.START_OBJECT) {
					drm = new DrmModel(jp);
				} else {
					JsonModel.ignoreUnknownField(jp, token);
				}
			} else {
				JsonModel.ignoreUnknownField(jp, token);
			}
		}
	}

}
