/*
 * Checks two amortization endpoints against seeded tables. The tamor job turns each loan parameter
 * row into one repayment row per month of its term. A JSON amortization row posted to the service
 * is read back with its fields.
 */
package com.rentafen.apps.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class AmortizationJobsTest {

	@Autowired
	private MockMvc mvc;
	@Autowired
	private JdbcTemplate jdbc;

	@Test
	void tamorsOfALoanAccountRepayItsAmount() throws Exception {
		// One loan of 1,200,000 over 12 months at a nominal rate of 12, keyed by account 0101777.
		jdbc.update("INSERT INTO tblLoanParams (CODE_AGENCE, NUMERO_COMPTE, COMPTE_GESTION_CREDIT, CODE_NATURE_PRET, DUREE_PRET,"
				+ " MONTANT_HT, TAUX_NOMINAL, DATE_ECHEANCE_EFFET) VALUES (?,?,?,?,?,?,?,?)",
				"101", "0101777", "GL1", "A", 12, 1200000, 12, java.sql.Date.valueOf("2027-12-24"));
		mvc.perform(get("/rest/insertTamors")).andExpect(content().string("success"));
		assertEquals(12, jdbc.queryForObject("SELECT count(*) FROM tblTamor_new WHERE AccountNumber = ?", Integer.class, "0101777"));
		double principal = jdbc.queryForObject("SELECT sum(MENSUALITE_HT) FROM tblTamor_new WHERE AccountNumber = ?",
				Double.class, "0101777");
		// The 12 monthly principals must add up to the loan amount; the delta of 12 leaves room
		// for rounding across the rows.
		assertEquals(1200000, principal, 12.0);
	}

	@Test
	void amortizationRowInsertedIsReadBack() throws Exception {
		// The installment date is sent as day/month/year text; the response to this POST is not
		// checked, only the row read back.
		mvc.perform(post("/rest/insertAmortizationTable").contentType(MediaType.APPLICATION_JSON)
				.content("{\"applicationId\":808,\"loanRef\":\"LN0808\",\"principal\":100000,\"interests\":1000,"
						+ "\"totalPaid\":101000,\"balance\":500000,\"installment_date_\":\"24/01/2027\"}"));
		// balance comes back as a decimal number, 500000.0, while principal matches the integer.
		mvc.perform(get("/rest/getAmortization").param("applicationId", "808"))
				.andExpect(jsonPath("$[0].loanRef").value("LN0808")).andExpect(jsonPath("$[0].principal").value(100000))
				.andExpect(jsonPath("$[0].balance").value(500000.0));
	}
}
