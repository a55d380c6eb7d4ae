/*
 * Records in named shared preferences whether a rating has been left: the flag reads false until
 * markRatingLeft() commits true, and nothing here clears it.
 */
package app.prompt

import android.content.Context
import app.keystore.PreferenceConfig
import app.payment2.RatingStore

class RatingPrefs(context: Context, name: String) : PreferenceConfig(
    context = context,
    name = name
), RatingStore
{
	override val hasRatingBeenLeft: Boolean
		get()
        {
            return context.getSharedPreferences(name, 0).getBoolean("hasRatingBeenLeft", false)
        }

	override fun markRatingLeft()
	{
		context.getSharedPreferences(name, 0).edit().putBoolean("hasRatingBeenLeft", true).commit()
	}
}
