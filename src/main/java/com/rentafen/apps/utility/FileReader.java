/*
 * Reads a pipe-separated import file line by line from a path. Each non-blank line becomes a
 * FinacleImportVO holding the record type (first column) and bank id (second column), read with
 * TextLineReader, and is printed to standard output; the file is closed when reading ends. A
 * missing file throws FileNotFoundException.
 */
package com.rentafen.apps.utility;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;

public class FileReader {

	public void processFile(String path) throws IOException, FileNotFoundException, SQLException {
		int records = 0;
		try (BufferedReader br = new BufferedReader(new java.io.FileReader(path))) {
			String strLine;
			while ((strLine = br.readLine()) != null) {
				if (strLine.trim().isEmpty()) {
					continue;
				}
				TextLineReader lineReader = new TextLineReader(strLine);
				FinacleImportVO record = new FinacleImportVO();
				record.setTypeOfRecord(lineReader.GetColumnValue(0, "typeOfRecord"));
				record.setBankId(lineReader.GetColumnValue(1, "bankId"));
				System.out.println("Record: " + record.getTypeOfRecord() + " | " + record.getBankId());
				records++;
			}
		}
		System.out.println("Records read from " + path + ": " + records);
	}
}
