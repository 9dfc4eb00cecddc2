/*
 * Mutable bean for one menu entry: the main menu id, the sub-menu id (0 for a main menu), its name
 * and URL, and for a main menu the list of its sub-menu items and how many there are.
 */
package com.rentafen.apps.utility;

import java.util.List;

public class MenuItem {

	private int mainMenuId;
	private int subMenuId;
	private String name;
	private String url;
	private int numberOfItems;
	private List<MenuItem> subMenuItems;

	public int getMainMenuId() {
		return mainMenuId;
	}
	public void setMainMenuId(int mainMenuId) {
		this.mainMenuId = mainMenuId;
	}
	public int getSubMenuId() {
		return subMenuId;
	}
	public void setSubMenuId(int subMenuId) {
		this.subMenuId = subMenuId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public int getNumberOfItems() {
		return numberOfItems;
	}
	public void setNumberOfItems(int numberOfItems) {
		this.numberOfItems = numberOfItems;
	}
	public List<MenuItem> getSubMenuItems() {
		return subMenuItems;
	}
	public void setSubMenuItems(List<MenuItem> subMenuItems) {
		this.subMenuItems = subMenuItems;
	}
}
