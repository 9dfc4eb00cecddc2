/*
 * Checks that getTotalAmount adds up the amount ending each fixed-width line and throws on a line
 * too short to hold one.
 */
package com.rentafen.apps.utility;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.jupiter.api.Test;

class TextLineReaderTest {

	@Test
	void totalAmountSumsLinesAndReportsALineWithoutAmount() {
		// Padding the text to 50 characters puts each amount right after column 50, so the two
		// lines read 12.5 and 7.5, summing to 20.0.
		String line = String.format("%-50s", "0001  MAT0001Jean Dupont");
		TextLineReader reader = new TextLineReader("");
		assertThat(reader.getTotalAmount(new BufferedReader(new StringReader(line + "12.5\n" + line + "7.5\n")))).isEqualTo(20.0);
		assertThatThrownBy(() -> reader.getTotalAmount(new BufferedReader(new StringReader(line + "12.5\nshort\n"))))
				.isInstanceOf(RuntimeException.class);
	}
}
