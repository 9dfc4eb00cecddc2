/*
 * Builds a UserLog from one result row by joining user identity columns with the logged activity,
 * its time and the client machine's address and name. The row index is ignored.
 */
package com.rentafen.apps.security;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class UserLogMapper implements RowMapper {

    @Override
    public UserLog mapRow(ResultSet rs, int i) throws SQLException {
         UserLog log = new UserLog();
         log.setFirstName(rs.getString("FirstName"));
         log.setLastName(rs.getString("LastName"));
         log.setUsername(rs.getString("Username"));
         log.setBankId(rs.getString("BankId"));
         log.setEmail(rs.getString("Email"));
         log.setId(rs.getLong("id"));
         log.setAffiliateId(rs.getInt("AffiliateId"));
        log.setOfficeId(rs.getInt("OfficeId"));
        log.setActivity(rs.getString("activity"));
        // Hour and minute come from separate integer columns named hour_ and minute. The date
        // stays a string, so callers must parse it themselves.
        log.setHourOfActivity(rs.getInt("hour_"));
        log.setMinuteOfActivity(rs.getInt("minute"));
        log.setDateOfActivity(rs.getString("dateOfActivity"));
        log.setUserIPAddress(rs.getString("computerIPAddress"));
        log.setUserMachineName(rs.getString("computerName"));
        return log;

    }
}
