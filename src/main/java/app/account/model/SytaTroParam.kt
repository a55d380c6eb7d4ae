/*
 * Parcelable holder for a card count and a list of Card2 items. Each card is written and read
 * through Card2's own parcel methods.
 */
package app.account.model

import android.os.Parcel
import android.os.Parcelable
import app.banner.Card2

class SytaTroParam(val numberOfCards: Int, cards: ArrayList<Card2>): Parcelable {

    /**
     * Keeps the ArrayList that was passed in as a read-only List, so changes the caller later
     * makes to that list still show here.
     */
    val  cards: List<Card2> = cards

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SytaTroParam) return false

        if (numberOfCards != other.numberOfCards) return false
        if (cards != other.cards) return false

        return true
    }

    override fun hashCode(): Int {
        var result = numberOfCards
        result = 31 * result + cards.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateSytaTroDetailsParam(numberOfCards=$numberOfCards, cards=$cards)"
    }

    /**
     * Writes the count, then the list size, then each card. numberOfCards is stored on its own and
     * need not equal cards.size.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(numberOfCards)
        out.writeInt(cards.size)
        cards.forEach {
            it.writeToParcel(out, flags)
        }
    }

    class SytaTroParamCreator : Parcelable.Creator<SytaTroParam>{
        override fun createFromParcel(source: Parcel): SytaTroParam {
            val numberOfCards = source.readInt()
            // The stored size decides how many cards are read back. For example, 3 leads to three
            // calls to Card2.CREATOR.createFromParcel in a row.
            val size = source.readInt()
            val cards = ArrayList<Card2>(size)
            repeat(size) {
                cards.add(Card2.CREATOR.createFromParcel(source))
            }
            return SytaTroParam(numberOfCards, cards)
        }

        override fun newArray(size: Int): Array<SytaTroParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SytaTroParam> = SytaTroParamCreator()
    }
}
