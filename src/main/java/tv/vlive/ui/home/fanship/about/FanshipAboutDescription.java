package tv.vlive.ui.home.fanship.about;

import tv.vlive.ui.fanship.FanshipColorTheme;

public class FanshipAboutDescription {
	private String text;
	private FanshipColorTheme theme;
	private boolean plusChannel;

	public FanshipAboutDescription(String text, FanshipColorTheme theme, boolean plusChannel) {
		this.text = text;
		this.theme = theme;
		this.plusChannel = plusChannel;
	}

	public int getTextColor() {
		return plusChannel ? theme.getTextColor1() : theme.getTextColor6();
	}

	/**
	 * Every space becomes a non-breaking space so the text never wraps between words. A null text
	 * throws here.
	 */
	public String getNbspText() {
		return text.replace(" ", "\u00A0");
	}

	public boolean isPlusChannel() {
		return plusChannel;
	}
}
