/*
 * A loan search as the loan DAO builds it: the SQL, its parameters, the matching status update\nstatement and, where the DAO runs the query, the loans it found.
 */
package com.rentafen.apps.domain;

import java.util.List;

public class LoanDataMap {

	private String query;
	private Object[] queryParams;
	private String update;
	private List<LoanApplication> loanApplications;

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public Object[] getQueryParams() {
		return queryParams;
	}

	public void setQueryParams(Object[] queryParams) {
		this.queryParams = queryParams;
	}

	public String getUpdate() {
		return update;
	}

	public void setUpdate(String update) {
		this.update = update;
	}

	public List<LoanApplication> getLoanApplications() {
		return loanApplications;
	}

	public void setLoanApplications(List<LoanApplication> loanApplications) {
		this.loanApplications = loanApplications;
	}
}
