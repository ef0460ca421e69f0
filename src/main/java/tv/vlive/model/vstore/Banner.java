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
            // Throws NullPointerException if any compared field on the other banner is null.
            return b.scheme.equals(this.scheme) && b.mainTitle1.equals(this.mainTitle1)
                    && b.mainTitle2.equals(this.mainTitle2) && b.subTitle.equals(this.subTitle);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(scheme, mainTitle1, mainTitle2, subTitle);
    }
}
