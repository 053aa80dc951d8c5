/*
 * Describes a read-only view of a request: URI parts, body as text or bytes, user agent, method,
 * headers, content type, encoding and protocol version.
 */
package com.meituan.android.common.candy;

import java.net.URI;
import java.util.Map;

public interface CandyRequest {

    /**
     * 获取URI的Scheme
     */
    public String getScheme();

    /**
     * 获取URI的Host
     */
    public String getHost();

    /**
     * 获取URI的Port
     */
    public int getPort();

    /**
     * 获取URI的path
     */
    public String getRawPath();

    /**
     * 获取URI的query
     */
    public String getQuery();

    /**
     * 获取请求body
     */
    public String getBody();

    /**
     * 获取请求body
     */
    public byte[] getBodyBytes();

    /**
     * 获取请求user agent
     */
    public String getUserAgent();

    /**
     * 获取请求对应的协议版本号
     */
    public CandyVersion getVersion();

    /**
     * 获取请求方法。GET/POST
     */
    public String getMethod();

    /**
     * 获取请求url
     */
    public URI getUri();

    /**
     * 获取请求Header。
     */
    public Map<String, String> getHeaders();

    public String getContentType();

    public String getEncoding();
}
