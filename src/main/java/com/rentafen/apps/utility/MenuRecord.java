/*
 * Mutable bean for one id/name pair of a lookup list, as read by MenuRecordMapper.
 */
package com.rentafen.apps.utility;

public class MenuRecord {

	private int id;
	private String name;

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
}
