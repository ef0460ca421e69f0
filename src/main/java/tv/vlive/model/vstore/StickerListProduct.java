package tv.vlive.model.vstore;

import com.naver.vapp.model.v2.v.sticker.StickerList;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts with an empty list so callers see no null when the field is absent.
 */
public class StickerListProduct {

    public List<StickerList> stickers = new ArrayList<StickerList>();

}
