/*
 * Holds one language offered to the user interface: an id and a name, which is the
 * short code such as "en". Built only through the two-argument constructor.
 */
package com.rentafen.apps.utility;

public class Language {

	private int id;
	private String name;

	public Language(int id, String name) {
		this.id = id;
		this.name = name;
	}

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
