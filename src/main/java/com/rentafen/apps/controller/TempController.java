/*
 * Exposes a REST endpoint under /migration that bulk-creates user accounts. It asks the user DAO
 * for the users pending bulk creation and then creates an account for each one in turn. The JMS,
 * context-path and SMTP fields are filled only through their setters.
 */
package com.rentafen.apps.controller;

import com.rentafen.apps.dao.IServiceLevelAgreementDAO;
import com.rentafen.apps.dao.IUserDAO;
import com.rentafen.apps.domain.teg.Tamor;
import com.rentafen.apps.security.IPasswordEncryptor;
import com.rentafen.apps.security.User;

import java.util.List;

import javax.jms.Destination;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.client.RestTemplate;

@RestController
@RequestMapping("/migration")
public class TempController 
{

	private IPasswordEncryptor passencryptor;
	
	RestTemplate restTemplate = new RestTemplate();	
	private JmsTemplate jmsTemplate;
	private Destination destination;
	 
	public String getContextPath() {
		return contextPath;
	}

	public void setContextPath(String contextPath) {
		this.contextPath = contextPath;
	}

	public String getSmtpIP() {
		return smtpIP;
	}

	public void setSmtpIP(String smtpIP) {
		this.smtpIP = smtpIP;
	}

	@Autowired
	private IUserDAO dao;

	
	private String contextPath;
	
	@Autowired
	private IServiceLevelAgreementDAO slaDao;

	private String smtpIP;

	public void setJmsTemplate(JmsTemplate jmsTemplate) {
		this.jmsTemplate = jmsTemplate;
	}

	public void setDestination(Destination destination) {
		this.destination = destination;
	}

	
	/**
	 * No HTTP method is given, so any method reaches this handler, but the request body must still
	 * deserialize as a Tamor.
	 */
	@RequestMapping(value = "/insertUsers")
	public void insertUsers(@RequestBody Tamor tamor)
	{
		
		// An empty list creates nothing. An exception from any creation call ends the loop, so the
		// users after it are not processed.
		List<User> results = dao.getUserForBulkCreation();		
		
		for(User user:results)
		{
			
			dao.createUserAccount(user);
		}

		
	}

	}
