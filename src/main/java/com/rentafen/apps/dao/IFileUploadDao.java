/*
 * Contract for saving uploaded files and recording them in the attachment, loan tracking and user
 * tables. Callers get back FileAttachmentDetails holding the database id and stored path.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.utility.FileAttachmentDetails;

import java.sql.SQLException;

import org.springframework.web.multipart.MultipartFile;

public interface IFileUploadDao {

	FileAttachmentDetails uploadFile(MultipartFile file, String subDir, String prefix, long loanId) throws Exception;
	FileAttachmentDetails asyncUploadFile(MultipartFile file, String subDir, String prefix, long loanId) throws Exception;
	int saveFileUploadDetails(FileAttachmentDetails attachment) throws SQLException;
	FileAttachmentDetails getFileAttachmentDetails(int FileAttachmentId);
	String getUploadPath();
	String getTesting();
	FileAttachmentDetails uploadLoanFile(String fullPath, long loanId, String label) throws Exception;
	FileAttachmentDetails uploadDigitalSignature(MultipartFile file, String subDir, String prefix, long userId) throws Exception ;
	/**
	 * Does the same work as uploadFile but returns nothing, so the caller never receives the new
	 * attachment id.
	 */
	void uploadFile_(MultipartFile file, String subDir, String prefix, long loanId) throws Exception;

}
