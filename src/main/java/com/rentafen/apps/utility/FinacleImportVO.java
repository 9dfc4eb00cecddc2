/*
 * Mutable holder for two strings, a record type and a bank id, each with a plain getter and
 * setter.
 */
package com.rentafen.apps.utility;

public class FinacleImportVO {

	private String typeOfRecord;

	public String getTypeOfRecord() {
		return typeOfRecord;
	}

	public void setTypeOfRecord(String typeOfRecord) {
		this.typeOfRecord = typeOfRecord;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	private String bankId;

	
}
