/*
 * Stand-in for the staff sign-in service that UserDAOImpl.login posts {"username", "password"} to
 * (setting auth.login.url). It is not the real directory: it answers true when the loan
 * database holds an enabled staff user with that username and password, false otherwise.
 */
package signin;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SignInService {

	@Autowired
	private JdbcTemplate jdbc;

	@PostMapping("/stub/auth/login")
	public boolean login(@RequestBody Map<String, String> credentials) {
		Integer users = jdbc.queryForObject("SELECT count(*) FROM tblUsers WHERE Username = ? AND Password = ? AND Enabled = ?",
				Integer.class, credentials.get("username"), credentials.get("password"), true);
		return users > 0;
	}
}
