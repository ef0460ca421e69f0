package com.naver.vapp.model.v.like;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.ApiResponseModel;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.utils.LogManager;

import java.io.IOException;

/**
 * Wraps a like-it response and parses "result" into the result type given to the constructor.
 */
public class LikeItApiResponseModel<ResultModelType extends LikeItResultModel> extends ApiResponseModel
{
	private static final String TAG = "MODEL_LikeItApiResponseModel";
	
	private static final String JSON_SUCCESS = "success";
	private static final String JSON_CODE = "code";
	private static final String JSON_MESSAGE = "message";
	private static final String JSON_RESULT = "result";

	public boolean success = false;
	public LikeItCode code = null;
	public String message = null;
	public ResultModelType result = null;
	private Class<ResultModelType> mResultModelClass = null;
	
	public enum LikeItCode
	{
		SUCCESS(0),
		UNAUTHORIZED(9001),
		INVALID_PARAMETER(9002),
		INTERNAL_SERVER_ERROR(9003),
		UNKNOWN_ERROR(9999),
		UNDEFINED_CODE(Integer.MAX_VALUE);

		public static LikeItCode fromString(String code)
		{
			if (!TextUtils.isEmpty(code))
			{
				try
				{
					int codeInt = Integer.parseInt(code);
					for (LikeItCode value : LikeItCode.values())
					{
						if (value.value == codeInt)
						{
							return value;
						}
					}

					// Writes the unknown number into the shared UNDEFINED_CODE constant, so every
					// holder of it sees the latest unknown code.
					UNDEFINED_CODE.value = codeInt;
					return UNDEFINED_CODE;
				}
				catch (NumberFormatException e)
				{
					//noop
				}
			}

			// Empty or non-numeric input also maps to UNDEFINED_CODE, keeping its last stored
			// value.
			return UNDEFINED_CODE;
		}


		public int value;
		
		private LikeItCode(int value)
		{
			this.value = value;
		}
		
		@Override
		public String toString()
		{
			return Integer.toString(this.value);
		}
	};

	public LikeItApiResponseModel(Class<ResultModelType> resultModelType)
	{
		mResultModelClass = resultModelType;
	}
	
	@Override
	public String getCode()
	{
		if (isApiGatewayError())
		{
			// Gateway errors take priority over the body's own code.
			return apigwErrorCode.toString();
		}
		else if (code != null)
		{
			return code.toString();
		}
		else
		{
			return null;
		}
	}
	
	@Override
	public String getSubCode()
	{
		if (result != null && result.resultStatusCode != null)
		{
			return result.resultStatusCode.toString();
		}
		else
		{
			return null;
		}
	}

	@Override
	public String getMessage()
	{
		return message;
	}

	@Override
	public String getBodyClassName()
	{
		if (mResultModelClass != null)
		{
			return mResultModelClass.getSimpleName();
		}
		else
		{
			return null;
		}
	}


	@Override
	public boolean isError()
	{
		// Any of a false success flag, a non-SUCCESS code (including null) or an auth result
		// status counts as an error.
		return (!success || code != LikeItCode.SUCCESS ||  this.isAuthError());
	}

	public boolean isAuthError()
	{
		if (result != null && result.resultStatusCode != null)
		{
			return (result.resultStatusCode == LikeItResultModel.LikeItResultStatusCode.UNAUTHORIZED || result.resultStatusCode == LikeItResultModel.LikeItResultStatusCode.NOT_CONNECTED_LINE);
		}
		else
		{
			return false;
		}
	}



	@Override
	public boolean isValidContent()
	{
		return isValidFormat() && !isError();
	}

	@Override
	public boolean isValidFormat()
	{
		// The format is valid only if a code or a gateway error was parsed.
		return (code != null || apigwErrorCode != null);
	}

	@Override
	public String toString()
	{
		StringBuilder text = new StringBuilder();

		text.append("{ success: ").append(success);
		text.append(", code: ").append(code == null ? null : code.value);
		text.append(", message: ").append(message);
		text.append(", result: ").append(result);
		if (isApiGatewayError())
		{
			text.append(", error_code: ").append(apigwErrorCode.value);
		}

		text.append(" }");

		return text.toString();
	}

	@Override
	public void loadJson(JsonParser jp) throws IOException
	{
		if (jp == null)
		{
			return;
		}

		while (jp.nextToken() != JsonToken.END_OBJECT)
		{
			String fieldname = jp.getCurrentName();
			
			if (TextUtils.isEmpty(fieldname))
			{
				continue;
			}

			JsonToken token = jp.nextToken();

			if (JSON_SUCCESS.equals(fieldname))
			{
				if (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE)
				{
					success = jp.getBooleanValue();
					
					continue;
				}
			}
			else if (JSON_CODE.equals(fieldname))
			{
				if (token == JsonToken.VALUE_STRING)
				{
					// The code arrives as a string, e.g. "9001" becomes UNAUTHORIZED.
					code = LikeItCode.fromString(jp.getText());

					continue;
				}
			}
			else if (JSON_MESSAGE.equals(fieldname))
			{
				if (token == JsonToken.VALUE_STRING)
				{
					message = jp.getText();
					
					continue;
				}
			}
			else if (JSON_RESULT.equals(fieldname))
			{
				if (token == JsonToken.START_OBJECT)
				{
					/*
					 * Instantiate a new instance of the Class ResultModelType
					 */
					try
					{
						// Needs a public no-arg constructor on the result type; if creation fails
						// the object's tokens are not consumed, so parsing continues inside it.
						result = mResultModelClass.newInstance();
						result.loadJson(jp);
						
						continue;
					}
					catch (InstantiationException iex)
					{
						LogManager.error(TAG, "LikeItApiResponseModel.loadJson - InstantiationException", iex);

						continue;
					}
					catch (IllegalAccessException iax)
					{
						LogManager.error(TAG, "LikeItApiResponseModel.loadJson - IllegalAccessException", iax);

						continue;
					}
				}
			}
			else if (handleApiGateWayError(fieldname, token, jp))
			{
				continue;
			}

			ignoreUnknownField(jp, token);
		}
	}
}
