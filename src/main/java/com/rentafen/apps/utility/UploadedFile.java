/*
 * Holds an uploaded file's name, type, raw bytes and length as public fields.
 */
package com.rentafen.apps.utility;

public class UploadedFile {
	public String name;
	public String type;
	public byte[] bytes;
	public int length;
}
