/*
 * Stores uploaded documents for loan applications and user signatures. The upload methods build a
 * file name from a sub-directory, a prefix, today's date as yyyyMMdd and the client file name, and
 * check it through resolveUploadPath. uploadFile, uploadFile_ and uploadDigitalSignature then
 * write the bytes to disk. They then call saveFileUploadDetails, which inserts a FileAttachments
 * row and reads back its id. Loan uploads then map the prefix to a display label and insert a
 * loanFilesTracking row linking application id, file id and label. All database access goes
 * through the JdbcTemplate inherited from JdbcDaoSupport, so a DataSource or template must be set
 * before any method runs.
 */
package com.rentafen.apps.dao;

import com.rentafen.apps.utility.FileAttachmentDetails;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.AsynchronousFileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.scheduling.annotation.Async;
import org.springframework.web.multipart.MultipartFile;

public class FileUploadDaoImpl extends JdbcDaoSupport  implements IFileUploadDao{
	/**
	 * Set through setUploadPath and returned by getUploadPath; no upload method here reads it,
	 * since each takes the directory as subDir instead.
	 */
	private String uploadPath;
	/**
	 * Held only for setTesting and getTesting; nothing else in this class reads it.
	 */
	private String testing;


	/**
	 * Creates the target file if it does not exist, opens it with an AsynchronousFileChannel for
	 * writing, replacing any earlier content, writes the upload's bytes and closes the channel. It
	 * then records the attachment and its loanFilesTracking row the same way uploadFile does. An
	 * IOException from creating the file is only printed, but one from opening it is rethrown, so
	 * no database rows are inserted for a file that was never stored.
	 */
	@Override
	public FileAttachmentDetails asyncUploadFile(MultipartFile file, String subDir, String prefix,
			long loanId) throws Exception {
		
		// SimpleDateFormat is not thread-safe, so a local instance per call keeps concurrent
		// uploads from sharing one; the yyyyMMdd stamp puts same-named uploads from different days
		// into different files.
		DateFormat format = new SimpleDateFormat("yyyyMMdd");
		Date today = new Date(System.currentTimeMillis());	
		String dateStr = format.format(today);
		
		byte[] bytes = file.getBytes();
		// resolveUploadPath throws IOException before anything touches disk if the client file
		// name would lead outside subDir.
		Path path = resolveUploadPath(subDir, prefix + "_" + dateStr + "_" + file.getOriginalFilename());		
    	    	
    	if (!Files.exists(path)) { 
		    try {
				Files.createFile(path);
				
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}
	    AsynchronousFileChannel fileChannel = null;
    	
    	try {
			fileChannel = AsynchronousFileChannel.open(path, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}	    
	        
    	// The buffer is sized to the exact byte count; flip sets position to 0 and limit to
    	// bytes.length so it can be read from. Each write starts at the file offset equal to the
    	// bytes already written, which is the buffer's position.
    	ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
        buffer.put(bytes);
        buffer.flip();
        try {
        	while (buffer.hasRemaining()) fileChannel.write(buffer, buffer.position()).get();
        } finally {
        	fileChannel.close();
        }
        
               
        FileAttachmentDetails upload = new FileAttachmentDetails();
		// -100 is only a placeholder, because saveFileUploadDetails reads just the two names and
		// its returned id replaces it. The stored names join subDir and prefix with no separator,
		// so for subDir docs/, prefix cni_7 and file id.pdf both become
		// docs/cni_7_<yyyyMMdd>_id.pdf.
		upload.setId(-100);
		upload.setPath(subDir + "" + prefix + "_" + dateStr + "_" + file.getOriginalFilename());
		upload.setOriginalName(subDir + "" + prefix + "_" + dateStr + "_" +file.getOriginalFilename());
		int fileId = saveFileUploadDetails(upload);
		upload.setId(fileId);
		// Supporting Document is the fallback. Each later if overwrites the label, so when several
		// startsWith tests match, the last one wins. Matching is case-sensitive and by prefix
		// only, e.g. prefix payslip_3 becomes Income Justification.
		String uploadLabel = "Supporting Document";
		
				
		if(prefix.startsWith("cni_")) {
			uploadLabel = "National Identity Card";
		}
		
		if(prefix.startsWith("facility")) {
			uploadLabel = "Facility Table";
		}
		
		if(prefix.startsWith("promissoryNotes")) {
			uploadLabel = "Promissory Notes";
		}
		
		if(prefix.startsWith("rceo_approval")) {
			uploadLabel = "RCEO Email Approval";
		}
		
		if(prefix.startsWith("booking")) {
			uploadLabel = "Booking Memo";
		}
		
		if(prefix.startsWith("offer")) {
			uploadLabel = "Offer Letter";
		}
		
		if(prefix.startsWith("insurance")) {
			uploadLabel = "Insurance";
		}
		
		if(prefix.startsWith("workAttestaionId")  ) {
			uploadLabel = "Work Attestation";
		}
		
		if(prefix.startsWith("requestForm")  ) {
			uploadLabel = "Customer Application";
		}
		
		if(prefix.startsWith("cco_concur")  ) {
			uploadLabel = "CCO Concurrence";
		}
		
		if(prefix.startsWith("avi")  ) {
			uploadLabel = "AVI";
		}
		
		if(prefix.startsWith("hcm")  ) {
			uploadLabel = "HCM Check List";
		}
		
		if(prefix.startsWith("pay")  ) {
			uploadLabel = "Income Justification";
		}
		
		if(prefix.startsWith("appraisal")  ) {
			uploadLabel = "Performance Appraisal";
		}
		
		if(prefix.startsWith("supervisor_approval_")  ) {
			uploadLabel = "Supervisor Approval";
		}
		
		if(prefix.startsWith("approval_")  ) {
			uploadLabel = "CEO Approval";
		}
		
		if(prefix.startsWith("amort_")  ) {
			uploadLabel = "Amortization Table";
		}
		
		if(prefix.startsWith("staffId_")  ) {
			uploadLabel = "Staff Badge";
		}
		
		if(prefix.startsWith("comfortLetter2_")  ) {
			uploadLabel = "Comfort Letter 2";
		}
		
		if(prefix.startsWith("comfortLetter1_")  ) {
			uploadLabel = "Comfort Letter 1";
		}
		
		if(prefix.startsWith("localizationPlan_")  ) {
			uploadLabel = "Location Plan";
		}
		
		if(prefix.startsWith("opt")  ) {
			uploadLabel = "Supplementary Upload";
		}
		
		if(prefix.startsWith("score")  ) {
			uploadLabel = "Score Sheet";
		}
		
		
		// The new row is inserted with deleted false; earlier rows with the same label for this
		// application stay as they are, unlike in uploadLoanFile.
		String sql = "INSERT INTO [dbo].[loanFilesTracking]\r\n" + 
				"           ([applicationId]" + 
				"           ,[fileId], [uploadLabel],deleted ) " +
				"    VALUES            (?,?,?,?)";

		getJdbcTemplate().update(sql , loanId ,  fileId, uploadLabel , false);	

		return upload;
	}
	
	/**
	 * Writes the upload's bytes to subDir/prefix_yyyyMMdd_originalName. Files.write with no
	 * options creates the file, or truncates and overwrites an existing one, so a same-day
	 * re-upload under the same name replaces the content. An IOException from getBytes is printed,
	 * not rethrown.
	 */
	@Async
	public void process(MultipartFile file, String subDir, String prefix,
			long loanId) throws IOException{
		
		DateFormat format = new SimpleDateFormat("yyyyMMdd");
		Date today = new Date(System.currentTimeMillis());	
		byte[] bytes = null;
		
		String dateStr = format.format(today);
		
		try {
			bytes = file.getBytes();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		Path path = resolveUploadPath(subDir, prefix + "_" + dateStr + "_" + file.getOriginalFilename());
			
		Files.write(path, bytes);

	}

	/**
	 * Writes the file through process, then inserts the FileAttachments row and a
	 * loanFilesTracking row whose label is chosen from the prefix. It returns the attachment
	 * carrying its database id and stored path.
	 */
	@Override
	public FileAttachmentDetails uploadFile(MultipartFile file, String subDir, String prefix,
			long loanId) throws Exception {
		
		DateFormat format = new SimpleDateFormat("yyyyMMdd");
		Date today = new Date(System.currentTimeMillis());	
		String dateStr = format.format(today);
		
		process(file, subDir, prefix, loanId);
		
		FileAttachmentDetails upload = new FileAttachmentDetails();
		upload.setId(-100);
		upload.setPath(subDir + "" + prefix + "_" + dateStr + "_" + file.getOriginalFilename());
		upload.setOriginalName(subDir + "" + prefix + "_" + dateStr + "_" +file.getOriginalFilename());
		int fileId = saveFileUploadDetails(upload);
		upload.setId(fileId);
		String uploadLabel = "Supporting Document";
		
				
		if(prefix.startsWith("cni_")) {
			uploadLabel = "National Identity Card";
		}
		
		if(prefix.startsWith("facility")) {
			uploadLabel = "Facility Table";
		}
		
		if(prefix.startsWith("promissoryNotes")) {
			uploadLabel = "Promissory Notes";
		}
		
		if(prefix.startsWith("rceo_approval")) {
			uploadLabel = "RCEO Email Approval";
		}
		
		if(prefix.startsWith("booking")) {
			uploadLabel = "Booking Memo";
		}
		
		if(prefix.startsWith("offer")) {
			uploadLabel = "Offer Letter";
		}
		
		if(prefix.startsWith("insurance")) {
			uploadLabel = "Insurance";
		}
		
		if(prefix.startsWith("workAttestaionId")  ) {
			uploadLabel = "Work Attestation";
		}
		
		if(prefix.startsWith("requestForm")  ) {
			uploadLabel = "Customer Application";
		}
		
		if(prefix.startsWith("cco_concur")  ) {
			uploadLabel = "CCO Concurrence";
		}
		
		if(prefix.startsWith("avi")  ) {
			uploadLabel = "AVI";
		}
		
		if(prefix.startsWith("hcm")  ) {
			uploadLabel = "HCM Check List";
		}
		
		if(prefix.startsWith("pay")  ) {
			uploadLabel = "Income Justification";
		}
		
		if(prefix.startsWith("appraisal")  ) {
			uploadLabel = "Performance Appraisal";
		}
		
		if(prefix.startsWith("supervisor_approval_")  ) {
			uploadLabel = "Supervisor Approval";
		}
		
		if(prefix.startsWith("approval_")  ) {
			uploadLabel = "CEO Approval";
		}
		
		if(prefix.startsWith("amort_")  ) {
			uploadLabel = "Amortization Table";
		}
		
		if(prefix.startsWith("staffId_")  ) {
			uploadLabel = "Staff Badge";
		}
		
		if(prefix.startsWith("comfortLetter2_")  ) {
			uploadLabel = "Comfort Letter 2";
		}
		
		if(prefix.startsWith("comfortLetter1_")  ) {
			uploadLabel = "Comfort Letter 1";
		}
		
		if(prefix.startsWith("localizationPlan_")  ) {
			uploadLabel = "Location Plan";
		}
		
		if(prefix.startsWith("opt")  ) {
			uploadLabel = "Supplementary Upload";
		}
		
		if(prefix.startsWith("score")  ) {
			uploadLabel = "Score Sheet";
		}
		
		
		String sql = "INSERT INTO [dbo].[loanFilesTracking]\r\n" + 
				"           ([applicationId]" + 
				"           ,[fileId], [uploadLabel],deleted ) " +
				"    VALUES            (?,?,?,?)";

		getJdbcTemplate().update(sql , loanId ,  fileId, uploadLabel, false);	

		return upload;
	}
	


	/**
	 * Follows the uploadFile flow but writes inline with Files.write and returns nothing. Its
	 * label table has no facility case, so facility prefixes get Supporting Document here, and
	 * localizationPlan_ maps to Localization Plan.
	 */
	@Override
	public void uploadFile_(MultipartFile file, String subDir, String prefix,
			long loanId) throws Exception {
		
		DateFormat format = new SimpleDateFormat("yyyyMMdd");
		Date today = new Date(System.currentTimeMillis());	
		String dateStr = format.format(today);
		
		byte[] bytes = file.getBytes();
		
		Path path = resolveUploadPath(subDir, prefix + "_" + dateStr + "_" + file.getOriginalFilename());
			
		Files.write(path, bytes);

		FileAttachmentDetails upload = new FileAttachmentDetails();
		upload.setId(-100);
		upload.setPath(subDir + "" + prefix + "_" + dateStr + "_" + file.getOriginalFilename());
		upload.setOriginalName(subDir + "" + prefix + "_" + dateStr + "_" +file.getOriginalFilename());
		int fileId = saveFileUploadDetails(upload);
		upload.setId(fileId);
		

		String uploadLabel = "Supporting Document";
		
				
		if(prefix.startsWith("cni_")) {
			uploadLabel = "National Identity Card";
		}
		
		if(prefix.startsWith("promissoryNotes")) {
			uploadLabel = "Promissory Notes";
		}
		
		if(prefix.startsWith("rceo_approval")) {
			uploadLabel = "RCEO Email Approval";
		}
		
		if(prefix.startsWith("booking")) {
			uploadLabel = "Booking Memo";
		}
		
		if(prefix.startsWith("offer")) {
			uploadLabel = "Offer Letter";
		}
		
		if(prefix.startsWith("insurance")) {
			uploadLabel = "Insurance";
		}
		
		if(prefix.startsWith("workAttestaionId")  ) {
			uploadLabel = "Work Attestation";
		}
		
		if(prefix.startsWith("requestForm")  ) {
			uploadLabel = "Customer Application";
		}
		
		if(prefix.startsWith("cco_concur")  ) {
			uploadLabel = "CCO Concurrence";
		}
		
		if(prefix.startsWith("avi")  ) {
			uploadLabel = "AVI";
		}
		
		if(prefix.startsWith("hcm")  ) {
			uploadLabel = "HCM Check List";
		}
		
		if(prefix.startsWith("pay")  ) {
			uploadLabel = "Income Justification";
		}
		
		if(prefix.startsWith("appraisal")  ) {
			uploadLabel = "Performance Appraisal";
		}
		
		if(prefix.startsWith("supervisor_approval_")  ) {
			uploadLabel = "Supervisor Approval";
		}
		
		if(prefix.startsWith("approval_")  ) {
			uploadLabel = "CEO Approval";
		}
		
		if(prefix.startsWith("amort_")  ) {
			uploadLabel = "Amortization Table";
		}
		
		if(prefix.startsWith("staffId_")  ) {
			uploadLabel = "Staff Badge";
		}
		
		if(prefix.startsWith("comfortLetter2_")  ) {
			uploadLabel = "Comfort Letter 2";
		}
		
		if(prefix.startsWith("comfortLetter1_")  ) {
			uploadLabel = "Comfort Letter 1";
		}
		
		if(prefix.startsWith("localizationPlan_")  ) {
			uploadLabel = "Localization Plan";
		}
		
		if(prefix.startsWith("opt")  ) {
			uploadLabel = "Supplementary Upload";
		}
		
		if(prefix.startsWith("score")  ) {
			uploadLabel = "Score Sheet";
		}
		
		
		String sql = "INSERT INTO [dbo].[loanFilesTracking]\r\n" + 
				"           ([applicationId]" + 
				"           ,[fileId], [uploadLabel],deleted ) " +
				"    VALUES            (?,?,?,?)";

		getJdbcTemplate().update(sql , loanId ,  fileId, uploadLabel, false);			
	}


	
	/**
	 * Records a file already placed elsewhere, with no file I/O. fullPath is stored as both client
	 * and server name, and the caller's label is used exactly as given, with no prefix mapping.
	 */
	@Override
	public FileAttachmentDetails uploadLoanFile(String fullPath,
			long loanId , String uploadLabel) throws Exception {
		
		FileAttachmentDetails upload = new FileAttachmentDetails();
		upload.setId(-100);
		upload.setPath(fullPath);
		upload.setOriginalName(fullPath);
		int fileId = saveFileUploadDetails(upload);
		upload.setId(fileId);
		
		// Mark earlier files with the same label as deleted before adding the new one
		String update = "UPDATE [dbo].[loanFilesTracking] SET deleted = ? WHERE uploadLabel = ? and applicationId=? and deleted= ?";
		// Must run before the insert: in the other order the new row would match this WHERE and be
		// flagged deleted too. Together the two statements leave only the new row active for this
		// label and application.
		getJdbcTemplate().update(update,  true, uploadLabel , loanId, false);

		
		String insert = "INSERT INTO [dbo].[loanFilesTracking]\r\n"
				+ "           ([applicationId]" + "           ,[fileId], [uploadLabel],deleted ) "
				+ "    VALUES            (?,?,?,?)";

		getJdbcTemplate().update(insert , loanId , fileId, uploadLabel, false);

		return upload;
	}



	/**
	 * Writes the signature file the same way as uploadFile_ and records it. It then points
	 * tblUsers.digitalSignatureId for userId at the new attachment id, with no loanFilesTracking
	 * row. No -100 placeholder is set first, because saveFileUploadDetails does not read the id.
	 */
	@Override
	public FileAttachmentDetails uploadDigitalSignature(MultipartFile file, String subDir, String prefix,
			long userId) throws Exception {
		
		DateFormat format = new SimpleDateFormat("yyyyMMdd");
		Date today = new Date(System.currentTimeMillis());	
		String dateStr = format.format(today);
		
		byte[] bytes = file.getBytes();
		
		Path path = resolveUploadPath(subDir, prefix + "_" + dateStr + "_" + file.getOriginalFilename());
			
		Files.write(path, bytes);

		FileAttachmentDetails upload = new FileAttachmentDetails();
		// replace collapses a doubled slash inside the client file name; saveFileUploadDetails
		// collapses any that remain across the whole string.
		upload.setPath(subDir + "" + prefix + "_" + dateStr + "_" + file.getOriginalFilename().replace("//", "/"));
		upload.setOriginalName(subDir + "" + prefix + "_" + dateStr + "_" +file.getOriginalFilename().replace("//", "/"));
		int fileId = saveFileUploadDetails(upload);
		upload.setId(fileId);
		System.out.println("fileID:    "+fileId);

		String sql = "UPDATE tblUsers SET digitalSignatureId = ? WHERE Id=?";
		
		getJdbcTemplate().update(sql , fileId ,  userId);				
				
		return upload;		
	}



	/**
	 * Inserts a FileAttachments row and returns its id by selecting it back on the same client
	 * name, server name and millisecond timestamp. Every // in either name becomes /, so
	 * docs//a.pdf is stored as docs/a.pdf. ContentLength and FileAttachmentContentTypeId are
	 * always written as 1.
	 */
	@Override
	public int saveFileUploadDetails(FileAttachmentDetails attachment) throws SQLException {		
		String FileNameOnClient = attachment.getOriginalName().replace("//", "/");
		String FileNameOnServer = attachment.getPath().replace("//", "/");
		int contentTypeId=1;
		int contentLength=1;
		long currentTimeMillis = System.currentTimeMillis();
		
		String sql = "INSERT INTO FileAttachments (FileNameOnClient,FileNameOnServer,currentTimeMillis,ContentLength,FileAttachmentContentTypeId) VALUES (?,? ,? ,? ,?)";
		getJdbcTemplate().update(sql , FileNameOnClient,  FileNameOnServer , currentTimeMillis,  contentLength,  contentTypeId);
		
		// If two saves with identical names share the same millisecond, the lookup matches two
		// rows and the query fails instead of returning an id.
		return getLastFileId(FileNameOnClient, FileNameOnServer, currentTimeMillis);
	}
	
	
	/**
	 * Rejects names that normalise to a place outside subDir. With subDir docs and fileName
	 * p_/../../a, the normalised absolute path leaves docs, so IOException is thrown.
	 * Path.startsWith compares whole name elements, so docs2 does not count as inside docs. The
	 * returned path is the unnormalised subDir/fileName, relative to the working directory when
	 * subDir is relative.
	 */
	private static Path resolveUploadPath(String subDir, String fileName) throws IOException {
		Path base = Paths.get(subDir + "/").toAbsolutePath().normalize();
		Path path = Paths.get(subDir + "/" + fileName);
		if (!path.toAbsolutePath().normalize().startsWith(base)) {
			throw new IOException("Invalid file name: " + fileName);
		}
		return path;
	}
	
	/**
	 * queryForObject needs exactly one matching row; zero or several rows throw a Spring
	 * DataAccessException instead of returning.
	 */
	private int getLastFileId(String FileNameOnClient, String FileNameOnServer, long currentTimeMillis){
		
		String sql = "SELECT FileAttachmentId from FileAttachments WHERE FileNameOnClient=? and FileNameOnServer=? and currentTimeMillis = ?";
		Integer ID = getJdbcTemplate().queryForObject( sql  , new Object[] { FileNameOnClient, FileNameOnServer, currentTimeMillis }, Integer.class);
		
		return ID;
	}

	/**
	 * Copies at most the first matching row into a fresh FileAttachmentDetails. When no row
	 * matches, that object is returned with its default field values rather than null or an
	 * exception.
	 */
	@Override
	public FileAttachmentDetails getFileAttachmentDetails(int FileAttachmentId) {
		final FileAttachmentDetails attachment = new FileAttachmentDetails();
		String sql = "SELECT FileAttachmentId,FileNameOnClient,FileNameOnServer FROM FileAttachments where FileAttachmentId = ?";
		
		 // The raw ResultSetExtractor makes query return Object, hence the cast back to
		 // FileAttachmentDetails.
		 return (FileAttachmentDetails) getJdbcTemplate().query(sql , new Object[] {FileAttachmentId}, new ResultSetExtractor(){

			@Override
			public FileAttachmentDetails extractData(ResultSet rs) throws SQLException, DataAccessException {
				if(rs.next()){				
					attachment.setId(rs.getInt("FileAttachmentId"));
					attachment.setOriginalName(rs.getString("FileNameOnClient"));
					attachment.setPath(rs.getString("FileNameOnServer"));					
				}
				return attachment;
			}
			 
		});
		
	}

	@Override
	public String getUploadPath() {
		return uploadPath;
	}

	@Override
	public String getTesting() {		
		return testing;
	}

	public void setTesting(String testing) {
		this.testing = testing;
	}

	public void setUploadPath(String uploadPath) {
		this.uploadPath = uploadPath;
	}
	
	
	
	public static void main(String ar[]) throws Exception{
	}
}
