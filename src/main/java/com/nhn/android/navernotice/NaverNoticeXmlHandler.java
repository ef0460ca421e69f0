/*
 * Parses a notice XML document with SAX into a list of NaverNoticeData objects and hands that list
 * to the manager when the document ends. startDocument creates the text buffer and the list. Each
 * notice start tag opens a new entry, and characters collects text. Each end tag copies the
 * trimmed text into the matching field of the current entry, then clears the buffer.
 */
package com.nhn.android.navernotice;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class NaverNoticeXmlHandler extends DefaultHandler
{
    /**
     * May be null; then nothing is handed on at the end, and the parsed list can only be read
     * through getNoticeLists.
     */
    private final NaverNoticeManager manager;
    /**
     * Holds the text gathered since the last end tag, which also includes whitespace between tags;
     * the trim in endElement drops it.
     */
    private StringBuilder builder;
    /**
     * Entry that field tags are written to; it stays null until the first notice start tag, so
     * field tags before that are ignored.
     */
    private NaverNoticeData currentNotice;
    private List<NaverNoticeData> noticeLists;

    public NaverNoticeXmlHandler(NaverNoticeManager manager) {
        this.manager = manager;
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // A parser may split one element's text across several calls, so chunks are appended, not
        // replaced; builder must already exist from startDocument.
        for (int i = start; i < start + length; i++)
            builder.append(ch[i]);
    }

    @Override
    public void endDocument()
    {
        if (manager == null) return;

        manager.noticeAction(noticeLists);
    }

    @Override
    public void endElement (String uri, String localName, String name) throws SAXException
    {
        if (currentNotice != null)
        {
            // Tags are matched on the local name ignoring case, so SEQ and seq both set the
            // sequence; unknown tags set nothing but still clear the buffer below.
            if (localName.equalsIgnoreCase("seq"))			{ currentNotice.setSeq(builder.toString().trim()); }
            else if (localName.equalsIgnoreCase("type"))			{ currentNotice.setType(builder.toString().trim()); }
            else if (localName.equalsIgnoreCase("title"))			{ currentNotice.setTitle(builder.toString().trim()); }
            else if (localName.equalsIgnoreCase("content")){
            		String content = builder.toString().trim();
            		// Turns each two-character backslash-n sequence into a real line break, so a
            		// literal line1\nline2 becomes two lines.
            		content = content.replace("\\n", "\n");
            		currentNotice.setContent(content);            	
            }
            else if (localName.equalsIgnoreCase("body")){
        		String body = builder.toString().trim();
        		// Same escape handling as content.
        		body = body.replace("\\n", "\n");
        		currentNotice.setBody(body);
            }
            else if (localName.equalsIgnoreCase("linkURL"))		{ currentNotice.setLinkURL(builder.toString().trim()); }
            else if (localName.equalsIgnoreCase("appstoreYn"))	{ currentNotice.setAppStoreYN(builder.toString().trim()); }
            else if (localName.equalsIgnoreCase("updateVersion"))	{ currentNotice.setUpdateVersion(builder.toString().trim()); }
            else if (localName.equalsIgnoreCase("updateVersionName"))	{ currentNotice.setUpdateVersionName(builder.toString().trim()); }
            else if (localName.equalsIgnoreCase("osVersion"))		{ currentNotice.setOsVersion(builder.toString().trim()); }
            else if (localName.equalsIgnoreCase("expsStartDate"))	{ currentNotice.setExpsStartDate(builder.toString().trim()); }
            else if (localName.equalsIgnoreCase("expsEndDate"))	{ currentNotice.setExpsEndDate(builder.toString().trim()); }
            else if (localName.equalsIgnoreCase("expsStartTime"))	{ currentNotice.setExpsStartTime(builder.toString().trim()); }
            else if (localName.equalsIgnoreCase("expsEndTime"))	{ currentNotice.setExpsEndTime(builder.toString().trim()); }
            else if (localName.equalsIgnoreCase("closedOPT"))		{ currentNotice.setCloseOp(builder.toString().trim()); }
            else if (localName.equalsIgnoreCase("provide"))		{ currentNotice.setProvide(builder.toString().trim()); }
            else if (localName.equalsIgnoreCase("required"))		{ currentNotice.setRequired(builder.toString().trim()); }
        }

        // Cleared after every end tag, including notice and unknown tags, so the next field reads
        // only its own text.
        builder.setLength(0);
    }

    /**
     * Null until startDocument runs; after that it is the same list that is passed to the manager.
     */
    public List<NaverNoticeData> getNoticeLists() { return noticeLists; }

    @Override
    public void startDocument()
    {
        builder = new StringBuilder();
        noticeLists = new ArrayList<NaverNoticeData>();
    }

    @Override
    public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException
    {
        super.startElement(uri, localName, name, attributes);
        if (localName.equalsIgnoreCase("notice"))
        {
            currentNotice = new NaverNoticeData();
            // Added at its start tag, so the list keeps document order and holds entries even when
            // some fields never appear.
            noticeLists.add(currentNotice);
        }
    }
}
