/*
 * Signs requests of the com.dianping.nvnetwork stack the same way, but through the factory
 * overloads that default to CandyVersion.Ver1_0. The branch is chosen by matching request.g()
 * against "post" and "get". Bytes drained from request.j() are fed back through input(...) on a
 * rebuilt request, because reading consumes the stream. When signing yields a URI, the URL is
 * replaced and the factory-filled headers are added. When it yields none, the request goes on as
 * it was.
 */
package com.meituan.android.common.candy;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.nvnetwork.Request;
import com.dianping.nvnetwork.e;
import com.dianping.nvnetwork.q;
import com.sankuai.meituan.retrofit2.HttpUrl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class CandyNvInterceptor implements e {
  /**
   * Stays null when a null context is passed; the preprocessor then throws, the factory returns
   * null, and the request goes on unsigned.
   */
  private Context context = null;
  
  public CandyNvInterceptor(Context context) {
    if (context != null) {
      this.context = context;
    }
  }
  @Override
  public q a(e.a chain) {
    try {
      Request request = chain.a();
      Map<String, String> headers = new HashMap<String, String>();
      // The map from request.h() itself, not a copy, is handed to the factory as davcontentcoding.
      HashMap<String, String> davcontentcoding = request.h();
      
      URI uri = null;
      String userAgent = request.h().get("User-Agent");
      URI signedUri = null;
      String contentType = request.h().get("Content-Type");
      
      uri = HttpUrl.parse(request.e()).uri();
      if (request.g().equalsIgnoreCase("post")) {
        okio.Buffer ybuffer = new okio.Buffer();
        // readFrom drains the whole InputStream into memory, so the body must be replaced on the
        // rebuilt request before it is sent.
        ybuffer.readFrom(request.j());
        byte[] bodyBytes = ybuffer.readByteArray();
        signedUri = CandyUriFactory.buildUri(context, uri, bodyBytes, userAgent,
            contentType, headers, davcontentcoding);
        request = request.c().input(new ByteArrayInputStream(bodyBytes)).build();
      } else if (request.g().equalsIgnoreCase("get")) {
        signedUri = CandyUriFactory.buildUri(context, uri, userAgent,
              contentType, headers);
      } else {
        byte[] bodyBytes = null;
        
        // Other methods read a body only when the Content-Length header parses to a positive
        // number; a missing, zero or non-numeric value leaves bodyBytes null and the body
        // unsigned.
        String contentLengthStr = request.h().get("Content-Length");
        if (!TextUtils.isEmpty(contentLengthStr)) {
          try {
            if (Long.parseLong(contentLengthStr) > 0) {
              okio.Buffer ybuffer = new okio.Buffer();
              ybuffer.readFrom(request.j());
              bodyBytes = ybuffer.readByteArray();
              request = request.c().input(new ByteArrayInputStream(bodyBytes)).build();
            }
          } catch (NumberFormatException nfe) {
            
          }
        }
        
        signedUri = CandyUriFactory.buildUri(context, uri, bodyBytes, userAgent,
              contentType, headers, request.g(), davcontentcoding);
      }
      
      if (null == signedUri) {
        return chain.a(request);
      } else {
        Request.Builder requestBuilder =
              request.c().url(URI.create(signedUri.toASCIIString()).toURL().toString());
        for (Map.Entry<String, String> entry : headers.entrySet()) {
          requestBuilder.addHeaders(entry.getKey(), entry.getValue());
        }
        request = requestBuilder.build();
        return chain.a(request);
      }
      
      
    } catch (IOException e) {
      // No IOException is rethrown: a q object is built from -1 and the exception and returned in
      // place of a proceeded call.
      q.a responseBuilder = new q.a().b(-1);
      return responseBuilder
          .a(e)
          .a();
    }
  }
}
