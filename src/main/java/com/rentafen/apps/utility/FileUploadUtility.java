/*
 * Saves uploaded multipart files on disk and records them in the database, linking each to a loan
 * application or a user. The multipart methods build a name from the prefix, today's yyyyMMdd date
 * and the client's file name, and check it with uploadTarget before touching disk.
 * saveFileUploadDetails then inserts a FileAttachments row and gets its id back through
 * getLastFileId. Loan uploads derive a label from the prefix and insert a loanFilesTracking row,
 * while the signature upload writes the new id onto the user's row. All queries go through the
 * shared jdbcTemplateObject.
 */
package com.rentafen.apps.utility;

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

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.PropertyPlaceholderConfigurer;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.scheduling.annotation.Async;
import org.springframework.web.multipart.MultipartFile;

public class FileUploadUtility implements IFileUpload{

	  /**
	   * Setting this through setUbaCoreDataSource also builds a new JdbcTemplate over it, so the
	   * two fields stay paired only when the data source is set that way.
	   */
	  private DataSource ubaCoreDataSource;
	    @Autowired
	    private JdbcTemplate jdbcTemplateObject;
		@Autowired
		private PropertyPlaceholderConfigurer applicationProperties;

		private String uploadPath;
		
		private  String testing;
	    
		
		  public DataSource getUbaCoreDataSource() {
			return ubaCoreDataSource;
		}
		public void setUbaCoreDataSource(DataSource ubaCoreDataSource) {
			this.ubaCoreDataSource = ubaCoreDataSource;
			// Replaces any template injected or set earlier; a later setJdbcTemplateObject call
			// would replace this one in turn.
			jdbcTemplateObject = new JdbcTemplate(ubaCoreDataSource);
		}
		public JdbcTemplate getJdbcTemplateObject() {
			return jdbcTemplateObject;
		}
		public void setJdbcTemplateObject(JdbcTemplate jdbcTemplateObject) {
			this.jdbcTemplateObject = jdbcTemplateObject;
		}
	
		
	@Override
	public FileAttachmentDetails asyncUploadFile(MultipartFile file, String subDir, String prefix, long loanId) throws Exception {


		// Formats in the server's default time zone. With prefix offer and client name a.pdf the
		// file becomes offer_, the eight date digits, then _a.pdf, so a second upload with the
		// same prefix and name on the same day targets the same file.
		DateFormat format = new SimpleDateFormat("yyyyMMdd");
		Date today = new Date(System.currentTimeMillis());
		String dateStr = format.format(today);

		byte[] bytes = file.getBytes();
		// uploadTarget throws IOException before anything is written if the combined name holds a
		// path separator, and that includes a separator inside prefix or the client name.
		Path path = uploadTarget(subDir, prefix + "_" + dateStr +"_" + file.getOriginalFilename());
		
		// An AsynchronousFileChannel opened with WRITE alone does not create a missing file, so
		// the file is created first; a failure here is only printed and the method carries on.
		if (!Files.exists(path)) {
		    try {
				Files.createFile(path);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// If open fails, the exception is printed and rethrown, so no row is written. An
		// existing file from an earlier same-day upload is truncated before the write.
		AsynchronousFileChannel fileChannel = null;
		try {
			fileChannel = AsynchronousFileChannel.open(path, StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING);
		} catch (IOException e1) {
			e1.printStackTrace();
			throw e1;
		}

	    // The buffer is sized to the whole upload; flip sets the limit to the bytes written and
	    // the position back to zero, so reading starts at the first byte. Each write goes to the
	    // file offset equal to the buffer's position, and the channel is closed afterwards.
	    ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
	    buffer.put(bytes);
	    buffer.flip();
	    try {
	    	while (buffer.hasRemaining()) fileChannel.write(buffer, buffer.position()).get();
	    } finally {
	    	fileChannel.close();
	    }

	    FileAttachmentDetails upload = new FileAttachmentDetails();
		// Placeholder id; it is overwritten with the id that saveFileUploadDetails returns.
		upload.setId(-100);
		// The stored path joins subDir and the name with no separator, while uploadTarget puts a
		// slash between them; saveFileUploadDetails later collapses a doubled slash. The same
		// string serves as both the server name and the client name.
		upload.setPath(subDir +""+ prefix + "_" + dateStr + "_" + file.getOriginalFilename());
		upload.setOriginalName(subDir +""+ prefix + "_" + dateStr + "_" + file.getOriginalFilename());
		int fileId = saveFileUploadDetails(upload);
		upload.setId(fileId);
 
		// later matches override earlier ones
		String uploadLabel = "Supporting Document";
		
		if (prefix.startsWith("cni_"))
		{
			uploadLabel = "National Identity Card";
		}
		
		if (prefix.startsWith("facility"))
		{
			uploadLabel = "Facility Table";
		}
		

		if (prefix.startsWith("promissoryNotes"))
		{
			uploadLabel = "Promissory Notes";
		}
		

		if (prefix.startsWith("rceo_approval"))
		{
			uploadLabel = "RCEO Email Approval";
		}
		if (prefix.startsWith("booking"))
		{
			uploadLabel = "Booking Memo";
		}
		
		if (prefix.startsWith("offer"))
		{
			uploadLabel = "Offer Letter";
		}
		if (prefix.startsWith("insurance"))
		{
			uploadLabel = "Insurance";
		}
		if (prefix.startsWith("workAttestaionId"))
		{
			uploadLabel = "Work Attestation";
		}
		
		if (prefix.startsWith("requestForm"))
		{
			uploadLabel = "Customer Application";
		}
		
		if (prefix.startsWith("cco_concur"))
		{
			uploadLabel = "CCO Concurrence";
		}
		
		if (prefix.startsWith("avi"))
		{
			uploadLabel = "AVI";
		}
		
	
		
		if (prefix.startsWith("hcm"))
		{
			uploadLabel = "HCM Check List";
		}
		
		if (prefix.startsWith("pay"))
		{
			uploadLabel = "Income Justification";
		}
		
		if (prefix.startsWith("appraisal"))
		{
			uploadLabel = "Performance Appraisal";
		}

		
		if (prefix.startsWith("supervisor_approval_"))
		{
			uploadLabel = "Supervisor Approval";
		}

		if (prefix.startsWith("approval_"))
		{
			uploadLabel = "CEO Approval";
		}

		if (prefix.startsWith("amort_"))
		{
			uploadLabel = "Amortization Table";
		}

		if (prefix.startsWith("staffId_"))
		{
			uploadLabel = "Staff Badge";
		}

		if (prefix.startsWith("comfortLetter2_"))
		{
			uploadLabel = "Comfort Letter 2";
		}

		if (prefix.startsWith("comfortLetter1_"))
		{
			uploadLabel = "Comfort Letter 1";
		}
	
		if (prefix.startsWith("localizationPlan_"))
		{
			uploadLabel = "Location Plan";
		}

		
		if (prefix.startsWith("opt"))
		{
			uploadLabel = "Supplementary Upload";
		}
		if (prefix.startsWith("score"))
		{
			uploadLabel = "Score Sheet";
		}
		

		// Placeholders run in the order application id, file id, label, deleted, and deleted is
		// written as false. Earlier rows with the same label are left undeleted here, unlike in
		// uploadLoanFile.
		String sql = "INSERT INTO [dbo].[loanFilesTracking]\r\n" + 
				"           ([applicationId]" + 
				"           ,[fileId], [uploadLabel],deleted ) " + 
				"    VALUES            (?,?,?,?)";
		jdbcTemplateObject.update(sql, new Object[] { loanId, fileId, uploadLabel, false });

		return upload;
	}
	
	/**
	 * Writes the upload under the same dated name that the callers record. Files.write with no
	 * options creates the file or truncates an existing one. If reading the upload fails, the
	 * error is printed and bytes stays null.
	 */
	@Async
	public void process(MultipartFile file, String subDir, String prefix, long loanId) throws IOException
	{

		DateFormat format = new SimpleDateFormat("yyyyMMdd");
		Date today = new Date(System.currentTimeMillis());
		byte[] bytes = null;
		String dateStr = format.format(today);
		try
		{
			bytes = file.getBytes();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		Path path = uploadTarget(subDir, prefix + "_" + dateStr + "_" + file.getOriginalFilename());
		Files.write(path, bytes);
		

	}
	/**
	 * Writes the bytes through process, then records the file exactly as asyncUploadFile does.
	 * dateStr is computed again here, separately from process.
	 */
	@Override
	public FileAttachmentDetails uploadFile(MultipartFile file, String subDir, String prefix, long loanId) throws Exception {

	
	DateFormat format = new SimpleDateFormat("yyyyMMdd");
	Date today = new Date(System.currentTimeMillis());
	String dateStr = format.format(today);
		
		process(file, subDir, prefix, loanId);
		
		FileAttachmentDetails upload = new FileAttachmentDetails();
		upload.setId(-100);
		upload.setPath(subDir +""+ prefix + "_" + dateStr + "_" + file.getOriginalFilename());
		upload.setOriginalName(subDir +""+ prefix + "_" + dateStr + "_" + file.getOriginalFilename());
		int fileId = saveFileUploadDetails(upload);
		upload.setId(fileId);
 
		// Same checks in the same order as asyncUploadFile, each copy kept separately; a change to
		// one chain does not carry over to the others.
		String uploadLabel = "Supporting Document";
		
		if (prefix.startsWith("cni_"))
		{
			uploadLabel = "National Identity Card";
		}
		
		if (prefix.startsWith("facility"))
		{
			uploadLabel = "Facility Table";
		}
		

		if (prefix.startsWith("promissoryNotes"))
		{
			uploadLabel = "Promissory Notes";
		}
		

		if (prefix.startsWith("rceo_approval"))
		{
			uploadLabel = "RCEO Email Approval";
		}
		if (prefix.startsWith("booking"))
		{
			uploadLabel = "Booking Memo";
		}
		
		if (prefix.startsWith("offer"))
		{
			uploadLabel = "Offer Letter";
		}
		if (prefix.startsWith("insurance"))
		{
			uploadLabel = "Insurance";
		}
		if (prefix.startsWith("workAttestaionId"))
		{
			uploadLabel = "Work Attestation";
		}
		
		if (prefix.startsWith("requestForm"))
		{
			uploadLabel = "Customer Application";
		}
		
		if (prefix.startsWith("cco_concur"))
		{
			uploadLabel = "CCO Concurrence";
		}
		
		if (prefix.startsWith("avi"))
		{
			uploadLabel = "AVI";
		}
		
	
		
		
		if (prefix.startsWith("hcm"))
		{
			uploadLabel = "HCM Check List";
		}
		
		if (prefix.startsWith("pay"))
		{
			uploadLabel = "Income Justification";
		}
		
		if (prefix.startsWith("appraisal"))
		{
			uploadLabel = "Performance Appraisal";
		}

		
		if (prefix.startsWith("supervisor_approval_"))
		{
			uploadLabel = "Supervisor Approval";
		}

		if (prefix.startsWith("approval_"))
		{
			uploadLabel = "CEO Approval";
		}

		if (prefix.startsWith("amort_"))
		{
			uploadLabel = "Amortization Table";
		}

		if (prefix.startsWith("staffId_"))
		{
			uploadLabel = "Staff Badge";
		}

		if (prefix.startsWith("comfortLetter2_"))
		{
			uploadLabel = "Comfort Letter 2";
		}

		if (prefix.startsWith("comfortLetter1_"))
		{
			uploadLabel = "Comfort Letter 1";
		}
	
		if (prefix.startsWith("localizationPlan_"))
		{
			uploadLabel = "Location Plan";
		}

		
		if (prefix.startsWith("opt"))
		{
			uploadLabel = "Supplementary Upload";
		}
		if (prefix.startsWith("score"))
		{
			uploadLabel = "Score Sheet";
		}
		

		String sql = "INSERT INTO [dbo].[loanFilesTracking]\r\n" + 
				"           ([applicationId]" + 
				"           ,[fileId], [uploadLabel],deleted ) " + 
				"    VALUES            (?,?,?,?)";
		jdbcTemplateObject.update(sql, new Object[] { loanId, fileId, uploadLabel, false });


		return upload;
	}
	
	/**
	 * Writes with Files.write and records the file like uploadFile, but returns nothing, so the
	 * caller never learns the new file id.
	 */
	@Override
	public void uploadFile_(MultipartFile file, String subDir, String prefix , long loanId) throws Exception {


		DateFormat format = new SimpleDateFormat("yyyyMMdd");
		Date today = new Date(System.currentTimeMillis());
		String dateStr = format.format(today);

		byte[] bytes = file.getBytes();
		Path path = uploadTarget(subDir, prefix + "_" + dateStr +"_" + file.getOriginalFilename());
		Files.write(path, bytes);
		
		FileAttachmentDetails upload = new FileAttachmentDetails();
		upload.setId(-100);
		upload.setPath(subDir +""+ prefix + "_" + dateStr + "_" + file.getOriginalFilename());
		upload.setOriginalName(subDir +""+ prefix + "_" + dateStr + "_" + file.getOriginalFilename());
		int fileId = saveFileUploadDetails(upload);
		upload.setId(fileId);
 
		// This chain has no facility check, so a facility prefix ends as Supporting Document, and
		// localizationPlan_ maps to Localization Plan where the other chains give Location Plan.
		String uploadLabel = "Supporting Document";
		
		if (prefix.startsWith("cni_"))
		{
			uploadLabel = "National Identity Card";
		}

		if (prefix.startsWith("promissoryNotes"))
		{
			uploadLabel = "Promissory Notes";
		}
		

		if (prefix.startsWith("rceo_approval"))
		{
			uploadLabel = "RCEO Email Approval";
		}
		if (prefix.startsWith("booking"))
		{
			uploadLabel = "Booking Memo";
		}
		
		if (prefix.startsWith("offer"))
		{
			uploadLabel = "Offer Letter";
		}
		if (prefix.startsWith("insurance"))
		{
			uploadLabel = "Insurance";
		}
		if (prefix.startsWith("workAttestaionId"))
		{
			uploadLabel = "Work Attestation";
		}
		
		if (prefix.startsWith("requestForm"))
		{
			uploadLabel = "Customer Application";
		}
		
		if (prefix.startsWith("cco_concur"))
		{
			uploadLabel = "CCO Concurrence";
		}
		
		if (prefix.startsWith("avi"))
		{
			uploadLabel = "AVI";
		}
		
	
		
		
		if (prefix.startsWith("hcm"))
		{
			uploadLabel = "HCM Check List";
		}
		
		if (prefix.startsWith("pay"))
		{
			uploadLabel = "Income Justification";
		}
		
		if (prefix.startsWith("appraisal"))
		{
			uploadLabel = "Performance Appraisal";
		}

		
		if (prefix.startsWith("supervisor_approval_"))
		{
			uploadLabel = "Supervisor Approval";
		}

		if (prefix.startsWith("approval_"))
		{
			uploadLabel = "CEO Approval";
		}

		if (prefix.startsWith("amort_"))
		{
			uploadLabel = "Amortization Table";
		}

		if (prefix.startsWith("staffId_"))
		{
			uploadLabel = "Staff Badge";
		}

		if (prefix.startsWith("comfortLetter2_"))
		{
			uploadLabel = "Comfort Letter 2";
		}

		if (prefix.startsWith("comfortLetter1_"))
		{
			uploadLabel = "Comfort Letter 1";
		}
	
		if (prefix.startsWith("localizationPlan_"))
		{
			uploadLabel = "Localization Plan";
		}

		
		if (prefix.startsWith("opt"))
		{
			uploadLabel = "Supplementary Upload";
		}
		if (prefix.startsWith("score"))
		{
			uploadLabel = "Score Sheet";
		}
		

		String sql = "INSERT INTO [dbo].[loanFilesTracking]\r\n" + 
				"           ([applicationId]" + 
				"           ,[fileId], [uploadLabel],deleted ) " + 
				"    VALUES            (?,?,?,?)";
		jdbcTemplateObject.update(sql, new Object[] { loanId, fileId, uploadLabel, false });
 
	}
	
	
	/**
	 * Records a file already on disk. No bytes are written, fullPath serves as both stored names,
	 * and label is used as given instead of being derived from a prefix.
	 */
	@Override
	
	public FileAttachmentDetails uploadLoanFile(String fullPath, long loanId, String label) throws Exception {

		FileAttachmentDetails upload = new FileAttachmentDetails();
		upload.setId(-100);
		upload.setPath(fullPath);
		upload.setOriginalName(fullPath);

		int fileId = saveFileUploadDetails(upload);
		upload.setId(fileId);

		// mark earlier files with the same label as deleted before inserting the new one
		String update = "UPDATE [dbo].[loanFilesTracking] SET deleted = ? WHERE uploadLabel = ? and applicationId=? and deleted= ?";

		// Only rows still undeleted for this label and application are flipped, which leaves the
		// row inserted below as the only undeleted one for that pair. Running the update after the
		// insert would mark the new row deleted too.
		jdbcTemplateObject.update(update,
				new Object[] { true, label, loanId, false });


		String insert = "INSERT INTO [dbo].[loanFilesTracking]\r\n" + "           ([applicationId]"
				+ "           ,[fileId], [uploadLabel],deleted ) " + "    VALUES            (?,?,?,?)";
		jdbcTemplateObject.update(insert, new Object[] { loanId, fileId, label, false });

		return upload;

	}

	
	
	/**
	 * Stores a user's signature file the same way as a loan file, but links it by setting
	 * digitalSignatureId on tblUsers. The id is not set to -100 first, and no loanFilesTracking
	 * row is written.
	 */
	@Override
	public FileAttachmentDetails uploadDigitalSignature(MultipartFile file, String subDir, String prefix , long userId) throws Exception {

		
		DateFormat format = new SimpleDateFormat("yyyyMMdd");
		Date today = new Date(System.currentTimeMillis());
		String dateStr = format.format(today);
		
		byte[] bytes = file.getBytes();
		Path path = uploadTarget(subDir, prefix + "_" + dateStr +"_" + file.getOriginalFilename());
		Files.write(path, bytes);
		
		FileAttachmentDetails upload = new FileAttachmentDetails();
		// This replace touches only the client name; saveFileUploadDetails collapses doubled
		// slashes across the whole string again.
		upload.setPath(subDir +""+ prefix + "_" + dateStr + "_" + file.getOriginalFilename().replace("//", "/"));
		upload.setOriginalName(subDir +""+ prefix + "_" + dateStr + "_" + file.getOriginalFilename().replace("//", "/"));
		int fileId = saveFileUploadDetails(upload);
		upload.setId(fileId);

		System.out.println("fileID:    " + fileId);

		// The user row is matched by userId; if no row matches, nothing is updated and the
		// attachment row stays.
		String sql = "UPDATE tblUsers SET digitalSignatureId = ? WHERE Id=?";
		jdbcTemplateObject.update(sql, new Object[] {  fileId, userId });


		return upload;
		
	}

	
	/**
	 * One replace pass collapses each non-overlapping // into /, so a///b becomes a//b rather than
	 * a/b. ContentLength and FileAttachmentContentTypeId are both written as the constant 1
	 * whatever the file.
	 */
	@Override
	public int saveFileUploadDetails(FileAttachmentDetails attachment) throws SQLException
	{
		
		String FileNameOnClient = attachment.getOriginalName().replace("//", "/");
		String FileNameOnServer = attachment.getPath().replace("//", "/");
		int contentLength = 1;
		int contentTypeId = 1;
		
		// This single value must reach both the insert and the lookup, because getLastFileId
		// matches on it exactly.
		long currentTimeMillis = System.currentTimeMillis();
		String sql = "INSERT INTO FileAttachments (FileNameOnClient,FileNameOnServer,currentTimeMillis,ContentLength,FileAttachmentContentTypeId) VALUES (?,? ,? ,? ,?)";
		jdbcTemplateObject.update(sql, new Object[] { FileNameOnClient, FileNameOnServer ,  currentTimeMillis , contentLength , contentTypeId});
		
		// the new id is looked up by names and insertion time
		return getLastFileId( FileNameOnClient,   FileNameOnServer,currentTimeMillis);
		
	}
	
	/**
	 * getFileName keeps only the last path element, so a name with a separator fails the equality
	 * test: a/b.pdf yields b.pdf and is rejected, as are . and .. themselves. A passing name is
	 * joined to subDir with a slash, and subDir itself is not checked.
	 */
	private static Path uploadTarget(String subDir, String fileName) throws IOException
	{
		Path name = Paths.get(fileName).getFileName();
		if (name == null || !name.toString().equals(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
			throw new IOException("Invalid upload file name: " + fileName);
		}
		return Paths.get(subDir + "/" + fileName);
	}
	
	/**
	 * queryForObject expects exactly one row. With none it throws EmptyResultDataAccessException,
	 * and two rows with the same names and millisecond throw
	 * IncorrectResultSizeDataAccessException.
	 */
	private int getLastFileId(String FileNameOnClient, String FileNameOnServer, long currentTimeMillis)
	{
		
			String sql = "SELECT FileAttachmentId from FileAttachments WHERE FileNameOnClient=? and FileNameOnServer=? and currentTimeMillis = ?";
			 return jdbcTemplateObject.queryForObject(
					sql, new Object[] { FileNameOnClient, FileNameOnServer,currentTimeMillis}, Integer.class);
	
	}
	
	/**
	 * Reads at most the first matching row. For an unknown id it returns the new object with its
	 * default field values instead of null, so callers must check fields rather than test for
	 * null.
	 */
	@Override
	public FileAttachmentDetails getFileAttachmentDetails(int FileAttachmentId)
	{
		final FileAttachmentDetails attachment = new FileAttachmentDetails();

		String sql = "SELECT FileAttachmentId,FileNameOnClient,FileNameOnServer FROM FileAttachments where FileAttachmentId = ?";

		return jdbcTemplateObject.query(sql, new Object[] { FileAttachmentId },
				new ResultSetExtractor<FileAttachmentDetails>() {
					@Override
					public FileAttachmentDetails extractData(ResultSet rs) throws SQLException, DataAccessException {

						if (rs.next()) {

							attachment.setId(rs.getInt("FileAttachmentId"));
							attachment.setOriginalName(rs.getString("FileNameOnClient"));
							attachment.setPath(rs.getString("FileNameOnServer"));

						}

						return attachment;
					}
				});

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

	public static void main(String[] args) throws Exception {

	}

	

	@Override
	public String getUploadPath() {
		return uploadPath;
	}


}
