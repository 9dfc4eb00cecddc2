/*
 * Mutable bean for one uploaded file: its database id, the stored path, the original (client) name
 * and the label shown for it on a loan.
 */
package com.rentafen.apps.utility;

public class FileAttachmentDetails {

	private int id;
	private String path;
	private String originalName;
	private String uploadLabel;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public String getOriginalName() {
		return originalName;
	}
	public void setOriginalName(String originalName) {
		this.originalName = originalName;
	}
	public String getUploadLabel() {
		return uploadLabel;
	}
	public void setUploadLabel(String uploadLabel) {
		this.uploadLabel = uploadLabel;
	}
}
