package app.banner

/** The screen hosting a closable banner, told when the customer closes it. */
interface OnCloseBannerButtonClicked {
    fun onCloseBannerButtonClicked()
}
