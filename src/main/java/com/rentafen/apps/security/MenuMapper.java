/*
 * Maps one result row to a MenuItem. The main menu id is read from the ModuleId column, and a SQL
 * NULL in either id column arrives as 0.
 */
package com.rentafen.apps.security;

import com.rentafen.apps.utility.MenuItem;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class MenuMapper implements RowMapper {

    @Override
    public MenuItem mapRow(ResultSet rs, int i) throws SQLException {

        MenuItem menu = new MenuItem();
        menu.setMainMenuId(rs.getInt("ModuleId"));
        menu.setSubMenuId(rs.getInt("SubMenuId"));
        menu.setName(rs.getString("Name"));
        menu.setUrl(rs.getString("URL"));
        return menu;
    }
}
