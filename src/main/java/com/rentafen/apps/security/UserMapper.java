/*
 * Maps one result row to a User, including its office, department, region and digital-signature
 * fields. The row index is ignored, and integer columns holding SQL NULL arrive as 0.
 */
package com.rentafen.apps.security;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class UserMapper implements RowMapper {

    @Override
    public User mapRow(ResultSet rs, int i) throws SQLException {
         User user = new User();
         user.setFirstName(rs.getString("FirstName"));
         user.setLastName(rs.getString("LastName"));
         user.setUsername(rs.getString("Username"));
         user.setBankId(rs.getString("BankId"));
         user.setEmail(rs.getString("Email"));
         // The digitalSignatureId column is passed to the setter spelled setDigitalSignaturId.
         user.setDigitalSignaturId(rs.getInt("digitalSignatureId"));
         user.setDigitalSignatureURL(rs.getString("digitalSignatureURL"));
         user.setId(rs.getLong("id"));
         user.setAffiliateId(rs.getInt("AffiliateId"));
         user.setOfficeId(rs.getInt("OfficeId"));
         // The department arrives twice: as the numeric DepartmentId and as the Department text.
         // Both are stored.
         user.setDepartmentId(rs.getInt("DepartmentId"));
         user.setDepartmentStr(rs.getString("Department"));
         user.setBusinessOffice(rs.getString("BusinessOffice"));
         user.setRegion(rs.getString("Region"));
         user.setFunctionalTitle(rs.getString("FunctionalTitle"));

         return user;

    }
}
