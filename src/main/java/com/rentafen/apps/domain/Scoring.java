/*
 * One scoring criterion from tblScoring, read by ScoringMapper.
 */
package com.rentafen.apps.domain;

/**
 * Bean with no checks: each getter returns what its setter stored.
 */
public class Scoring {

	private int id;
	/**
	 * criteria and criteriaCategory are free text; the bean ties neither one to a fixed list.
	 */
	private String criteria;
	private String criteriaCategory;
	/**
	 * score is a whole number, 0 until set, with no range check, so negative values are accepted.
	 */
	private int score;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCriteria() {
		return criteria;
	}

	public void setCriteria(String criteria) {
		this.criteria = criteria;
	}

	public String getCriteriaCategory() {
		return criteriaCategory;
	}

	public void setCriteriaCategory(String criteriaCategory) {
		this.criteriaCategory = criteriaCategory;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
