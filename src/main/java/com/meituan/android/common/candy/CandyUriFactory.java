/*
 * Builds a signed URI from plain request parts. Every public overload funnels into
 * buildUriInternal, and overloads without a version use Ver1_0 and a null resolver. GET overloads
 * pass isPost false and an empty body, while POST and other methods pass the caller's bytes.
 * buildUriInternal wraps the arguments in a CandyRequestBase, runs CandyPreprocessor and logs any
 * failure, returning null. It also writes mtgdid and any preprocessor headers into the caller's
 * headers map, which is how callers learn which headers to add.
 */
package com.meituan.android.common.candy;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;

import java.net.URI;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.http.Header;

public class CandyUriFactory {
    public static URI buildUri(Context context, URI uri, String contentType, String encoding,
          final Map<String, String> headers) {
      // An empty array rather than null, so the preprocessor never appends GET body bytes to the
      // signature input.
      return buildUriInternal(context, uri, false, new byte[0], contentType, encoding, headers, null, null,
           CandyVersion.Ver1_0, null);
 	}

    public static URI buildUri(Context context, URI uri, byte[] postByte, String contentType,
          String encoding, final Map<String, String> headers, final Map<String, String> davcontentcoding) {
      return buildUriInternal(context, uri, true, postByte, contentType, encoding, headers, null, davcontentcoding,
           CandyVersion.Ver1_0, null);
    }

    public static URI buildUri(Context context, URI uri, byte[] postByte, String contentType,
          String encoding, final Map<String, String> headers, final String methodName, 
              final Map<String, String> davcontentcoding) {
      return buildUriInternal(context, uri, true, postByte, contentType, encoding, headers, methodName, davcontentcoding,
          CandyVersion.Ver1_0, null);
    }

    public static URI buildUri(Context context, URI uri, String contentType, String encoding,
          final Map<String, String> headers, CandyVersion candyVersion, CandyVersionResolver versionResolver) {
      return buildUriInternal(context, uri, false, new byte[0], contentType, encoding, headers, null, null,
           candyVersion, versionResolver);
 	}

    public static URI buildUri(Context context, URI uri, byte[] postByte, String contentType,
          String encoding, final Map<String, String> headers, final Map<String, String> davcontentcoding, 
              CandyVersion candyVersion, CandyVersionResolver versionResolver) {
      return buildUriInternal(context, uri, true, postByte, contentType, encoding, headers, null, davcontentcoding,
           candyVersion, versionResolver);
    }

    public static URI buildUri(Context context, URI uri, byte[] postByte, String contentType,
          String encoding, final Map<String, String> headers, final String methodName, 
              final Map<String, String> davcontentcoding, CandyVersion candyVersion, CandyVersionResolver versionResolver) {
      return buildUriInternal(context, uri, true, postByte, contentType, encoding, headers, methodName, davcontentcoding,
          candyVersion, versionResolver);
    }

	private static URI buildUriInternal(final Context context, final URI uri, final boolean isPost, final byte[] postByte,
          final String contentType, final String encoding, Map<String, String> headers, String methodName,
              final Map<String, String> davcontentcoding, CandyVersion candyVersion, CandyVersionResolver versionResolver) {
		// The anonymous request only hands back the captured arguments; query and body strings are
		// null, so signing works from the URI and the body bytes.
		CandyRequestBase request = new CandyRequestBase() {
			@Override
			protected URI buildUri() {
				return uri;
			}

			@Override
			protected String getQueryString() {
				return null;
			}

			@Override
			protected String getBodyString() {
				return null;
			}

			@Override
			protected boolean isPost() {
				return isPost;
			}

			@Override
			public byte[] getBodyBytes() {
				return postByte;
			}

			@Override
			public String getContentType() {
				return contentType;
			}

			@Override
			public String getEncoding() {
				return encoding;
			}

			@Override
			protected CandyVersion getDefaultVersion(){
				return candyVersion;
			}

			@Override
			protected CandyVersionResolver getVersionResolver(){
				return versionResolver;
			}
		};
		// The method is upper-cased with the default locale, so "put" becomes "PUT"; when
		// methodName is null or empty, setMethod is not called.
		if(!TextUtils.isEmpty(methodName)){
			request.setMethod(methodName.toUpperCase(Locale.getDefault()));
		}
		// These are the headers the preprocessor checks for a gzip Content-Encoding, not the map
		// filled for the caller.
		request.setHeaders(davcontentcoding);
		CandyPreprocessor preprocessor = new CandyPreprocessor(request);
		URI uriWithMGDid = null;
		try {
			// Any failure, such as a null context or a URI missing from the request, is logged and
			// leaves the result null.
			uriWithMGDid = preprocessor.buildSignedUri(context);
		} catch (Exception e) {
		    MTGLogger.logThrowable(e);
		}
		Header[] candyHeaders = preprocessor.getHeaders();
		try {
		  // mtgdid is added only when MTGuard.dfpId is non-empty; a null headers argument is
		  // replaced by a local map, so nothing added there reaches the caller.
		  if (MTGuard.dfpId != null && !MTGuard.dfpId.isEmpty()) {
		    if (null != headers) {
		      headers.put("mtgdid", MTGuard.dfpId);
		    } else {
		      Map<String,String> tmpheaders = new HashMap<String,String>();
		      tmpheaders.put("mtgdid", MTGuard.dfpId);
		      headers = tmpheaders;
		    }
		  }
		} catch (Exception e) {
		  MTGLogger.logThrowable(e);
		}
		// Headers from the preprocessor are put after mtgdid, so one with the same name replaces
		// it.
		if (candyHeaders != null) {
		  for (Header h : candyHeaders) {
		    (headers).put(h.getName(), h.getValue());
		  }
		}
      return uriWithMGDid;
    }
 }
