package com.rentafen.apps.config;

import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class TokenEndpointTest {

	@Autowired
	private MockMvc mvc;

	@Test
	void issuesTokenToClientAndRefusesWrongSecret() throws Exception {
		mvc.perform(post("/oauth/token").param("grant_type", "client_credentials")
				.with(httpBasic("mnz-loanservice-cca", "CLIENT_SECRET_PLACEHOLDER")))
				.andExpect(status().isOk()).andExpect(jsonPath("$.access_token").isString())
				.andExpect(jsonPath("$.scope").value("RW"));

		mvc.perform(post("/oauth/token").param("grant_type", "client_credentials")
				.with(httpBasic("mnz-loanservice-cca", "wrong")))
				.andExpect(status().isUnauthorized());
	}
}
