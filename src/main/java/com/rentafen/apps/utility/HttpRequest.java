/*
 * Describes one outgoing HTTP exchange for HttpService.send: the URL, the method, the body, the
 * caller headers, and an optional HTTP proxy used when proxyEnabled is true.
 */
package com.rentafen.apps.utility;

import java.util.Map;

public class HttpRequest {

	private String url;
	private String method;
	private String body;
	private Map<String, String> headers;
	private boolean proxyEnabled;
	private String proxyHost;
	private int proxyPort;

	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getMethod() {
		return method;
	}
	public void setMethod(String method) {
		this.method = method;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public Map<String, String> getHeaders() {
		return headers;
	}
	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}
	public boolean isProxyEnabled() {
		return proxyEnabled;
	}
	public void setProxyEnabled(boolean proxyEnabled) {
		this.proxyEnabled = proxyEnabled;
	}
	public String getProxyHost() {
		return proxyHost;
	}
	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}
	public int getProxyPort() {
		return proxyPort;
	}
	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}
}
