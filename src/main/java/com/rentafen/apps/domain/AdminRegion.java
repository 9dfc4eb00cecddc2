/*
 * An administrative region, read by AdminRegionMapper from tblAdminRegion (Name, Id, RCEO_Id).
 */
package com.rentafen.apps.domain;

public class AdminRegion {

	private int id;
	private String name;
	private int rceo_Id;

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

	public int getRceo_Id() {
		return rceo_Id;
	}

	public void setRceo_Id(int rceo_Id) {
		this.rceo_Id = rceo_Id;
	}
}
