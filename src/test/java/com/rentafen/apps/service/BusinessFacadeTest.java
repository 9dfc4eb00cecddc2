/*
 * Checks two paths through BusinessFacadeImpl: calls handed straight to an injected ILoanDao mock,
 * and a REST read against a throwaway local HTTP server reached through the configured endpoint.
 * The DAO has to be set before any facade call that uses it. The server is stopped in a finally
 * block, so a failing assertion still releases its port.
 */
package com.rentafen.apps.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.mockito.ArgumentCaptor;

import com.rentafen.apps.dao.ILoanDao;
import com.rentafen.apps.domain.Engagement;
import com.rentafen.apps.domain.LoanApplication;
import com.rentafen.apps.domain.teg.Amortization;
import com.sun.net.httpserver.HttpServer;

class BusinessFacadeTest {

	@Test
	void reminderStatusAndAmortizationInsertReachTheLoanDao() {
		ILoanDao loanDao = mock(ILoanDao.class);
		BusinessFacadeImpl facade = new BusinessFacadeImpl();
		facade.setLoanDao(loanDao);

		// The SQL text must reach the DAO unchanged; verify fails if any other string arrives.
		facade.updateReminderStatus("UPDATE x SET y = 1");
		verify(loanDao).updateReminderStatus("UPDATE x SET y = 1");

		LoanApplication loan = new LoanApplication();
		loan.setApplicationId(7L);
		loan.setAmountApproved(1200000);
		loan.setRates(9);
		loan.setTenor(12);
		loan.setDateOfApplication(new GregorianCalendar(2024, 0, 5).getTime());
		// amortizationInsert looks the loan up by id, so the stub must answer for 7, the id passed
		// on the next line.
		when(loanDao.getLoanApplication(7L)).thenReturn(loan);
		facade.amortizationInsert(7, 20);
		ArgumentCaptor<Amortization> rows = ArgumentCaptor.forClass(Amortization.class);
		// Each schedule row reaches the DAO as its own insert, and the captor keeps them in call
		// order, so index 1 is the second month.
		verify(loanDao, atLeastOnce()).insertAmortizationTable(rows.capture());
		List<Amortization> schedule = rows.getAllValues();
		assertThat(schedule).hasSize(12);
		// 96661 matches a level monthly payment of about 104941 on 1,200,000 at 9/12 = 0.75% a
		// month. Month 1 repays about 95941 of principal, leaving 1,104,059. Its interest of about
		// 8280 then leaves about 96661 of principal for month 2.
		assertThat(schedule.get(1).getPrincipal()).isEqualTo(96661);
		// The twelfth row should clear the loan; the band of 12 either side absorbs rounding
		// carried over the months.
		assertThat(schedule.get(11).getBalance()).isBetween(-12.0, 12.0);
	}

	@Test
	void overDraftEngagementListHoldsEngagements() throws Exception {
		// Port 0 lets the system pick a free port, which is read back when the endpoint is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The path is the endpoint's /apps prefix plus the route and the id given to
		// getOverDraftEngagement, so a request built any other way gets a 404.
		server.createContext("/apps/restLoan/overDraftEngagementHistory/K1", exchange -> {
			byte[] reply = "[{\"acid\":\"A1\"}]".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		try {
			BusinessFacadeImpl facade = new BusinessFacadeImpl();
			facade.setLpssEndPoint("http://127.0.0.1:" + server.getAddress().getPort() + "/apps");
			List<Engagement> engagements = facade.getOverDraftEngagement("K1", "t");
			assertThat(engagements).hasSize(1);
			assertThat(engagements.get(0).getAcid()).isEqualTo("A1");
		} finally {
			server.stop(0);
		}
	}
}
