package com.naver.vapp.model.v.init;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.gson.annotations.SerializedName;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Filled either by Gson through the annotated names or by the streaming loadJson below; both must
 * keep the same keys.
 */
@Keep
public class LocaleLabelModel extends JsonModel
{
    @SerializedName("locale")
    public String locale;
	
    @SerializedName("language")
    public String language;
	
    @SerializedName("country")
    public String country;
    
    @SerializedName("checkCountry")
    public boolean checkCountry;
	
    @SerializedName("label")
    public String label;
    
    @SerializedName("subLabel")
    public String subLabel;

    private static final String JSON_LOCALE = "locale";
    private static final String JSON_LANGUAGE = "language";
    private static final String JSON_COUNTRY = "country";
    private static final String JSON_CHECK_COUNTRY = "checkCountry";
    private static final String JSON_LABEL = "label";
    private static final String JSON_SUBLABEL = "subLabel";

    public LocaleLabelModel()
    {
    }

    public LocaleLabelModel(JsonParser jp) throws IOException
    {
		loadJson(jp);
    }

    public String getDisplayLabel()
    {
    	StringBuilder text = new StringBuilder();
    	// A null label is appended as the text "null".
    	text.append(label);
    	
    	// Example: label "English", subLabel "US" gives "English (US)"; an empty subLabel adds
    	// nothing.
    	if (!TextUtils.isEmpty(subLabel))
    	{
    		text.append(" (");
    		text.append(subLabel);
    		text.append(")");
    	}

    	return text.toString();
    }

    public String getSimpleLabel()
    {
	    return label;
    }

	@Override
	public void loadJson(JsonParser jp) throws IOException
	{
		if (jp == null)
		{
			return;
		}

		// Expects the parser positioned at the object's START_OBJECT and stops at its matching
		// END_OBJECT.
		while (jp.nextToken() != JsonToken.END_OBJECT)
		{
			String fieldname = jp.getCurrentName();
			
			// Skips tokens that have no field name, such as the opening brace itself.
			if (TextUtils.isEmpty(fieldname))
			{
				continue;
			}

			// Advances onto the value; a field whose value has the wrong token type falls through
			// to be skipped below.
			JsonToken token = jp.nextToken();
			
			if (JSON_LOCALE.equals(fieldname))
			{
				if (token == JsonToken.VALUE_STRING)
				{

					locale = jp.getText();
					
					continue;
				}
			}
			else if (JSON_LANGUAGE.equals(fieldname))
			{
				if (token == JsonToken.VALUE_STRING)
				{

					language = jp.getText();
					
					continue;
				}
			}
			else if (JSON_COUNTRY.equals(fieldname))
			{
				if (token == JsonToken.VALUE_STRING)
				{

					country = jp.getText();
					
					continue;
				}
			}
			else if (JSON_CHECK_COUNTRY.equals(fieldname))
			{
				if (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE)
				{

					checkCountry = jp.getBooleanValue();
					
					continue;
				}
			}
			else if (JSON_LABEL.equals(fieldname))
			{
				if (token == JsonToken.VALUE_STRING)
				{

					label = jp.getText();
					
					continue;
				}
			}
			else if (JSON_SUBLABEL.equals(fieldname))
			{
				if (token == JsonToken.VALUE_STRING)
				{

					subLabel = jp.getText();
					
					continue;
				}
			}

			// Skips the current value, including nested objects or arrays, so the loop stays
			// aligned on the next field.
			ignoreUnknownField(jp, token);
		}
	}

	@Override
	public String toString()
	{
		return "{ locale: " + locale + 
		       ", language: " + language + 
			   ", country: " + country +
			   ", checkCountry: " + checkCountry +
		       ", label: " + label + 
			   ", subLabel: " + subLabel + " }";
	}
}
