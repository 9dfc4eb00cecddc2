/*
 * A loan request category from tblRequestCategoryLookups: its maximum amount, facility fee and\ndescription.
 */
package com.rentafen.apps.domain;

/**
 * Bean with no checks: setters store and getters return values unchanged.
 */
public class RequestCategory {

	private int id;
	private String name;
	/**
	 * amount and facilityFee are floats, 0.0 until set, so they keep only about seven significant
	 * digits; for example, 12345678.9f is stored as 12345679.0.
	 */
	private float amount;
	private float facilityFee;
	private String description;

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

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public float getFacilityFee() {
		return facilityFee;
	}

	public void setFacilityFee(float facilityFee) {
		this.facilityFee = facilityFee;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
