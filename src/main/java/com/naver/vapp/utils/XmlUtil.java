package com.naver.vapp.utils;

import android.text.TextUtils;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class XmlUtil {
	public static String toXmlString(Document document)
	{
		try {
			// Transfomer 생성
			TransformerFactory tf = TransformerFactory.newInstance();
			Transformer transformer = tf.newTransformer();
			// Output keeps the XML declaration, is indented, and declares UTF-8; any failure
			// returns an empty string.
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			
			DOMSource source = new DOMSource(document);
			
			StringWriter out = new StringWriter();
			StreamResult result = new StreamResult(out);
			transformer.transform(source, result);
			
			return out.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		} 		
	}
	
	/**
	 * Returns direct children whose node name matches case-insensitively, or null for a null
	 * parent or empty name.
	 */
	public static ArrayList<Node> getChildNodesByName(Node parent, String name)
	{
		if(parent == null ||
				TextUtils.isEmpty(name))
			return null;
		
		NodeList childs = parent.getChildNodes();
		if(childs == null)
			return null;
				
		
		ArrayList<Node> result = new ArrayList<Node>();
		
		for(int i = 0;i < childs.getLength();i++)
		{
			Node node = childs.item(i);
			if(node != null)
			{				
				if ( node.getNodeName().equalsIgnoreCase(name) )
					result.add(node);
			}
		}
		
		return result;
	}

	// Returns null if not specified
	public static String getAttributeValue(Node node, String attributeName)
	{
		// Returns null when the node has no attributes or the name is absent; an attribute that
		// exists but is empty returns "".
		if ( node == null ||
			node.hasAttributes() == false ||
			TextUtils.isEmpty(attributeName) )
			return null;
		
		Node attrNode = node.getAttributes().getNamedItem(attributeName);
		if ( attrNode == null )
			return null;
		else
			return attrNode.getNodeValue();
	}
	
	//	XML을 파싱해서 element의 내용을 리턴한다. 처음으로 검색되는 element 
	public static String getTextFromXml(String xml, String element) {
		
		try {
			
			InputSource is = new InputSource();
			is.setCharacterStream(new StringReader(xml));
			// Doctype declarations are refused where the parser supports it, and external
			// entities always resolve to empty content.
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			try {
				factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// Feature not supported by this platform's parser.
			}
			factory.setExpandEntityReferences(false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			builder.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			Document doc = builder.parse(is);
			
			Node node = findFirstElement(doc, element);
			
			if ( node != null )
			{				
				String nodeText = getNodeText(node);
				if ( nodeText != null ) 
					return nodeText;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return "";
	}
	
	public static Node findFirstElement(Document doc, String name)
	{
		if ( doc == null || TextUtils.isEmpty(name) )
			return null;
		
		// getElementsByTagName matches case-sensitively, unlike findChildNode.
		NodeList list = doc.getElementsByTagName(name);
		if ( list == null )
			return null;
		
		// item(0) is null when nothing matches.
		return list.item(0);
	}

	public static Node findChildNode(Node parent, String name)
	{
		if ( parent == null ||
				TextUtils.isEmpty(name) )
			return null;
			
		NodeList list = parent.getChildNodes();
		if ( list == null )
			return null;
		
		for ( int i = 0; i < list.getLength(); i++ )
		{
			Node node = list.item(i);
			if ( node != null )
			{				
				if ( node.getNodeName().equalsIgnoreCase(name) )
					return node;
			}
		}
		
		return null;
	}
	
	/**
	 * Returns the first direct child whose text is not all whitespace, untrimmed; CDATA and
	 * comments count since both are CharacterData.
	 */
	public static String getNodeText(Node parent)
	{
		if ( parent == null )
			return null;
			
		NodeList list = parent.getChildNodes();
		if ( list == null )
			return null;
		
		for ( int i = 0; i < list.getLength(); i++ )
		{
			Node node = list.item(i);
			if ( node != null )
			{
				String text = "";
				if ( node instanceof CharacterData )
				{
					CharacterData cdata = (CharacterData)node;
					text = cdata.getData();
				}				
				else if ( node.getNodeType() == Node.TEXT_NODE )
				{
					text = node.getNodeValue();
				}
				
				if ( TextUtils.getTrimmedLength(text) >= 1 )
					return text;
			}
		}
		
		return null;
	}
	
	/**
	 * Returns null for null or empty input; children without text are skipped, so the result may
	 * be shorter.
	 */
	public static ArrayList<String> getNodeTexts(ArrayList<Node> children)
	{
		if ( children == null || children.isEmpty() )
			return null;
		
		ArrayList<String> result = new ArrayList<String>();
		
		for ( Node child : children )
		{
			String text = getNodeText(child);
			if ( text != null )
				result.add(text);
		}
		
		return result;
	}
}
