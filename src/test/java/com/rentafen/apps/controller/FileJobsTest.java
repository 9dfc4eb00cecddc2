/*
 * Tests both upload paths, the IFileUploadDao bean and the IFileUpload utility, against a real
 * folder under the configured upload path and against the attachment tables. An upload must write
 * exactly the bytes sent, even over a longer earlier file of the same name, and must close the
 * file afterwards. Uploading into a missing folder must fail with IOException and record nothing.
 * Uploaded files must be listed, counted and deleted through the REST endpoints, and an uploaded
 * signature must show up in the user's signature URL.
 */
package com.rentafen.apps.controller;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;

import com.rentafen.apps.dao.IFileUploadDao;
import com.rentafen.apps.utility.FileAttachmentDetails;
import com.rentafen.apps.utility.IFileUpload;

@SpringBootTest
@AutoConfigureMockMvc
class FileJobsTest {

	@Autowired
	private MockMvc mvc;
	@Autowired
	private IFileUploadDao fileUploadDao;
	@Autowired
	private IFileUpload fileUploadUtility;
	@Autowired
	private JdbcTemplate jdbc;
	@Autowired
	@Qualifier("ubaCoreDataSource")
	private DataSource ubaCore;

	/**
	 * Lists this process's open file descriptors under /proc/self/fd, which on Linux are symbolic
	 * links to the open files, and reports whether any of them points at the given file.
	 */
	private static boolean heldOpen(Path file) throws IOException {
		try (DirectoryStream<Path> fds = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
			for (Path fd : fds) {
				// A descriptor can close between the listing and the reading of its link; that
				// IOException is skipped.
				try {
					if (Files.readSymbolicLink(fd).equals(file.toRealPath())) return true;
				} catch (IOException closed) {
				}
			}
		}
		return false;
	}

	@Test
	void asyncUploadsStoreTheWholeFileAndReleaseIt() throws Exception {
		// Creates the upload folder if it is absent; the folder string ends in a slash, as every
		// upload call in this class passes it.
		String folder = Files.createDirectories(Paths.get(fileUploadDao.getUploadPath())) + "/";
		byte[] longer = "longer first version".getBytes(), bytes = "payslip".getBytes();
		// a longer upload of the same name earlier the same day is replaced entirely
		fileUploadDao.asyncUploadFile(new MockMultipartFile("file", "async.pdf", null, longer), folder, "offer", 511);
		Thread.sleep(5); // the attachment id is read back by name and millisecond
		// The shorter second upload must replace the first completely: "payslip" is shorter than
		// "longer first version", so any tail left over would make the arrays differ.
		Path stored = Paths.get(fileUploadDao.asyncUploadFile(new MockMultipartFile("file", "async.pdf", null, bytes), folder, "offer", 511).getPath());
		assertArrayEquals(bytes, Files.readAllBytes(stored));
		// Shows that the stream that wrote the file has been closed.
		assertFalse(heldOpen(stored));

		// The same sequence again, through the utility bean and under a different label.
		fileUploadUtility.asyncUploadFile(new MockMultipartFile("file", "async.pdf", null, longer), folder, "avi", 511);
		Thread.sleep(5);
		stored = Paths.get(fileUploadUtility.asyncUploadFile(new MockMultipartFile("file", "async.pdf", null, bytes), folder, "avi", 511).getPath());
		assertArrayEquals(bytes, Files.readAllBytes(stored));
		assertFalse(heldOpen(stored));
	}

	@Test
	void asyncUploadIntoAMissingFolderFailsAndRecordsNothing() throws Exception {
		// A subfolder that is never created, so writing into it fails.
		String missing = Paths.get(fileUploadDao.getUploadPath(), "missing") + "/";
		MockMultipartFile file = new MockMultipartFile("file", "lost.pdf", null, "payslip".getBytes());
		assertThrows(IOException.class, () -> fileUploadDao.asyncUploadFile(file, missing, "pay", 512));
		assertThrows(IOException.class, () -> fileUploadUtility.asyncUploadFile(file, missing, "pay", 512));
		String count = "SELECT count(*) FROM loanFilesTracking WHERE applicationId = 512";
		assertEquals(0, jdbc.queryForObject(count, Integer.class));
		// Nothing may be recorded, either in the database behind the injected JdbcTemplate or in
		// the ubaCore database.
		assertEquals(0, new JdbcTemplate(ubaCore).queryForObject(count, Integer.class));
	}

	@Test
	void uploadedFileIsStoredListedCountedAndDeleted() throws Exception {
		Path folder = Files.createDirectories(Paths.get(fileUploadDao.getUploadPath()));
		byte[] bytes = "payslip".getBytes();
		// uploadFile returns the attachment details at once, while the file itself is written
		// later.
		FileAttachmentDetails upload = fileUploadDao.uploadFile(new MockMultipartFile("file", "payslip.pdf", null, bytes),
				folder + "/", "pay", 501);

		Path stored = Paths.get(upload.getPath());
		// Polls up to 50 times at 100 ms each, five seconds in all, for the file to appear.
		for (int i = 0; i < 50 && !Files.exists(stored); i++) {
			Thread.sleep(100); // written by the @Async process()
		}
		assertArrayEquals(bytes, Files.readAllBytes(stored));
		mvc.perform(get("/rest/getAllLoanFiles").param("applicationId", "501"))
				.andExpect(jsonPath("$[0].uploadLabel").value("Income Justification"));
		mvc.perform(get("/rest/getNumberOfFilesUploaded").param("applicationId", "501")).andExpect(content().string("1"));

		// Deleting by the returned attachment id leaves the list empty.
		mvc.perform(get("/rest/deleteFile").param("fileId", String.valueOf(upload.getId())));
		mvc.perform(get("/rest/getAllLoanFiles").param("applicationId", "501")).andExpect(content().string("[]"));
	}

	@Test
	void digitalSignatureUploadedIsTheUsersSignatureUrl() throws Exception {
		// A user row is created directly so that the signature can be attached to its id.
		jdbc.update("INSERT INTO tblUsers (Username, AffiliateId, Enabled) VALUES (?,?,?)", "signer", 1, true);
		long user = jdbc.queryForObject("SELECT Id FROM tblUsers WHERE Username = ?", Long.class, "signer");
		Path folder = Files.createDirectories(Paths.get(fileUploadDao.getUploadPath()));
		FileAttachmentDetails upload = fileUploadDao.uploadDigitalSignature(
				new MockMultipartFile("file", "sign.png", null, new byte[] { 1, 2 }), folder + "/", "sig", user);
		// The URL must contain the label followed by an underscore, and the name of the stored
		// file.
		mvc.perform(get("/rest/getDigitalSignatureURL").param("userId", String.valueOf(user)))
				.andExpect(content().string(containsString("sig_")))
				.andExpect(content().string(containsString(Paths.get(upload.getPath()).getFileName().toString())));
	}
}
