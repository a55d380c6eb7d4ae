package region

/** A region's label and flag, shown on its row of the chooser. */
data class RegionInfo(val labelRes: Int, val flagRes: Int)
