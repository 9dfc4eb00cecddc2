/*
 * Mutable bean that holds one affiliate's settings: its id and name, a bank id, two amount limits,
 * five rates, a flag for VAT on insurance, and the ids of its currency, admin region and country.
 * Numeric fields start at 0 and the flag starts at false until set. Rates and amounts are floats,
 * so a value such as 0.1 is stored only approximately. AffiliateMapper fills every field from one
 * query row.
 */
package com.rentafen.apps.domain;

public class Affiliate {
	
	/**
	 * The field name starts with a capital letter, but getId and setId still expose it as the id
	 * property.
	 */
	private int Id;
	private String name;
	private String bankId;
	/**
	 * AffiliateMapper fills this from the maxNationalAmount column.
	 */
	private float maxMDAmount;
	private float insuranceRate;
	private boolean insuranceVatApplicable;
	private float refinancingRate;
	private float civilServantFeeRate;
	private float privateFeeRate;
	private float vatRate;
	/**
	 * AffiliateMapper fills this from the maxRegionalAmount column.
	 */
	private float maxRCEOAmount;
	private int currencyId;
	/**
	 * AffiliateMapper fills this from the regionId column.
	 */
	private int adminRegionId;
	/**
	 * AffiliateMapper fills this from the HostCountryId column.
	 */
	private int countryId;
	
	
	public boolean isInsuranceVatApplicable() {
		return insuranceVatApplicable;
	}
	public void setInsuranceVatApplicable(boolean insuranceVatApplicable) {
		this.insuranceVatApplicable = insuranceVatApplicable;
	}
	public float getCivilServantFeeRate() {
		return civilServantFeeRate;
	}
	public void setCivilServantFeeRate(float civilServantFeeRate) {
		this.civilServantFeeRate = civilServantFeeRate;
	}
	public float getPrivateFeeRate() {
		return privateFeeRate;
	}
	public void setPrivateFeeRate(float privateFeeRate) {
		this.privateFeeRate = privateFeeRate;
	}
	public float getRefinancingRate() {
		return refinancingRate;
	}
	public void setRefinancingRate(float refinancingRate) {
		this.refinancingRate = refinancingRate;
	}
	public float getVatRate() {
		return vatRate;
	}
	public void setVatRate(float vatRate) {
		this.vatRate = vatRate;
	}
	public float getInsuranceRate() {
		return insuranceRate;
	}
	public void setInsuranceRate(float insuranceRate) {
		this.insuranceRate = insuranceRate;
	}
	public int getCountryId() {
		return countryId;
	}
	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}
	public float getMaxMDAmount() {
		return maxMDAmount;
	}
	public void setMaxMDAmount(float maxMDAmount) {
		this.maxMDAmount = maxMDAmount;
	}
	public float getMaxRCEOAmount() {
		return maxRCEOAmount;
	}
	public void setMaxRCEOAmount(float maxRCEOAmount) {
		this.maxRCEOAmount = maxRCEOAmount;
	}
	public int getCurrencyId() {
		return currencyId;
	}
	public void setCurrencyId(int currencyId) {
		this.currencyId = currencyId;
	}
	public int getAdminRegionId() {
		return adminRegionId;
	}
	public void setAdminRegionId(int adminRegionId) {
		this.adminRegionId = adminRegionId;
	}
	public String getBankId() {
		return bankId;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	

}
