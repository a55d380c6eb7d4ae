// Stand-in for Twilio's com.twilio.util.ErrorInfo (Twilio Conversations is not served by the
// registry and its service can't be reached here): the error a client call reports.
package com.twilio.util

class ErrorInfo(val code: Int, val message: String?) {
    override fun toString() = "ErrorInfo(code=$code, message=$message)"
}
