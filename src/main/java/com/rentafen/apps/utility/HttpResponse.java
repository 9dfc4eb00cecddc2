/*
 * The outcome of one HttpService.send: whether the status was below 400, the status code and
 * message, the body read line by line, and the response headers.
 */
package com.rentafen.apps.utility;

import java.util.List;
import java.util.Map;

public class HttpResponse {

	private boolean httpSuccess;
	private Integer code;
	private String message;
	private String body;
	private Map<String, List<String>> headers;

	public boolean isHttpSuccess() {
		return httpSuccess;
	}
	public void setHttpSuccess(boolean httpSuccess) {
		this.httpSuccess = httpSuccess;
	}
	public Integer getCode() {
		return code;
	}
	public void setCode(Integer code) {
		this.code = code;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public Map<String, List<String>> getHeaders() {
		return headers;
	}
	public void setHeaders(Map<String, List<String>> headers) {
		this.headers = headers;
	}
}
