/*
 * Holds one example sentence with its source text and a source-type code, through plain get/set
 * accessors.
 */
package com.lanretec.bean;

import java.io.Serializable;

public class TextBookLiJu implements Serializable {

	private static final long serialVersionUID = -653959385923234699L;
	private int id ;// 编号
	private String title ;// 例句
	private String source ;// 来源
	private int sourceType ;// 来源类型(0无1文选明珠2青春驿站3言传身教)
public int getId() {
	return id;
}
public void setId(int id) {
	this.id = id;
}
public String getTitle() {
	return title;
}
public void setTitle(String title) {
	this.title = title;
}
public String getSource() {
	return source;
}
public void setSource(String source) {
	this.source = source;
}
public int getSourceType() {
	return sourceType;
}
/**
 * Stores any int, so values outside the codes listed on sourceType are kept unchanged.
 */
public void setSourceType(int sourceType) {
	this.sourceType = sourceType;
}


}
