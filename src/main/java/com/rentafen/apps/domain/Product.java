/*
 * Holds one product's identity, its target and realization figures, and its owning office and
 * affiliate ids as a mutable bean with plain accessors. Nothing here derives percentageRealized or
 * points from target, weight and realized; all of them are stored as given, so whatever fills them
 * must keep them consistent.
 */
package com.rentafen.apps.domain;

public class Product
{
	private int productId;
	private String productName;
	/**
	 * Kept as free text with no check on its value, and nothing in this class interprets it.
	 */
	private String incrementOperator;
	/**
	 * The boolean getter isElibilityApplicable and the setter setElibilityApplicable make bean
	 * introspection expose a property named elibilityApplicable, not isElibilityApplicable.
	 */
	private boolean isElibilityApplicable;
	private double eligibilityPercentage;
	private double target;
	private double weight;
	private double realized;
	private double percentageRealized;
	private double points;
	private int businessOfficeId;
	private int affiliateId;
	
	
	public String getIncrementOperator() {
		return incrementOperator;
	}
	public void setIncrementOperator(String incrementOperator) {
		this.incrementOperator = incrementOperator;
	}
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public boolean isElibilityApplicable() {
		return isElibilityApplicable;
	}
	public void setElibilityApplicable(boolean isElibilityApplicable) {
		this.isElibilityApplicable = isElibilityApplicable;
	}
	public double getEligibilityPercentage() {
		return eligibilityPercentage;
	}
	public void setEligibilityPercentage(double eligibilityPercentage) {
		this.eligibilityPercentage = eligibilityPercentage;
	}
	public double getTarget() {
		return target;
	}
	public void setTarget(double target) {
		this.target = target;
	}
	public double getWeight() {
		return weight;
	}
	public void setWeight(double weight) {
		this.weight = weight;
	}
	public double getRealized() {
		return realized;
	}
	public void setRealized(double realized) {
		this.realized = realized;
	}
	public double getPercentageRealized() {
		return percentageRealized;
	}
	public void setPercentageRealized(double percentageRealized) {
		this.percentageRealized = percentageRealized;
	}
	public double getPoints() {
		return points;
	}
	public void setPoints(double points) {
		this.points = points;
	}
	public int getBusinessOfficeId() {
		return businessOfficeId;
	}
	public void setBusinessOfficeId(int businessOfficeId) {
		this.businessOfficeId = businessOfficeId;
	}
	public int getAffiliateId() {
		return affiliateId;
	}
	public void setAffiliateId(int affiliateId) {
		this.affiliateId = affiliateId;
	}

}
