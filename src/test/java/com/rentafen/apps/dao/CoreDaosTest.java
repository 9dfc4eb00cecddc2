/*
 * Checks the DAOs that work against two extra data sources, picked by the qualifiers
 * ubaCoreDataSource and finacleDataSource, seeding each source through its own JdbcTemplate.
 * Performance entries are inserted through the facade and their points read back through the
 * performance DAO. Civil-servant records are read, updated and copied in the first source.
 * Employee accounts are read from the second source's customer and account tables.
 */
package com.rentafen.apps.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import com.rentafen.apps.domain.Employee;
import com.rentafen.apps.service.IPerformanceFacade;

@SpringBootTest
@AutoConfigureMockMvc
class CoreDaosTest {

	@Autowired
	@Qualifier("ubaCoreDataSource")
	private DataSource ubaCore;
	@Autowired
	@Qualifier("finacleDataSource")
	private DataSource finacle;
	@Autowired
	private IPerformanceFacade performanceFacade;
	@Autowired
	private IPerformanceDao performanceDao;
	@Autowired
	private EmployeeLocalDaoImpl employeeLocalDao;
	@Autowired
	private EmployeeDaoImpl employeeDao;

	@Test
	void performanceEntryCountsTowardsTheIntroducersPoints() {
		// Product 5 and introducer 21 receive a target of 1000 and a weight of 0.2, which the
		// points check further down relies on.
		new JdbcTemplate(ubaCore).update("INSERT INTO viewIntroducerCategories (BusinessProductId, IntroducerId, Target, Weight)"
				+ " VALUES (?,?,?,?)", 5, 21, 1000, 0.2);
		// The entry records 500 realised for product 5 and introducer 21, and the call returns the
		// new tblResults Id.
		int id = performanceFacade.insertPerformanceEntry(1, 2, 3, 5, 500, 21, new Date(), 8);
		assertEquals(1, new JdbcTemplate(ubaCore).queryForObject("SELECT count(*) FROM tblResults WHERE Id = ?", Integer.class, id));
		// 500 realized against a target of 1000 is 50 %, weighted 0.2
		assertEquals(10.0, performanceDao.getPoints(5, 21, "2000-01-01", "2100-01-01"), 0.001);
	}

	@Test
	void civilServantIsReadAndUpdatedInUbaCore() {
		new JdbcTemplate(ubaCore).update("INSERT INTO tblCivilServants (Matricule, FullName, AcctName, AcctNumber, Employer)"
				+ " VALUES (?,?,?,?,?)", "CS77", "Joel Ngono", "Joel Ngono", "100", "Ministry");
		// The lookup is by Matricule.
		Employee employee = employeeLocalDao.getEmployee("CS77");
		assertEquals("Ministry", employee.getEmployer());
		employee.setAcctNumber("200");
		employeeLocalDao.updateEmployee(employee);
		assertEquals("200", employeeLocalDao.getEmployee("CS77").getAcctNumber());
		// An unknown matricule yields an Employee with Matricule "0000" rather than null.
		assertEquals("0000", employeeLocalDao.getEmployee("none").getMatricule());

		// Returns the new payroll line Id, and the amount is stored as given.
		int line = employeeLocalDao.addPayrollLine(3, 9, 125000, "hr", "CS77");
		assertEquals(125000, new JdbcTemplate(ubaCore).queryForObject("SELECT Amount FROM tblPayrollLine WHERE Id = ?",
				Double.class, line), 0.001);
		// Copies the employee into tblCivilServants_ and returns the new row's Id there.
		int record = employeeLocalDao.addEmployeeRecord(employee);
		assertEquals("Ministry", new JdbcTemplate(ubaCore).queryForObject("SELECT Employer FROM tblCivilServants_ WHERE Id = ?",
				String.class, record));
	}

	@Test
	void employeeAccountIsReadFromFinacle() throws Exception {
		JdbcTemplate core = new JdbcTemplate(finacle);
		// The customer row and the GAM account share R900 as ORGKEY and CIF_ID and CM as the bank.
		core.update("INSERT INTO CRMUSER.ACCOUNTS (ORGKEY, COUNTRY, CUST_LAST_NAME, CUST_FIRST_NAME) VALUES (?,?,?,?)",
				"R900", "CM", "Ngo", "Marie");
		core.update("INSERT INTO TBAADM.GAM (CIF_ID, BANK_ID, SOL_ID, FORACID, ACCT_NAME, schm_type) VALUES (?,?,?,?,?,?)",
				"R900", "CM", "101", "0101900", "MARIE NGO", "CAFON");
		// Both the single lookup and the list find the account number 0101900 by the account name
		// MARIE NGO.
		assertEquals("0101900", employeeDao.getEmployee("MARIE NGO").getAcctNumber());
		assertEquals("0101900", employeeDao.listEmployees("MARIE NGO").get(0).getAcctNumber());
	}
}
