package com.naver.vapp.model.common;

import com.naver.vapp.model.conninfo.ConnInfoManager;

import java.util.Locale;

/**
 * Describes one API endpoint; the host is read from ConnInfoManager at each getUrl call, so it
 * follows the current connection info.
 */
public class VApiInfo {
	private int version;
	private String path;
	private boolean useSsl;
	private String[] formatArgs;

	public VApiInfo(String path) {
		this (0, path);
	}

	public VApiInfo(int version, String path) {
		this (version, path, false);
	}

	public VApiInfo(int version, String path, boolean useSsl) {
		this.path = path;
		this.version = version;
		this.useSsl = useSsl;
	}

	public int getVersion() {
		return version;
	}

	public String getUrl() {
		String host;
		if (useSsl) {
			host = ConnInfoManager.INSTANCE.getApisSslUrl();
		} else {
			host = ConnInfoManager.INSTANCE.getConnectionUrl();
		}
		// Placeholders look like "${0}"; with args "12","ab", a path "/c/${0}/v/${1}" becomes
		// "/c/12/v/ab".
		if (formatArgs == null) {
			return host + path;
		} else if (formatArgs.length == 1) {
			return host + path.replace("${0}", formatArgs[0]);
		} else {
			String formattedPath = path;
			for (int i = 0; i < formatArgs.length; i++) {
				formattedPath = formattedPath.replace(String.format(Locale.US, "${%d}", i), formatArgs[i]);
			}
			return host + formattedPath;
		}
	}

	/**
	 * An empty call or any null argument leaves earlier arguments in place rather than clearing
	 * them.
	 */
	public void setFormatArgs(String ... args) {
		if (args.length == 0) {
			return;
		}

		for (String arg : args) {
			if (arg == null) {
				return;
			}
		}
		formatArgs = args;
	}
}
