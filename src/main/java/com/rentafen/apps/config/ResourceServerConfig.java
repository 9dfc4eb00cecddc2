package com.rentafen.apps.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.ResourceServerConfigurerAdapter;

/*
 * The routes that hand out stored secrets (a customer's password, the plain text of an encrypted
 * value) answer only requests that carry a token from AuthorizationServerConfig.
 */
@EnableResourceServer
@Configuration
public class ResourceServerConfig extends ResourceServerConfigurerAdapter {

	@Override
	public void configure(HttpSecurity http) throws Exception {
		http.requestMatchers().antMatchers("/rest/getPass", "/rest/decrypt").and().authorizeRequests().anyRequest().authenticated();
	}
}
