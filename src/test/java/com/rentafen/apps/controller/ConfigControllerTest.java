/*
 * Drives the configuration endpoints for affiliates, administrative and local regions, business
 * offices and departments, posting JSON and reading the lists back through GET. Every insert or
 * edit sent through postJson must answer with the body 1. The affiliate test also calls IUserDAO
 * directly, to show that an update leaves the CreatedBy column as it was first written.
 */
package com.rentafen.apps.controller;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;

import com.jayway.jsonpath.JsonPath;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;

import com.rentafen.apps.dao.IUserDAO;
import com.rentafen.apps.domain.Affiliate;

@SpringBootTest
@AutoConfigureMockMvc
class ConfigControllerTest {

	@Autowired
	private MockMvc mvc;
	@Autowired
	private JdbcTemplate jdbc;
	@Autowired
	private IUserDAO userDao;

	/**
	 * Posts JSON and requires status 200 with the body 1, which the insert and edit endpoints give
	 * on success.
	 */
	private void postJson(String url, String json) throws Exception {
		mvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(json))
				.andExpect(status().isOk()).andExpect(content().string("1"));
	}

	@Test
	void affiliateInsertedAndEditedIsReadBack() throws Exception {
		postJson("/rest/insertAffiliate/admin",
				"{\"name\":\"Gabon\",\"bankId\":\"GA\",\"maxMDAmount\":5000000,\"currencyId\":2,\"adminRegionId\":7,\"vatRate\":18}");
		// Lists the affiliates of admin region 7 and keeps the id of the first one for the edit
		// below; vatRate is read back as a decimal.
		String list = mvc.perform(get("/rest/getAffiliates/7")).andExpect(jsonPath("$[0].name").value("Gabon"))
				.andExpect(jsonPath("$[0].vatRate").value(18.0)).andReturn().getResponse().getContentAsString();
		String id = JsonPath.read(list, "$[0].id").toString();
		// The edit URL carries the affiliate id and then the editing user; this body leaves out
		// maxMDAmount.
		postJson("/rest/editAffiliate/" + id + "/admin",
				"{\"name\":\"Gabon SA\",\"bankId\":\"GA\",\"currencyId\":2,\"adminRegionId\":7,\"vatRate\":18}");
		mvc.perform(get("/rest/getAffiliate/" + id)).andExpect(jsonPath("$.name").value("Gabon SA"));

		// The second affiliate is posted with only a name, bank id and region, so the other fields
		// are optional on insert.
		postJson("/rest/insertAffiliate/admin", "{\"name\":\"Congo\",\"bankId\":\"CG\",\"adminRegionId\":7}");
		mvc.perform(get("/rest/getAllAffiliates")).andExpect(jsonPath("$[*].name", hasItems("Gabon SA", "Congo")));
		Affiliate affiliate = new Affiliate();
		affiliate.setName("Gabon SA");
		// An update through the DAO by another user reports one changed row, yet CreatedBy still
		// holds the user who inserted the affiliate.
		assertEquals(1, userDao.updatetAffiliate(affiliate, Integer.parseInt(id), "editor"));
		assertEquals("admin", jdbc.queryForObject("SELECT CreatedBy FROM Affiliate WHERE Id = ?", String.class, id));
	}

	@Test
	void regionsOfficesAndDepartmentsInsertedAreListed() throws Exception {
		postJson("/rest/insertAdminRegion/admin", "{\"name\":\"Central Africa\",\"rceo_Id\":3}");
		mvc.perform(get("/rest/getAdminRegions")).andExpect(jsonPath("$[*].name", hasItem("Central Africa")));

		postJson("/rest/insertLocalRegion/admin", "{\"region\":\"Littoral\",\"affiliateId\":4}");
		mvc.perform(get("/rest/getLocalRegions/4")).andExpect(jsonPath("$[0].region").value("Littoral"));

		postJson("/rest/insertBusinessOffice/admin", "{\"name\":\"Akwa\",\"affiliateId\":4,\"solId\":\"401\",\"regionId\":1}");
		mvc.perform(get("/rest/getBusinessOffices/4")).andExpect(jsonPath("$[0].solId").value("401"));
		mvc.perform(get("/rest/getBusinessOffice_/401")).andExpect(jsonPath("$.name").value("Akwa"));

		// Creates the departments of affiliate 4 through a GET; the list read next must include
		// department id 15.
		mvc.perform(get("/rest/insertAffiliateDepartments/4")).andExpect(status().isOk());
		mvc.perform(get("/rest/getDepartments/4")).andExpect(jsonPath("$[*].id", hasItem(15)));
	}
}
