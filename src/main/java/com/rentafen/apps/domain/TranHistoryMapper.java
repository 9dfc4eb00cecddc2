/*
 * Spring row mapper that builds a TranHistory from a transaction row. It copies part_tran_type
 * into both type fields, reads tran_amt both as a double and as a two-decimal BigDecimal, and
 * formats tran_date as dd/MM/yyyy.
 */
package com.rentafen.apps.domain;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.jdbc.core.RowMapper;

public class TranHistoryMapper implements RowMapper {

	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		TranHistory  tran= new TranHistory();
		tran.setD_or_C(rs.getString("part_tran_type"));
		tran.setDebitOrCredit(rs.getString("part_tran_type"));
		tran.setDescription(rs.getString("tran_particular"));
		tran.setAmount(rs.getDouble("tran_amt"));
		tran.setRemark(rs.getString("tran_rmks"));
		tran.setTran_dateStr(getDateFormat(rs.getDate("tran_date")));
		// The BigDecimal takes the exact binary value of the double before HALF_UP rounding, so
		// 12.3456 becomes 12.35, and a SQL NULL amount reads as 0 and becomes 0.00.
		tran.setAmountBigDecimal(new BigDecimal(rs.getDouble("tran_amt")).setScale(2, BigDecimal.ROUND_HALF_UP));
		
		
		return tran;
	}
	/**
	 * A new SimpleDateFormat is created on every call, because that class is not thread-safe and
	 * must not be shared across threads.
	 */
	protected String getDateFormat(Date datVal)
    {

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            String currentData = sdf.format(datVal);
            String dateValue = currentData.replace("-", "");
            return dateValue;
    }

}
