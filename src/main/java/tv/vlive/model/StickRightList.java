package tv.vlive.model;

import com.naver.vapp.model.v2.store.StickRight;

import java.util.ArrayList;

/**
 * Starts with an empty list so callers can iterate even when the field is absent.
 */
public class StickRightList {
    public ArrayList<StickRight> stickRights = new ArrayList<>();
}
