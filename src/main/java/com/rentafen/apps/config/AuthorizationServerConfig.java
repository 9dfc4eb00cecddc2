/*
 * Configures a Spring Security OAuth2 authorization server that issues tokens to a single
 * in-memory client through the client-credentials grant. One BCrypt encoder is shared: it hashes
 * the client secret when the client is registered, and it is handed to the endpoint security so
 * that presented secrets are matched against that hash. Issued tokens are held in an in-memory
 * store, so they are lost on restart and are not shared between instances.
 */
package com.rentafen.apps.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.oauth2.config.annotation.configurers.ClientDetailsServiceConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configuration.AuthorizationServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableAuthorizationServer;
import org.springframework.security.oauth2.config.annotation.web.configurers.AuthorizationServerEndpointsConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configurers.AuthorizationServerSecurityConfigurer;
import org.springframework.security.oauth2.provider.token.store.InMemoryTokenStore;

@EnableAuthorizationServer

@Configuration

public class AuthorizationServerConfig extends AuthorizationServerConfigurerAdapter {

	 private final PasswordEncoder passwordEncoder = new BCryptPasswordEncoder();

	 @Override

	    public void configure(AuthorizationServerSecurityConfigurer security) throws Exception {

        // permitAll() opens the check_token and token_key endpoints to every caller, while client
        // authentication at the token endpoint goes through the shared encoder.
        security.passwordEncoder(passwordEncoder).checkTokenAccess("permitAll()").tokenKeyAccess("permitAll()");

    }

	 @Override
	    public void configure(ClientDetailsServiceConfigurer clients) throws Exception {

	        // autoApprove skips the consent step, and client_credentials means the client
	        // authenticates as itself with no user involved.
	        clients.inMemory().withClient("mnz-loanservice-cca").scopes("RW").secret(passwordEncoder.encode("CLIENT_SECRET_PLACEHOLDER")).autoApprove(true).authorities("RW")

	                .authorizedGrantTypes("client_credentials");

	    }

	 @Override

	public void configure(AuthorizationServerEndpointsConfigurer endpoints) throws Exception {

	      endpoints.tokenStore(new InMemoryTokenStore());
	}
}
