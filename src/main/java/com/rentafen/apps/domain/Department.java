/*
 * A department of an affiliate, read by DepartmentMapper from viewDepartments.
 */
package com.rentafen.apps.domain;

/**
 * Bean with no checks: setters store and getters return their values unchanged.
 */
public class Department {

	private int id;
	private String name;
	/**
	 * affiliateId and department_Head_Id are plain ints, 0 until set, and the bean does not check
	 * them against any affiliate or user.
	 */
	private int affiliateId;
	private int department_Head_Id;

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

	public int getDepartment_Head_Id() {
		return department_Head_Id;
	}

	public void setDepartment_Head_Id(int department_Head_Id) {
		this.department_Head_Id = department_Head_Id;
	}
}
