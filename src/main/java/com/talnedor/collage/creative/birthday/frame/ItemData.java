/*
 * Plain holder for one gallery item's name, selection flag, image URL and link URL, tied to the
 * GalleryActivity passed in. name is public and is set directly; linkUrl is package-visible and is
 * written through setLinkUrl.
 */
package com.talnedor.collage.creative.birthday.frame;

public class ItemData {
	public String name;
	private boolean selected;
	String imageUrl;
	String linkUrl;
	final GalleryActivity owner;
	public ItemData(GalleryActivity host) {
		owner = host;
	}

	public String getName() {
		return name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
}
