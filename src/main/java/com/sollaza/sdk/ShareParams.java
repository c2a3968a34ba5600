/*
 * Carries share content to ASCPlatform.shareToApp, which passes only title, content and url to
 * ChannelSDK.share. The other fields have setters but no getters.
 */
package com.sollaza.sdk;

/**
 * What the game shares through the channel.
 */
public class ShareParams {

	private String title;
	private String content;
	private boolean dialogMode;
	private String sourceName;
	private String sourceUrl;
	private String titleUrl;
	/**
	 * Sent as the third argument of ChannelSDK.share, after title and content; a null url is
	 * passed on as it is.
	 */
	private String url;
	private String imgUrl;
	private int notifyIcon;
	private String notifyIconText;
	private String comment;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDialogMode(boolean dialogMode) {
		this.dialogMode = dialogMode;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public void setSourceUrl(String sourceUrl) {
		this.sourceUrl = sourceUrl;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setNotifyIcon(int notifyIcon) {
		this.notifyIcon = notifyIcon;
	}

	public void setNotifyIconText(String notifyIconText) {
		this.notifyIconText = notifyIconText;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}
}
