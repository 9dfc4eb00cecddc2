/*
 * Declares an empty class in the statistics package, with no fields or methods.
 */
package com.rentafen.apps.service.statistics;

public class IStatisticsService {
	
}
