package com.peldatia.vfan.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Decides whether a source and target language can be translated, either directly or through
 * English.
 */
public class TranslatableLanguagesContainer {

    public static final String TRANSLATE_MEDIATOR_LANGUAGE = "en";
    /**
     * Default pair table, parsed once at class load; each entry is a pair of two codes.
     */
    public static final String DEFAULT_TRANSLATABLE_LANGUAGES = "[\n" +
            "\t[\"ko\", \"ja\"],\n" +
            "\t[\"ko\", \"zh-hans\"],\n" +
            "\t[\"ko\", \"zh-tw\"],\n" +
            "\t[\"ko\", \"en\"],\n" +
            "\t[\"en\", \"es\"],\n" +
            "\t[\"en\", \"pt\"],\n" +
            "\t[\"en\", \"id\"],\n" +
            "\t[\"en\", \"th\"],\n" +
            "\t[\"en\", \"ru\"],\n" +
            "\t[\"en\", \"de\"],\n" +
            "\t[\"en\", \"zh-cn\"],\n" +
            "\t[\"en\", \"zh-hant\"],\n" +
            "\t[\"en\", \"vi\"],\n" +
            "\t[\"en\", \"hi\"],\n" +
            "\t[\"en\", \"ja\"]\n" +
            "]";

    private static List<List<String>> translatableLanguages;

    static {
        translatableLanguages = new Gson().fromJson(DEFAULT_TRANSLATABLE_LANGUAGES, new TypeToken<List<List<String>>>() {}.getType());
    }

    /**
     * Matches in either direction. The first element uses contains, so "zh" as source matches
     * "zh-hans"; the second must be equal.
     */
    private static boolean isSourceAndTargetMatched(List<String> translatableLanguage, String source,String target){
        return (translatableLanguage.get(0).contains(source) && translatableLanguage.get(1).equals(target))
                || (translatableLanguage.get(0).contains(target) && translatableLanguage.get(1).equals(source));
    }

    /**
     * Replaces the whole table used by every later lookup.
     */
    public static void setTranslatableLanguages(List<List<String>> translatableLanguages) {
        TranslatableLanguagesContainer.translatableLanguages = translatableLanguages;
    }

    /**
     * Example with the defaults: "es" to "pt" has no direct pair, but ["en","es"] and ["en","pt"]
     * both exist, so it returns true.
     */
    public static boolean isTranslatableLanguage(String source, String target) {

        boolean isTranslatable = false;
        boolean containEnFromSource = false;
        boolean containEnFromTarget = false;

        for(int i = 0; i<translatableLanguages.size(); i++) {
            List<String> translatableLanguage = translatableLanguages.get(i);

            // A direct match ends the loop at once; the English checks are else branches, so one
            // entry sets at most one flag.
            if(isSourceAndTargetMatched(translatableLanguage, source, target)){
                isTranslatable = true;
                break;
            }else if (isSourceAndTargetMatched(translatableLanguage, TRANSLATE_MEDIATOR_LANGUAGE, source)) {
                containEnFromSource = true;
            }else if (isSourceAndTargetMatched(translatableLanguage, TRANSLATE_MEDIATOR_LANGUAGE, target)) {
                containEnFromTarget = true;
            }
        }

        return isTranslatable || (containEnFromSource && containEnFromTarget);
    }
}
