package com.navercorp.android.vgx.lib.util;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetReader {
	public static String readAsset(AssetManager assetManager, String assetName) {
		final StringBuilder body = new StringBuilder();
		// The streams are closed when the block exits, whether it succeeds or fails.
		try (final InputStream inputStream = assetManager.open(assetName);
			 final InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
			 final BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {

			String nextLine;
			// Every line gets '\n', including the last, so the result always ends with a newline
			// unless the asset is empty.
			while ((nextLine = bufferedReader.readLine()) != null) {
				body.append(nextLine);
				body.append('\n');
			}
		} catch (IOException e) {
			// Checked I/O failures are wrapped unchecked, so callers get no checked exception.
			throw new RuntimeException("Could not open asset: " + assetName, e);
		} catch (Resources.NotFoundException nfe) {
			throw new RuntimeException("Asset not found: " + assetName, nfe);
		}
		return body.toString();
	}
}
