/*
 * Holds a main method that does nothing when run.
 */
package com.rentafen.apps.dao;

public class Test {

	
	public static void main(String[] args) {
	}

}
