/*
 * One business office (branch) of an affiliate, as BusinessOfficeMapper reads it from the\nBusinessOffice table: its region, Sol_Id, branch manager and city.
 */
package com.rentafen.apps.domain;

/**
 * Plain bean with no checks: every setter stores its argument as given and every getter returns it
 * unchanged.
 */
public class BusinessOffice {

	/**
	 * The five int fields (id, affiliateId, regionId, bm_User_Id, cityId) hold 0 until set, so a 0
	 * cannot be told apart from a value never filled in.
	 */
	private int id;
	private String name;
	private int affiliateId;
	private int regionId;
	/**
	 * solId is a String, unlike the numeric ids beside it, so any leading zeros or letters in it
	 * are kept.
	 */
	private String solId;
	private int bm_User_Id;
	private int cityId;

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

	public int getRegionId() {
		return regionId;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public String getSolId() {
		return solId;
	}

	public void setSolId(String solId) {
		this.solId = solId;
	}

	public int getBm_User_Id() {
		return bm_User_Id;
	}

	public void setBm_User_Id(int bm_User_Id) {
		this.bm_User_Id = bm_User_Id;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
}
