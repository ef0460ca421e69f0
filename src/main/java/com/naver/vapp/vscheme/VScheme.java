package com.naver.vapp.vscheme;

import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;
import com.naver.vapp.vscheme.annotation.VSchemeParser;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;

public class VScheme {

	public static class Function {

		private Function() {}

		/**
		 * Looks up the handler class for a URI. The generated class holds a SCHEME_<SCHEME> array
		 * of candidate class names, for example SCHEME_VLIVE for the scheme "vlive".
		 */
		private static Class findClass(URI uri) throws Exception {
			Class gen = Class.forName(VSCHEME_GENERATED_CLASSPATH);
			String[] classPaths = (String[]) gen.getDeclaredField( "SCHEME_" + uri.getScheme().toUpperCase() ).get(null);

			Class clazz = null;

			schemeCheck:

			for(String classPath : classPaths) {
				try {
					clazz = Class.forName(classPath);
				} catch (Exception e) {
					continue;
				}

				// A class without @VSchemeHost never matches by host. An empty host value defaults
				// to the lowercased simple name, so the class com.x.Video matches the host
				// "video".
				VSchemeHost annotation = (VSchemeHost) clazz.getAnnotation(VSchemeHost.class);
				String host = "";

				if (annotation != null) {

					host = annotation.host();

					if (host.equals("")) {
						String[] nameParts = classPath.split("\\.");
						host = nameParts[nameParts.length-1].toLowerCase();
					}

					if (host.equals(uri.getHost().toLowerCase())) {
						break schemeCheck;
					}
				}

				// Reset so that a non-matching last candidate does not leak out as the result.
				clazz = null;
			}

			// no host matched: fall back to the scheme-only table
			if (clazz == null) {
				// Second pass: UNKNOWN rows are {scheme, className}. The first row whose scheme
				// matches case-insensitively wins.
				String[][] unknownSchemes = (String[][]) gen.getDeclaredField( "UNKNOWN" ).get(null);

				for(String[] entry : unknownSchemes) {
					String path = entry[0];
					if (uri.getScheme().equalsIgnoreCase(entry[0])) {
						return Class.forName(entry[1]);
					}
				}

			}

			return clazz;

		}

		/**
		 * Retries with the last '.' turned into '$' until the load succeeds, so nested-class names
		 * in canonical form resolve. For example, a.B.C is tried, then a.B$C, then a$B$C. Returns
		 * null once no dots are left.
		 */
		private static Class getClass(String name) {

			Class clazz = null;
			StringBuilder sb = new StringBuilder(name);
			while (true) {

				try {
					clazz = Class.forName(sb.toString());
				} catch (Exception e) {
					int pos = sb.toString().lastIndexOf('.');
					if (pos == -1)
						return clazz;
					sb.replace(pos, pos+1, "$");
				}

				if (clazz != null) {
					return clazz;
				}
			}
		}

		private static boolean invoke(Class clazz, Object instance, Object... params) throws Exception {
			Method[] methods = clazz.getDeclaredMethods();
			boolean isInvoked = false;

			for(Method method : methods)
			{
				Class[] m = method.getParameterTypes();

				VSchemeAction svm =  method.getAnnotation(VSchemeAction.class);

				if (svm != null && m.length == params.length) {
					boolean isMatch = true;
					for(int i = 0 ; i < params.length; i++) {
						// isInstance is false for null and for primitive parameter types, so a
						// null argument or a primitive parameter never matches.
						if (!m[i].isInstance(params[i])) {
							isMatch = false;
							break;
						}
					}

					if (isMatch) {
						boolean isAccessible = method.isAccessible();
						if (!isAccessible) {
							method.setAccessible(true);
						}
						if (params.length > 0) {
							method.invoke(instance, params);
						} else {
							method.invoke(instance);
						}
						
						method.setAccessible(isAccessible);

						isInvoked = true;
					}
				}
			}
			
			return isInvoked;

		}

		/**
		 * Builds the handler from query parameters that are matched to declared fields by name.
		 * Returns null if a custom-typed field could not be parsed. A pair without '=' throws
		 * here, and the catch below turns that into null.
		 */
		private static Object parse(URI uri, Class clazz) {
			HashMap<String,String> parameters = new HashMap<String,String>();
			
			if (uri.getRawQuery() != null) {
				String[] pairs = uri.getRawQuery().split("&");

				for( String pair : pairs )                        
				{
					String[] kv = pair.split("=", 2);
					String v = kv[1];
					try {
						// If decoding fails, the raw value is kept.
						v = URLDecoder.decode(kv[1], "utf-8");
					}catch(Exception e) {
					}
					parameters.put(kv[0], v);
				}
			}
			
			Object instance = null;
			
			boolean isParseSuccess = true;
			try {
				Object created = clazz.newInstance();

				for( Field field : clazz.getDeclaredFields() )                        
				{
					
					if (parameters.get(field.getName()) != null) {
						// Primitive conversion failures are swallowed and leave the field at its
						// default; only a custom type with no usable parser marks the whole parse
						// as failed.
						isParseSuccess  &= parse(field, created, parameters.get(field.getName()));	
					}
				}
				
				if (isParseSuccess) {
					instance = created;
				}


			} catch (Exception e) {

			}

			return instance;

		}

		private static boolean parse(Field field, Object instance,String parameter) throws Exception{
			
			Class gen = Class.forName(VSCHEME_GENERATED_CLASSPATH);

			Field field1 = field;

			Object instance2 = instance;


			boolean isAccessible = field1.isAccessible();
			if (!isAccessible) {
				field1.setAccessible(true);
			}
			Class<?> fieldType = field1.getType();
			boolean isParseSuccess = true;
			if (fieldType == String.class) {
				field1.set(instance2, parameter);     
			} else if (fieldType == int.class) {
				try {
					field1.setInt(instance2, Integer.valueOf(parameter));
				} catch (Exception e) {
				}
			} else if (fieldType == long.class) {
				try {
					field1.setLong(instance2, Long.valueOf(parameter));
				} catch (Exception e) {
				}
			} else if (fieldType == float.class) {
				try {
					field1.setFloat(instance2, Float.valueOf(parameter));
				} catch (Exception e) {
				}
			} else if (fieldType == double.class) {
				try {
					field1.setDouble(instance2, Double.valueOf(parameter));
				} catch (Exception e) {
				}
			} else if (fieldType == boolean.class) {
				try {
					// Any value other than "true" (in any case) gives false.
					field1.setBoolean(instance2, parameter.toLowerCase().equals("true") );
				} catch (Exception e) {
				}
			} else {

				// For other field types, PARSERS rows are {canonicalTypeName, parserClass}. The
				// first @VSchemeParser method that returns this type is used, after the parameter
				// is case-folded if the annotation asks for it.
				String[][] parsers = (String[][]) gen.getDeclaredField( "PARSERS" ).get(null);

				isParseSuccess = false;
				for(String[] parserEntry : parsers) {
					String fieldtypepath = parserEntry[0];
					String parserpath = parserEntry[1];


					if (fieldtypepath.equals(fieldType.getCanonicalName())) {

						try {
							Class clazz = getClass(parserpath);

							for(Method m : clazz.getDeclaredMethods())
							{
								VSchemeParser pm = m.getAnnotation(VSchemeParser.class);
								if(pm != null && m.getReturnType().getCanonicalName().equals(fieldtypepath)) {
									if (!m.isAccessible()) {
										m.setAccessible(true);
									}

									if (pm.parameterCase() == VSchemeParser.ParameterCase.LowerCase) {
										parameter =  parameter.toLowerCase();
									}else if (pm.parameterCase() == VSchemeParser.ParameterCase.UpperCase) {
										parameter =  parameter.toUpperCase();
									}

									if (Modifier.isStatic(m.getModifiers())) {
										field1.set(instance2, m.invoke(null, parameter));
									} else {
										// A non-static parser method needs a fresh instance, so
										// the parser class must have a no-arg constructor.
										Object object = clazz.newInstance();
										field1.set(instance2, m.invoke(object, parameter));
									}

									isParseSuccess = true;
									break;
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}

			}
			field1.setAccessible(isAccessible);
			return isParseSuccess;
		}

	}

	public static String VSCHEME_GENERATED_LOCATION = "com.naver.vapp.vscheme.generated";
	public static String VSHCEME_GENERATED_NAME = "VSchemeGenerated";


	public static String VSCHEME_GENERATED_CLASSPATH  = VSCHEME_GENERATED_LOCATION + "." + VSHCEME_GENERATED_NAME;



	public static boolean canHandle(URI scheme) {

		try {
			Class clazz = Function.findClass(scheme);
			return clazz != null;
		} catch (Exception e) {
			return false;
		}
	}

	public static Object parse(URI scheme) {

		Object result = null;

		try {
			Class clazz = Function.findClass(scheme);
			result = Function.parse(scheme, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;


	}

	/**
	 * Returns true only when the URI parsed into a handler and at least one action method ran;
	 * every failure yields false.
	 */
	public static boolean run(URI scheme) {

		try {
			Class clazz = Function.findClass(scheme);
			Object result = Function.parse(scheme, clazz);

			if (result != null) {
				return Function.invoke(clazz,result);
			}

		} catch (Exception e) {

		}

		return false;

	}

	/**
	 * Returns null unless the resolved handler class is exactly the requested class; subclasses do
	 * not count.
	 */
	public static <T> T parse(URI scheme, Class<T> clazz) {

		Object result = null;
		try {
			Class theClass = Function.findClass(scheme);
			if (theClass == clazz) {
				result = Function.parse(scheme, theClass);
			}
		} catch (Exception e) {
		}

		return (T)result;
	}



	public static boolean run(URI scheme, Object ...params) {

		try {
			Class clazz = Function.findClass(scheme);
			Object result = Function.parse(scheme, clazz);

			if (result != null) {
				return Function.invoke(clazz, result, params);
			}

		} catch (Exception e) {

		}

		return false;
	}

	public static boolean run(Object result, Object ...params) {

		try {
			if (result != null) {
				return Function.invoke(result.getClass(), result, params);
			}

		} catch (Exception e) {

		}

		return false;
	}
}
