package tv.vlive.model.vstore;

/**
 * Summary of another season, used in SeasonGroup.otherSeasons.
 */
public class Season {
    public String name;
    public int seasonNumber;
    public int seasonSeq;
}
