/*
 * Declares the persistence contract for Employee records: adding, listing all or by code, fetching
 * by numeric id or by code, updating and deleting. It also declares two payroll writers that take
 * amounts, codes and types and return an int. Lookups by id or code may throw SQLException.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.Employee;

import java.sql.SQLException;
import java.util.List;

public interface EmployeeDao {

    /**
     * Add given employee to database.
     *
     * @param employee Given employee
     */
    public void addEmployee(Employee employee);
    /**
     * Takes the same Employee as addEmployee but returns an int; this declaration does not define
     * what the number holds.
     */
    public int addEmployeeRecord(Employee employee);

    /**
     * List all employees in database.
     *
     * @return List of employees
     */
    public List<Employee> listEmployees();
    /**
     * List employees for a given employee code.
     *
     * @param empCode the employee code
     * @return List of employees fetched.
     */
    public List<Employee> listEmployees(String empCode) throws SQLException;

    /**
     * Retrieves employee from database for given id.
     *
     * @param empId Desired employee's ID
     * @return Desired employee
     */
    public Employee getEmployee(int empId) throws SQLException;
    
    /**
     * Overload of getEmployee that takes the employee code string instead of the numeric id; it
     * may also throw SQLException.
     */
    public Employee getEmployee(String empCode) throws SQLException;
    /**
     * Removes given employee from database.
     *
     * @param employee Desired employee
     */
    public void deleteEmployee(Employee employee);

    /**
     * Updates given employee in database.
     *
     * @param employee Desired employee
     */
    public void updateEmployee(Employee employee);
    
    /**
     * Takes the creating user, total amount to debit, initiator, affiliate id and remark and returns an int.
     */
    public int addPayrollId(final String user,final double totalAmountToDebit, final String initiator,final int affiliateId,final String remark);
    
    /**
     * Ties an amount, creating user and matricule to a personnelId and a payrollId, and returns an int.
     */
    public int addPayrollLine(final int personnelId,final int payrollId,final double amount, final String user,final String matricule);
    
}
