/*
 * Adds a file name and content to BobjStandard, as public fields and as bean accessors.
 */
package com.torvinix.service.anla.data;

import com.torvinix.aa.data.BobjStandard;

/**
 * An attachment: its file name and content.
 */
public class BobjAnla extends BobjStandard {

	private static final long serialVersionUID = 1L;

	public String dateiname;
	public byte[] inhalt;

	public BobjAnla() {
		super();
	}

	public String getDateiname() {
		return dateiname;
	}
	public void setDateiname(String dateiname) {
		this.dateiname = dateiname;
	}
	public byte[] getInhalt() {
		return inhalt;
	}
	public void setInhalt(byte[] inhalt) {
		// The array is stored as given, not copied, so later changes by the caller show in the
		// bean.
		this.inhalt = inhalt;
	}
}
