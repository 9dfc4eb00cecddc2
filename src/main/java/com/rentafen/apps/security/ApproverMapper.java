/*
 * Turns one row of the approver views (View_Menu_Access, View_BM_List, View_RD_List) into an
 * ApprovingOfficer by copying each named column into the matching setter. The row index argument
 * is not used.
 */
package com.rentafen.apps.security;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class ApproverMapper implements RowMapper<ApprovingOfficer> {

    @Override
    public ApprovingOfficer mapRow(ResultSet rs, int i) throws SQLException {

        ApprovingOfficer user = new ApprovingOfficer();
        user.setFirstName(rs.getString("FirstName"));
        user.setLastName(rs.getString("LastName"));
        user.setUsername(rs.getString("Username"));
        user.setBankId(rs.getString("BankId"));
        user.setEmail(rs.getString("Email"));
        user.setId(rs.getLong("UserId"));
        user.setAffiliateId(rs.getInt("AffiliateId"));
        user.setProcessStatusId(rs.getInt("ProcessStatusId"));
        user.setFunctionalTitle(rs.getString("FunctionalTitle"));
        return user;
    }
}
