/*
 * Serializable bean for one loan alert e-mail: the recipient, copy list, greeting name, subject,
 * loan reference, rejection justification, alert type, functional title, number of pending
 * requests, link prefix (uri_head) and SMTP host. It travels whole as an ObjectMessage payload,
 * and LoanMessageConverter copies seven of its string fields to and from a MapMessage.
 */
package com.rentafen.apps.service.message;

import java.io.Serializable;

public class LoanUpdateMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	private String approver;
	private String smtp;
	private String rejectionJustif;
	private String alertType;
	private String functionalTitle;
	private String cc;
	private String email;
	private String reference;
	private String subject;
	private String uri_head;
	private int noOfPendingReqs;

	public String getApprover() {
		return approver;
	}
	public void setApprover(String approver) {
		this.approver = approver;
	}
	public String getSmtp() {
		return smtp;
	}
	public void setSmtp(String smtp) {
		this.smtp = smtp;
	}
	public String getRejectionJustif() {
		return rejectionJustif;
	}
	public void setRejectionJustif(String rejectionJustif) {
		this.rejectionJustif = rejectionJustif;
	}
	public String getAlertType() {
		return alertType;
	}
	public void setAlertType(String alertType) {
		this.alertType = alertType;
	}
	public String getFunctionalTitle() {
		return functionalTitle;
	}
	public void setFunctionalTitle(String functionalTitle) {
		this.functionalTitle = functionalTitle;
	}
	public String getCc() {
		return cc;
	}
	public void setCc(String cc) {
		this.cc = cc;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getReference() {
		return reference;
	}
	public void setReference(String reference) {
		this.reference = reference;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getUri_head() {
		return uri_head;
	}
	public void setUri_head(String uri_head) {
		this.uri_head = uri_head;
	}
	public int getNoOfPendingReqs() {
		return noOfPendingReqs;
	}
	public void setNoOfPendingReqs(int noOfPendingReqs) {
		this.noOfPendingReqs = noOfPendingReqs;
	}
}
