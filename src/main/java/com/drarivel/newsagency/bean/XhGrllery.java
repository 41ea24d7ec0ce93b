/*
 * Holds one gallery entry that UserMobileServiceProxy.getGrllery fills from JSON. id, title, url
 * and addTime are all required keys there, so none of them is null after parsing.
 */
package com.drarivel.newsagency.bean;

/**
 * A gallery of a picture column. addTime holds yyyyMMddHHmmss as digits.
 */
public class XhGrllery {

	private Long id;
	private String title;
	private String url;
	private Long addTime;

	public XhGrllery(Long id, String title, String url, Long addTime) {
		this.id = id;
		this.title = title;
		this.url = url;
		this.addTime = addTime;
	}

	public Long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public Long getAddTime() {
		return addTime;
	}

}
