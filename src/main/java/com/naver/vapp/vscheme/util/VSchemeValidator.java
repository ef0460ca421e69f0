package com.naver.vapp.vscheme.util;

import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import java.util.Iterator;
import java.util.Set;

import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.Element;
import javax.tools.Diagnostic;

public class VSchemeValidator {

	/**
	 * Returns true only when some directly enclosed element carries VSchemeAction; the result is
	 * ignored by the processor.
	 */
	public static boolean validate(Element element, ProcessingEnvironment processingEnv) {
		VSchemeHost host = element.getAnnotation(VSchemeHost.class);
		if (host != null) {
			boolean hasAction = false;
			for (Element ele : element.getEnclosedElements()) {
				VSchemeAction action = ele.getAnnotation(VSchemeAction.class);
				if (action != null) {
					hasAction = true;
					break;
				}
			}

			if (!hasAction) {
				processingEnv.getMessager().printMessage(Diagnostic.Kind.WARNING, element.toString() + " doesn't have VSchemeAction Annotation.");
			}

			return hasAction;
		}

		return false;
	}

	/**
	 * Every host field type that is not one of the built-in names must have a parser registered
	 * for that exact type string.
	 */
	public static void validateType(Set<String> typeSet, Set<String> parserSet, ProcessingEnvironment processingEnv) {
		Iterator<String> typeIterator = typeSet.iterator();
		while (typeIterator.hasNext()) {
			String type = typeIterator.next();

			// Matches on the type's printed form, so the built-in names must be spelled exactly as
			// the compiler prints them.
			switch (type) {
			case "int":
			case "double":
			case "long":
			case "boolean":
			case "float":
			case "java.lang.String":
				// no error
				break;
			default:
				// Types are compared as strings, so generic or nested forms must match the
				// parser's return type text exactly.
				if (!parserSet.contains(type)) {
					processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR, type + " doesn't have a VSchemeParser method.");
				}
				break;
			}

		}
	}
}
