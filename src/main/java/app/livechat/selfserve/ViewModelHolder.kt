package app.livechat.selfserve

/** The self-serve screen's view model is bound in Koin under this name. */
typealias ViewModelHolder = LiveChatSelfServeViewModel
