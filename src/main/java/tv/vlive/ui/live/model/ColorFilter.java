package tv.vlive.ui.live.model;

import com.navercorp.vtech.broadcast.record.filter.ShaderFilterInfo;

/**
 * Immutable choice of a color filter; the no-argument form means no filter, with index and
 * intensity of -1, no LUT path and the None shader type.
 */
public class ColorFilter {
    public final int filterIndex;
    public final String lutPath;
    public final int intensity;
    public final ShaderFilterInfo.ShaderTypes shaderType;
    public final String filterName;

    public ColorFilter() {
        this.filterIndex = -1;
        this.lutPath = null;
        this.intensity = -1;
        this.shaderType = ShaderFilterInfo.ShaderTypes.None;
        this.filterName = "none";

    }

    public ColorFilter(int filterIndex, String lutPath, int intensity, ShaderFilterInfo.ShaderTypes shaderType, String filterName) {
        this.filterIndex = filterIndex;
        this.lutPath = lutPath;
        this.intensity = intensity;
        this.shaderType = shaderType;
        this.filterName = filterName;
    }
}
