/*
 * Turns one JDBC result row into an ApprovingOfficer for Spring's JdbcTemplate by copying each
 * named column into the matching setter. The row index argument is not used.
 */
package com.rentafen.apps.security;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class ApprovingOfficerMapper implements RowMapper {

    @Override
    public ApprovingOfficer mapRow(ResultSet rs, int i) throws SQLException {

        ApprovingOfficer user = new ApprovingOfficer();
        user.setFirstName(rs.getString("FirstName"));
        user.setLastName(rs.getString("LastName"));
        user.setUsername(rs.getString("Username"));
        user.setBankId(rs.getString("BankId"));
        user.setEmail(rs.getString("Email"));
        // The id comes from the UserId column. getLong and getInt return 0 when a column holds SQL
        // NULL.
        user.setId(rs.getLong("UserId"));
        user.setAffiliateId(rs.getInt("AffiliateId"));
        user.setProcessStatusId(rs.getInt("ProcessStatusId"));
        user.setFunctionalTitle(rs.getString("FunctionalTitle"));
        return user;
    }
}
