package com.meituan.android.common.candy;

import com.meituan.android.common.utils.mtguard.MTGLog.MTGLogger;

import java.net.URI;
import java.util.Map;

/**
 * Subclasses supply the URI, query, body, POST flag and version sources. This class derives the
 * rest.
 */
public abstract class CandyRequestBase implements CandyRequest {

    private String method = null;
    private String userAgent = null;
    private Map<String, String> headers = null;

    /**
     * Build the uri for current Request.
     */
    abstract protected URI buildUri();

    /**
     * return the query for the request
     */
    abstract protected String getQueryString();

    /**
     * return the body of the request.
     */
    abstract protected String getBodyString();

    /**
     * return if request is post request
     */
    abstract protected boolean isPost();

    /**
     * return the version used when no versionResolver is set or resolving throws.
     */
    abstract protected CandyVersion getDefaultVersion();

    /**
     * resolver of the version from the uri.
     */
    abstract protected CandyVersionResolver getVersionResolver();

    /*
     * (non-Javadoc)
     *
     * @see com.meituan.android.common.candy.CandyRequest#getScheme()
     */
    @Override
    public String getScheme() {
        // buildUri runs on every getter. A null URI makes the string getters return null and
        // getPort return -1.
        URI uri = buildUri();
        if (uri == null)
            return null;
        return uri.getScheme();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.meituan.android.common.candy.CandyRequest#getHost()
     */
    @Override
    public String getHost() {
        URI uri = buildUri();
        if (uri == null)
            return null;
        return uri.getHost();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.meituan.android.common.candy.CandyRequest#getPort()
     */
    @Override
    public int getPort() {
        URI uri = buildUri();
        if (uri == null)
            return -1;
        // URI.getPort also returns -1 when no port is given, matching the null case.
        return uri.getPort();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.meituan.android.common.candy.CandyRequest#getRawPath()
     */
    @Override
    public String getRawPath() {
        URI uri = buildUri();
        if (uri == null)
            return null;
        return uri.getRawPath();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.meituan.android.common.candy.CandyRequest#getQuery()
     */
    @Override
    public String getQuery() {
        return getQueryString();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.meituan.android.common.candy.CandyRequest#getBody()
     */
    @Override
    public String getBody() {
        return getBodyString();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.meituan.android.common.candy.CandyRequest#getUserAgent()
     */
    @Override
    public String getUserAgent() {
        if (userAgent != null) {
            return userAgent;
        }
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.meituan.android.common.candy.CandyRequest#getVersion()
     */
    @Override
    public CandyVersion getVersion() {
        // The resolver's result replaces the default even when it is null. An exception keeps the
        // default. A final null falls back to Ver1_0, so a null from the resolver discards the
        // default.
        CandyVersion ret = null;
        ret = getDefaultVersion();
        if (getVersionResolver() != null) {
            try {
                ret = getVersionResolver().resolveVersion(getUri());
            } catch (Exception e) {
                MTGLogger.logThrowable(e);
            }
        }
        if (ret == null) {
            ret = CandyVersion.Ver1_0;
        }

        return ret;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.meituan.android.common.candy.CandyRequest#getMethod()
     */
    @Override
    public String getMethod() {
        // An empty method counts as unset. The derived value is cached, so later changes to isPost
        // are not seen.
        if (this.method != null && this.method.length() > 0) {
            return this.method;
        } else {
            if (isPost()) {
                return (this.method = "POST");
            } else {
                return (this.method = "GET");
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.meituan.android.common.candy.CandyRequest#getUri()
     */
    @Override
    public URI getUri() {
        return this.buildUri();
    }

    /**
     * @param method the method to set
     */
    void setMethod(String method) {
        this.method = method;
    }

    /**
     * @param userAgent the userAgent to set
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.meituan.android.common.candy.CandyRequest#getHeaders()
     */
    @Override
    public Map<String, String> getHeaders() {
        // Returned as stored: null until setHeaders is called.
        return headers;
    }

    /**
     * @param headers the headers to set
     */
    void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

}
