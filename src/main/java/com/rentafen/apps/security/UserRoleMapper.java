/*
 * Maps one result row to a UserRole. The role name comes from the UserRole column, and Id and
 * UserId are both read as int.
 */
package com.rentafen.apps.security;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class UserRoleMapper implements RowMapper {

    @Override
    public UserRole mapRow(ResultSet rs, int i) throws SQLException {

        UserRole role = new UserRole();
        role.setRoleName(rs.getString("UserRole"));
        role.setId(rs.getInt("Id"));
        role.setUserId(rs.getInt("UserId"));
        return role;
    }
}
