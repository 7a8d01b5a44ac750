package com.umeng.comm.core.beans;

/**
 * Stand-in for the image bean of the community SDK, which is not part of this app: the URLs of one
 * image in three sizes, as ImagePreviewDialog takes them.
 */
public class ImageItem {
	public String thumbnail;
	public String middle;
	public String original;

	public ImageItem(String thumbnail, String middle, String original) {
		this.thumbnail = thumbnail;
		this.middle = middle;
		this.original = original;
	}
}
