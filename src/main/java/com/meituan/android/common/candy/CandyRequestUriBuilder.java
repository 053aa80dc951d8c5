/*
 * Signs a URI with the version and requestHandler inherited from CandyConfig, choosing the factory
 * overload by method name. A non-null contentEncoding becomes a one-entry Content-Encoding map, so
 * a gzip body is kept out of the form-parameter check. When signing fails, the unsigned URI is
 * returned.
 */
package com.meituan.android.common.candy;

import android.content.Context;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class CandyRequestUriBuilder extends CandyConfig {
	public URI buildRequestUri(Context context, String method, URI uri, String bodyPost,
			   	String contentTypeContents, String contentEncoding, byte[] bodyByte) {
		Map<String, String> headers = null;
		URI signedUri = null;
		if (contentEncoding != null) {
			headers = new HashMap<>();
			headers.put("Content-Encoding", contentEncoding);
		}
		if (method.equalsIgnoreCase("post")) {
			// Here the map fills the davcontentcoding slot and the headers slot is null; bodyPost
			// fills the contentType slot that is hashed into __skua.
			signedUri = CandyUriFactory.buildUri(context, uri, bodyByte, bodyPost, contentTypeContents, null, headers, version, requestHandler);
		} else if (method.equalsIgnoreCase("get")) {
			signedUri = CandyUriFactory.buildUri(context, uri, bodyPost, contentTypeContents, headers, version, requestHandler);
		} else {
			signedUri = CandyUriFactory.buildUri(context, uri, bodyByte, bodyPost, contentTypeContents, null, method, headers, version, requestHandler);
		}
		// Only the URI is returned, so headers the factory adds to maps are not passed back to the
		// caller.
		uri = (signedUri == null) ? uri : signedUri;
		return uri;
	}
}
