package com.rentafen.apps.dao;

import com.rentafen.apps.domain.CustomerLookup;

import java.util.List;

public interface ICustomerLookupDao
{
    List<CustomerLookup> lookupCustomers(String branchCode, String customerId);
    void updateCustomerStatus(String customerId, int accountStatus);
}
