/*
 * Mutable bean for one drop-down entry: an id and the name shown, as read by DropdownMapper.
 */
package com.rentafen.apps.utility;

public class MyListItem {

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
