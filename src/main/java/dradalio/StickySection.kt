package dradalio

// type 1 is a section header, type 2 a statement row
data class StickySection(val type: Int, val item: Any)
