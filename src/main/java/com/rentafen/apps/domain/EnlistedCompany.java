/*
 * A company enlisted with an affiliate (EnlistedCompanies: Name, Id, AffiliateId).
 */
package com.rentafen.apps.domain;

/**
 * Bean with no checks: id and affiliateId are 0 and name is null until set, and each getter
 * returns what its setter stored.
 */
public class EnlistedCompany {

	private int id;
	private String name;
	private int affiliateId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getAffiliateId() {
		return affiliateId;
	}

	public void setAffiliateId(int affiliateId) {
		this.affiliateId = affiliateId;
	}
}
