/*
 * Maps one attachment row to FileAttachmentDetails, taking path and label from their columns and
 * the id from fileId.
 */
package com.rentafen.apps.domain;

import com.rentafen.apps.utility.FileAttachmentDetails;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public class FileAttachmentMapper implements RowMapper{
	public FileAttachmentMapper(){
		
	}
   @Override  
   public Object mapRow(ResultSet rs, int rowNum) throws SQLException {  
	   FileAttachmentDetails fileAttachmentDetails = new FileAttachmentDetails();  
	   // The display name comes from the row id, so fileId 42 gives Loan_Supporting_Doc_42, and a
	   // NULL fileId gives suffix 0.
	   fileAttachmentDetails.setOriginalName("Loan_Supporting_Doc_"+rs.getInt("fileId"));  
	   fileAttachmentDetails.setPath(rs.getString("FileNameOnClient")); 
	   fileAttachmentDetails.setUploadLabel(rs.getString("uploadLabel")); 
	   fileAttachmentDetails.setId(rs.getInt("fileId")); 
      return fileAttachmentDetails;  
   }  
}
