/*
 * Covers the user-account endpoints end to end through MockMvc: creating, enabling, editing,
 * disabling and re-creating accounts, password change through an external sign-in service, menus
 * and roles, tokens, approver and sales-officer email lists, login activity, migration from a
 * view, and reading an import file. The main test is one long sequence in which each step relies
 * on the state left by the ones before it: the id read after creation, the granted role, the
 * stored token and the changed password. Outgoing sign-in calls are caught by a
 * MockRestServiceServer bound to the RestTemplate held by the user DAO. Rows are seeded and
 * checked directly with JdbcTemplate where no endpoint reads them.
 */
package com.rentafen.apps.controller;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.client.match.MockRestRequestMatchers;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import org.springframework.web.client.RestTemplate;

import com.jayway.jsonpath.JsonPath;
import com.rentafen.apps.dao.IUserDAO;

@SpringBootTest
@AutoConfigureMockMvc
class UserJobsTest {

	@Autowired
	private MockMvc mvc;
	@Autowired
	private JdbcTemplate jdbc;
	@Autowired
	private IUserDAO userDao;
	/**
	 * The sign-in address the application is configured with, used so the mock server only answers
	 * requests sent to that same URL.
	 */
	@Value("${auth.login.url}")
	private String loginUrl;
	/**
	 * The configured upload folder; processFile resolves a bare file name such as import.txt
	 * against it.
	 */
	@Value("${upload.path}")
	private String uploadPath;

	/**
	 * Sends the JSON body with a JSON content type, fails the test at once unless the status is
	 * 200, and returns the actions so the caller can add checks on the body.
	 */
	private ResultActions send(org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder request,
			String json) throws Exception {
		return mvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(json)).andExpect(status().isOk());
	}

	@Test
	void staffUserIsCreatedEnabledGrantedAMenuAndDisabled() throws Exception {
		// The JSON is left without its closing brace so that it can be closed either as it stands
		// or after an id field is appended.
		String user = "{\"username\":\"mbala\",\"password\":\"pw1\",\"firstName\":\"Paul\",\"lastName\":\"Mbala\","
				+ "\"email\":\"mbala@example.com\",\"affiliateId\":9,\"officeId\":2,\"departmentId\":3,"
				+ "\"functionalTitle\":\"Credit Analyst\",\"matricule\":\"M9\"";
		send(post("/rest/createUserAccount").param("application", "loans"), user + "}");
		String details = mvc.perform(get("/rest/getUserDetails").param("username", "mbala").param("password", "pw1"))
				.andExpect(jsonPath("$.email").value("mbala@example.com")).andReturn().getResponse().getContentAsString();
		// Enable, edit, grant and disable all receive this body, and the id read back from
		// getUserDetails is what ties them to the row just created.
		String withId = user + ",\"id\":" + JsonPath.read(details, "$.id") + "}";

		send(post("/rest/enableUser"), withId).andExpect(content().string("true"));
		send(post("/rest/editUserProfile"), withId).andExpect(content().string("true"));
		mvc.perform(get("/rest/getUser_lines").param("username", "mbala")).andExpect(jsonPath("$[0].email").value("mbala@example.com"));
		// the password check is the sign-in service's, at the address the program is given
		MockRestServiceServer signIn = MockRestServiceServer
				.bindTo((RestTemplate) ReflectionTestUtils.getField(userDao, "restTemplate")).build();
		// Expectations are consumed in order: the first answers login_ with true for pw1, the
		// second answers changePass with false for the wrong old password, and the third answers
		// the second changePass with true.
		signIn.expect(requestTo(loginUrl)).andExpect(MockRestRequestMatchers.jsonPath("$.username").value("mbala"))
				.andExpect(MockRestRequestMatchers.jsonPath("$.password").value("pw1")).andRespond(withSuccess("true", MediaType.APPLICATION_JSON));
		signIn.expect(requestTo(loginUrl)).andExpect(MockRestRequestMatchers.jsonPath("$.password").value("bad"))
				.andRespond(withSuccess("false", MediaType.APPLICATION_JSON));
		signIn.expect(requestTo(loginUrl)).andRespond(withSuccess("true", MediaType.APPLICATION_JSON));
		mvc.perform(get("/rest/login_").param("username", "mbala").param("password", "pw1")).andExpect(content().string("true"));
		// The parameter names Uername and Password are the ones the endpoint reads, and the
		// sign-in service's false answer comes back as the result of changePass.
		mvc.perform(get("/rest/changePass").param("Uername", "mbala").param("oldPassword", "bad").param("Password", "pw2")
				.param("email", "mbala@example.com")).andExpect(content().string("false"));
		mvc.perform(get("/rest/changePass").param("Uername", "mbala").param("oldPassword", "pw1").param("Password", "pw2")
				.param("email", "mbala@example.com")).andExpect(content().string("true"));
		// Fails unless all three expected sign-in calls were actually made.
		signIn.verify();
		// Looking the user up with pw2 succeeds, which shows that the accepted change was stored.
		mvc.perform(get("/rest/getUserDetails").param("username", "mbala").param("password", "pw2"))
				.andExpect(jsonPath("$.username").value("mbala"));
		mvc.perform(get("/rest/getAllUsers").param("affiliateId", "9")).andExpect(jsonPath("$[0].username").value("mbala"));

		// Granting is a GET request that still carries the user JSON body, which is why it goes
		// through send.
		send(get("/rest/grantUserMainMenu").param("menuId", "4").param("processId", "1003").param("currentUserId", "1"),
				withId).andExpect(content().string("true"));
		String id = JsonPath.read(details, "$.id").toString();
		// Menu 4 granted under process 1003 lists "Pending BM concurrence" as the user's first
		// menu item.
		mvc.perform(get("/rest/getMenuItems").param("userId", id)).andExpect(jsonPath("$[0].name").value("Pending BM concurrence"));
		mvc.perform(get("/rest/getUserAssignedRoless").param("userId", id)).andExpect(jsonPath("$[0].id").value(1003));

		// The generated token is stored against the username, even though the parameter is named
		// userId; validation then accepts that token and rejects "0".
		String token = mvc.perform(get("/rest/generateToken")).andReturn().getResponse().getContentAsString();
		mvc.perform(get("/rest/updateToken").param("userId", "mbala").param("token", token)).andExpect(content().string("true"));
		mvc.perform(get("/rest/validateToken").param("Username", "mbala").param("Token", token)).andExpect(content().string("true"));
		mvc.perform(get("/rest/validateToken").param("Username", "mbala").param("Token", "0")).andExpect(content().string("false"));
		// Because role 1003 was granted in affiliate 9, the approver list for process status 1003
		// is exactly this user's email.
		mvc.perform(get("/rest/getApproverEmails").param("processStatusId", "1003").param("affiliateId", "9"))
				.andExpect(content().string("mbala@example.com"));
		mvc.perform(get("/rest/getRCOEmails").param("processId", "1003").param("affiliateId", "9").param("officeId", "2"))
				.andExpect(content().string("mbala@example.com"));
		// The response is not checked here; the removal shows in the next approver lookup, which
		// no longer contains the email.
		mvc.perform(get("/rest/removeUserRole").param("UserId", id).param("roleId", "1003"));
		mvc.perform(get("/rest/getApproverEmails").param("processStatusId", "1003").param("affiliateId", "9"))
				.andExpect(content().string(not(containsString("mbala@example.com"))));

		// After disabling, the user is listed among the affiliate's inactive users.
		send(post("/rest/disableUser"), withId).andExpect(content().string("true"));
		mvc.perform(get("/rest/getInActiveUsers").param("affiliateId", "9"))
				.andExpect(jsonPath("$[*].username", hasItem("mbala")));
	}

	/**
	 * Creating an account for a username whose row is enabled leaves a single row under that name
	 * and renames the earlier row to nji_deleted with its Id unchanged.
	 */
	@Test
	void accountCreatedAgainRenamesTheEnabledOne() throws Exception {
		String user = "{\"username\":\"nji\",\"password\":\"pw\",\"email\":\"nji@example.com\",\"affiliateId\":5,"
				+ "\"officeId\":2,\"functionalTitle\":\"Credit Analyst\"";
		send(post("/rest/createUserAccount").param("application", "loans"), user + "}");
		// The id is read straight from tblUsers because this test never calls getUserDetails.
		Long id = jdbc.queryForObject("SELECT Id FROM tblUsers WHERE Username = ?", Long.class, "nji");
		send(post("/rest/enableUser"), user + ",\"id\":" + id + "}");
		send(post("/rest/createUserAccount").param("application", "loans"), user + "}");
		assertEquals(1, jdbc.queryForObject("SELECT count(*) FROM tblUsers WHERE Username = ?", Integer.class, "nji"));
		assertEquals(id, jdbc.queryForObject("SELECT Id FROM tblUsers WHERE Username = ?", Long.class, "nji_deleted"));
	}

	@Test
	void salesOfficerEmailsIncludeTheDmd() throws Exception {
		// The office has Sol_Id 650, and the DMD user is placed in it by looking up the office Id
		// in the same insert.
		jdbc.update("INSERT INTO BusinessOffice (Name, AffiliateId, Sol_Id) VALUES (?,?,?)", "Deido", 6, "650");
		jdbc.update("INSERT INTO tblUsers (Username, Email, FunctionalTitle, OfficeId) SELECT ?, ?, ?, Id FROM BusinessOffice"
				+ " WHERE Sol_Id = ?", "dmd6", "dmd6@example.com", "DMD", "650");
		// The lookup for Sol_Id 651 still contains the DMD address from the office with Sol_Id
		// 650, so the DMD is not restricted to the requested branch.
		mvc.perform(get("/rest/getSalesOfficersEmails").param("Sol_Id", "651"))
				.andExpect(content().string(containsString("dmd6@example.com")));
	}

	@Test
	void loginActivityIsLoggedAndReadBack() throws Exception {
		// The date, hour, minute and activity travel as parameters, while the user travels as the
		// JSON body.
		send(post("/rest/logUserLoginActivity").param("currentDate", "2026-12-24").param("hour", "9").param("minute", "5")
				.param("activity", "login"), "{\"username\":\"nga\",\"affiliateId\":1,\"officeId\":1}");
		mvc.perform(get("/rest/getUserLogginActivity").param("username", "nga"))
				.andExpect(jsonPath("$.activity").value("login"));
	}

	@Test
	void migrationCreatesAnAccountForTheUserToMigrate() throws Exception {
		jdbc.update("INSERT INTO viewUsersToMigrate (Nom, Prenom, Matricule, Agence, TitreFonctionnel, Email, boId)"
				+ " VALUES (?,?,?,?,?,?,?)", "Eto", "Rose", "MIG1", "Akwa", "Branch Manager", "reto@bank.example", 2);
		jdbc.update("INSERT INTO viewUsersToMigrate (Nom, Prenom, Matricule, Agence, TitreFonctionnel, Email, boId)"
				+ " VALUES (?,?,?,?,?,?,?)", "Abena", "Luc", "MIG2", "Akwa", "Branch Manager", "labena@bank.example", 2);
		send(post("/migration/insertUsers"), "{}");
		assertEquals("reto", jdbc.queryForObject("SELECT Username FROM tblUsers WHERE Matricule = ?", String.class, "MIG1"));
		assertEquals("labena", jdbc.queryForObject("SELECT Username FROM tblUsers WHERE Matricule = ?", String.class, "MIG2"));
	}

	@Test
	void importFileRecordsAreReadAndAMissingFileIsRefused(@TempDir Path dir) throws Exception {
		// The file is written into the configured upload folder so that the bare name import.txt
		// resolves to it.
		Path folder = Files.createDirectories(Path.of(uploadPath).toAbsolutePath().normalize());
		// The content is a header line, a blank line and a detail line.
		Path file = Files.write(folder.resolve("import.txt"), "H|CM|header\n\nD|GA|0101|5000\n".getBytes());
		// Standard output is captured because the endpoint reports what it reads there, and the
		// finally block restores it even if the request fails.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			mvc.perform(get("/rest/processFile").param("path", "import.txt")).andExpect(status().isOk());
		} finally {
			System.setOut(console);
		}
		assertTrue(out.toString().contains("Record: D | GA"));
		// The count is 2 because the header and the detail line are counted and the blank line is
		// not.
		assertTrue(out.toString().contains("Records read from " + file + ": 2"));
		// A file that does not exist makes perform throw instead of producing an error response.
		assertThrows(Exception.class, () -> mvc.perform(get("/rest/processFile").param("path", "none")));
		Files.write(dir.resolve("import.txt"), "D|GA\n".getBytes());
		// An absolute path outside the upload folder is refused with status 400, and so is a
		// relative path that climbs out with "..".
		mvc.perform(get("/rest/processFile").param("path", dir.resolve("import.txt").toString())).andExpect(status().isBadRequest());
		mvc.perform(get("/rest/processFile").param("path", "../import.txt")).andExpect(status().isBadRequest());
	}
}
