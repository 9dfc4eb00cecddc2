/*
 * Reads account holders from the CRMUSER.ACCOUNTS table joined to TBAADM.GAM on the CIF id, always
 * limited to bank id 'CM' and an exact account name, and turns the rows into Employee objects,
 * mostly through EmployeeDataMapper. It also inserts one record into tblCivilServants_. Every
 * query and the insert go through the single jdbcTemplateObject field. That field can be set by
 * field injection or rebuilt by setFinacleDataSource.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.Employee;
import com.rentafen.apps.domain.EmployeeDataMapper;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ResultSetExtractor;

public class EmployeeDaoImpl implements EmployeeDao {
    private static final Logger logger = LoggerFactory.getLogger(EmployeeDaoImpl.class);
	
	private DataSource finacleDataSource;
	Connection conn = null;

	public DataSource getFinacleDataSource() {
		return finacleDataSource;
	}

	/**
	 * Setting the data source also replaces jdbcTemplateObject with a template bound to it. Field
	 * injection and this setter write the same field, so whichever assignment happens later
	 * decides which database the queries use.
	 */
	public void setFinacleDataSource(DataSource finacleDataSource) {
		this.finacleDataSource = finacleDataSource;
		this.jdbcTemplateObject = new JdbcTemplate(finacleDataSource);
	}

	@Autowired
	private JdbcTemplate jdbcTemplateObject;

	@Override
	public void addEmployee(Employee employee) {
        // The affiliate id is fixed at 1 in the SQL, so only the five placeholders are bound from
        // the Employee.
        String query = "INSERT INTO [dbo].[tblCivilServants_]([Matricule],[FullName],[AcctName],[AcctNumber],[affiliateId],[Employer]) VALUES (?,?,?,?,1,?)";
        // getFullName is bound twice, so the AcctName column receives the full name and not the
        // employee's account name.
        jdbcTemplateObject.update(query, new Object[] { employee.getMatricule(), employee.getFullName(), employee.getFullName(), employee.getAcctNumber(), employee.getEmployer() });
	}
	@Override
	public int addEmployeeRecord(Employee employee) {
		return 0;
	}

	@Override
	public List<Employee> listEmployees() {
		return null;
	}


	@Override
	public Employee getEmployee(int empid) throws SQLException {
		return null;
	}
	
	@Override
	public List<Employee> listEmployees(String nameClaus) throws SQLException {
				// nameClaus is the account name to match, bound as a parameter
				String sql = "SELECT"
				+ " 1 AS affiliateId, '' AS OtherDetails1, '' AS OtherDetails2, '' AS OtherDetails3,ORGKEY AS CIF_Id,'' AS Matricule, ACCT_NAME AS FullName, ACCT_NAME AS AcctName,"
						+ "'' AS Employer, TBAADM.GAM.BANK_ID, COUNTRY,CUST_LAST_NAME AS LastName, CUST_FIRST_NAME AS FirstName,GENDER, CUST_DOB AS DOB, IBAN_NUMBER, SOL_ID, FORACID AS AcctNumber "
				+ " FROM CRMUSER.ACCOUNTS INNER JOIN TBAADM.GAM ON TBAADM.GAM.CIF_ID = CRMUSER.ACCOUNTS.ORGKEY WHERE TBAADM.GAM.BANK_ID = 'CM' "
				+ "and (schm_type='CAFON' OR schm_type='CASAN') AND (ACCT_NAME = ?)";
				// The SQL fills the columns the source tables lack with constants: affiliateId 1
				// and empty strings for Matricule, Employer and the OtherDetails fields. Only
				// accounts of scheme type CAFON or CASAN are returned. When no account matches,
				// the result is an empty list rather than null.
				List <Employee> employees = jdbcTemplateObject.query(sql, new Object[] { nameClaus }, new EmployeeDataMapper());
				return employees;
	}
	
	/**
	 * The query binds no parameters and selects a fixed CIF id, so every call returns the same
	 * row. queryForObject needs exactly one matching row: no row raises
	 * EmptyResultDataAccessException, and more than one raises
	 * IncorrectResultSizeDataAccessException.
	 */
	public Employee getEmployeetest(String name) throws SQLException {
		
		logger.info(" after in dao------------------");
					String sql = "SELECT"
							+ " ACCT_NAME AS FullName, ACCT_NAME AS AcctName,"
							+ " TBAADM.GAM.BANK_ID, COUNTRY,CUST_LAST_NAME AS LastName, CUST_FIRST_NAME AS FirstName,GENDER, CUST_DOB AS DOB, IBAN_NUMBER, SOL_ID, FORACID AS AcctNumber"
							+ " FROM CRMUSER.ACCOUNTS INNER JOIN TBAADM.GAM ON TBAADM.GAM.CIF_ID = CRMUSER.ACCOUNTS.ORGKEY WHERE CIF_ID = 'R000901618'";
					Employee employee = null;
					employee = (Employee) jdbcTemplateObject.queryForObject(sql, new EmployeeDataMapper());
					logger.info(" after reading------------------");
					return employee;
			
	}

	/**
	 * Starts from a placeholder whose only field is AcctName "000", and fills it only when exactly
	 * one account matches. For example, two accounts with the same name give a list of size 2, and
	 * the caller gets the placeholder back.
	 */
	public Employee getEmployee__(String name) throws SQLException {
		Employee e = new Employee();
		e.setAcctName("000");
		logger.info(" inside dao------------------");
		List <Employee> employees = this.get_Employees(name);
		logger.info(" after reading------------------"+employees.size() );
		if(employees.size() == 1){
			// Because of the size check, this loop runs exactly once. It copies the mapped fields
			// into the placeholder instead of returning the mapped object.
			for (Employee employee : employees) {
				e.setAcctName(employee.getAcctName());
				e.setAcctNumber(employee.getAcctNumber());
				e.setAffiliateId(employee.getAffiliateId());
				e.setEmployer(employee.getEmployer());
				e.setFullName(employee.getFullName());
				e.setMatricule(employee.getMatricule());
				e.setOtherDetails1(employee.getOtherDetails1());
				e.setOtherDetails2(employee.getOtherDetails2());
				e.setOtherDetails3(employee.getOtherDetails3());	
			
			}

		}
		return e;
	}

	@Override
	public int addPayrollLine(final int personnelId, final int payrollId, final double Amount, final String User, final String Matricule) {
		return 0;
	}
	@Override
	public void updateEmployee(Employee employee) {

	}

	@Override
	public void deleteEmployee(Employee employee) {

	}
	
	/**
	 * Runs the same filtered query as listEmployees(String), by bank, scheme type and exact
	 * account name. It gives getEmployee__ the full list, so that method can tell no match from
	 * several matches.
	 */
	private List <Employee> get_Employees(String name){
		String sql = "SELECT"
				+ " 1 AS affiliateId, '' AS OtherDetails1, '' AS OtherDetails2, '' AS OtherDetails3,ORGKEY AS CIF_Id,'' AS Matricule, ACCT_NAME AS FullName, ACCT_NAME AS AcctName,"
						+ "'' AS Employer, TBAADM.GAM.BANK_ID, COUNTRY,CUST_LAST_NAME AS LastName, CUST_FIRST_NAME AS FirstName,GENDER, CUST_DOB AS DOB, IBAN_NUMBER, SOL_ID, FORACID AS AcctNumber "
				+ " FROM CRMUSER.ACCOUNTS INNER JOIN TBAADM.GAM ON TBAADM.GAM.CIF_ID = CRMUSER.ACCOUNTS.ORGKEY WHERE TBAADM.GAM.BANK_ID = 'CM' "
				+ "and (schm_type='CAFON' OR schm_type='CASAN')"
				+ "AND (ACCT_NAME = ?)";
		List <Employee> Employees = jdbcTemplateObject.query(sql, new Object[] { name }, new EmployeeDataMapper());
		return Employees;
	}

	/**
	 * Unlike get_Employees, this query has no scheme-type filter and returns the literal 'mat_' as
	 * Matricule. The Employee is created before the query runs, so the anonymous extractor, which
	 * captures it as final, can fill it in.
	 */
	@Override
	public Employee getEmployee(String name) {
		final Employee employee = new Employee();
		employee.setMatricule("0000");
		String sql = "SELECT"
				+ " 1 AS affiliateId, '' AS OtherDetails1, '' AS OtherDetails2, '' AS OtherDetails3,ORGKEY AS CIF_Id,'mat_' AS Matricule, ACCT_NAME AS FullName,"
						+ "'' AS Employer, TBAADM.GAM.BANK_ID, COUNTRY,CUST_LAST_NAME AS LastName, CUST_FIRST_NAME AS FirstName,GENDER, CUST_DOB AS DOB, IBAN_NUMBER, SOL_ID, FORACID AS AcctNumber "
				+ " FROM CRMUSER.ACCOUNTS INNER JOIN TBAADM.GAM ON TBAADM.GAM.CIF_ID = CRMUSER.ACCOUNTS.ORGKEY "
				+ "WHERE TBAADM.GAM.BANK_ID = 'CM' AND (ACCT_NAME = ?)";
		// returns the placeholder employee (matricule "0000") when no row matches
		return jdbcTemplateObject.query(sql, new Object[] { name }, new ResultSetExtractor<Employee>() {
            @Override
            public Employee extractData(ResultSet rs) throws SQLException,
                    DataAccessException {
                // Only the first row is read. Any further rows for the same account name are
                // ignored.
                if (rs.next()) {
                employee.setMatricule(rs.getString("Matricule"));
        		        employee.setFullName(rs.getString("FullName"));
        		        // The query has no AcctName alias, so the account name is taken from the
        		        // FullName column.
        		        employee.setAcctName(rs.getString("FullName"));
        		        employee.setAcctNumber(rs.getString("AcctNumber"));
        		        // These fields are set as constants here instead of being read from the
        		        // matching SQL aliases.
        		        employee.setAffiliateId(1);
        		        employee.setEmployer("");
        		        employee.setOtherDetails1("");
        		        employee.setOtherDetails2("");
        		        employee.setOtherDetails3("");
                }
                return employee;
            }
        });

	}

	public int addPayrollId(String ref,String User, int affiliateId) {
		return 0;
	}

	@Override
	public int addPayrollId(String User, double totalAmountToDebit,
			String Initiator, int affiliateId, String Remark) {
		return 0;
	}
	

	
}
