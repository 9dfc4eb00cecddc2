/*
 * Declares one operation, approvalReminder, taking no arguments and returning nothing.
 */
package com.rentafen.apps.service;

public interface IServiceLevelAgreement {

	void approvalReminder();
}
