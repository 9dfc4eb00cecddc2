/*
 * Spring row mapper that builds one Scoring per row from the Criteria, criteriaCategory, score and
 * Id columns; its declared Scoring return type narrows the raw interface's Object.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class ScoringMapper implements RowMapper
{
	public Scoring mapRow(ResultSet rs, int rowNum) throws SQLException
	{
		Scoring scoring=new Scoring();
		scoring.setCriteria(rs.getString("Criteria"));
		scoring.setCriteriaCategory(rs.getString("criteriaCategory"));
		scoring.setScore(rs.getInt("score"));
		scoring.setId(rs.getInt("Id"));
		return scoring;
	}
}
