package tv.vlive.api.parser;

import android.graphics.BitmapFactory;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import tv.vlive.api.core.Parser;

/**
 * JPEG 이미지를 Bitmap으로 변환한다
 */

public class JPEGParser implements Parser {


  @Override
  public Object parse(Type type, ResponseBody body) {
    // Returns null if the stream cannot be decoded as an image.
    return BitmapFactory.decodeStream(body.byteStream());
  }
}
