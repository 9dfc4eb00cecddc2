/*
 * A city (duty station) of a country, read by CityMapper from DutyStationLookups.
 */
package com.rentafen.apps.domain;

/**
 * Bean with no checks: setters store what they get and getters return it unchanged.
 */
public class City {

	private int id;
	private String name;
	/**
	 * Only the country's id is kept, as an int and not as a Country object, and it reads 0 until
	 * set.
	 */
	private int countryId;
	private String extensionPrefix;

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

	public int getCountryId() {
		return countryId;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public String getExtensionPrefix() {
		return extensionPrefix;
	}

	public void setExtensionPrefix(String extensionPrefix) {
		this.extensionPrefix = extensionPrefix;
	}
}
