package banner

/** Told when the repayment banner is closed (close icon, or swiped away). */
fun interface BannerClosedListener {
    fun onBannerClosed()
}

/** Told when the repayment banner itself is tapped. */
fun interface RepaymentBannerClickListener {
    fun onBannerClick()
}

/** Told when the arrears row is tapped, with the warning's message text. */
fun interface ArrearsBannerClickListener {
    fun onArrearsBannerClick(infoText: String)
}
