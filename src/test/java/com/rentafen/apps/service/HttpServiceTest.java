/*
 * Runs HttpService.send against a local HTTP server. Its /echo handler returns the method, the
 * X-Test header and the request body, and its /missing handler answers 404 with no body. The
 * expected strings show that send rebuilds the body line by line, ending each line with \r instead
 * of \n. They also show that non-ASCII text survives the round trip, and that an empty URL yields
 * null rather than a response.
 */
package com.rentafen.apps.service;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import com.rentafen.apps.utility.HttpRequest;
import com.rentafen.apps.utility.HttpResponse;
import com.sun.net.httpserver.HttpServer;

class HttpServiceTest {

	@Test
	void sendExchangesWithServerAndReturnsNullWithoutUrl() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			byte[] in = exchange.getRequestBody().readAllBytes();
			// The \n written here comes back as \r in every expectation below.
			String reply = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Test") + "\n" + new String(in, StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("X-Reply", "yes");
			byte[] out = reply.getBytes(StandardCharsets.UTF_8);
			// Answering 201 rather than 200 shows that isHttpSuccess accepts a success code other
			// than 200.
			exchange.sendResponseHeaders(201, out.length);
			exchange.getResponseBody().write(out);
			exchange.close();
		});
		server.createContext("/missing", exchange -> {
			// A length of -1 sends no body, which send turns into an empty string.
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
		try {
			HttpRequest request = new HttpRequest();
			request.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/echo");
			request.setMethod("POST");
			request.setBody("abc");
			request.setHeaders(Collections.singletonMap("X-Test", "t1"));

			HttpResponse response = new HttpService().send(request);

			assertThat(response.isHttpSuccess()).isTrue();
			assertThat(response.getCode()).isEqualTo(201);
			assertThat(response.getBody()).isEqualTo("POST t1\rabc\r");
			// The reply header shows up as [yes] in the printed header map.
			assertThat(response.getHeaders().toString()).contains("[yes]");

			request.setBody("5 € à régler");
			assertThat(new HttpService().send(request).getBody()).isEqualTo("POST t1\r5 € à régler\r");

			request.setMethod("GET");
			request.setBody(null);
			// With no body, only the first echoed line comes back, still ended by \r.
			assertThat(new HttpService().send(request).getBody()).isEqualTo("GET t1\r");

			request.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/missing");
			response = new HttpService().send(request);
			assertThat(response.isHttpSuccess()).isFalse();
			assertThat(response.getCode()).isEqualTo(404);
			assertThat(response.getBody()).isEmpty();

			request.setUrl("");
			assertThat(new HttpService().send(request)).isNull();
		} finally {
			server.stop(0);
		}
	}
}
