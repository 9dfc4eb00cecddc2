/*
 * Spring RowMapper that builds one Amortization per result-set row from six named columns.
 */
package com.rentafen.apps.domain.teg;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class AmortizationMapper implements RowMapper {

	@Override
	public Object mapRow(ResultSet result, int rowNum) throws SQLException {
	

		Amortization param = new Amortization();
		
		param.setPrincipal(result.getInt("Principal"));
		param.setInstallment_date_ (result.getString("Installment_date"));
		param.setLoanRef(result.getString("LoanRef"));	
		param.setTotalPaid(result.getInt("totalPaid"));
		param.setInterests(result.getInt("interests"));
		// getInt yields 0 for a SQL NULL, which is then widened to the double balance.
		param.setBalance(result.getInt("balance"));
		return param;
				
	
	}

}
