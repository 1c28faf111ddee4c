/*
 * Fetches a URL over HttpURLConnection, reads the whole body as text and parses it as a
 * JSONObject, returning null when either step fails. The last body and parsed result are also kept
 * in static fields shared by all instances, so each call overwrites them.
 */
package com.talnedor.collage.creative.birthday.frame;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
	/**
	 * Static, so shared by every JsonParser; fetchJson declares a local of the same name and
	 * leaves this field untouched.
	 */
	static InputStream stream = null;
	static JSONObject lastJson = null;
	static String lastResponse = "";
	static String lastText = "";
	final String sourceName = "JsonParser.java";

	public JsonParser() {
	}

	public JSONObject fetchJson(String url) {
		HttpURLConnection connection = null;
		StringBuilder builder = new StringBuilder();
		try {
			// Creating HTTP Connection
			URL address = new URL(url);
			// HTTP error statuses make getInputStream throw IOException, which lands in the catch
			// below.
			connection = (HttpURLConnection) address.openConnection();
			// Read the response
			InputStream stream = new BufferedInputStream(
					connection.getInputStream());
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					stream));
			String line = "";
			// readLine drops line terminators, so lines are joined directly; JSON treats line
			// breaks between tokens as whitespace, so parsing is unaffected.
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}
		} catch (Exception e) {
			// Connection and read errors are only printed. Nothing read is parsed, so null is
			// returned.
			e.printStackTrace();
			builder.setLength(0);
		} finally {
			// Disconnect runs on both success and failure.
			if (connection != null)
				connection.disconnect();
		}

		// Stored before parsing, so lastResponse keeps the raw text even when the parse fails.
		lastResponse = builder.toString();
		try {
			// A body that is not a JSON object, such as a top-level array, also yields null.
			lastJson = new JSONObject(lastResponse);
		} catch (JSONException e) {
			lastJson = null;
		}
        return lastJson;
	}
}
