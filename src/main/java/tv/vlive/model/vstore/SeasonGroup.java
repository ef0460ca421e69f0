package tv.vlive.model.vstore;

import java.util.List;

/**
 * Season detail with its panels and links to sibling seasons.
 */
public class SeasonGroup {

    public String name;
    public int seasonNumber;
    public int seasonSeq;

    public String image;
    public List<Season> otherSeasons;
    public List<Panel> panels;
}
