package com.nhn.webkit;

import java.util.regex.Pattern;

public class HtmlLog {
	public static final String JS_INTERFACE_NAME = "HTMLOUT";
	/**
	 * Loading this URL calls processHTML on the object added with addJavascriptInterface under the
	 * name HTMLOUT.
	 */
	public static final String PROCESS_HTML_SCRIPT = "javascript:window."+JS_INTERFACE_NAME+".processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
	
	public String html = "";

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public static String stripTags(String content){
		Pattern pattern = Pattern.compile("\\<.*?\\>", Pattern.CASE_INSENSITIVE);
		String[] tags = pattern.split(content);
		int nIndex = 0;
		for(int i = 0; i < tags.length; i++){
			nIndex = content.indexOf(tags[i], nIndex);
		}
		
		return "";
	}

	
}
