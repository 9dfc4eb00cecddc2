/*
 * Checks that customer lookup filters the promotion accounts by status and by branch together. Of
 * three rows, only the one matching both NEW and branch 301 is returned.
 */
package com.rentafen.apps.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
@AutoConfigureMockMvc
class CustomerLookupDaoTest {

	@Autowired
	private JdbcTemplate jdbc;
	@Autowired
	private ICustomerLookupDao customerDaoLookup;

	@Test
	void customersAreLookedUpByStatusAndBranch() {
		String insert = "INSERT INTO promo_1_million_acct (account_name, status, sol_Id) VALUES (?,?,?)";
		// BOB shares the branch but not the status, and CARL shares the status but not the branch,
		// so each filter removes exactly one row.
		jdbc.update(insert, "ALICE", "NEW", "301");
		jdbc.update(insert, "BOB", "SENT", "301");
		jdbc.update(insert, "CARL", "NEW", "302");
		assertEquals("ALICE", customerDaoLookup.lookupCustomers("NEW", "301").get(0).getAcctName());
		assertEquals(1, customerDaoLookup.lookupCustomers("NEW", "301").size());
	}
}
