/*
 * Contract for storing uploads and their database records: multipart uploads tied to a loan
 * application or to a user, recording an already stored path under a label, looking up an
 * attachment by id, and reading two string properties.
 */
package com.rentafen.apps.utility;

import java.sql.SQLException;

import org.springframework.web.multipart.MultipartFile;

public interface IFileUpload {

	public FileAttachmentDetails asyncUploadFile(MultipartFile file, String subDir, String prefix, long loanId) throws Exception;

	public FileAttachmentDetails uploadFile(MultipartFile file, String subDir, String prefix,long loanId) throws Exception;

	public int saveFileUploadDetails(FileAttachmentDetails attachment)throws SQLException;

	public FileAttachmentDetails getFileAttachmentDetails(int fileAttachmentId);

	public String getUploadPath();

	public String getTesting();

	public FileAttachmentDetails uploadLoanFile(String fullPath, long loanId, String label) throws Exception;

	
	
	public FileAttachmentDetails uploadDigitalSignature(MultipartFile file, String subDir, String prefix , long userId) throws Exception;

public void uploadFile_(MultipartFile file, String subDir, String prefix , long loanId) throws Exception;
}
