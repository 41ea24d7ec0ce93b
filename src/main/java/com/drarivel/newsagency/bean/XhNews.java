/*
 * Holds one news item built by UserMobileServiceProxy.toNews. The JSON must carry id, title and
 * addTime. content, pic and fileName may be absent and then arrive as null, so readers must check
 * those three.
 */
package com.drarivel.newsagency.bean;

/**
 * A news item of a column. addTime holds yyyyMMddHHmmss as digits.
 */
public class XhNews {

	private Long id;
	private String title;
	private String content;
	private String pic;
	private Long addTime;
	private String fileName;

	public XhNews(Long id, String title, String content, String pic, Long addTime, String fileName) {
		this.id = id;
		this.title = title;
		this.content = content;
		this.pic = pic;
		this.addTime = addTime;
		this.fileName = fileName;
	}

	public Long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getPic() {
		return pic;
	}

	public Long getAddTime() {
		return addTime;
	}

	public String getFileName() {
		return fileName;
	}

}
