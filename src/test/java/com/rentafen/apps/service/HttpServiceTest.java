package com.rentafen.apps.service;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.OutputStream;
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
			String reply = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("X-Test") + "\n" + new String(in, StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("X-Reply", "yes");
			exchange.sendResponseHeaders(201, reply.length());
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply.getBytes(StandardCharsets.UTF_8));
			}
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
			assertThat(response.getHeaders().toString()).contains("[yes]");

			request.setUrl("");
			assertThat(new HttpService().send(request)).isNull();
		} finally {
			server.stop(0);
		}
	}
}
