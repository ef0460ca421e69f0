package com.naver.gfpsdk.model.type;

public enum ConnectionType {
	C2S("c2s"),				// client to server
	S2S("s2s");				// server to server

	/**
	 * Lower-case wire name, such as "c2s"; it differs from name(), so use this getter when
	 * serializing.
	 */
	private final String connectionTypeName;

	ConnectionType(String connectionTypeName) {
		this.connectionTypeName = connectionTypeName;
	}

	public String getConnectionTypeName() {
		return connectionTypeName;
	}
}
