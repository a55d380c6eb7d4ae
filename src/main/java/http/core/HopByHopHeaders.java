/*
 * Holds a constant list of the header names Transfer-Encoding and Upgrade, built when the class
 * loads.
 */
package http.core;

import java.util.List;

public final class HopByHopHeaders {

    public static final List<String> HOP_BY_HOP_HEADERS = t60.m_2.B(new String[]{"Transfer-Encoding", "Upgrade"});
}
