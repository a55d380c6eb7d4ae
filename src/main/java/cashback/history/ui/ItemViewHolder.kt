package cashback.history.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds a year header row of the cashback history; CashbackHistoryAdapter sets its title.
 */
class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
