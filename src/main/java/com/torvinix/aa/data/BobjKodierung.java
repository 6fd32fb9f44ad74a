/*
 * One code-list entry on top of BobjStandard's fields; the code proxy's lookups compare code and
 * decode with equals.
 */
package com.torvinix.aa.data;

/**
 * One entry of a code list: the code and its decoded text.
 */
public class BobjKodierung extends BobjStandard {

	private static final long serialVersionUID = 1L;

	public String code;
	public String decode;

	public BobjKodierung() {
		super();
	}

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getDecode() {
		return decode;
	}
	public void setDecode(String decode) {
		this.decode = decode;
	}
}
