/*
 * Stand-in (stubs/) for the ListCreator connector, a report renderer that is not rebuilt here; see
 * README. PrintForm.PrintOut writes the data file's lines as plain text into a PDF (PDFBox).
 */
package com.fujitsu.systemwalker.outputassist.connector;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

/** Prints a form's data into the output file of the print properties. */
public class PrintForm {

	private static final int LINES_PER_PAGE = 60;

	public void PrintOut(FormsFile form, PrintProperties properties) throws ConnectorException {
		try (PDDocument document = new PDDocument()) {
			List<String> lines = Files.readAllLines(new File(form.getDataFile()).toPath(),
					Charset.forName(form.getCharset()));
			PDType1Font font = PDType1Font.COURIER;
			for (int first = 0; first == 0 || first < lines.size(); first += LINES_PER_PAGE) {
				PDPage page = new PDPage(PDRectangle.A4);
				document.addPage(page);
				try (PDPageContentStream content = new PDPageContentStream(document, page)) {
					content.beginText();
					content.setFont(font, 9);
					content.setLeading(12);
					content.newLineAtOffset(36, PDRectangle.A4.getHeight() - 36);
					for (String line : lines.subList(first, Math.min(first + LINES_PER_PAGE, lines.size()))) {
						content.showText(printable(font, line));
						content.newLine();
					}
					content.endText();
				}
			}
			document.save(new File(properties.getProperty(PrintProperties.OUTPUT_FILE)));
		} catch (IOException e) {
			throw new ConnectorException("Cannot print " + form.getDataFile(), e);
		}
	}

	/** Characters that the font cannot show are printed as '?'. */
	private static String printable(PDType1Font font, String line) {
		StringBuilder sb = new StringBuilder();
		for (char c : line.toCharArray()) {
			try {
				font.encode(String.valueOf(c));
				sb.append(c);
			} catch (IOException | IllegalArgumentException e) {
				sb.append('?');
			}
		}
		return sb.toString();
	}
}
