package com.navercorp.vtech.capturedevicelib;

import android.media.Image;

import java.nio.ByteBuffer;

/**
 * One captured sample; which field holds data depends on format and the put overload used.
 */
public class CaptureData
{
	public static enum Type {
		VIDEO(0),
		AUDIO(1),
		;

		// @formatter:off
		public int type;
		Type(int type) {this.type = type;}
		// @formatter:on
	}

	public static enum Format {
		RawBytes(0),
		RawBytes_noCpy(1),
		GLTexture(3),
		;

		// @formatter:off
		public int value;
		Format(int value) {this.value = value;}
		// @formatter:on
	}


	private Type type;
	private Format format;
	private byte [] rawData = null;
	private int textureId = -1;
	private ByteBuffer rawByteBuffer = null;
	private Image image = null;
	private int length;


	public CaptureData(Type type, Format format)
	{
		this.type = type;
		this.format = format;
	}

	public Format getFormat()
	{
		return format;
	}

	public Image getImage()
	{
		return image;
	}

	public int getLength()
	{
		return length;
	}

	public ByteBuffer getRawByteBuffer()
	{
		return rawByteBuffer;
	}

	public byte [] getRawData()
	{
		return rawData;
	}

	public int getTextureId()
	{
		return textureId;
	}

	public Type getType()
	{
		return type;
	}

	public void put(int textureId)
	{
		this.textureId = textureId;
	}

	public void put(Image image)
	{
		this.image = image;
	}

	/**
	 * Rewinds the buffer and takes its limit as the length; RawBytes copies it, RawBytes_noCpy
	 * keeps the caller's buffer, GLTexture stores nothing. Other rawByteBuffer is cleared first.
	 */
	public void put(ByteBuffer bytes)
	{
		this.rawByteBuffer = null;
		bytes.position(0);
		length = bytes.limit();
		if (format == Format.RawBytes) {
			this.rawData = new byte[length];

			bytes.position(0);
			bytes.get(rawData);
		} else if (format == Format.RawBytes_noCpy) {
			rawByteBuffer = bytes;
			bytes.position(0);
		}
	}

	/**
	 * Length always follows the array, e.g. 4096; with GLTexture rawData ends null. RawBytes_noCpy
	 * shares the caller's array.
	 */
	public void put(byte [] rawData)
	{
		this.rawData = null;
		length = rawData.length;
		if (format == Format.RawBytes) {
			this.rawData = new byte[rawData.length];

			System.arraycopy(rawData, 0, this.rawData, 0, rawData.length);
		} else if (format == Format.RawBytes_noCpy) {
			this.rawData = rawData;
		}
	}

}
