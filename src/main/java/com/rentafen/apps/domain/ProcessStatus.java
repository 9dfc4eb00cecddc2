/*
 * One loan process status: its Id as value and its Name, read by ProcessStatusMapper.
 */
package com.rentafen.apps.domain;

public class ProcessStatus {

	private int value;
	private String statusName;

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
}
