package tv.vlive.model;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;

import org.junit.Test;

public class ModelCompatTest {
    private static Stick parse(String json) throws Exception {
        JsonParser parser = new JsonFactory().createParser(json);
        parser.nextToken();
        return ModelCompat.parse(parser, Stick.class);
    }

    // A field with an empty key is skipped like an unknown one, and the fields after it are read.
    @Test(timeout = 10000)
    public void emptyKeyIsSkipped() throws Exception {
        assertEquals(2, parse("{\"\":1,\"stickSeq\":2}").stickSeq);
        assertEquals(2, parse("{\"\":{\"x\":1},\"stickSeq\":2}").stickSeq);
    }
}
