package com.torvinix.service.anla;

import com.torvinix.aa.data.BobjStandard;
import com.torvinix.aa.lib.Entry;
import com.torvinix.aa.lib.util.ArrayUtil;
import com.torvinix.aa.lib.util.UrlUtil;
import com.torvinix.aa.object.error.ValidationError;
import com.torvinix.service.StubData;
import com.torvinix.service.anla.data.BobjAnla;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the AnlaService: keeps attachments in memory while the server runs.
 */
public class AnlaService {

	static final Map<String, BobjAnla> anlagen = new ConcurrentHashMap<String, BobjAnla>();
	static final AtomicInteger lastId = new AtomicInteger();

	public BobjStandard insert(BobjAnla param0) {
		String id = String.valueOf(lastId.incrementAndGet());
		param0.setId(id);
		anlagen.put(id, param0);
		return new BobjStandard(param0.getUser(), param0.getSessionId(), id);
	}

	public BobjAnla getById(BobjStandard param0) {
		return anlagen.get(param0.getId());
	}

	public BobjStandard delete(BobjAnla param0) {
		stored(param0.getId());
		anlagen.remove(param0.getId());
		return new BobjStandard(param0.getUser(), param0.getSessionId(), param0.getId());
	}

	/**
	 * The content, which reaches the caller as Base64 text.
	 */
	public byte[] getInhaltById(BobjStandard param0) {
		return stored(param0.getId()).getInhalt();
	}

	public String getDownloadUrlById(BobjStandard param0) {
		return UrlUtil.getExtendedByParameter(StubData.serverUrl + "/anla/download", "id", stored(param0.getId()).getId());
	}

	public String getLocalDownloadUrlById(BobjStandard param0) {
		return UrlUtil.getExtendedByParameter(getDownloadUrlById(param0), "local", "1");
	}

	/**
	 * Only for an open session. The entries are further fields of the form, held to the file
	 * name's length limit.
	 */
	public ValidationError[] validate(BobjAnla param0, Entry[] param1) {
		StubData.session(param0.getSessionId());
		List<ValidationError> errors = new ArrayList<ValidationError>();
		if (!param0.getId().matches("\\d+")) errors.add(ValidationError.getIsNotIntegerError("id", param0.getId()));
		if (param0.getDateiname() != null && param0.getDateiname().length() > 255)
			errors.add(ValidationError.getIsBiggerThanMaxLengthError("dateiname", param0.getDateiname(), 255));
		for (Map.Entry<String, String> feld : ArrayUtil.toMap(param1).entrySet())
			if (feld.getValue().length() > 255) errors.add(ValidationError.getIsBiggerThanMaxLengthError(feld.getKey(), feld.getValue(), 255));
		return errors.toArray(new ValidationError[0]);
	}

	static BobjAnla stored(String id) {
		BobjAnla anla = anlagen.get(id);
		if (anla == null) throw new IllegalArgumentException("Unbekannte Anlage: " + id);
		return anla;
	}
}

