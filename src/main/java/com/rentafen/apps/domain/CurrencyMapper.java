/*
 * Spring row mapper that builds one Currency per Currencies row (Id, Name).
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class CurrencyMapper implements RowMapper {
	public Object mapRow(ResultSet rs, int rowNum) throws SQLException {
		Currency currency = new Currency();
		currency.setId(rs.getInt("Id"));
		currency.setName(rs.getString("Name"));
		return currency;
	}
}
