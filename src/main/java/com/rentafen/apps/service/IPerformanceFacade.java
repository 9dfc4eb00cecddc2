/*
 * Declares the contract for recording performance entries and reading each user's point totals,
 * eligibility, introducers and products. Reporting methods bound a period with two String values,
 * while insertPerformanceEntry takes a java.util.Date, so the period string format is left to
 * implementations.
 */
package com.rentafen.apps.service;

import com.rentafen.apps.domain.Introducer;
import com.rentafen.apps.domain.Product;

import java.util.Date;
import java.util.List;

public interface IPerformanceFacade {

    /**
     * Insert and update both return an int, and point amounts are passed as double.
     */
    public int insertPerformanceEntry(int affiliateId, int businessOfficeId, int categoryId, int productId,
                                       double realized, int introducerId, Date valueDate, int userId );

    public int updatePerformanceEntry( int productId, double realized, int introducerId,
                                        int resultId, int userId );

    public double getTotalPoints( int userId, String periodStart, String periodEnd );

    public double eligibilityPercentage(  int userId, String periodStart, String periodEnd );

    public boolean isIntroducerEligible(  int userId, String periodStart, String periodEnd );

    public List<Introducer> getIntroducers( int userId, String periodStart, String periodEnd);

    public List<Introducer> getAllIntroducers( int userId);

    public List<Product> getProducts(int userId );

    public List<Product> getAllProducts(int userId);

    /**
     * Returns a product count as a double rather than an integer type.
     */
    public double getNumberOfProducts(int userId );

    public double getPoints(int userId, int productId, String periodStart, String periodEnd );

}
