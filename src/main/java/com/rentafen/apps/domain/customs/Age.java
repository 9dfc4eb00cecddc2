/*
 * An age as BusinessFacadeImpl computes it from a birth date: days, months and whole years, of
 * which only the years are read.
 */
package com.rentafen.apps.domain.customs;

public class Age {

	private int years;

	public Age(int days, int months, int years) {
		this.years = years;
	}

	public int getYears() {
		return years;
	}
}
