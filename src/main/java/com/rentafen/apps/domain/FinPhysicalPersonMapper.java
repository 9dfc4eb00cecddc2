/*
 * Builds a FinPhysicalPerson from the current ResultSet row, reading each value by column label
 * into the field of matching name. A label that the row does not contain makes the driver throw
 * SQLException, which reaches the caller unchanged. NULL text or date columns become null fields,
 * and a new object is created for every row.
 */
package com.rentafen.apps.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class FinPhysicalPersonMapper implements RowMapper {
	@Override
	public FinPhysicalPerson mapRow(ResultSet rs, int rowNum) throws SQLException {
		
       FinPhysicalPerson finPhysicalPerson  = new FinPhysicalPerson();
       finPhysicalPerson.setCUST_FIRST_NAME(rs.getString("CUST_FIRST_NAME"));
       finPhysicalPerson.setDOCDESCR(rs.getString("DOCDESCR"));
       finPhysicalPerson.setBANK_ID(rs.getString("BANK_ID"));
       finPhysicalPerson.setORGKEY(rs.getString("ORGKEY"));
       finPhysicalPerson.setCITY(rs.getString("CITY"));
       finPhysicalPerson.setCUST_LAST_NAME(rs.getString("CUST_LAST_NAME"));
       finPhysicalPerson.setGENDER(rs.getString("GENDER"));
       // Date columns go through getDate, so each field gets a java.sql.Date, or null for a NULL
       // column.
       finPhysicalPerson.setCUST_DOB(rs.getDate("CUST_DOB"));
       finPhysicalPerson.setFATHER_HUSBAND_NAME(rs.getString("FATHER_HUSBAND_NAME"));
       finPhysicalPerson.setMOTHER_NAME(rs.getString("MOTHER_NAME"));
       finPhysicalPerson.setPLACEOFBIRTH(rs.getString("PLACEOFBIRTH"));
       finPhysicalPerson.setCOUNTRYOFBIRTH(rs.getString("COUNTRYOFBIRTH"));
       finPhysicalPerson.setDATEOFDEATH(rs.getDate("DATEOFDEATH"));
       finPhysicalPerson.setSUSPENDED(rs.getString("SUSPENDED"));
       finPhysicalPerson.setRELATIONSHIPOPENINGDATE(rs.getDate("RELATIONSHIPOPENINGDATE"));
       // Reads the UniqueID label into the UniqueID field; the separate UNIQUEID field is not
       // touched by this mapper.
       finPhysicalPerson.setUniqueID(rs.getString("UniqueID"));
       finPhysicalPerson.setCOUNTRY(rs.getString("COUNTRY"));
       finPhysicalPerson.setDOCISSUEDATE(rs.getDate("DOCISSUEDATE"));
       finPhysicalPerson.setPLACEOFISSUE(rs.getString("PLACEOFISSUE"));
       finPhysicalPerson.setDOCEXPIRYDATE(rs.getDate("DOCEXPIRYDATE"));
       finPhysicalPerson.setCOUNTRYOFISSUE(rs.getString("COUNTRYOFISSUE"));
       finPhysicalPerson.setNRE_NATIONALITY(rs.getString("NRE_NATIONALITY"));
       finPhysicalPerson.setFREE_TEXT_5(rs.getString("FREE_TEXT_5"));
       finPhysicalPerson.setFREECODE6(rs.getString("FREECODE6"));
       finPhysicalPerson.setCOUNTRYOFISSUE(rs.getString("COUNTRYOFISSUE"));
		
		return finPhysicalPerson;
	}

}
