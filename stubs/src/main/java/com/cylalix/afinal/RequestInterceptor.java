// Stand-in for the afinal HTTP library: adds FinalHttp2's headers and asks for gzip.
package com.cylalix.afinal;

import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

final class RequestInterceptor implements HttpRequestInterceptor {
	private final FinalHttp2 http;

	RequestInterceptor(FinalHttp2 http) {
		this.http = http;
	}

	@Override
	public void process(HttpRequest request, HttpContext context) {
		if (!request.containsHeader("Accept-Encoding")) {
			request.addHeader("Accept-Encoding", "gzip");
		}
		for (Map.Entry<String, String> h : http.headers.entrySet()) {
			request.addHeader(h.getKey(), h.getValue());
		}
	}
}
