/*
 * Pulls fields out of one text record, either by counting pipe separators or by fixed character
 * positions, and sums each line's trailing amount over a reader.
 */
package com.rentafen.apps.utility;

import java.io.BufferedReader;
import java.util.StringTokenizer;

public class TextLineReader {

	private String textLine;

	
	public String getTextLine() {
		return textLine;
	}

	public void setTextLine(String textLine) {
		this.textLine = textLine;
	}

	public TextLineReader(String Line) {
		this.textLine = Line;
	}

	/**
	 * Collects characters from the ColumnNumber-th pipe up to the next one, then strips pipes;
	 * "a|bc|d" gives "bc" for 1 and "a" for 0.
	 */
	public String GetColumnValue(int ColumnNumber, String ColumnName) {
		int columnCount = 0;
		String Value = "";
		for (char letter : this.getTextLine().toCharArray()) {
			if (letter == '|') {
				columnCount++;
			}// occurrence of pipe
			if (columnCount == ColumnNumber) {
				Value += letter;
			} // only specific columns
		} // populate value char by char
		Value = Value.replace("|", "");
		return Value;
	}

	public String GetMatricule() {
		// Fixed positions 6 to 12; a line shorter than 13 characters throws
		// StringIndexOutOfBoundsException.
		String Value = this.getTextLine().substring(6, 13);

		return Value;
	}

	public String GetCustomerName() {
		String Value = "";
		String str = this.getTextLine().substring(13, 40);

		// Splitting on spaces and rejoining collapses runs of blanks to one, and the trim drops
		// the last.
		StringTokenizer st = new StringTokenizer(str, " ");
		StringBuffer sb = new StringBuffer();

		while (st.hasMoreElements()) {
			sb.append(st.nextElement()).append(" ");
		}

		Value = sb.toString().trim();

		return Value;
	}

	public String GetAmount() {
		String Value = "";
		String str=this.getTextLine().substring(50);
		
		StringTokenizer st=new StringTokenizer(str," ");
		StringBuffer sb=new StringBuffer();
		
		while(st.hasMoreElements()){
			sb.append(st.nextElement()).append(" ");
		}
		
		Value=sb.toString().trim();
		return Value;
	}
	
	public double getTotalAmount(BufferedReader br){
		String strLine;
		double totalAmount=0.0;
		
		// Any read error, or a line without a numeric amount, is raised to the caller rather than
		// returned as a total.
		try{
		while ((strLine = br.readLine()) != null) {
			TextLineReader lineReader=new TextLineReader(strLine);
			totalAmount+=Double.parseDouble(lineReader.GetAmount());
		}
		}catch(Exception lex){
			throw new RuntimeException("Amount could not be read from the lines.", lex);
		}
		return totalAmount;
	}
}
