package com.naver.vapp.model.store;

/**
 * Plain data holder for one registered device, filled by field name from a store response.
 */
public class Devices {

	public String userId;

	public String platformType;

	public String deviceKey;

	public String deviceName;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("{ userId: ").append(userId);
		builder.append(", platformType: ").append(platformType);
		// The device key is printed in full with the other fields whenever this object is logged.
		builder.append(", deviceKey: ").append(deviceKey);
		builder.append(", deviceName: ").append(deviceName);
		builder.append(" }");
		return builder.toString();
	}
}
