/*
 * Holds only an empty main method, so running it does nothing.
 */
package com.rentafen.apps.utility;

public class ExcelProcessor {
	
	
	public static void main(String[] args) {
		
	}

}
