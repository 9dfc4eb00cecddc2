/*
 * Declares a status- and sol-id-filtered customer lookup and a per-customer status update.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.domain.CustomerLookup;

import java.util.List;

public interface ICustomerLookupDao
{
    List<CustomerLookup> lookupCustomers(String status, String solId);
    void updateCustomerStatus(String status, int customerId);
}
