/*
 * Declares finding one employee by name and listing all employees.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.Employee;

import java.util.List;

public interface EmployeeRepository {

	Employee findByName(String name);

	List<Employee> findAll();
}
