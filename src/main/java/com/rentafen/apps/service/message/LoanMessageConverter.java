/*
 * Converts LoanUpdateMessage objects to and from JMS MapMessages for Spring's JMS conversion by
 * copying seven string fields under fixed keys. toMessage and fromMessage must use the same key
 * names, so renaming a key on one side needs the same change on the other.
 */
package com.rentafen.apps.service.message;

import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.Session;

import org.springframework.jms.support.converter.MessageConversionException;
import org.springframework.jms.support.converter.MessageConverter;

public class LoanMessageConverter implements MessageConverter {

	
	public Message toMessage(Object object, Session session)
			throws JMSException, MessageConversionException {
		// Any object that is not a LoanUpdateMessage fails this cast with ClassCastException
		// rather than MessageConversionException.
		LoanUpdateMessage message = (LoanUpdateMessage) object;
		MapMessage mapMessage = session.createMapMessage();
		mapMessage.setString("RejectionJustif", message.getRejectionJustif());
		mapMessage.setString("FunctionalTitle", message.getFunctionalTitle());
		mapMessage.setString("AlertType", message.getAlertType());		
		mapMessage.setString("Cc", message.getCc());
		mapMessage.setString("Reference", message.getReference());
		
		mapMessage.setString("Subject", message.getSubject());
		mapMessage.setString("Uri_head", message.getUri_head());
		
		return mapMessage;
	}	

	public Object fromMessage(Message message) throws JMSException,
			MessageConversionException {
		// The incoming message must be a MapMessage; other JMS message types fail the cast.
		MapMessage mapMessage = (MapMessage) message;
		LoanUpdateMessage loanMessage = new LoanUpdateMessage();
		
		// getString returns null for a key absent from the map, so a message lacking a key leaves
		// the matching field null.
		loanMessage.setRejectionJustif(mapMessage.getString("RejectionJustif"));
		loanMessage.setFunctionalTitle(mapMessage.getString("FunctionalTitle"));
		loanMessage.setAlertType(mapMessage.getString("AlertType"));
		loanMessage.setCc(mapMessage.getString("Cc"));
		loanMessage.setReference(mapMessage.getString("Reference"));
	
		loanMessage.setSubject(mapMessage.getString("Subject"));
		loanMessage.setUri_head(mapMessage.getString("Uri_head"));
		

		return loanMessage;
	}
}
