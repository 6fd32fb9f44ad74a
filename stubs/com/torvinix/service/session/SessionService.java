package com.torvinix.service.session;

import com.torvinix.aa.data.BobjStandard;
import com.torvinix.service.StubData;

import org.apache.axiom.om.OMNode;
import org.apache.axiom.om.OMText;

/**
 * Stand-in for the SessionService: attributes kept per open session.
 */
public class SessionService {

	public Boolean close(BobjStandard param0) {
		return StubData.sessions.remove(param0.getSessionId()) != null;
	}

	/**
	 * The value arrives as an Axiom text node.
	 */
	public Boolean setAttribute(BobjStandard param0, String param1, Object param2) {
		String value = param2 instanceof OMText ? ((OMText) param2).getText() : ((OMNode) param2).toString();
		StubData.session(param0.getSessionId()).put(param1, value);
		return true;
	}

	public Object getAttribute(BobjStandard param0, String param1) {
		return StubData.session(param0.getSessionId()).get(param1);
	}
}
