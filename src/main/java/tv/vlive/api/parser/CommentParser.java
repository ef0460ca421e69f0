package tv.vlive.api.parser;

import com.naver.vapp.model.ModelBuilder;
import com.naver.vapp.model.v.comment.CommentApiResponseModel;
import com.naver.vapp.model.v.comment.ConfigInfoApiResponseModel;
import com.naver.vapp.model.v.comment.TranslationApiResponseModel;

/**
 * 댓글과 관련된 API를 파싱하기 위한 구현체
 */

public class CommentParser extends BasisParser {


  public CommentParser() {
    super();
  }


  /**
   * Found through its return type, so the method name does not matter to BasisParser.
   */
  public CommentApiResponseModel parseCommentApiResponseModel(String body) {
    return ModelBuilder.INSTANCE.parseCommentApiResponse(body);
  }

  public ConfigInfoApiResponseModel parseConfigInfoApiResponseModel(String body) {
    return ModelBuilder.INSTANCE.parseConfigInfo(body);
  }

  public TranslationApiResponseModel parseTranslationApiResponseModel(String body) {
    return ModelBuilder.INSTANCE.parseTranslationApiResponse(body);
  }
}
