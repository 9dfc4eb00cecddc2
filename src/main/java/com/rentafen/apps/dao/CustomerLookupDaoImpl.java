/*
 * Reads rows from the view_promo_1_million_acct view through CustomerLookupMapper and sets the
 * status of one promo_1_million_acct row by Id, both through the inherited JdbcTemplate.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.CustomerLookup;
import com.rentafen.apps.domain.CustomerLookupMapper;

import java.util.List;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class CustomerLookupDaoImpl extends JdbcDaoSupport implements ICustomerLookupDao{

	@Override
	public List<CustomerLookup> lookupCustomers(String status,String sol_id) {
		String sql = "SELECT * FROM view_promo_1_million_acct where status=? and sol_Id=?";
		List<CustomerLookup> cList = getJdbcTemplate().query(sql,new Object[]{status,sol_id},new CustomerLookupMapper());
		return cList;
	}

	@Override
	public void updateCustomerStatus(String status,int customerId) {
		String sql="Update promo_1_million_acct set status=? where Id=?";
		// An Id matching no row updates nothing and raises no error, since the row count is
		// discarded.
		getJdbcTemplate().update(sql,new Object[]{status,customerId});
	}

}
