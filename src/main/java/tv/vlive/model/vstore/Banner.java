package tv.vlive.model.vstore;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

import tv.vlive.model.Badge;

public class Banner {
    public String image;
    public String url;
    public Tab.Code type;
    public String scheme;
    public String mainTitle1;
    public String mainTitle2;
    public String subTitle;
    public List<Badge> badge;

    /**
     * Equality compares only scheme, mainTitle1, mainTitle2 and subTitle; image, url, type and
     * badges are ignored. hashCode uses the same four fields, so equal banners hash alike.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof Banner) {
            Banner b = (Banner) obj;
            // A null field matches only a null field.
            return Objects.equals(b.scheme, this.scheme) && Objects.equals(b.mainTitle1, this.mainTitle1)
                    && Objects.equals(b.mainTitle2, this.mainTitle2) && Objects.equals(b.subTitle, this.subTitle);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheme, mainTitle1, mainTitle2, subTitle);
    }
}
