// Stand-in for SDMetrics' XMLParser: parses an XML file with the JDK's SAX parser and hands the
// events to the given handler. Element names are reported as written (qName, prefix included).
package com.sdmetrics.util;

import java.io.File;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.helpers.DefaultHandler;

public class XMLParser {

	private final SAXParserFactory factory = SAXParserFactory.newInstance();

	public void parse(String uri, DefaultHandler handler) throws Exception {
		factory.newSAXParser().parse(new File(uri), handler);
	}
}
