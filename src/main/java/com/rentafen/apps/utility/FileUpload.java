/*
 * Holds a list of uploaded multipart files that getFiles returns and setFiles replaces.
 */
package com.rentafen.apps.utility;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public class FileUpload {

	private List<MultipartFile> myFiles;

	public List<MultipartFile> getFiles() {
		return myFiles;
	}

	public void setFiles(List<MultipartFile> files) {
		this.myFiles = files;
	}

}
