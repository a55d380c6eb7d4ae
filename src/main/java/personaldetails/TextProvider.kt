package personaldetails

/** Tells the personal details screen how the e-mail address is changed; null leaves the row inert. */
interface TextProvider {
    fun get(): PersonalDetailsItem?
}
