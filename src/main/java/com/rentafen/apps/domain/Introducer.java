/*
 * An introducer (a staff member who brings in business) whose results the performance DAO reads
 * from the uba core database. The DAO lists introducers by this type without reading any field.
 */
package com.rentafen.apps.domain;

public class Introducer {

}
