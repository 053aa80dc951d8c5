/*
 * Intercepts Apache HttpClient requests and replaces each wrapped request's URI with one built by
 * CandyUriFactory, adding the headers that the factory supplies. process collects the target host,
 * content type, user agent and current headers. It rebuilds an absolute URI and picks a factory
 * overload by HTTP method. Afterwards it applies the factory's headers and the new URI, made
 * relative again when the wrapper's URI had no host. readBody buffers the entity first when
 * needed, so the body can still be sent after it is read here.
 */
package com.meituan.android.common.candy;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.impl.client.RequestWrapper;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

public class CandyInterceptor extends CandyConfig implements HttpRequestInterceptor {

    private Context context = null;

    public CandyInterceptor(Context context) {
        this.context = context;
    }

    private URI buildRequestUri(HttpHost host, RequestWrapper request) {
        Uri originUri = Uri.parse(request.getOriginal().getRequestLine().getUri());
        java.net.URI uri = java.net.URI.create(request.getURI().toASCIIString());
        Uri.Builder builder = Uri.parse(uri.toASCIIString()).buildUpon();

        if (TextUtils.isEmpty(originUri.getHost()) && host != null) {
            String path = originUri.toString();
            originUri = Uri.parse(host.toURI() + path);
        }
        String query = builder.build().getEncodedQuery();
        return java.net.URI.create(
                (TextUtils.isEmpty(originUri.getEncodedQuery()) ? originUri.toString() : originUri.toString().split("\\?")[0]) + (query == null ? "" : "?" + query));
    }

    private URI normalizeUri(URI uri) {
        String originUri = uri.toASCIIString();
        String path = null;

        if (TextUtils.isEmpty(uri.getPath())) {
            path = "/?" + Uri.parse(uri.toASCIIString()).getEncodedQuery();
        } else {
            path = originUri.split("//", 2)[1].split("/", 2)[1];
            path = "/" + path;
        }

        return URI.create(path);
    }

    @Override
    public void process(HttpRequest request, HttpContext context) throws HttpException, IOException {

        if (request instanceof RequestWrapper) {

            RequestWrapper requestWrapper = (RequestWrapper) request;
            HttpHost host = (HttpHost) context.getAttribute(ExecutionContext.HTTP_TARGET_HOST);
            // The factory receives this empty map; whatever it holds afterwards is added to the
            // request.
            Map<String, String> headers = new HashMap<String, String>();
            URI candyUri = null;
            String userAgent = "";
            Map<String, String> updateHeaders = new HashMap<String, String>();
            String contentType = "";
            // The entity's content type wins; the Content-Type header is used only when the entity
            // gave none.
            if (request instanceof HttpEntityEnclosingRequest) {
                HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
                if (entity == null) {
                    contentType = "";
                } else {
                    Header ct = entity.getContentType();
                    if (ct == null) {
                        contentType = "";
                    } else {
                        contentType = ct.getValue();
                    }
                }
            }
            for (Header header : request.getAllHeaders()) {
                // A HashMap keyed by name, so repeated header names keep only the last value.
                updateHeaders.put(header.getName(), header.getValue());
                if (header.getName().equalsIgnoreCase("user-agent")) {
                    userAgent = header.getValue();
                }
                if (TextUtils.isEmpty(contentType) && header.getName().equalsIgnoreCase("Content-Type")) {
                    contentType = header.getValue();
                }
            }
            // Method names match case-insensitively; only GET skips reading the body, and other
            // methods also pass their method name.
            if (request.getRequestLine().getMethod().equalsIgnoreCase("post")) {
                candyUri = CandyUriFactory.buildUri(this.context, buildRequestUri(host, requestWrapper), CandyInterceptor.readBody(request), userAgent, contentType, headers,
                        updateHeaders, version, requestHandler);
            } else if (request.getRequestLine().getMethod().equalsIgnoreCase("get")) {
                candyUri = CandyUriFactory.buildUri(this.context, buildRequestUri(host, requestWrapper), userAgent, contentType, headers, version, requestHandler);
            } else {
                candyUri = CandyUriFactory.buildUri(this.context, buildRequestUri(host, requestWrapper), CandyInterceptor.readBody(request), userAgent, contentType, headers,
                        request.getRequestLine().getMethod(), updateHeaders, version, requestHandler);
            }

            // A null result leaves the request unchanged, with no headers added.
            if (candyUri != null) {

                // addHeader appends, so a name already present gains a second value.
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    request.addHeader(entry.getKey(), entry.getValue());
                }

                // Keeps a relative request line relative by cutting the built URI back to path and
                // query.
                if (TextUtils.isEmpty(requestWrapper.getURI().getHost())) {
                    candyUri = normalizeUri(candyUri);
                }

                ((RequestWrapper) request).setURI(candyUri);

            }
        }
    }

    //获取请求body。
    private static byte[] readBody(HttpRequest request) {
        // Returns null for requests without an entity, or when reading fails.
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntityEnclosingRequest enclosingRequest = (HttpEntityEnclosingRequest) request;
            if (enclosingRequest.getEntity() != null) {
                HttpEntity entity = enclosingRequest.getEntity();
                try {
                    // A non-repeatable entity is swapped for a buffered copy, so the request still
                    // has a body to send after it is read here.
                    if (!enclosingRequest.getEntity().isRepeatable()) {
                        enclosingRequest.setEntity(entity = new BufferedHttpEntity(enclosingRequest.getEntity()));
                    }

                    try {
                        return IoUtils.readAll(entity.getContent());
                    } catch (Exception e) {
                        // If reading the content fails, a repeatable multipart entity is written
                        // out instead, with the buffer sized by its content length; other failures
                        // fall through to null.
                        if (entity instanceof MultipartEntity) {
                            MultipartEntity multipartEntity = (MultipartEntity) entity;
                            if (multipartEntity.isRepeatable()) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream((int) multipartEntity.getContentLength());
                                multipartEntity.writeTo(baos);
                                return baos.toByteArray();
                            }
                        }
                    }
                } catch (IOException e) {
                    MTGLogger.logThrowable(e);
                }
            }
        }

        return null;
    }

}
