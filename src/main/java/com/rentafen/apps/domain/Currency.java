/*
 * A currency from the Currencies table, read by CurrencyMapper.
 */
package com.rentafen.apps.domain;

public class Currency {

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
