package com.naver.vapp.vscheme.util;

import com.naver.vapp.vscheme.VScheme;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.processing.ProcessingEnvironment;
import javax.tools.JavaFileObject;

public class VSchemeGeneratedMaker {

    /**
     * Builds the entire generated source as text; class names are inserted unescaped inside string
     * literals.
     */
    public static void make(HashMap<String, List<String>> hostMap, List<String[]> parserList, HashMap<String, String> unknownMap, ProcessingEnvironment processingEnv) {
        StringBuilder builder = new StringBuilder();

        builder.append("package ");
        builder.append(VScheme.VSCHEME_GENERATED_LOCATION);
        builder.append(";\n\n");

        builder.append("public class ");
        builder.append(VScheme.VSHCEME_GENERATED_NAME);
        builder.append(" {\n\n");

        // HashMap order, so the order of the scheme arrays can change between builds.
        Iterator<Map.Entry<String, List<String>>> iterator = hostMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<String>> entry = iterator.next();
            builder.append("\tpublic static final String[] SCHEME_");
            // Scheme names must upper-case to a valid Java identifier, or the generated file won't
            // compile.
            builder.append(entry.getKey().toUpperCase());
            builder.append(" = {\n");

            List<String> list = entry.getValue();

            for (int i = 0; i < list.size(); i++) {
                String className = list.get(i);
                builder.append("\t\t\"");
                builder.append(className);
                builder.append("\"");
                // No trailing comma after the last element; an empty list produces an empty
                // initializer.
                if (i < list.size() - 1) {
                    builder.append(",\n");
                } else {
                    builder.append("\n");
                }
            }
            builder.append("\t};\n\n");
        }

        // PARSERS
        builder.append("\tpublic static final String[][] PARSERS = {\n");

        for (int i = 0; i < parserList.size(); i++) {
            String[] strs = parserList.get(i);
            String type = strs[0];
            String parserName = strs[1];

            builder.append("\t\t{\"");
            builder.append(type);
            builder.append("\", \"");
            builder.append(parserName);
            builder.append("\"}");
            if (i < parserList.size() - 1) {
                builder.append(",\n");
            } else {
                builder.append("\n");
            }
        }

        builder.append("\t};\n\n");

        // UNKNOWN
        builder.append("\tpublic static final String[][] UNKNOWN = {\n");

        // Manual counter because the for-each over the map gives no index to find the last entry.
        int idx = 0;
        for (Map.Entry<String, String> entry : unknownMap.entrySet()) {
            builder.append("\t\t{\"");
            // Upper-cased to match the SCHEME_ constant naming.
            builder.append(entry.getKey().toUpperCase());
            builder.append("\", \"");
            builder.append(entry.getValue());
            builder.append("\"}");

            if (idx < unknownMap.size() - 1) {
                builder.append(",\n");
            } else {
                builder.append("\n");
            }

            idx++;
        }

        builder.append("\t};\n\n");

        builder.append("}");

        //write file
        try {
            // The Filer allows a given source file to be created only once per compilation; a
            // later round's call throws, and that exception is caught below.
            JavaFileObject java = processingEnv.getFiler().createSourceFile(VScheme.VSCHEME_GENERATED_CLASSPATH);
            Writer w = java.openWriter();
            w.write(builder.toString());
            w.flush();
            w.close();
        } catch (IOException e) {
            // Failure is only printed; compilation goes on without the generated class.
            e.printStackTrace();
        }
    }
}
