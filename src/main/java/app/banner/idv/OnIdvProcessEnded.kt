package app.banner.idv

/** The screen hosting the ID&V banner, told when the verification the banner opened has ended. */
interface OnIdvProcessEnded {
    fun onIdvProcessEnded()
}
