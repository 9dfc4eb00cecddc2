/*
 * Round-trips a LoanUpdateMessage through LoanMessageConverter. toMessage writes its fields into a
 * MapMessage obtained from the session, and fromMessage builds a new LoanUpdateMessage from that
 * map. All seven fields set here are compared after the trip, so a field written under one key and
 * read under another shows up as a mismatch.
 */
package com.rentafen.apps.service.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.Session;

import org.apache.activemq.command.ActiveMQMapMessage;
import org.junit.jupiter.api.Test;

class LoanMessageConverterTest {

	@Test
	void mapsEveryConvertedFieldToAMapMessageAndBack() throws Exception {
		LoanUpdateMessage original = new LoanUpdateMessage();
		original.setRejectionJustif("missing payslip");
		original.setFunctionalTitle("Branch Manager");
		original.setAlertType("Concurrence-Notif");
		original.setCc("cc@example.com");
		original.setReference("REF-42");
		original.setSubject("Loan updated");
		original.setUri_head("https://loans.example.com/app");

		Session session = mock(Session.class);
		// The mocked session hands out a real ActiveMQMapMessage, so the entries written into it
		// can be read back.
		when(session.createMapMessage()).thenReturn(new ActiveMQMapMessage());

		LoanMessageConverter converter = new LoanMessageConverter();
		Message message = converter.toMessage(original, session);
		assertTrue(message instanceof MapMessage);
		// The reference must be stored under the key Reference; this is checked on the map itself
		// before converting back.
		assertEquals("REF-42", ((MapMessage) message).getString("Reference"));

		LoanUpdateMessage copy = (LoanUpdateMessage) converter.fromMessage(message);
		assertEquals(original.getRejectionJustif(), copy.getRejectionJustif());
		assertEquals(original.getFunctionalTitle(), copy.getFunctionalTitle());
		assertEquals(original.getAlertType(), copy.getAlertType());
		assertEquals(original.getCc(), copy.getCc());
		assertEquals(original.getReference(), copy.getReference());
		assertEquals(original.getSubject(), copy.getSubject());
		assertEquals(original.getUri_head(), copy.getUri_head());
	}
}
