/*
 * Passes performance-entry writes and introducer, product, eligibility and product-count queries
 * to an injected IPerformanceDao and returns the DAO's results unchanged. The DAO must be set
 * through setPerformanceDao before any delegating call, because each call reads the field
 * directly. The start and end bounds stay as strings and are handed on without parsing or
 * checking.
 */
package com.rentafen.apps.service;

import com.rentafen.apps.dao.IPerformanceDao;
import com.rentafen.apps.domain.Introducer;
import com.rentafen.apps.domain.Product;

import java.util.Date;
import java.util.List;

public class PerformanceFacadeImpl implements IPerformanceFacade {
	
	/**
	 * Target of the delegating calls; it stays null until setPerformanceDao is called.
	 */
	private IPerformanceDao performanceDao;

	public IPerformanceDao getPerformanceDao() {
		return performanceDao;
	}

	public void setPerformanceDao(IPerformanceDao performanceDao) {
		this.performanceDao = performanceDao;
	}

	/**
	 * Forwards the arguments to the DAO in the same order and returns its int result as is.
	 */
	public int insertPerformanceEntry(int affiliateId, int businessOfficeId, int categoryId, int productId, double realized, int introducerId, Date valueDate, int userId) {
		return performanceDao.insertPerformanceEntry(affiliateId, businessOfficeId, categoryId, productId, realized, introducerId, valueDate, userId);
	}

	@Override
	public int updatePerformanceEntry(int productId, double realized, int introducerId, int resultId,int userId) {		
		// Passes resultId and userId through untouched, so the DAO decides which entry is updated
		// and how the result is reported.
		return performanceDao.updatePerformanceEntry(productId, realized, introducerId, resultId, userId);
	}

	@Override
	public double getTotalPoints(int introducerId, String start, String end) {
		return 0;
	}


	@Override
	public double eligibilityPercentage(int introducerId, String start, String end) {
		// The range and meaning of the percentage come from the DAO; this layer adds no checks on
		// the dates.
		return performanceDao.eligibilityPercentage(introducerId, start, end);
	}

	@Override
	public boolean isIntroducerEligible(int introducerId, String start, String end) {
		return performanceDao.isIntroducerEligible(introducerId, start, end);
		
	}

	@Override
	public double getPoints(int introducerId, int productId, String start, String end) {
		return 0;
	}

	@Override
	public List<Introducer> getIntroducers(int affiliateId, String start, String end) {		
		return performanceDao.getIntroducers(affiliateId, start, end);
	}

	@Override
	public List<Introducer> getAllIntroducers(int affiliateId) {		
		return performanceDao.getAllIntroducers(affiliateId);
	}

	@Override
	public List<Product> getProducts(int introducerId) {		
		return performanceDao.getProducts(introducerId);
	}
	
	@Override
	public List<Product> getAllProducts(int affiliateId) {		
		return performanceDao.getAllProducts(affiliateId);
	}

	@Override
	public double getNumberOfProducts(int affiliateId) {		
		// The count is returned as a double exactly as the DAO gives it, with no rounding.
		return performanceDao.getNumberOfProducts(affiliateId);
	}

}
