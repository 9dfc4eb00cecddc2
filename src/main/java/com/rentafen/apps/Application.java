package com.rentafen.apps;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ImportResource;
import org.springframework.scheduling.annotation.EnableAsync;

/*
 * Starts the program: the OAuth2 configuration and HttpService by scanning, every other part
 * (data sources, DAOs, facades, controllers) from applicationContext.xml.
 */
@SpringBootApplication(scanBasePackages = {"com.rentafen.apps.config", "com.rentafen.apps.service"})
@ImportResource("classpath:applicationContext.xml")
@EnableAsync
public class Application {

	public static void main(String[] args) {
		SpringApplication.run(Application.class, args);
	}
}
