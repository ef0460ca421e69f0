package com.naver.vapp.vscheme.processor;

import com.naver.vapp.vscheme.annotation.VSchemeHost;
import com.naver.vapp.vscheme.annotation.VSchemeParser;
import com.naver.vapp.vscheme.util.VSchemeGeneratedMaker;
import com.naver.vapp.vscheme.util.VSchemeValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.ElementKind;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;

/**
 * The wildcard lets the processor receive every annotation in the package, including
 * VSchemeParser, which lacks the VSchemeAnnotation marker.
 */
@SupportedAnnotationTypes(
	"com.naver.vapp.vscheme.annotation.*"
)
@SupportedSourceVersion(SourceVersion.RELEASE_7)
public class VSchemeProcessor extends AbstractProcessor {

	/**
	 * Keyed by scheme; the values are host class names in the order they were accepted.
	 */
	private HashMap<String, List<String>> hostMap = new HashMap<String, List<String>>();
	private HashMap<String, Set<String>> checkMap = new HashMap<String, Set<String>>();
	/**
	 * Keyed only by host string, not by scheme, so it is used just to name the earlier class in
	 * the duplicate message.
	 */
	private HashMap<String, Element> checkElementMap = new HashMap<String, Element>();
	private HashMap<String, String> unknownMap = new HashMap<String, String>();

	private ArrayList<String[]> parserList = new ArrayList<String[]>();
	private HashMap<String, String> parserMap = new HashMap<String, String>();
	private HashSet<String> parserSet = new HashSet<String>();
	private HashSet<String> typeSet = new HashSet<String>();

	/**
	 * Registers a host class and records its field types so validateType can check each one has a
	 * parser.
	 */
	private void processHost(VSchemeHost host, Element element) {
		List<String> list = hostMap.get(host.scheme());
		if (list == null) {
			list = new ArrayList<String>();
			hostMap.put(host.scheme(), list);
		}

		Set<String> checkSet = checkMap.get(host.scheme());
		if (checkSet == null) {
			checkSet = new HashSet<String>();
			checkMap.put(host.scheme(), checkSet);
		}

		String hostStr = host.host();
		// Blank or whitespace-only host means the class simple name is used, e.g. class Main
		// becomes host "Main".
		if (hostStr.trim().equals("")) {
			hostStr = element.getSimpleName().toString();
		}

		// Duplicates are checked per scheme; the same host under two schemes is allowed.
		if (checkSet.contains(hostStr)) {
			Element duplicatedHost = checkElementMap.get(hostStr);
			processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, "'" + element.toString() + "' is duplicated with '" + duplicatedHost.toString() + "'");
		} else {
			checkSet.add(hostStr);
			checkElementMap.put(hostStr, element);
			list.add(element.toString());
		}

		// Every field type counts, including static ones.
		for (Element ele : element.getEnclosedElements()) {
			if (ele.getKind() == ElementKind.FIELD) {
 				if (!typeSet.contains(ele.asType().toString())) {
 					typeSet.add(ele.asType().toString());
				}
			}
		}
	}

	/**
	 * The element type prints as "(params)return", e.g. "(java.lang.String)com.x.Foo" gives
	 * parameter "java.lang.String" and type "com.x.Foo".
	 */
	private void processParser(Element element) {
		String parserName = element.getEnclosingElement().toString();
		String parameter = element.asType().toString();
		parameter = parameter.substring(1, parameter.indexOf(')'));

		String type = element.asType().toString();
		type = type.substring(type.indexOf(')') + 1);

		String[] parameters = parameter.split(",");
		// split on "()" yields one empty string, so a no-argument method shows up as that case.
		if (parameters.length == 0 || (parameters.length == 1 && parameters[0].trim().equals(""))) {
			processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, parserName + "'s VSchemeParser has no parameter.");
		} else if (parameters.length > 1) {
			processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, parserName + "'s VSchemeParser has parameters more than one parameter.");
		} else if (!parameters[0].equals("java.lang.String")) {
			processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, parserName + "'s VSchemeParser has a parameter that is not 'java.lang.String' type. It is " + parameters[0]);
		} else {
			// One parser per return type; a second one is an error and the first stays registered.
			if (parserMap.get(type) != null) {
				processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, parserName + "'s VSchemeParser is duplicated.");
			} else {
				// no error
				parserMap.put(type, parserName);
				parserList.add(new String[]{type, parserName});
			}
		}

		// Added even on error so validateType does not raise a second error for the same type.
		if (!parserSet.contains(type)) {
			parserSet.add(type);
		}
	}

	private void processUnknownHost(VSchemeHost host, Element element) {
		if (unknownMap.get(host.scheme()) != null) {
			processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, "'" + host.scheme() + " scheme has more than one class for unknown host");
		} else {
			unknownMap.put(host.scheme(), element.asType().toString());
		}
	}

	@Override
	public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
		// No matching annotations this round: return false so nothing is claimed and the generated
		// file is not written again.
		if (annotations.size() == 0) {
			return false;
		}

		Iterator<? extends TypeElement> it = annotations.iterator();
		while (it.hasNext()) {
			TypeElement annotation = it.next();
			Set<? extends Element> elements = roundEnv.getElementsAnnotatedWith(annotation);

			for (Element element : elements) {
				VSchemeHost host = element.getAnnotation(VSchemeHost.class);
				if (host != null) {
					// Only warns; a host without actions is still registered.
					VSchemeValidator.validate(element, processingEnv);

					if (host.unknown()) {
						processUnknownHost(host, element);
					} else {
						processHost(host, element);
					}

				}

				// Not an else branch: an element may carry both annotations.
				VSchemeParser parser = element.getAnnotation(VSchemeParser.class);
				if (parser != null) {
					processParser(element);
				}
			}
		}

		// Runs on every round that has annotations, using maps accumulated across rounds.
		VSchemeGeneratedMaker.make(hostMap, parserList, unknownMap, processingEnv);
		VSchemeValidator.validateType(typeSet, parserSet, processingEnv);

		// Claims the annotations so other processors do not handle them.
		return true;
	}
}
