/*
 * Maps a JDBC row to a new Product without reading any column, so every field keeps its default.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class ProductMapper implements RowMapper
{
	public Product mapRow(ResultSet rs, int rowNum) throws SQLException
	{
		Product product=new Product();
		return product;
	}
}
