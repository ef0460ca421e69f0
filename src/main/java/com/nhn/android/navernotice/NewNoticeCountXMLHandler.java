/*
 * SAX callbacks collect each element's text. When a count element closes, its text is parsed into
 * the value getNewNoticeCount returns after parsing; if several count elements appear, the last
 * one wins.
 */
package com.nhn.android.navernotice;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the new-notice count answer: the number in its "count" element (NaverNoticeDefine.COUNT).
 * A missing or unreadable count gives 0.
 */
public class NewNoticeCountXMLHandler extends DefaultHandler
{
    private final StringBuilder builder = new StringBuilder();
    private int newNoticeCount = 0;

    @Override
    public void startElement(String uri, String localName, String name, org.xml.sax.Attributes attributes) throws SAXException
    {
        // Clears the text so a parent's text before this child does not leak in.
        builder.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length)
    {
        // A parser may deliver one element's text in several pieces, so they are appended.
        builder.append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException
    {
        if (NaverNoticeDefine.COUNT.equalsIgnoreCase(localName))
        {
            try
            {
                // Surrounding whitespace is trimmed: " 3 " gives 3, while "3a" or an empty element
                // gives 0.
                newNoticeCount = Integer.parseInt(builder.toString().trim());
            } catch (NumberFormatException e)
            {
                newNoticeCount = 0;
            }
        }
        builder.setLength(0);
    }

    public int getNewNoticeCount()
    {
        return newNoticeCount;
    }
}
