/*
 * Starts the whole Spring Boot application and checks how it is wired. Each named bean must have
 * every collaborator and setting field filled, and each DAO's JdbcTemplate must sit on the
 * expected one of the two injected DataSources. A setting given on the command line must reach a
 * bean in a separately started application, and a loan update alert sent by the facade must come
 * back off the JMS destination with all its fields. Private bean fields are read by name with
 * ReflectionTestUtils, so renaming one of them makes getField throw here rather than fail at
 * compile time.
 */
package com.rentafen.apps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.jms.Destination;
import javax.jms.ObjectMessage;
import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jms.core.JmsTemplate;
import org.springframework.test.util.ReflectionTestUtils;

import com.rentafen.apps.service.BusinessFacadeImpl;
import com.rentafen.apps.service.message.LoanUpdateMessage;

@SpringBootTest
@AutoConfigureMockMvc // the same context as the MockMvc tests: the in-memory databases are created once
class ApplicationWiringTest {

	@Autowired
	private ApplicationContext context;
	@Autowired
	@Qualifier("ubaCoreDataSource")
	private DataSource ubaCore;
	@Autowired
	@Qualifier("finacleDataSource")
	private DataSource finacle;

	@Test
	void everyPartIsCreatedWithItsCollaboratorsAndSettings() {
		// Each row is a bean name followed by the private field names that must be non-null on
		// that bean; giving a bean a new collaborator means adding its field name to its row.
		String[][] fields = {
				{ "loanAccessController", "loanDao", "slaDao", "dao", "customerDaoLookup", "passencryptor", "jmsTemplate",
						"destination", "contextPath", "smtpIP", "uri_head" },
				{ "slaController", "slaDao", "contextPath" },
				{ "configController", "dao" },
				{ "tempController", "dao", "slaDao", "jmsTemplate", "destination", "contextPath", "smtpIP" },
				{ "businessFacade", "loanDao", "dao", "slaDao", "customerDaoLookup", "passencryptor", "jmsTemplate",
						"destination", "contextPath", "smtpIP", "uri_head" },
				{ "performanceFacade", "performanceDao" },
				{ "fileUploadUtility", "applicationProperties", "uploadPath" } };
		for (String[] bean : fields) {
			Object target = context.getBean(bean[0]);
			for (int i = 1; i < bean.length; i++) {
				// The assertion message names the failing pair, for example businessFacade.smtpIP.
				assertNotNull(ReflectionTestUtils.getField(target, bean[i]), bean[0] + "." + bean[i]);
			}
		}
		// each DAO stays on the database its setter names, after field injection
		assertSame(finacle, template("employeeDao").getDataSource());
		assertSame(ubaCore, template("employeeLocalDao").getDataSource());
		assertSame(ubaCore, template("performanceDao").getDataSource());
		assertSame(ubaCore, template("fileUploadUtility").getDataSource());
	}

	/**
	 * Runs a second, independent application from Application.class with its own arguments;
	 * try-with-resources closes it when the block ends, so its port and beans are released before
	 * the next test.
	 */
	@Test
	void commandLineSettingsReachTheBeans() {
		// port 0: any free port; the sign-in address is built from the setting as given
		try (ConfigurableApplicationContext started = SpringApplication.run(Application.class, "--server.port=0",
				"--db.initialize=false")) {
			assertEquals("http://localhost:0/stub/auth/login",
					ReflectionTestUtils.getField(started.getBean("userDao"), "loginUrl"));
		}
	}

	/**
	 * Reads the private jdbcTemplateObject field of a bean, so the DataSource assertions above can
	 * compare by identity with the injected DataSources.
	 */
	private JdbcTemplate template(String bean) {
		return (JdbcTemplate) ReflectionTestUtils.getField(context.getBean(bean), "jdbcTemplateObject");
	}

	@Test
	void loanUpdateAlertArrivesOnTheQueueWithItsFields() throws Exception {
		// Sends through the facade bean, which puts a LoanUpdateMessage onto the queue named by
		// the destination bean.
		context.getBean(BusinessFacadeImpl.class).sendLoanUpdateAlert("a@example.com,b@example.com", "cc@example.com",
				"Loan to review", "LN0042");

		JmsTemplate jms = context.getBean(JmsTemplate.class);
		assertSame(context.getBean("loanMessageConverter"), jms.getMessageConverter());
		// With a 5000 ms timeout a message that never arrives makes receive return null, and
		// getObject below then throws instead of the test waiting on.
		jms.setReceiveTimeout(5000);
		ObjectMessage received = (ObjectMessage) jms.receive(context.getBean("destination", Destination.class));
		LoanUpdateMessage message = (LoanUpdateMessage) received.getObject();
		assertEquals("a@example.com,b@example.com", message.getEmail());
		assertEquals("LN0042", message.getReference());
		assertEquals("Loan to review", message.getSubject());
		// No approver is passed, so the message carries the default salutation; the URI head and
		// SMTP host come from the application's settings.
		assertEquals("Madam/Sir", message.getApprover());
		assertEquals("http://localhost:8080", message.getUri_head());
		assertEquals("localhost", message.getSmtp());
	}
}
