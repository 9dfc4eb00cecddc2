/*
 * Declares storage and lookups for introducers' performance entries per product and period,
 * including eligibility lines, points and eligibility percentages. Entries are written with a
 * value date, and periods are read between String bounds.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.Introducer;
import com.rentafen.apps.domain.Product;

import java.util.Date;
import java.util.List;

public interface IPerformanceDao {

    public int insertPerformanceEntry(int affiliateId, int businessOfficeId, int categoryId, int productId, double realized, int introducerId, Date valueDate, int userId);

    public int updatePerformanceEntry(int productId, double realized, int introducerId, int resultId, int userId);

    public double getPoints(int productId, int introducerId, String start, String end);

    public int getEligibilityLines(int affiliateId);

    public int getEligibilityLinesAchieved(int introducerId, int affiliateId, String start, String end);

    public double eligibilityPercentage(int introducerId, String fromDate, String toDate);

    public boolean isIntroducerEligible(int introducerId, String fromDate, String toDate);

    public List<Introducer> getIntroducers(int affiliateId, final String fromDate, String toDate);

    public List<Introducer> getAllIntroducers(int affiliateId);

    public List<Product> getProducts(int introducerId);

    public List<Product> getAllProducts(int affiliateId);

    /**
     * Has no public modifier, but interface methods are implicitly public. It returns a count as
     * double.
     */
    double getNumberOfProducts(int affiliateId);

    public double getPercentageForEligibility(int productId, int introducerId, String fromDate, String toDate);
}
