/*
 * Exercises the OAuth2 token endpoint and the REST endpoints it guards, against the full
 * application. A client-credentials grant authenticated with HTTP Basic must yield an access token
 * with scope RW, and a wrong client secret must be refused. The stored client secret must be
 * hashed. The password and decrypt endpoints must answer only to a bearer token obtained through
 * that grant.
 */
package com.rentafen.apps.config;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.oauth2.provider.ClientDetailsService;
import org.springframework.test.web.servlet.MockMvc;

import com.jayway.jsonpath.JsonPath;

@SpringBootTest
@AutoConfigureMockMvc
class TokenEndpointTest {

	@Autowired
	private MockMvc mvc;
	@Autowired
	private ClientDetailsService clients;
	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void issuesTokenToClientAndRefusesWrongSecret() throws Exception {
		// The client id and secret travel in the Basic header; this grant involves no user.
		mvc.perform(post("/oauth/token").param("grant_type", "client_credentials")
				.with(httpBasic("mnz-loanservice-cca", "CLIENT_SECRET_PLACEHOLDER")))
				.andExpect(status().isOk()).andExpect(jsonPath("$.access_token").isString())
				.andExpect(jsonPath("$.scope").value("RW"));

		mvc.perform(post("/oauth/token").param("grant_type", "client_credentials")
				.with(httpBasic("mnz-loanservice-cca", "wrong")))
				.andExpect(status().isUnauthorized());
	}

	@Test
	void clientSecretIsKeptHashed() {
		// $2 is the prefix of BCrypt-format hashes, so a secret stored in readable form would fail
		// this check.
		assertTrue(clients.loadClientByClientId("mnz-loanservice-cca").getClientSecret().startsWith("$2"));
	}

	@Test
	void storedSecretsAreGivenOnlyWithAToken() throws Exception {
		// Seeds a customer row directly so that getPass has a stored password to return.
		jdbc.update("INSERT INTO Customer (accountNumber, pass) VALUES (?, ?)", "0707", "pw77");
		mvc.perform(get("/rest/getPass").param("accountNumber", "0707")).andExpect(status().isUnauthorized());
		mvc.perform(get("/rest/decrypt").param("encryptedString", "x")).andExpect(status().isUnauthorized());

		// Obtains a fresh token from the endpoint and pulls access_token out of the JSON body.
		String token = JsonPath.read(mvc.perform(post("/oauth/token").param("grant_type", "client_credentials")
				.with(httpBasic("mnz-loanservice-cca", "CLIENT_SECRET_PLACEHOLDER"))).andReturn().getResponse()
				.getContentAsString(), "$.access_token");
		mvc.perform(get("/rest/getPass").param("accountNumber", "0707").header("Authorization", "Bearer " + token))
				.andExpect(content().string("pw77"));
		// encrypt is called without a token, so it is reachable anonymously; its output must
		// differ from the input and must round-trip through decrypt.
		String cipher = mvc.perform(get("/rest/encrypt").param("unencryptedString", "s3cret"))
				.andReturn().getResponse().getContentAsString();
		assertNotEquals("s3cret", cipher);
		mvc.perform(get("/rest/decrypt").param("encryptedString", cipher).header("Authorization", "Bearer " + token))
				.andExpect(content().string("s3cret"));
	}
}
