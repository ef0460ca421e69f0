package com.naver.vapp.model.conninfo;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Assorted optional settings; every field is a boxed or reference type so that null can mean "not
 * sent by the server".
 */
public class ConnInfoOptionalEtcModel extends JsonModel {
	public ArrayList<NeoIdIdProvier> login;
	public String chemiUrl;
	public String[] sharePriority;
	public Boolean vtalkEnable;
	public Integer pushType;
	public String useUrl;
	public String paidUseUrl;
	public String disclaimerUrl;
	public String personalInfoUrl;
	public String personalInfoSummaryUrl;
	public String[] agreementEnabledCountry;
	public Integer agreementTimeOut;
	public String[] rootFilePaths;
	public String[] rootPackageNames;
	public String[] emulatorFingerprints;
	public String[] recorderList;
	public Boolean glideEnable;
	public String personalPhoneUrl;
	public String resetPasswordUrl;

	public ConnInfoOptionalEtcModel() {}

	public ConnInfoOptionalEtcModel(JsonParser $parser) throws IOException {
		loadJson($parser);
	}

	public void loadJson(JsonParser $parser) throws IOException {
		if ($parser != null) {
			JsonToken $token;
			while ($parser.nextToken() != JsonToken.END_OBJECT) {
				String $name = $parser.getCurrentName();
				if (TextUtils.isEmpty($name)) {
					continue;
				}
				$token = $parser.nextToken();
				if ("login_v11".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						// Splits "a,b" into provider names, upper-cased with Locale.US so the enum
						// lookup does not depend on the device locale. For example,
						// "naver,facebook" is looked up as NAVER and FACEBOOK.
						String[] $providers = $parser.getText().split(",");
						// split always returns at least one element, so this test always passes.
						// An empty string gives [""], which fails valueOf and leaves an empty
						// list.
						if ($providers.length > 0) {
							this.login = new ArrayList($providers.length);
							for (String $provider : $providers) {
								try {
									// valueOf throws on names with no enum constant, so a single
									// bad name drops only that entry and not the whole list.
									this.login.add(NeoIdIdProvier.valueOf($provider.toUpperCase(Locale.US)));
								} catch (Exception e) {
									// unknown providers are skipped
								}
							}
						}
						continue;
					}
				} else if ("chemi_url_v2".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.chemiUrl = $parser.getText();
						continue;
					}
				} else if ("share_priority".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						// Skipping empty text leaves sharePriority null rather than a one-element
						// array holding "".
						if (!TextUtils.isEmpty($parser.getText())) {
							this.sharePriority = $parser.getText().split(",");
						}
						continue;
					}
				} else if ("vtalk_enable".equals($name)) {
					if (($token == JsonToken.VALUE_FALSE) || ($token == JsonToken.VALUE_TRUE)) {
						this.vtalkEnable = Boolean.valueOf($parser.getBooleanValue());
						continue;
					}
				} else if ("pushtype".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						if ("GCM".equals($parser.getText())) {
							// "GCM" maps to 17 and every other string maps to 16. A non-string
							// value leaves pushType null.
							this.pushType = Integer.valueOf(17);
							continue;
						}
						this.pushType = Integer.valueOf(16);
						continue;
					}
				} else if ("use_url".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.useUrl = $parser.getText();
						continue;
					}
				} else if ("paid_use_url".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.paidUseUrl = $parser.getText();
						continue;
					}
				} else if ("disclaimer_url".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.disclaimerUrl = $parser.getText();
						continue;
					}
				} else if ("personal_info_url".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.personalInfoUrl = $parser.getText();
						continue;
					}
				} else if ("personal_info_summary_url".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.personalInfoSummaryUrl = $parser.getText();
						continue;
					}
				} else if ("agreement_enabled_country".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						String $agreementCountryString = $parser.getText();
						// Same guard as for share_priority: an empty value keeps the field null.
						if (($agreementCountryString != null) && ($agreementCountryString.length() > 0)) {
							this.agreementEnabledCountry = $agreementCountryString.split(",");
						}
						continue;
					}
				} else if ("agreement_time_out".equals($name)) {
					// Only integer tokens are accepted; a quoted number or a float is ignored.
					if ($token == JsonToken.VALUE_NUMBER_INT) {
						this.agreementTimeOut = Integer.valueOf($parser.getIntValue());
						continue;
					}
				} else if ("root_file_paths".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						String $rootFilePaths = $parser.getText();
						if (($rootFilePaths != null) && ($rootFilePaths.length() > 0)) {
							this.rootFilePaths = $rootFilePaths.split(",");
						}
						continue;
					}
				} else if (("root_package_names".equals($name)) && ($token == JsonToken.VALUE_STRING)) {
					String $rootPackageNames = $parser.getText();
					if (($rootPackageNames != null) && ($rootPackageNames.length() > 0)) {
						this.rootPackageNames = $rootPackageNames.split(",");
					}
					continue;
				} else if ("emulator_fingerprints".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						String $emulatorFingerprints = $parser.getText();
						if (($emulatorFingerprints != null) && ($emulatorFingerprints.length() > 0)) {
							this.emulatorFingerprints = $emulatorFingerprints.split(",");
						}
						continue;
					}
				} else if ("recorder_list".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						String $recorderList = $parser.getText();
						if (($recorderList != null) && ($recorderList.length() > 0)) {
							// Lower-cased with Locale.US before splitting, so later comparisons
							// against this list must use lower case.
							this.recorderList = $recorderList.toLowerCase(Locale.US).split(",");
						}
						continue;
					}
				} else if ("glide_enable".equals($name)) {
					if (($token == JsonToken.VALUE_FALSE) || ($token == JsonToken.VALUE_TRUE)) {
						this.glideEnable = Boolean.valueOf($parser.getBooleanValue());
						continue;
					}
				} else if ("personal_phone_url_v2".equals($name)) {
					if ($token == JsonToken.VALUE_STRING) {
						this.personalPhoneUrl = $parser.getText();
						continue;
					}
				} else if ("reset_password_url".equals($name) && ($token == JsonToken.VALUE_STRING)) {
					this.resetPasswordUrl = $parser.getText();
					continue;
				}
				JsonModel.ignoreUnknownField($parser, $token);
			}
		}
	}

	public String toString() {
		// Prints only the first four fields. sharePriority is an array, so it prints as an array
		// reference and not as its contents.
		return "{ login_v11: " + this.login + ", chemi_url_v2: " + this.chemiUrl + ", share_priority: " + this.sharePriority + ", vtalk_enable: " + this.vtalkEnable + " }";
	}
}
