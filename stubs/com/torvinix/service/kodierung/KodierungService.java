package com.torvinix.service.kodierung;

import com.torvinix.aa.data.BobjKodierung;
import com.torvinix.aa.data.BobjStandard;
import com.torvinix.service.StubData;

/**
 * Stand-in for a code list service: the code list of stubdata.properties.
 */
public class KodierungService {

	public BobjKodierung[] getAll(BobjStandard param0) {
		String[] entries = StubData.list("kodierung");
		BobjKodierung[] result = new BobjKodierung[entries.length];
		for (int i = 0; i < entries.length; i++) {
			String[] parts = entries[i].split(":", 2);
			result[i] = new BobjKodierung();
			result[i].setCode(parts[0]);
			result[i].setDecode(parts[1]);
		}
		return result;
	}
}
