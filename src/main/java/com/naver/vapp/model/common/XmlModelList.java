package com.naver.vapp.model.common;

import com.naver.vapp.utils.LogManager;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A list of XML models built from the direct children of a node whose name matches a tag.
 */
public class XmlModelList<ModelType extends XmlModel> extends ArrayList<ModelType> {
	private static final String TAG = "MODEL_XmlModelList";

	private static final long serialVersionUID = 1L;

	public XmlModelList() {
		super();
	}

	@Override
	public String toString() {
		StringBuilder ret = new StringBuilder();
		for (ModelType item : this) {
			if (ret.length() > 0) {
				ret.append(", ");
			}
			ret.append(item);
		}
		return "[ " + ret.toString() + " ]";
	}

	/**
	 * Only direct children are scanned, and the tag match ignores case. A null node throws. Any
	 * exception from loadXml other than the reflection ones propagates and abandons the whole
	 * list.
	 */
	public XmlModelList(Node node, String tagName, Class<ModelType> clazz) throws Exception {
		super();
		NodeList nodeList = node.getChildNodes();
		if (nodeList == null) {
			return;
		}
		for (int i = 0; i < nodeList.getLength(); ++i) {
			Node subNode = nodeList.item(i);
			if (subNode == null || !subNode.getNodeName().equalsIgnoreCase(tagName)) {
				continue;
			}
			try {
				ModelType item = clazz.newInstance();
				item.loadXml(subNode);
				add(item);
			} catch (InstantiationException e) {
				// Reflection failures drop only that child.
				LogManager.error(TAG, "XmlModelList - InstantiationException", e);
			} catch (IllegalAccessException e) {
				LogManager.error(TAG, "XmlModelList - IllegalAccessException", e);
			}
		}
	}
}
