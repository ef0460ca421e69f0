package com.navercorp.vtech.broadcast.record.filter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BaseFilter {

    public Context context = null;

	private List<Renderer2> filters = new ArrayList<Renderer2>();
	public int resultTexture = -1;

	public BaseFilter(Context context) {
        this.context = context;
	}

	public void updateSize(final int width, final int height) {
		for (Renderer2 r : filters) {
			r.setSize(width, height);
		}
	}

	public void addFilter(Renderer2 filter) {
		filters.add(filter);
	}

    /**
     * origin stays the texture passed in, while result carries each filter's output into the next,
     * in the order the filters were added. With no filters the input texture is returned
     * unchanged.
     */
    public int process(int texture) {
        int origin = texture, result = texture;

        for(Renderer2 r : filters) {
            // Dual-input filters get both the original and the running result. InputOrder decides
            // which of them is the primary texture.
            if (r instanceof DualInputFilter) {
                DualInputFilter filter = (DualInputFilter) r;
                if (filter.getInputOrder() == DualInputFilter.InputOrder.OriginAndTarget) {
                    // first is original image
                    result = r.getOffset(origin, result);
                }
                else if (filter.getInputOrder() == DualInputFilter.InputOrder.TargetAndOrigin) {
                    // first is result image
                    result = r.getOffset(result, origin);
                }
            }
            else {
                result = r.renderTexture(result);
            }
        }

        resultTexture = result;
        return resultTexture;
    }

	public void release() {
		resultTexture = -1;
		for (Renderer2 r : filters) {
			r.reset();
		}
	}

}
