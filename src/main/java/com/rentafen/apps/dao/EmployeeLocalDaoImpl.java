/*
 * Writes to and reads from SQL Server tables under [dbo] through one jdbcTemplateObject. That
 * field is either injected or rebuilt by setUbaCoreDataSource. Payroll headers, payroll lines,
 * civil-servant records and names rows are inserted through PreparedStatementCreator with
 * RETURN_GENERATED_KEYS, and the new identity is read back from a GeneratedKeyHolder.
 * tblPayrollLine rows carry a PayrollId, a value the key returned by addPayrollId can supply.
 * Inserts go to tblCivilServants_, while the lookup by matricule and the update work on
 * tblCivilServants.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.Employee;
import com.rentafen.apps.domain.EmployeeDataMapper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.List;

import javax.sql.DataSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

public class EmployeeLocalDaoImpl implements EmployeeDao {
    private static final Logger logger = LoggerFactory.getLogger(EmployeeLocalDaoImpl.class);

	private DataSource ubaCoreDataSource;

	public DataSource getUbaCoreDataSource() {
		return ubaCoreDataSource;
	}

	/**
	 * As in the other DAO, this replaces jdbcTemplateObject with a template bound to the given
	 * data source. The later of the setter and the field injection wins.
	 */
	public void setUbaCoreDataSource(DataSource ubaCoreDataSource) {
		this.ubaCoreDataSource = ubaCoreDataSource;
		this.jdbcTemplateObject = new JdbcTemplate(ubaCoreDataSource);
	}

	@Autowired
	private JdbcTemplate jdbcTemplateObject;

	@Override
	public void addEmployee(Employee employee) {
		logger.info("now inserting");
        // The affiliate id is fixed at 1, and the full name is bound for both FullName and
        // AcctName.
        String query = "INSERT INTO [dbo].[tblCivilServants_]([Matricule],[FullName],[AcctName],[AcctNumber],[affiliateId],[Employer]) VALUES (?,?,?,?,1,?)";
        jdbcTemplateObject.update(query, new Object[] { employee.getMatricule(), employee.getFullName(), employee.getFullName(), employee.getAcctNumber(), employee.getEmployer() });
        logger.info("finished inserting");
	}
	
	@Override
	public int addPayrollId(final String User, final double totalAmountToDebit, final String Initiator, final int affiliateId, final String Remark) {
		logger.info("now inserting");
        PreparedStatementCreator psc = 
                new PreparedStatementCreator() {
                    public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException 
                    {
                        PreparedStatement ps = connection.prepareStatement("INSERT INTO [dbo].[tblPayroll] (DateCreated,CreatedBy,Remark,AffiliateId,TotalAmountToDebit,Initiator) VALUES (?,?,?,?,?,?)",
                        Statement.RETURN_GENERATED_KEYS);
                        // The current time is wrapped as a java.sql.Date, and setDate sends it as
                        // a date value for DateCreated.
                        Date date = new Date(Calendar.getInstance().getTime().getTime());
                        ps.setDate(1, date );
                        ps.setString(2, User);
                        ps.setString(3, Remark);
                        ps.setInt(4, affiliateId);
                        ps.setDouble(5, totalAmountToDebit);
                        ps.setString(6, Initiator);
                        return ps;
                    }
                };

        KeyHolder holder = new GeneratedKeyHolder();
        
        jdbcTemplateObject.update(psc, holder);
        // getKey expects a single generated key; it throws if the driver returns more than one.
        // intValue truncates a key beyond the int range.
        int newNameId = holder.getKey().intValue();
        
        return newNameId;
	}
	
	/**
	 * Inserts one row into the names table and returns its generated key as a long, so keys above
	 * the int range are kept.
	 */
	public long addNew(final String name) {

        PreparedStatementCreator psc = 
                new PreparedStatementCreator() {
                    public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException 
                    {
                        PreparedStatement ps = connection.prepareStatement("INSERT INTO names (name) VALUES (?)",
                        Statement.RETURN_GENERATED_KEYS);
                        ps.setString(1, name);
                        return ps;
                    }
                };

        KeyHolder holder = new GeneratedKeyHolder();
        
        jdbcTemplateObject.update(psc, holder);
        long newNameId = holder.getKey().longValue();
        
        return newNameId;
    }
	
	@Override
	public int addEmployeeRecord(Employee employee) {
				
		// The fields are copied into final locals because the anonymous PreparedStatementCreator
		// can only capture effectively final variables.
		final  String matricule = employee.getMatricule();
		final  String fullname = employee.getFullName();
		// The account name is taken from getFullName, so AcctName stores the full name.
		final  String accountName = employee.getFullName();
		final  String acctNumber = employee.getAcctNumber();
		final  String employer = employee.getEmployer();
		
		PreparedStatementCreator psc = 
                new PreparedStatementCreator() {
                    public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException 
                    {
                        // Unlike addEmployee, this insert sets no affiliateId column. It returns
                        // the new row's identity instead of nothing.
                        PreparedStatement ps = connection.prepareStatement("INSERT INTO [dbo].[tblCivilServants_] (Matricule,FullName,AcctName,AcctNumber,Employer) VALUES (?,?,?,?,?)",
                        Statement.RETURN_GENERATED_KEYS);
                        Date date = new Date(Calendar.getInstance().getTime().getTime());
                        ps.setString(1, matricule);
                        ps.setString(2, fullname );
                        ps.setString(3, accountName);
                        ps.setString(4, acctNumber);
                        ps.setString(5, employer);
                        return ps;
                    }
                };

        KeyHolder holder = new GeneratedKeyHolder();
        
        jdbcTemplateObject.update(psc, holder);
        int newNameId = holder.getKey().intValue();
		return newNameId;
	}
	/**
	 * Inserts one payroll line for a personnel id under a payroll id. The amount is bound as a
	 * double and DateCreated as the current date. Returns the line's generated key, truncated to
	 * int.
	 */
	@Override
	public int addPayrollLine(final int personnelId, final int payrollId, final double Amount, final String User, final String Matricule) {
		logger.info("now inserting payroll line");
        PreparedStatementCreator psc = 
                new PreparedStatementCreator() {
                    public PreparedStatement createPreparedStatement(final Connection connection) throws SQLException 
                    {
                        PreparedStatement ps = connection.prepareStatement("INSERT INTO [dbo].[tblPayrollLine] (PersonnelId,PayrollId,Amount,CreatedBy,DateCreated,Matricule) VALUES (?,?,?,?,?,?)",
                        Statement.RETURN_GENERATED_KEYS);
                        Date date = new Date(Calendar.getInstance().getTime().getTime());
                        ps.setInt(1, personnelId );
                        ps.setInt(2, payrollId);
                        ps.setDouble(3, Amount);
                        ps.setString(4, User);
                        ps.setDate(5, date );
                        ps.setString(6, Matricule);
                        return ps;
                    }
                };

        KeyHolder holder = new GeneratedKeyHolder();
        
        jdbcTemplateObject.update(psc, holder);
        int newNameId = holder.getKey().intValue();
        
		return newNameId;
	}


	@Override
	public List<Employee> listEmployees() {
		
		return null;
	}
	
	@Override
	public List<Employee> listEmployees(String nameClaus) throws SQLException {
		
		return null;
	}


	@Override
	public Employee getEmployee(int empid) throws SQLException {
		return null;
	} 
	
	public Employee getEmployee__(String name) throws SQLException {
		logger.info(" after in dao------------------");
		String sql = "SELECT"
				+ " 1 AS affiliateId, '' AS OtherDetails1, '' AS OtherDetails2, '' AS OtherDetails3,ORGKEY AS CIF_Id,'' AS Matricule, ACCT_NAME AS FullName,"
						+ "'' AS Employer, TBAADM.GAM.BANK_ID, COUNTRY,CUST_LAST_NAME AS LastName, CUST_FIRST_NAME AS FirstName,GENDER, CUST_DOB AS DOB, IBAN_NUMBER, SOL_ID, FORACID AS AcctNumber "
				+ " FROM CRMUSER.ACCOUNTS INNER JOIN TBAADM.GAM ON TBAADM.GAM.CIF_ID = CRMUSER.ACCOUNTS.ORGKEY WHERE TBAADM.GAM.BANK_ID = 'CM' AND (ACCT_NAME = 'JANE SAMPLE DOE')";
				
		logger.info(" after reading------------------");
		return null;
	}
	
	
	/**
	 * Starts from a placeholder whose only field is AcctName "empty------------". It copies the
	 * mapped fields only when get_Employees finds exactly one account; zero or several matches
	 * return the placeholder.
	 */
	public Employee getEmployee_(String name) throws SQLException {
		Employee e = new Employee();
		e.setAcctName("empty------------");
		logger.info(" inside doa------------------");
		List <Employee> employees = this.get_Employees(name);
		logger.info(" after reading------------------"+employees.size() );
		if(employees.size() == 1){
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
	public Employee getEmployee(String matricule) {
		// Selects every column by exact matricule, so the extractor below can read the table's own
		// column names instead of SQL aliases.
		String sql = "SELECT  *  FROM [dbo].[tblCivilServants] where Matricule = ?";
		final Employee employee = new Employee();
		employee.setMatricule("0000");
		// returns the placeholder employee (matricule "0000") when no row matches
		return jdbcTemplateObject.query(sql, new Object[] { matricule }, new ResultSetExtractor<Employee>() {
            @Override
            public Employee extractData(ResultSet rs) throws SQLException,
                    DataAccessException {
                // Reads only the first row when several rows share the matricule.
                if (rs.next()) {
                	employee.setMatricule(rs.getString("Matricule"));
            		employee.setFullName(rs.getString("FullName"));
            		employee.setAcctName(rs.getString("AcctName"));
            		employee.setAcctNumber(rs.getString("AcctNumber"));
            		// The employee's affiliate id is filled from the row's Id column.
            		employee.setAffiliateId(rs.getInt("Id"));
            		employee.setEmployer(rs.getString("Employer"));
            		employee.setOtherDetails1(rs.getString("OtherDetails1"));
            		employee.setOtherDetails2(rs.getString("OtherDetails2"));
            		employee.setOtherDetails3(rs.getString("OtherDetails3"));
                }
                return employee;
            }
        });
	}
	
	
	@Override
	public void updateEmployee(Employee employee) {
		// Every row with the given matricule gets the new account name and number. AcctName is set
		// from getFullName. When no row matches, nothing changes, and the update count is
		// discarded.
		String query = "UPDATE [dbo].[tblCivilServants] SET [AcctName]=?,[AcctNumber]=? WHERE Matricule=?";
		 jdbcTemplateObject.update(query, new Object[] { employee.getFullName(), employee.getAcctNumber(), employee.getMatricule() });
	}


	@Override
	public void deleteEmployee(Employee employee) {

	}
	
	/**
	 * The same bank, scheme-type and exact account-name query used by the other DAO. It feeds
	 * getEmployee_.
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


	
}
