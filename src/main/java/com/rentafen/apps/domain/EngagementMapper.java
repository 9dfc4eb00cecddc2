/*
 * Builds one Engagement from the current ResultSet row for Spring's JdbcTemplate, reading each
 * column by label; rowNum is ignored.
 */
package com.rentafen.apps.domain;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class EngagementMapper implements RowMapper{

	@Override
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		Engagement engagement = new Engagement();
		engagement.setProdType(rs.getString("schm_code"));
		engagement.setOverdueAmount(rs.getDouble("overdue_as_at_date"));
		engagement.setAccountOpeningDate(rs.getDate("accountOpeningDate"));
		engagement.setPrevousLimit(rs.getDouble("previous_limits"));
		engagement.setUpAcct(rs.getString("upAcct_acid"));
		engagement.setAcid(rs.getString("loanAcct_acid"));
		engagement.setLoanExpirationDate(rs.getDate("Loan_Expir_Date"));
		engagement.setLoanAcct(rs.getString("FORACID"));
               // getDouble returns 0 for SQL NULL, so a NULL column yields 0.00; HALF_UP on the
               // exact binary value turns 10.125 into 10.13.
               engagement.setOverdueBigDecimal(new BigDecimal(rs.getDouble("overdue_as_at_date")).setScale(2,BigDecimal.ROUND_HALF_UP));
		engagement.setPrevousLimitBigDecimal(new BigDecimal(rs.getDouble("previous_limits")).setScale(2,BigDecimal.ROUND_HALF_UP));
		return engagement;
	}
}
