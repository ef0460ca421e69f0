package com.naver.vapp.model.v.init;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.naver.support.util.ListUtils;
import com.naver.vapp.debug.DebugSettings;
import com.naver.vapp.model.v.VResponseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.naver.vapp.shared.V;
import tv.vlive.util.gson.Exclude;
import tv.vlive.util.gson.GsonUtil;

@Keep
public class InitModel extends VResponseModel
{
    @SerializedName("stickerVersionList")
    private List<StickerVersionModel> stickerVersionList = null;

    @SerializedName("latestStickerInfo")
    private LatestStickerInfo latestStickerInfos = null;


	@SerializedName(value = "gcc")
	private String gcc;

    @JsonAdapter(AdBlockPolicy.Serializer.class)
    @SerializedName("adBlockPolicy")
    private AdBlockPolicy adBlockPolicy;

    @SerializedName("localeLabelList")
    private List<LocaleLabelModel> localeLabelList;

	/**
	 * Built lazily from stickerVersionList on first lookup and left out of serialization.
	 */
	@Exclude
	private Map<String, Integer> stickerMap;

	@SerializedName("qualityList")
	private List<Integer> qualityList;

	/**
	 * Runs once; after the first call the map stays fixed even if stickerVersionList is replaced
	 * later.
	 */
	private void initStickerMap()
	{
		if( stickerMap != null )
			return;

		if(ListUtils.isEmpty(stickerVersionList) )
		{
			stickerMap = new HashMap<>();
		}
		else
		{
			stickerMap = new HashMap<>(stickerVersionList.size());
			for(StickerVersionModel model : stickerVersionList)
			{
				// A duplicate pack code keeps the version of the last entry in the list.
				stickerMap.put(model.getPackCode(), model.getPackVersion());
			}
		}
	}

	public int getStickerPackVersion(String packCode)
	{
		initStickerMap();
		// Returns -1 for an unknown pack code, including when the list was empty or absent.
		if(stickerMap.containsKey(packCode) && stickerMap.get(packCode) != null)
		{
			return stickerMap.get(packCode);
		}
		return -1;
	}

	public boolean isKorea()
	{
		// getGcc never returns null, so this is true only for "KR" (or a debug override of "KR");
		// an empty code counts as not Korea.
		return getGcc() == null || "KR".equals(getGcc());
	}

    public long getLatestStickerUpdateTime()
    {
    	// A negative packSeq (the -1 default when absent) means no latest info, so the time falls
    	// back to 0.
    	return latestStickerInfos == null ||
		       latestStickerInfos.getPackSeq() < 0 ? 0 : latestStickerInfos.getTime();
	}

    public AdBlockPolicy getAdBlockPolicy()
    {
    	return adBlockPolicy;
	}

    public String getGcc() 
    {
		// debug builds may override the region code
		if (V.Config.DEBUG)
		{
			if (!TextUtils.isEmpty(DebugSettings.getRegionCode()))
			{
				return DebugSettings.getRegionCode();
			}
		}
		// Normalizes a missing code to an empty string so callers can compare without a null
		// check.
		return TextUtils.isEmpty( gcc ) ? "" : gcc;
    }

    public List<LocaleLabelModel> getLocaleLabelList() 
    { 
    	return localeLabelList; 
    }

	public List<Integer> getQualityList()
	{
		return this.qualityList;
	}

    @Override
    public String toString()
    {
        return GsonUtil.toJson(this);
    }
}
