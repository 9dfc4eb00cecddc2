/*
 * Plain holder for the orgKey and ibu strings, filled by IBUMapper from the ORGKEY and IBU
 * columns.
 */
package com.rentafen.apps.domain;

public class IBUtbl {

	private String orgKey;
	private String ibu;
	
	public String getOrgKey() {
		return orgKey;
	}
	public void setOrgKey(String orgKey) {
		this.orgKey = orgKey;
	}
	public String getIbu() {
		return ibu;
	}
	public void setIbu(String ibu) {
		this.ibu = ibu;
	}
}
