/*
 * Notification content is one of three kinds: header text, description text, or an AgreementParam.
 */
package app.notification2

import agreement.AgreementParam

sealed class ContentBlock {
    data class Header(val header: String) : ContentBlock()
    data class Description(val description: String) : ContentBlock()
    data class Param(val param: AgreementParam) : ContentBlock()
}
