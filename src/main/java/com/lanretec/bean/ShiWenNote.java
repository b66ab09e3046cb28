/*
 * Holds one entry of a ShiWen note list: an id, a word and the note text for it, with plain
 * get/set accessors.
 */
package com.lanretec.bean;

import java.io.Serializable;

public class ShiWenNote implements Serializable {



	private int id ;// 编号
	private String ciyu ;// 词语
	private String notes ;// 注释

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getCiyu() {
		return ciyu;
	}
	public void setCiyu(String ciyu) {
		this.ciyu = ciyu;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}


}
