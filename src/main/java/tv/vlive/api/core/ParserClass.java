package tv.vlive.api.core;

import tv.vlive.api.parser.CommentParser;
import tv.vlive.api.parser.ContentCompatParser;
import tv.vlive.api.parser.JPEGParser;

/**
 * Chooses the body parser; constants whose cls is null have no dedicated Parser class.
 */
public enum ParserClass {
    Default(null),
    GSON(null),
    Content(ContentCompatParser.class),
    Comment(CommentParser.class),
    JPEG(JPEGParser.class),
    Inherit(null),
    ;

    public final Class<? extends Parser> cls;

    ParserClass(Class<? extends Parser> cls) {
        this.cls = cls;
    }
}
