package jaja.co.uk.presentation.screens.liveChat.options.structure

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Keep stops shrinking from renaming or removing these classes, so parcelled categories still
 * resolve.
 */
@Keep
sealed class ChatCategory : Parcelable {

    @Parcelize
    object ChatCategoryOne : ChatCategory()

    @Parcelize
    object ChatCategoryTwo : ChatCategory()

    @Parcelize
    object ChatCategoryThree : ChatCategory()

    @Parcelize
    object ChatCategoryFour : ChatCategory()

    @Parcelize
    object ChatCategoryFive : ChatCategory()

    @Parcelize
    object ChatCategorySix : ChatCategory()

    @Parcelize
    object ChatCategorySeven : ChatCategory()

    @Parcelize
    object ChatCategoryEight : ChatCategory()

    @Parcelize
    object ChatCategoryNine : ChatCategory()
}
