/*
 * Spring RowMapper that turns each result row into a LoanParam; several column labels differ from
 * the fields they fill, such as CODE_AGENCE going into sol_id.
 */
package com.rentafen.apps.domain.teg;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class LoanParamMapper implements RowMapper {

	@Override
	public Object mapRow(ResultSet result, int rowNum) throws SQLException {

		LoanParam param = new LoanParam();
		param.setAccountNumber(result.getString("AccountNumber"));
		param.setSol_id(result.getString("CODE_AGENCE"));
		param.setCompte_gestion_pret(result.getString("COMPTE_GESTION_CREDIT"));
		// getDouble returns 0.0 and getDate returns null for SQL NULL columns.
		param.setAmount(result.getDouble("Amount"));
		param.setLast_intallment_date(result.getDate("DATE_ECHEANCE_EFFET"));
		param.setTenor(result.getInt("Tenor"));
		param.setRate(result.getDouble("TAUX_NOMINAL"));
		param.setDisbursement_date(result.getDate("DisbursementDate"));
		return param;
	}

}
