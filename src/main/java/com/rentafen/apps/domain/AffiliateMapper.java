/*
 * Turns one result row into an Affiliate. Ids, amounts and the VAT flag are read as typed values,
 * while the five rate columns are read as text and parsed.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class AffiliateMapper implements RowMapper<Affiliate> {

	@Override
	public Affiliate mapRow(ResultSet rs, int rowNum) throws SQLException {
		Affiliate affiliate=new Affiliate();
		affiliate.setName(rs.getString("Name"));
		affiliate.setId(rs.getInt("Id"));
		affiliate.setBankId(rs.getString("Bank_Id"));
		affiliate.setAdminRegionId(rs.getInt("regionId"));
		affiliate.setCurrencyId(rs.getInt("currencyId"));
		// getBoolean returns false for a NULL value.
		affiliate.setInsuranceVatApplicable(rs.getBoolean("insuranceVat"));
		affiliate.setMaxMDAmount(rs.getFloat("maxNationalAmount"));
		affiliate.setMaxRCEOAmount(rs.getFloat("maxRegionalAmount"));
		affiliate.setCountryId(rs.getInt("HostCountryId"));
		// If a rate column is NULL, parseFloat throws NullPointerException, and text that is not a
		// number throws NumberFormatException. Either one escapes mapRow as an unchecked
		// exception, not an SQLException.
		affiliate.setVatRate(Float.parseFloat(rs.getString("vatRate")));
		affiliate.setInsuranceRate(Float.parseFloat(rs.getString("insranceRate")));
		affiliate.setRefinancingRate(Float.parseFloat(rs.getString("refinancingRate")));
		affiliate.setCivilServantFeeRate(Float.parseFloat(rs.getString("civilServantFeeRate")));
		affiliate.setPrivateFeeRate(Float.parseFloat(rs.getString("privateFeeRate")));
		
		return affiliate;
		
	}

}
