/*
 * A local region of an affiliate, read by RegionMapper from tblRegion (Name, Id, AffiliateId).
 */
package com.rentafen.apps.domain;

public class Region {

	private int id;
	private String region;
	private int affiliateId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public int getAffiliateId() {
		return affiliateId;
	}

	public void setAffiliateId(int affiliateId) {
		this.affiliateId = affiliateId;
	}
}
