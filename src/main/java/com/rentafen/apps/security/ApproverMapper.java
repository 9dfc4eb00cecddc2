/*
 * The row mapper of the approver views (View_Menu_Access, View_BM_List, View_RD_List): the same
 * mapping as ApprovingOfficerMapper under the name those queries use.
 */
package com.rentafen.apps.security;

public class ApproverMapper extends ApprovingOfficerMapper {
}
