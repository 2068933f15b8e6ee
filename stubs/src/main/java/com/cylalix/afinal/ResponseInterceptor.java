// Stand-in for the afinal HTTP library: unpacks gzip bodies.
package com.cylalix.afinal;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.client.entity.GzipDecompressingEntity;
import org.apache.http.protocol.HttpContext;

final class ResponseInterceptor implements HttpResponseInterceptor {
	ResponseInterceptor(FinalHttp2 http) {
	}

	@Override
	public void process(HttpResponse response, HttpContext context) {
		HttpEntity entity = response.getEntity();
		Header encoding = entity == null ? null : entity.getContentEncoding();
		if (encoding != null) {
			for (HeaderElement element : encoding.getElements()) {
				if ("gzip".equalsIgnoreCase(element.getName())) {
					response.setEntity(new GzipDecompressingEntity(entity));
					return;
				}
			}
		}
	}
}
