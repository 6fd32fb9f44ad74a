package com.torvinix.service.message;

import com.torvinix.aa.data.BobjMessage;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stand-in for the MessageService: writes a message to the log.
 */
public class MessageService {

	static final Log log = LogFactory.getLog(MessageService.class);

	/**
	 * Gives back the line it wrote.
	 */
	public String getLoggedMsg(BobjMessage param0) {
		String line = "[" + param0.getType() + "] " + param0.getCode() + " " + param0.getTechObjekt() + ": " + param0.getTechMsg() + " (" + param0.getUser() + ")";
		log.info(line);
		return line;
	}
}
