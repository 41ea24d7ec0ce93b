/*
 * Holds one carousel entry that UserMobileServiceProxy.getSlide fills. pic and title are always
 * present there, while url may be null.
 */
package com.drarivel.newsagency.bean;

/**
 * An item of a column's carousel.
 */
public class XhCarouse {

	private String pic;
	private String title;
	private String url;

	public XhCarouse(String pic, String title, String url) {
		this.pic = pic;
		this.title = title;
		this.url = url;
	}

	public String getPic() {
		return pic;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

}
