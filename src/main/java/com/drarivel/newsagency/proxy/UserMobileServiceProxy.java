/*
 * Builds GET URLs from a base URL, a method name and encoded query pairs, reads each answer fully
 * as UTF-8 text, and parses JSON arrays into the bean classes. Every request passes through open,
 * which rejects any status other than 200 before a body is read, and copy, which streams the body
 * and closes the input. Connections and output streams are released in finally blocks. The
 * constructor also sets the shared static picture prefix, so the most recently built proxy decides
 * it.
 */
package com.drarivel.newsagency.proxy;

import com.drarivel.newsagency.bean.XhCarouse;
import com.drarivel.newsagency.bean.XhGrllery;
import com.drarivel.newsagency.bean.XhNews;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The app's client of the news server. Every call is a plain GET whose answer is JSON; a failed
 * request throws.
 */
public class UserMobileServiceProxy {

	// Where the server serves pictures; the screens prefix it to each relative pic and url
	public static String host_url_image;

	/**
	 * Base URL. Method names are appended to it directly, so it must end with a slash: a base
	 * ending in "/api/" gives "/api/news?".
	 */
	private String url;

	public UserMobileServiceProxy(String url) {
		this.url = url;
		// The prefix is static, so each new proxy overwrites the one every screen reads.
		host_url_image = url + "images/";
	}

	/**
	 * Page page (0 first) of the column's news, newest first.
	 */
	public XhNews[] getNewsbyPage(String columnId, String page, String pageSize) throws IOException, JSONException {
		return toNews(new JSONArray(get("news", "columnId", columnId, "page", page, "pageSize", pageSize)));
	}

	/**
	 * The column's news newer than addtime, newest first.
	 */
	public XhNews[] getNewsReload(String columnId, String addtime) throws IOException, JSONException {
		return toNews(new JSONArray(get("reload", "columnId", columnId, "addtime", addtime)));
	}

	/**
	 * Reports a visit; type "001" is a column visit.
	 */
	public void userbehavior(String type, String columnId) throws IOException {
		get("userbehavior", "type", type, "columnId", columnId);
	}

	public XhCarouse[] getSlide(String columnId, String type) throws IOException, JSONException {
		JSONArray array = new JSONArray(get("slide", "columnId", columnId, "type", type));
		XhCarouse[] slides = new XhCarouse[array.length()];
		for (int i = 0; i < slides.length; i++) {
			JSONObject o = array.getJSONObject(i);
			// pic and title are required, so one slide without either makes the whole call throw
			// JSONException. A missing url becomes null.
			slides[i] = new XhCarouse(o.getString("pic"), o.getString("title"), o.optString("url", null));
		}
		return slides;
	}

	public XhGrllery[] getGrllery(String columnId) throws IOException, JSONException {
		JSONArray array = new JSONArray(get("gallery", "columnId", columnId));
		XhGrllery[] galleries = new XhGrllery[array.length()];
		for (int i = 0; i < galleries.length; i++) {
			JSONObject o = array.getJSONObject(i);
			// All four keys are required, so one incomplete entry fails the whole call with
			// JSONException.
			galleries[i] = new XhGrllery(o.getLong("id"), o.getString("title"), o.getString("url"), o.getLong("addTime"));
		}
		return galleries;
	}

	/**
	 * Downloads url into folder/fileName, making the folder when it is missing.
	 */
	public void saveWelcomImage2(String url, String fileName, String folder) throws IOException {
		File dir = new File(folder);
		// An existing folder is fine here. If the folder cannot be made, opening the file below
		// throws instead.
		dir.mkdirs();
		// The status is checked before the file is created, so an answer other than 200 creates no
		// file.
		HttpURLConnection connection = open(url);
		try {
			OutputStream out = new FileOutputStream(new File(dir, fileName));
			try {
				copy(connection.getInputStream(), out);
			} finally {
				// copy has already closed the input, so only the file stream and the connection
				// are left to release, in that order.
				out.close();
			}
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Shared by both news calls and keeps the server's order, so newest-first answers stay newest
	 * first.
	 */
	private static XhNews[] toNews(JSONArray array) throws JSONException {
		XhNews[] news = new XhNews[array.length()];
		for (int i = 0; i < news.length; i++) {
			JSONObject o = array.getJSONObject(i);
			news[i] = new XhNews(o.getLong("id"), o.getString("title"), o.optString("content", null),
					o.optString("pic", null), o.getLong("addTime"), o.optString("fileName", null));
		}
		return news;
	}

	/**
	 * GETs method with the given name and value pairs; a null value is left out.
	 */
	private String get(String method, String... params) throws IOException {
		// Example: get("news", "columnId", "7", "page", "0", "pageSize", null) builds url +
		// "news?columnId=7&page=0&". A trailing '&' or a lone '?' is left in place.
		StringBuilder query = new StringBuilder(url).append(method).append('?');
		for (int i = 0; i < params.length; i += 2) {
			// Names sit at even indexes and their values at the next odd index, so params must
			// have even length. A null value drops the whole pair instead of sending it empty.
			if (params[i + 1] != null)
				query.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8")).append('&');
		}
		HttpURLConnection connection = open(query.toString());
		try {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			copy(connection.getInputStream(), body);
			// The whole body is buffered before decoding, so a multi-byte UTF-8 character split
			// across two reads is decoded intact.
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// getResponseCode sends the request. Any other code disconnects and throws an IOException
		// that names the code and the URL.
		int code = connection.getResponseCode();
		if (code != HttpURLConnection.HTTP_OK) {
			connection.disconnect();
			throw new IOException("HTTP " + code + " for " + url);
		}
		return connection;
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			// Reads to end of stream in 8 KB chunks. Only the input is closed here; the caller
			// owns the output.
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
		} finally {
			in.close();
		}
	}

}
