/*
 * An age split into days, months and whole years, as BusinessFacadeImpl computes it from a birth
 * date.
 */
package com.rentafen.apps.domain.customs;

public class Age {

	private int days;
	private int months;
	private int years;

	public Age(int days, int months, int years) {
		this.days = days;
		this.months = months;
		this.years = years;
	}

	public int getYears() {
		return years;
	}
}
