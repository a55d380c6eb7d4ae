/*
 * Sets phoneNumber from latestSource's latest entry, or null when none exists.
 */
package sytatro.edit

suspend fun EditAdditionalCardholdersViewModel.loadPhoneNumber() {
    phoneNumber = latestSource.getLatest()?.phoneNumber
}
