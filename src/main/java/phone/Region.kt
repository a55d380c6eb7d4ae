package phone

/** The countries a phone number can belong to; ENGLAND (the UK) is the default. */
enum class Region {
    ENGLAND,
    IRELAND,
    AUSTRALIA,
    CYPRUS,
    FRANCE,
    GERMANY,
    ITALY,
    MALTA,
    PORTUGAL,
    SPAIN,
    SWEDEN,
    SWITZERLAND,
}
