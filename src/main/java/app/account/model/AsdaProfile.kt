package app.account.model

/** The partner (Asda) profile, under the name the storage code imports. */
typealias AsdaProfile = UserProfile
