/*
 * Declares storage and lookups for introducers' performance entries per product and period,
 * including eligibility lines, points and eligibility percentages. Periods are passed as year and
 * month ints when writing, and as String bounds when reading.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.Introducer;
import com.rentafen.apps.domain.Product;

import java.util.Date;
import java.util.List;

public interface IPerformanceDao {

    /**
     * Arguments run year, points, month, while updatePerformanceEntry takes points, year, month.
     * Year and month are both ints, so swapping them still compiles.
     */
    public int insertPerformanceEntry(int introducerId, int productId, int lines, int year, double points, int month, Date approvalDate, int statusId);

    public int updatePerformanceEntry(int performanceId, double points, int year, int month, int lines_);

    public double getPoints(int introducerId, int productId, String fromYear, String toYear);

    public int getEligibilityLines(int productId);

    public int getEligibilityLinesAchieved(int introducerId, int productId, String fromYear, String toYear);

    public double eligibilityPercentage(int introducerId, String fromDate, String toDate);

    public boolean isIntroducerEligible(int user_role, String fromDate, String toDate);

    public List<Introducer> getIntroducers(int branchId, final String fromDate, String toDate);

    public List<Introducer> getAllIntroducers(int branchId);

    public List<Product> getProducts(int branchId);

    public List<Product> getAllProducts(int branchId);

    /**
     * Has no public modifier, but interface methods are implicitly public. It returns a count as
     * double.
     */
    double getNumberOfProducts(int branchId);

    public double getPercentageForEligibility(int productId, int branchId, String fromDate, String toDate);
}
